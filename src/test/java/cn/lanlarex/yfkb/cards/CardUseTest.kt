/*
 * Checks the records that follow card use, for the seed user MOBILE, who is signed in and located
 * before each test. topUp renews stored-value card 60001 through the same wallet and SMS code flow
 * as a purchase. Afterwards the card's usage records and the wallet's balance details each show
 * the renewal. The expired experience card is reached from the invalid cards list. rows reads the
 * items of any list whose adapter holds FlowDetailsBean.ResultsBean.
 */
package cn.lanlarex.yfkb.cards

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.model.bean.FlowDetailsBean
import cn.lanlarex.yfkb.testing.dialog
import cn.lanlarex.yfkb.testing.enterCode
import cn.lanlarex.yfkb.testing.signIn
import cn.lanlarex.yfkb.testing.AppTestRunner
import cn.lanlarex.yfkb.testing.nextScreen
import cn.lanlarex.yfkb.testing.open
import cn.lanlarex.yfkb.testing.waitFor
import cn.lanlarex.yfkb.view.activity.CardDetailsActivity
import cn.lanlarex.yfkb.view.activity.ExperienceCardUseDetailsActivity
import cn.lanlarex.yfkb.view.activity.InvalidCardListActivity
import cn.lanlarex.yfkb.view.activity.MyExperienceCardActivity
import cn.lanlarex.yfkb.view.activity.MyStoredValueCardActivity
import cn.lanlarex.yfkb.view.activity.PaySuccessActivity
import cn.lanlarex.yfkb.view.activity.VipOrderActivity
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import cn.lanlarex.yfkb.testing.lastCode
import cn.lanlarex.yfkb.testing.located

@RunWith(AppTestRunner::class)
class CardUseTest {
    @Before
    fun session() {
        signIn(MOBILE)
        located()
    }

    /** Glide keeps the first test's application; the next test builds its own. */
    @After
    fun done() = Glide.tearDown()

    /** Tops up ("续卡") the stored-value card 60001 from the wallet, as a card is bought: one card record and one wallet record. */
    private fun topUp() {
        // Store 50001 and product 80001 are a card the user already holds, so opening it renews
        // card 60001.
        val card = open("/main/activity/card/details", "storeId" to "50001", "cardId" to "80001", "storeName" to "禾木咖啡") as CardDetailsActivity
        waitFor { card.cardInfo != null }
        card.findViewById<TextView>(R.id.btnOpenCard).performClick()
        val order = nextScreen() as VipOrderActivity
        waitFor { order.selectBankCard != null }
        order.findViewById<View>(R.id.rlBankCard).performClick()
        // The payment picker is the dialog found by the order screen's own TAG.
        val picker = dialog(order, order.TAG).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val wallet = order.bankCardList.indexOfFirst { it.isWalletBalance }
        waitFor { picker.findViewHolderForAdapterPosition(wallet) != null }
        picker.findViewHolderForAdapterPosition(wallet)!!.itemView.findViewById<View>(R.id.rlContent).performClick()
        order.findViewById<View>(R.id.ivAgreement).performClick()
        order.findViewById<View>(R.id.btnOrderNow).performClick()
        enterCode(dialog(order, "verifyCode").requireView(), lastCode(MOBILE))
        assertTrue(nextScreen() is PaySuccessActivity)
    }

    private fun rows(list: RecyclerView): List<FlowDetailsBean.ResultsBean> {
        // Both record screens are expected to use an adapter of ResultsBean; any other item type
        // fails with a ClassCastException when a row is read.
        @Suppress("UNCHECKED_CAST")
        return (list.adapter as BaseQuickAdapter<FlowDetailsBean.ResultsBean, *>).data
    }

    /** The expired experience card, opened from the invalid cards list, shows its status and no pay bar. */
    @Test
    fun anExpiredExperienceCardShowsItsStatus() {
        val invalid = open("/main/activity/auth/vip/card/invalid/list") as InvalidCardListActivity
        // A lambda rather than a value, so each call finds the fragment visible at that moment,
        // since the visible fragment can change while the page loads.
        val list = { invalid.supportFragmentManager.fragments.first { it.isVisible }.requireView().findViewById<RecyclerView>(R.id.recyclerView) }
        // Waits for both the data and the first row's view holder, because the row is clicked
        // next.
        waitFor { (list().adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() && list().findViewHolderForAdapterPosition(0) != null }
        list().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.cardView).performClick()
        val screen = nextScreen() as MyExperienceCardActivity
        waitFor { screen.detailsBean != null }
        assertEquals("60003", screen.userCardId)
        // The status label must come from the card details' invalidLabel and be shown.
        assertEquals(screen.detailsBean!!.invalidLabel, screen.findViewById<TextView>(R.id.tvCardStatus).text.toString())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tvCardStatus).visibility)
        // An expired card hides the bottom bar.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.llBottom).visibility)
    }

    /** The stored-value card's usage records show the top-up just made. */
    @Test
    fun aCardsUsageRecordsShowItsTopUp() {
        topUp()
        val card = open("/main/activity/auth/vip/card/value", "userCardId" to "60001") as MyStoredValueCardActivity
        card.findViewById<View>(R.id.rlUseDetails).performClick()
        val screen = nextScreen() as ExperienceCardUseDetailsActivity
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { rows(list).isNotEmpty() && list.findViewHolderForAdapterPosition(0) != null }
        // single() requires the top-up to be the card's only usage record; any other record fails
        // the test.
        val row = rows(list).single()
        assertEquals("续卡", row.pay_type)
        assertEquals("income", row.record_flag)
        // Income rows show their amount with a leading plus sign.
        assertEquals("+${row.amount}", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvNumber).text.toString())
    }

    /** The balance details list the wallet's flow, the top-up paid from it included. */
    @Test
    fun balanceDetailsShowTheWalletFlow() {
        topUp()
        val screen = open("/main/activity/auth/verify/balance_details")
        val list = screen.findViewById<RecyclerView>(R.id.flowRecyclerView)
        waitFor { rows(list).isNotEmpty() }
        // The top-up is expected as the first row of the wallet flow, recorded as an expense with
        // a 会员卡续卡- store name.
        val row = rows(list).first()
        assertTrue(row.store_name.startsWith("会员卡续卡-"))
        assertEquals("expense", row.record_flag)
    }
}
