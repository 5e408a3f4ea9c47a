/*
 * Robolectric tests of binding, unbinding and listing bank cards. Each test signs in a test user,
 * opens a screen through its ARouter route and takes the launched activity with `nextScreen`. It
 * then drives the views and checks both what the screen shows and what the payment service returns
 * through `cards()`, so a screen change alone cannot pass.
 */
package cn.lanlarex.yfkb.pay

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.AppModule
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.testing.AppTestRunner
import cn.lanlarex.yfkb.testing.nextScreen
import cn.lanlarex.yfkb.testing.visibleTexts
import cn.lanlarex.yfkb.testing.waitFor
import cn.lanlarex.yfkb.view.activity.AddBankCardActivity
import cn.lanlarex.yfkb.view.activity.BankCardListActivity
import cn.lanlarex.yfkb.view.activity.SupportBankActivity
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import cn.lanlarex.yfkb.testing.signIn
import cn.lanlarex.yfkb.testing.dialog
import cn.lanlarex.yfkb.testing.lastCode
import cn.lanlarex.yfkb.testing.find
import cn.lanlarex.yfkb.testing.lastToast

@RunWith(AppTestRunner::class)
class BankCardTest {
    /**
     * This calls the synchronous service method directly and maps each bound card to its number,
     * independent of any screen.
     */
    private fun cards() = AppModule.paymentService.getUserBankListSync().data.map { it.bankCard }

    /** A debit card is bound with the bank's SMS code and then listed. */
    @Test
    fun aBoundCardIsListed() {
        signIn("13800000003")
        ARouter.getInstance().build("/main/activity/auth/verify/bankcard/add").navigation()
        val add = nextScreen() as AddBankCardActivity
        add.findViewById<EditText>(R.id.etCardNo).setText("6214830000003333")
        // Typing the number starts the lookup; `binBean` stays null until the bank's answer
        // arrives.
        waitFor { add.binBean != null }
        assertEquals("招商银行储蓄卡", add.findViewById<TextView>(R.id.tvBankInfo).text.toString())
        add.findViewById<EditText>(R.id.etPhone).setText("13800000003")
        add.findViewById<View>(R.id.btnSendCode).performClick()
        // A positive `time` after the click is taken as the code having been sent, so `lastCode`
        // has something to return.
        waitFor { add.time > 0 }
        add.findViewById<EditText>(R.id.etCode).setText(lastCode("13800000003"))
        add.findViewById<View>(R.id.btnCommit).performClick()
        // The activity finishing is the only sign of a successful bind; the server check follows.
        waitFor { add.isFinishing }
        assertTrue(cards().any { it.endsWith("3333") })
        ARouter.getInstance().build("/main/activity/auth/verify/bankcard/list").navigation()
        val list = nextScreen() as BankCardListActivity
        // The wait is for exactly two entries, the new card plus one other the user already holds.
        // Any change in that user's fixture cards breaks this count.
        waitFor { list.adapter.data.size == 2 }
        assertTrue(visibleTexts(list).any { it.endsWith("3333") })
    }

    /** Rule: a card no supported bank issues cannot be bound. */
    @Test
    fun anUnknownCardIsRefused() {
        signIn("13800000003")
        ARouter.getInstance().build("/main/activity/auth/verify/bankcard/add").navigation()
        val add = nextScreen() as AddBankCardActivity
        add.findViewById<EditText>(R.id.etCardNo).setText("6200000000000000")
        // This waits for any text, because the refusal message arrives in the same view a bank
        // name would.
        waitFor { add.findViewById<TextView>(R.id.tvBankInfo).text.isNotEmpty() }
        assertEquals("暂不支持该银行卡", add.findViewById<TextView>(R.id.tvBankInfo).text.toString())
        add.findViewById<View>(R.id.btnSendCode).performClick()
        // The toast is read right after the click with no wait, so the refusal must be raised
        // synchronously.
        assertEquals("请输入正确的银行卡号", lastToast())
    }

    /** The swipe menu's "解除绑定", once confirmed, unbinds the (credit) card. */
    @Test
    fun unbindingRemovesTheCard() {
        signIn("13800000001")
        ARouter.getInstance().build("/main/activity/auth/verify/bankcard/list").navigation()
        val list = nextScreen() as BankCardListActivity
        waitFor { list.adapter.data.any { it.cardType == "CC" } }
        val position = list.adapter.data.indexOfFirst { it.cardType == "CC" }
        // The card number is kept before unbinding, since the adapter entry is gone afterwards.
        val card = list.adapter.data[position].bankCard
        val recycler = list.findViewById<RecyclerView>(R.id.recyclerView)
        // The row at `position` must be laid out first. Then "解除绑定" is found in it and its parent
        // is clicked, the parent being the menu item that takes the click.
        waitFor { recycler.childCount > position }
        (find(recycler.getChildAt(position)) { it is TextView && it.text == "解除绑定" }!!.parent as View).performClick()
        // `btnLeft` is the confirming button of the "unbindBankTips" dialog; the server call only
        // follows this confirmation.
        dialog(list, "unbindBankTips").requireView().findViewById<View>(R.id.btnLeft).performClick()
        waitFor { list.adapter.data.none { it.bankCard == card } }
        assertFalse(cards().contains(card))
    }

    /** The supported banks are listed with their limits. */
    @Test
    fun theSupportedBanksShowTheirLimits() {
        signIn("13800000001")
        ARouter.getInstance().build("/main/activity/bank/support").navigation()
        val banks = nextScreen() as SupportBankActivity
        waitFor { banks.adapter.data.isNotEmpty() }
        // This is an exact match, so the label, the comma and the two decimals must all be as
        // shown.
        assertTrue(visibleTexts(banks).contains("单笔限额：不限,单日限额：50000.00"))
    }
}
