/*
 * Drives the wallet screens end to end against the stub server that AppTestRunner resets before
 * each test, so every test starts from the same seeded accounts. A test signs a seeded phone in
 * through the app's own API and reads the balance straight from the server. It then opens a screen
 * by its ARouter path, takes the started activity with nextScreen, and polls with waitFor until
 * the screen's asynchronous load has filled its field. SMS codes are read back with lastCode after
 * the action that sends them, and the balance is read again to check whether money moved.
 */
package cn.lanlarex.yfkb.pay

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.AppModule
import app.localcache.SettingsCache
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.testing.AppTestRunner
import cn.lanlarex.yfkb.testing.nextScreen
import cn.lanlarex.yfkb.testing.visibleTexts
import cn.lanlarex.yfkb.testing.waitFor
import cn.lanlarex.yfkb.view.activity.BalanceCashActivity
import cn.lanlarex.yfkb.view.activity.BalanceRechargeActivity
import cn.lanlarex.yfkb.view.activity.CashOrRechargeCodeActivity
import cn.lanlarex.yfkb.view.activity.PaySuccessActivity
import cn.lanlarex.yfkb.view.activity.ReadyVerifyActivity
import cn.lanlarex.yfkb.view.activity.WalletRecordActivity
import cn.lanlarex.yfkb.view.activity.WalletRecordDetailActivity
import com.alibaba.android.arouter.launcher.ARouter
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import cn.lanlarex.yfkb.testing.signIn
import cn.lanlarex.yfkb.testing.dialog
import cn.lanlarex.yfkb.testing.enterCode
import cn.lanlarex.yfkb.testing.lastCode
import cn.lanlarex.yfkb.testing.mainScreen

@RunWith(AppTestRunner::class)
class WalletTest {
    /**
     * Reads the balance from the server, not the screen; assertEquals then uses BigDecimal.equals,
     * which compares scale too, so 1000.00 + 100 gives 1100.00 and matches only a balance also
     * written with two decimals.
     */
    private fun balance(): BigDecimal = AppModule.paymentService.getWalletInfoSync().data.amount.toBigDecimal()

    /** The My tab shows the verified account's name and wallet; the eye hides the amounts and is remembered. */
    @Test
    fun theMyTabShowsTheWallet() {
        signIn("13800000001")
        val main = mainScreen(R.id.tabMy)
        val amount = AppModule.paymentService.getWalletInfoSync().data.amount
        waitFor { main.findViewById<TextView>(R.id.tvAmount).text == amount }
        assertEquals("林一的账户", main.findViewById<TextView>(R.id.tvNickName).text.toString())
        main.findViewById<View>(R.id.ibEyes).performClick()
        assertEquals("****", main.findViewById<TextView>(R.id.tvAmount).text.toString())
        // The eye both masks the amount and writes the choice to SettingsCache, which is what lets
        // it outlast this screen.
        assertFalse(SettingsCache.isBalanceShowState())
    }

    /** A top-up from the debit card, confirmed by the bank's SMS code, adds to the wallet. */
    @Test
    fun rechargingFromTheBankCardAddsToTheWallet() {
        signIn("13800000001")
        val before = balance()
        ARouter.getInstance().build("/main/activity/auth/verify/balance/recharge").navigation()
        val recharge = nextScreen() as BalanceRechargeActivity
        // The bank card arrives asynchronously, and clicking recharge before it is set would leave
        // no card to charge.
        waitFor { recharge.selectBankCard != null }
        recharge.findViewById<EditText>(R.id.etAmount).setText("100")
        recharge.findViewById<View>(R.id.btnRecharge).performClick()
        // The code is read only after the click, since the click is what makes the server send a
        // new one.
        enterCode(dialog(recharge, "verifyCode").requireView(), lastCode("13800000001"))
        val result = nextScreen() as PaySuccessActivity
        assertTrue(visibleTexts(result).containsAll(listOf("充值成功", "¥100")))
        assertEquals(before + BigDecimal(100), balance())
    }

    /** A wrong SMS code keeps the dialog open with the server's answer, and nothing is charged. */
    @Test
    fun aWrongCodeIsShownAndChargesNothing() {
        signIn("13800000001")
        val before = balance()
        ARouter.getInstance().build("/main/activity/auth/verify/balance/recharge").navigation()
        val recharge = nextScreen() as BalanceRechargeActivity
        waitFor { recharge.selectBankCard != null }
        recharge.findViewById<EditText>(R.id.etAmount).setText("100")
        recharge.findViewById<View>(R.id.btnRecharge).performClick()
        val code = dialog(recharge, "verifyCode").requireView()
        // Picks a code that cannot match: if the real one is 000000 the test types 111111,
        // otherwise 000000.
        enterCode(code, if (lastCode("13800000001") == "000000") "111111" else "000000")
        // The error line appears only after the server answers, so the test waits for it before
        // reading its text.
        waitFor { code.findViewById<TextView>(R.id.tvCodeError).visibility == View.VISIBLE }
        assertEquals("验证码错误", code.findViewById<TextView>(R.id.tvCodeError).text.toString())
        assertEquals(before, balance())
    }

    /** A withdrawal to the debit card, confirmed by SMS code, takes it off the wallet. */
    @Test
    fun withdrawingTakesItOffTheWallet() {
        signIn("13800000001")
        val before = balance()
        ARouter.getInstance().build("/main/activity/auth/verify/balance/cash").navigation()
        val cash = nextScreen() as BalanceCashActivity
        // walletInfoBean is filled by an asynchronous load, and the cap checked in the next test
        // is compared with its amount.
        waitFor { cash.walletInfoBean != null }
        cash.findViewById<EditText>(R.id.etAmount).setText("50")
        cash.findViewById<View>(R.id.btnCash).performClick()
        enterCode(dialog(cash, "verifyCode").requireView(), lastCode("13800000001"))
        assertTrue(nextScreen() is PaySuccessActivity)
        assertEquals(before - BigDecimal(50), balance())
    }

    /** Rule: the amount typed cannot exceed what can be withdrawn. */
    @Test
    fun theWithdrawalIsCappedAtTheBalance() {
        signIn("13800000003")
        ARouter.getInstance().build("/main/activity/auth/verify/balance/cash").navigation()
        val cash = nextScreen() as BalanceCashActivity
        waitFor { cash.walletInfoBean != null }
        cash.findViewById<EditText>(R.id.etAmount).setText("99999")
        // Expects the field to be rewritten during setText to exactly the wallet's amount string,
        // so 99999 typed against a smaller balance reads back as that balance.
        assertEquals(cash.walletInfoBean!!.amount, cash.findViewById<EditText>(R.id.etAmount).text.toString())
    }

    /** The wallet pages are for verified users: an unverified one is sent to verification. */
    @Test
    fun anUnverifiedUserIsSentToVerification() {
        // The route's interceptor treats this seeded phone as unverified, so the recharge path is
        // redirected instead of opened.
        signIn("13800000002")
        ARouter.getInstance().build("/main/activity/auth/verify/balance/recharge").navigation()
        assertTrue(nextScreen() is ReadyVerifyActivity)
    }

    /** The separate code screen confirms a recharge with the code it asked for. */
    @Test
    fun theCodeScreenConfirmsARecharge() {
        signIn("13800000001")
        val before = balance()
        // Type 1 with amount 10 and card 30001 is expected to be a recharge, as the status and the
        // +10 balance checked below show.
        ARouter.getInstance().build("/main/activity/auth/verify/balance/cash_recharge/code")
            .withInt("type", 1).withString("amount", "10").withString("bankCardId", "30001").navigation()
        val code = nextScreen() as CashOrRechargeCodeActivity
        // A positive time is taken as the sign that the screen has asked for its code, so lastCode
        // below reads that request's code.
        waitFor { code.time > 0 }
        // This is an activity rather than a dialog, so the code boxes are searched from its
        // window's decor view.
        enterCode(code.window.decorView, lastCode("13800000001"))
        code.findViewById<View>(R.id.btnCommit).performClick()
        waitFor { code.findViewById<View>(R.id.rlSuccess).visibility == View.VISIBLE }
        assertEquals("充值成功", code.findViewById<TextView>(R.id.tvStatus).text.toString())
        assertEquals(before + BigDecimal(10), balance())
    }

    /** The records screen after a wallet payment at a store, placed and confirmed through the app's own services. */
    private fun recordsAfterAPayment(): WalletRecordActivity {
        signIn("13800000001")
        // Places and pays the order through the services directly; blockingFirst finishes each
        // call before the next, so the records screen opens with the payment already on the
        // server.
        val order = AppModule.orderService.addTradeOrder(JSONObject().put("payType", "WALLET").put("orderAmount", "6")
            .put("merchantId", "40001").put("storeId", "50001").put("wallterId", "20001").toString()).blockingFirst().data
        AppModule.orderService.pay(JSONObject().put("consumeId", order.consumeId).put("smsCode", lastCode("13800000001"))
            .put("payType", "WALLET").toString()).blockingFirst()
        ARouter.getInstance().build("/main/activity/auth/wallet/record").navigation()
        val records = nextScreen() as WalletRecordActivity
        // More than one row is awaited because the tests treat row 0 as something other than a
        // record and click row 1 as the first record.
        waitFor { records.findViewById<RecyclerView>(R.id.recyclerView).childCount > 1 }
        return records
    }

    /** The records list groups the wallet's records; a record opens its details. */
    @Test
    fun aWalletRecordOpensItsDetails() {
        val records = recordsAfterAPayment()
        val list = records.findViewById<RecyclerView>(R.id.recyclerView)
        // The first record of the first group, expected to be the one bound at row 1.
        val first = records.group.values.first().first()
        list.getChildAt(1).performClick()
        val detail = nextScreen() as WalletRecordDetailActivity
        waitFor { detail.detail != null }
        assertTrue(visibleTexts(detail).any { it.contains(first.deductAmount) })
    }

    /** A record made today is dated today, in the list and in its details. */
    @Test
    fun aWalletRecordIsDatedTheDayItWasMade() {
        val records = recordsAfterAPayment()
        // Uses the JVM's default time zone and the yyyy-MM-dd prefix that the list and the details
        // are both expected to start with.
        val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
        assertTrue(visibleTexts(records).any { it.startsWith(today) })
        records.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(1).performClick()
        val detail = nextScreen() as WalletRecordDetailActivity
        waitFor { detail.detail != null }
        assertTrue(detail.findViewById<TextView>(R.id.tvCreateTime).text.startsWith(today))
    }
}
