/*
 * Robolectric tests of paying with the stored-value card 60001 at store 50001. The card's
 * spendable balance is taken throughout as `amount` plus `gift`, summed as BigDecimal from the
 * activity's `detailsBean`.
 */
package cn.lanlarex.yfkb.pay

import android.widget.EditText
import android.widget.TextView
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.testing.AppTestRunner
import cn.lanlarex.yfkb.testing.nextScreen
import cn.lanlarex.yfkb.testing.visibleTexts
import cn.lanlarex.yfkb.testing.waitFor
import cn.lanlarex.yfkb.view.activity.PayByStoreValueActivity
import cn.lanlarex.yfkb.view.activity.PaySuccessActivity
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import cn.lanlarex.yfkb.testing.signIn
import cn.lanlarex.yfkb.testing.dialog
import cn.lanlarex.yfkb.testing.enterCode
import cn.lanlarex.yfkb.testing.lastCode
import cn.lanlarex.yfkb.testing.passTime

@RunWith(AppTestRunner::class)
class StoreValuePayTest {

    /** Paying a store with the stored-value card, confirmed by SMS code, ends on the result page. */
    @Test
    fun payingWithTheStoredValueCardShowsTheResult() {
        signIn("13800000001")
        ARouter.getInstance().build("/main/activity/verify/auth/pay/store-value")
            .withString("userCardId", "60001").withString("storeId", "50001")
            .withString("storeName", "禾木咖啡(春熙路店)").withString("storeAddress", "成都市锦江区春熙路12号")
            .navigation()
        val pay = nextScreen() as PayByStoreValueActivity
        // The card name showing means `detailsBean` is loaded, so the `!!` reads below are
        // non-null.
        waitFor { pay.findViewById<TextView>(R.id.tvCardName).text.isNotEmpty() }
        // This sums the balance before paying; for example, 100 plus 20 gives 120.
        val before = pay.detailsBean!!.amount.toBigDecimal() + pay.detailsBean!!.gift.toBigDecimal()
        pay.findViewById<EditText>(R.id.etAmount).setText("20")
        pay.findViewById<TextView>(R.id.btnPay).performClick()
        enterCode(dialog(pay, "verifyCode").requireView(), lastCode("13800000001"))
        // The progress must be showing before `passTime` advances the clock; only after that is
        // the result screen taken.
        waitFor { pay.isProgressShowing }
        passTime(5)
        val result = nextScreen() as PaySuccessActivity
        assertTrue(visibleTexts(result).containsAll(listOf("支付成功", "¥20")))
        // `getData` reloads the card details on the same activity. The wait then polls until the
        // reloaded sum falls below `before`, and the assert checks that it dropped by exactly 20,
        // e.g. 120 to 100.
        pay.getData()
        waitFor { pay.detailsBean!!.amount.toBigDecimal() + pay.detailsBean!!.gift.toBigDecimal() < before }
        assertEquals(before - "20".toBigDecimal(), pay.detailsBean!!.amount.toBigDecimal() + pay.detailsBean!!.gift.toBigDecimal())
    }

    /** The amount typed is capped at what the card holds (amount + gift). */
    @Test
    fun theAmountIsCappedAtTheCardBalance() {
        signIn("13800000001")
        // Only the card and store extras are given, since the cap depends on the card details
        // alone.
        ARouter.getInstance().build("/main/activity/verify/auth/pay/store-value")
            .withString("userCardId", "60001").withString("storeId", "50001").navigation()
        val pay = nextScreen() as PayByStoreValueActivity
        waitFor { pay.detailsBean != null }
        val all = pay.detailsBean!!.amount.toBigDecimal() + pay.detailsBean!!.gift.toBigDecimal()
        pay.findViewById<EditText>(R.id.etAmount).setText("99999")
        // The field must hold the same string as the BigDecimal sum, scale included. For example,
        // "50.00" plus "10.00" gives "60.00", so the cap must rewrite 99999 in that form.
        assertEquals(all.toString(), pay.findViewById<EditText>(R.id.etAmount).text.toString())
    }
}
