/*
 * Drives the count-card refund flow through the app's screens. Each test opens an activity by its
 * route with extras, waits for the asynchronous load, then clicks views and checks texts, toasts
 * and list data. The main test chains these steps in a fixed order: request, SMS confirmation,
 * card page, details page, withdrawal and record list. It carries the refund id taken from the
 * confirm screen into the later routes and lookups.
 */
package cn.lanlarex.yfkb.cards

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.os.Looper
import cn.lanlarex.yfkb.testing.nextScreen
import cn.lanlarex.yfkb.testing.open
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.model.bean.refund.RefundRecordBean
import cn.lanlarex.yfkb.testing.AppTestRunner
import cn.lanlarex.yfkb.testing.waitFor
import cn.lanlarex.yfkb.view.activity.CardDetailsActivity
import cn.lanlarex.yfkb.view.activity.MyFrequencyCardActivity
import cn.lanlarex.yfkb.view.activity.RefundConfirmActivity
import cn.lanlarex.yfkb.view.activity.RefundDetailsActivity
import cn.lanlarex.yfkb.view.activity.RefundRecordActivity
import cn.lanlarex.yfkb.view.activity.RefundRequestActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import cn.lanlarex.yfkb.databinding.DialogBinding
import dog.abcd.nicedialog.NiceDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import cn.lanlarex.yfkb.testing.signIn
import cn.lanlarex.yfkb.testing.lastCode
import cn.lanlarex.yfkb.testing.located
import cn.lanlarex.yfkb.testing.lastToast

/**
 * Every test here shares MOBILE: it is the number signed in before each test, and the confirm step
 * reads the last SMS code sent to it.
 */
@RunWith(AppTestRunner::class)
class RefundTest {

    @Before
    fun session() {
        // Signing in comes before located() and before any test body, so the auth routes opened by
        // the tests find a session.
        signIn(MOBILE)
        located()
    }

    /** The request page shows what the count card refunds; confirming needs a reason. */
    @Test
    fun aRefundRequestNeedsAReason() {
        // The amount arrives with the loaded request, so the check waits for requestInfo; reading
        // the text earlier could see a view the load has not filled yet.
        val screen = open("/main/activity/auth/verify/refund/request", "userCardId" to "60002", "cardType" to "2") as RefundRequestActivity
        waitFor { screen.requestInfo != null }
        assertEquals("¥209.30", screen.findViewById<TextView>(R.id.tvRefundAmount).text.toString())
        // No reason has been picked, so the commit is expected to be refused with a toast instead
        // of moving on to the confirm screen.
        screen.findViewById<TextView>(R.id.btnCommit).performClick()
        assertEquals("请选择退卡原因", lastToast())
    }

    /** Ask for the refund with a reason, confirm it by SMS code (a wrong one is refused), see it under review, withdraw it, see the record. */
    @Test
    fun aRefundIsConfirmedByCodeAndCanBeWithdrawn() {
        // Same route and extras as the first test, so the same ¥209.30 is expected again on the
        // confirm screen.
        val request = open("/main/activity/auth/verify/refund/request", "userCardId" to "60002", "cardType" to "2") as RefundRequestActivity
        val reasons = request.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor {
            // The reason list fills asynchronously. Each poll advances the main looper by 50 ms so
            // posted layout work runs and the first row's view holder can exist.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            reasons.findViewHolderForAdapterPosition(0) != null
        }
        // Picking the first reason meets the rule the first test checks, so the commit now opens
        // RefundConfirmActivity.
        reasons.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        request.findViewById<TextView>(R.id.btnCommit).performClick()
        val confirm = nextScreen() as RefundConfirmActivity
        // Read once and kept: its userCardViolateReturnId is the key for the details route and for
        // finding the row in the record list.
        val result = confirm.refundConfirmResult!!
        assertEquals("¥209.30", confirm.findViewById<TextView>(R.id.tvRefundAmount).text.toString())
        // The code was sent once the resend countdown runs.
        waitFor { confirm.findViewById<TextView>(R.id.btnSendCode).text.endsWith("s") }
        // A code expected not to match. The next wait accepts any toast except the success
        // message, once progress is hidden, and the screen must stay open.
        confirm.findViewById<EditText>(R.id.etCode).setText("000000")
        confirm.findViewById<TextView>(R.id.btnCommit).performClick()
        waitFor { lastToast() != null && lastToast() != "退卡申请已提交" && !confirm.isProgressShowing() }
        assertFalse(confirm.isFinishing)
        // The right code is the last one sent to MOBILE; with it the commit succeeds and the
        // confirm screen finishes.
        confirm.findViewById<EditText>(R.id.etCode).setText(lastCode(MOBILE))
        confirm.findViewById<TextView>(R.id.btnCommit).performClick()
        waitFor { confirm.isFinishing }

        // Opened after the confirm screen finished, so the card page loads the refund state that
        // now exists for card 60002.
        val card = open("/main/activity/auth/vip/card/frequency", "userCardId" to "60002") as MyFrequencyCardActivity
        waitFor { card.findViewById<TextView>(R.id.tvRefundState).text.toString() == "退卡审核中" }
        val details = open("/main/activity/auth/verify/refund/details", "refundId" to result.userCardViolateReturnId) as RefundDetailsActivity
        waitFor { details.findViewById<TextView>(R.id.tvStatus).text.toString() == "审核中" }

        // While the refund is under review the card's page and its pay button offer to withdraw it.
        val offer = open("/main/activity/card/details", "storeId" to "50003", "cardId" to "80002") as CardDetailsActivity
        // While the refund is pending, the store card page (storeId 50003, cardId 80002) turns its
        // open-card button into a withdraw action, and the button stays enabled.
        waitFor { offer.findViewById<TextView>(R.id.btnOpenCard).text.toString() == "撤销退卡" }
        assertTrue(offer.findViewById<TextView>(R.id.btnOpenCard).isEnabled)
        // On the card page the pay button opens the withdraw dialog, found by its fragment tag
        // refundCancel.
        card.findViewById<TextView>(R.id.btnPay).performClick()
        waitFor { card.supportFragmentManager.findFragmentByTag("refundCancel") != null }
        // The cast is unchecked because the binding type is erased at runtime; the dialog's right
        // button confirms the withdrawal.
        @Suppress("UNCHECKED_CAST")
        (card.supportFragmentManager.findFragmentByTag("refundCancel") as NiceDialogFragment<DialogBinding>).binding.btnRight.performClick()
        // After withdrawal the card's refund-state text is cleared.
        waitFor { card.findViewById<TextView>(R.id.tvRefundState).text.isEmpty() }

        val records = open("/main/activity/auth/refund/record") as RefundRecordActivity
        val list = records.findViewById<RecyclerView>(R.id.recyclerView)
        @Suppress("UNCHECKED_CAST")
        val rows = { (list.adapter as BaseQuickAdapter<RefundRecordBean, *>).data }
        waitFor { rows().any { it.userCardViolateReturnId == result.userCardViolateReturnId } }
        // The row for this refund must carry localState 2 once it has been withdrawn.
        assertEquals(2, rows().first { it.userCardViolateReturnId == result.userCardViolateReturnId }.localState)
    }

    /** A card that is not the user's cannot be refunded: the server's message shows and the page closes. */
    @Test
    fun aRequestForAnotherCardIsRefused() {
        // userCardId 99999 is expected to be refused. The screen closes by itself, and the
        // server's message is not fixed here, so only a non-empty toast is checked.
        val screen = open("/main/activity/auth/verify/refund/request", "userCardId" to "99999", "cardType" to "1") as RefundRequestActivity
        waitFor { screen.isFinishing }
        assertTrue(lastToast()!!.isNotEmpty())
    }
}
