/*
 * Buys cards end to end with the wallet as the payment method and checks the wallet balance
 * afterwards. A stored-value card goes from its product page to VipOrderActivity, where the wallet
 * is chosen in a picker dialog. An experience card goes through the number picker to
 * ExperienceCardBuyActivity, where the wallet is chosen from an inline list. Both payments are
 * confirmed by typing the SMS code from lastCode into a dialog and must end on PaySuccessActivity.
 * The other tests cover the number picker after the activity is recreated, and the usage notes
 * screen that leads to the service chat.
 */
package cn.lanlarex.yfkb.cards

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.AppModule
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.testing.dialog
import cn.lanlarex.yfkb.testing.enterCode
import cn.lanlarex.yfkb.testing.signIn
import cn.lanlarex.yfkb.testing.AppTestRunner
import cn.lanlarex.yfkb.testing.nextScreen
import cn.lanlarex.yfkb.testing.nextScreenController
import cn.lanlarex.yfkb.testing.open
import cn.lanlarex.yfkb.testing.waitFor
import cn.lanlarex.yfkb.view.activity.CardDetailsActivity
import cn.lanlarex.yfkb.view.activity.ExperienceCardBuyActivity
import cn.lanlarex.yfkb.view.activity.MyStoredValueCardActivity
import cn.lanlarex.yfkb.view.activity.PaySuccessActivity
import cn.lanlarex.yfkb.view.activity.UserCardNeedKnowActivity
import cn.lanlarex.yfkb.view.activity.VipOrderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.math.BigDecimal
import com.alibaba.android.arouter.launcher.ARouter
import org.robolectric.Shadows.shadowOf
import cn.lanlarex.yfkb.testing.lastCode
import cn.lanlarex.yfkb.testing.located
import cn.lanlarex.yfkb.testing.started

@RunWith(AppTestRunner::class)
class BuyCardTest {
    /**
     * The amount is compared as a BigDecimal, whose equals counts scale, so "300.00" matches only
     * an amount returned with two decimals, not "300.0".
     */
    private fun balance(): BigDecimal = AppModule.paymentService.getWalletInfoSync().data.amount.toBigDecimal()

    /** A stored-value card opened from its product page, paid from the wallet with the SMS code. */
    @Test
    fun aStoredValueCardIsBoughtFromTheWallet() {
        signIn(MOBILE)
        located()
        // storeId and cardId select the product; storeName is passed as a screen extra.
        val card = open("/main/activity/card/details", "storeId" to "50004", "cardId" to "80004", "storeName" to "小满面馆") as CardDetailsActivity
        waitFor { card.cardInfo != null }
        card.findViewById<TextView>(R.id.btnOpenCard).performClick()
        val order = nextScreen() as VipOrderActivity
        // Waits until the order has chosen a default payment method, so bankCardList is filled
        // before it is searched.
        waitFor { order.selectBankCard != null }
        // The wallet, chosen in the payment picker.
        order.findViewById<View>(R.id.rlBankCard).performClick()
        val picker = dialog(order, order.TAG).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The wallet is found by its flag rather than by a fixed position, so the test holds
        // whatever order the payment methods come in.
        val wallet = order.bankCardList.indexOfFirst { it.isWalletBalance }
        // A view holder exists only after the picker's list has laid out that row.
        waitFor { picker.findViewHolderForAdapterPosition(wallet) != null }
        picker.findViewHolderForAdapterPosition(wallet)!!.itemView.findViewById<View>(R.id.rlContent).performClick()
        assertTrue(order.selectBankCard!!.isWalletBalance)
        // The agreement must be ticked before the order is placed.
        order.findViewById<View>(R.id.ivAgreement).performClick()
        order.findViewById<View>(R.id.btnOrderNow).performClick()
        enterCode(dialog(order, "verifyCode").requireView(), lastCode(MOBILE))
        assertTrue(nextScreen() is PaySuccessActivity)
        assertEquals(BigDecimal("300.00"), balance())
    }

    /** An experience card chosen on its product page, paid from the wallet with the SMS code. */
    @Test
    fun anExperienceCardIsBoughtFromTheWallet() {
        signIn("13800000003")
        located()
        val card = open("/main/activity/card/details", "storeId" to "50004", "cardId" to "80003", "storeName" to "小满面馆(武侯祠店)",
            "storeAddress" to "成都市武侯区武侯祠大街231号") as CardDetailsActivity
        waitFor { card.cardInfo != null }
        card.findViewById<TextView>(R.id.btnOpenCard).performClick()
        // The count is left as the picker shows it and committed.
        dialog(card, "numberPicker").requireView().findViewById<View>(R.id.btnCommit).performClick()
        val buy = nextScreen() as ExperienceCardBuyActivity
        waitFor { buy.selectBankCard != null }
        // Here the payment methods are listed on the page itself, with no picker dialog.
        val ways = buy.findViewById<RecyclerView>(R.id.recyclerView)
        val wallet = buy.bankCardList.indexOfFirst { it.isWalletBalance }
        waitFor { ways.findViewHolderForAdapterPosition(wallet) != null }
        ways.findViewHolderForAdapterPosition(wallet)!!.itemView.findViewById<View>(R.id.rlContent).performClick()
        assertTrue(buy.selectBankCard!!.isWalletBalance)
        buy.findViewById<View>(R.id.btnOrderNow).performClick()
        // The SMS code dialog of this screen is tagged buyExperienceCard, not verifyCode.
        enterCode(dialog(buy, "buyExperienceCard").requireView(), lastCode("13800000003"))
        assertTrue(nextScreen() is PaySuccessActivity)
        assertEquals(BigDecimal("70.10"), balance())
    }

    /** The number picker that a rotation recreates has lost its binding: it closes, and the page stays. */
    @Test
    fun theNumberPickerClosesWhenTheScreenIsRecreated() {
        signIn("13800000003")
        ARouter.getInstance().build("/main/activity/card/details").withString("storeId", "50004").withString("cardId", "80003").navigation()
        // The controller is kept so the same activity can be recreated, as a rotation would.
        val screen = nextScreenController()
        val card = screen.get() as CardDetailsActivity
        waitFor { card.cardInfo != null }
        card.findViewById<TextView>(R.id.btnOpenCard).performClick()
        // Shows the picker so that it exists when the activity is recreated.
        dialog(card, "numberPicker")
        val again = screen.recreate().get() as CardDetailsActivity
        shadowOf(Looper.getMainLooper()).idle()
        // After recreation and an idle main looper, no fragment is left under the picker's tag.
        assertNull(again.supportFragmentManager.findFragmentByTag("numberPicker"))
    }

    /** The stored-value card's usage notes show the notes image; contact service opens the chat. */
    @Test
    fun theUsageNotesOpenTheChat() {
        signIn(MOBILE)
        val card = open("/main/activity/auth/vip/card/value", "userCardId" to "60001") as MyStoredValueCardActivity
        card.findViewById<View>(R.id.rlUseCardNeedKnow).performClick()
        val notes = nextScreen() as UserCardNeedKnowActivity
        // The notes image loads asynchronously, so the wait is for a drawable to be set.
        waitFor { notes.findViewById<ImageView>(R.id.ivContent).drawable != null }
        notes.findViewById<View>(R.id.btnContactServer).performClick()
        val chat = started()!!
        // The chat is checked through the started intent's class name, as a string.
        assertEquals("cn.lanlarex.yfkb.view.activity.V5ChatActivity", chat.component!!.className)
    }
}
