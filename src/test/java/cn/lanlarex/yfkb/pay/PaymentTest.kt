package cn.lanlarex.yfkb.pay

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.AppModule
import app.network.api.ExperienceApi
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.account.installWeChat
import cn.lanlarex.yfkb.testing.AppTestRunner
import cn.lanlarex.yfkb.testing.nextScreen
import cn.lanlarex.yfkb.testing.nextScreenController
import cn.lanlarex.yfkb.testing.visibleTexts
import cn.lanlarex.yfkb.testing.waitFor
import cn.lanlarex.yfkb.view.activity.DetailRecordActivity
import cn.lanlarex.yfkb.view.activity.NewPayByFrequencyActivity
import cn.lanlarex.yfkb.view.activity.NewPayToMerchantActivity
import cn.lanlarex.yfkb.view.activity.OrderDetailsActivity
import cn.lanlarex.yfkb.view.activity.PayActivity
import cn.lanlarex.yfkb.view.activity.PayAmountInputActivity
import cn.lanlarex.yfkb.view.activity.PayByExperienceCardActivity
import cn.lanlarex.yfkb.view.activity.PayCodeActivity
import cn.lanlarex.yfkb.view.activity.PaySuccessActivity
import cn.lanlarex.yfkb.view.activity.SelectPayWayActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.math.BigDecimal
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import cn.lanlarex.yfkb.testing.signIn
import cn.lanlarex.yfkb.testing.dialog
import cn.lanlarex.yfkb.testing.enterCode
import cn.lanlarex.yfkb.testing.lastCode
import cn.lanlarex.yfkb.testing.passTime
import cn.lanlarex.yfkb.testing.lastToast

@RunWith(AppTestRunner::class)
class PaymentTest {
    private fun card(id: String) = AppModule.paymentService.getVipCardDetailsSync(JSONObject().put("cardId", id).toString()).data

    private fun balance(): BigDecimal = AppModule.paymentService.getWalletInfoSync().data.amount.toBigDecimal()

    /** The pay screen of merchant 40003's store 50004, opened through its route. */
    private fun payScreen(): ActivityController<Activity> {
        ARouter.getInstance().build("/main/activity/auth/pay/new-pay-to-merchant").withString("merchantId", "40003")
            .withString("storeId", "50004").withString("storeName", "").withString("storeAddress", "")
            .withString("storeLogo", "").navigation()
        return nextScreenController()
    }

    /** 10 paid with the bank card that has no agreement yet; gives the agreement dialog that this asks for. */
    private fun payByBankCard(pay: NewPayToMerchantActivity): View {
        waitFor { pay.findViewById<View>(R.id.llContent).visibility == View.VISIBLE }
        pay.findViewById<EditText>(R.id.etAmount).setText("10")
        val channels = pay.findViewById<RecyclerView>(R.id.recyclerView)
        val position = pay.adapter.data.indexOfFirst { it.payId == "30001" }
        waitFor { channels.childCount > position }
        channels.getChildAt(position).findViewById<View>(R.id.rlContent).performClick()
        pay.findViewById<View>(R.id.btnPay).performClick()
        return dialog(pay, pay.TAG).requireView()
    }

    /** The agreement signed with the SMS code the server sent. */
    private fun sign(agreement: View) {
        enterCode(agreement, lastCode("13800000001"))
        agreement.findViewById<View>(R.id.btn_right).performClick()
        waitFor { lastToast() == "签约成功，请重新提交订单" }
    }

    /** The store's count card is chosen to pay; two uses are paid on the code screen. */
    @Test
    fun payingByCountWithTheCountCard() {
        signIn("13800000001")
        val before = card("60002").remainNumber.toInt()
        ARouter.getInstance().build("/main/activity/auth/pay/select_way").withString("storeId", "50003").navigation()
        val select = nextScreen() as SelectPayWayActivity
        waitFor { select.findViewById<View>(R.id.llPay2).visibility == View.VISIBLE }
        select.findViewById<View>(R.id.btnPayFrequency).performClick()
        val cards = select.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { cards.childCount > 0 }
        cards.getChildAt(0).findViewById<View>(R.id.rlContent).performClick()
        val count = nextScreen() as NewPayByFrequencyActivity
        waitFor { count.storeInfoBean != null }
        count.findViewById<View>(R.id.tvAdd).performClick()
        assertEquals("¥59.80", count.findViewById<TextView>(R.id.tvRealPrice).text.toString())
        count.findViewById<View>(R.id.btnPay).performClick()
        val code = nextScreen() as PayCodeActivity
        enterCode(code.window.decorView, lastCode("13800000001"))
        code.findViewById<View>(R.id.btnCommit).performClick()
        waitFor { code.findViewById<View>(R.id.rlSuccess).visibility == View.VISIBLE }
        assertEquals(before - 2, card("60002").remainNumber.toInt())
    }

    /** A typed amount is paid to the merchant from the wallet, confirmed by SMS code. */
    @Test
    fun payingAMerchantFromTheWallet() {
        signIn("13800000001")
        val before = balance()
        ARouter.getInstance().build("/main/activity/auth/pay/new-pay-to-merchant").withString("merchantId", "40001")
            .withString("storeId", "50001").withString("storeName", "禾木咖啡(春熙路店)").withString("storeAddress", "")
            .withString("storeLogo", "").navigation()
        val pay = nextScreen() as NewPayToMerchantActivity
        waitFor { pay.findViewById<View>(R.id.llContent).visibility == View.VISIBLE }
        pay.findViewById<EditText>(R.id.etAmount).setText("30")
        assertEquals("WALLET", pay.adapter.selectedChannel!!.payType.name)
        pay.findViewById<View>(R.id.btnPay).performClick()
        enterCode(dialog(pay, "verifyCode").requireView(), lastCode("13800000001"))
        waitFor { pay.isProgressShowing }
        passTime(5)
        val result = nextScreen() as PaySuccessActivity
        assertTrue(visibleTexts(result).containsAll(listOf("支付成功", "¥30")))
        assertEquals(before - BigDecimal(30), balance())
    }

    /** An unverified user sees the most the order saves, cut down to cents as the server counts it. */
    @Test
    fun theMostAnOrderSavesIsCutDownToCents() {
        signIn("13800000002")
        val pay = payScreen().get() as NewPayToMerchantActivity
        waitFor { pay.savePercent > BigDecimal.ZERO }
        pay.findViewById<EditText>(R.id.etAmount).setText("17")
        assertEquals("本单最高省1.54", pay.findViewById<TextView>(R.id.tvMaxSave).text.toString())
    }

    /** The first payment with a bank card at a merchant asks for the bank's agreement, signed by SMS code. */
    @Test
    fun theBankAsksForAnAgreementFirst() {
        signIn("13800000001")
        sign(payByBankCard(payScreen().get() as NewPayToMerchantActivity))
    }

    /** The agreement dialog that a rotation recreates has lost its callback: it closes, and paying again asks anew. */
    @Test
    fun theAgreementClosesWhenTheScreenIsRecreated() {
        signIn("13800000001")
        val screen = payScreen()
        payByBankCard(screen.get() as NewPayToMerchantActivity)
        val again = screen.recreate().get() as NewPayToMerchantActivity
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(again.supportFragmentManager.findFragmentByTag(again.TAG))
        sign(payByBankCard(again))
    }

    /** An experience card is used at once at the store confirmed in its store list. */
    @Test
    fun usingTheExperienceCard() {
        signIn("13800000003")
        // Input made for it: the new user buys the store's experience card from the wallet through the app's own service.
        val experience = AppModule.retrofit.create(ExperienceApi::class.java)
        val orderNo = experience.buyExperienceCard(JSONObject().put("merchantCardId", "80003").put("buyStoreId", "50004")
            .put("count", 1).put("merchantActivityPlanId", "70004").put("payment", "1").toString()).blockingFirst().data.orderNo
        experience.sendExperienceCode(JSONObject().put("orderNo", orderNo).toString()).blockingFirst()
        experience.payExperience(JSONObject().put("orderNo", orderNo).put("verificationCode", lastCode("13800000003")).toString())
            .blockingFirst()
        val userCardId = experience.getOrderDetail(orderNo).blockingFirst().data["userCardId"].asString
        ARouter.getInstance().build("/main/activity/auth/experience/pay").withString("userCardId", userCardId)
            .withString("storeId", "50004").withString("storeName", "小满面馆(武侯祠店)").withString("storeAddress", "")
            .navigation()
        val use = nextScreen() as PayByExperienceCardActivity
        waitFor { use.detailsBean != null }
        use.findViewById<View>(R.id.btnPay).performClick()
        val stores = dialog(use, "selectStore").requireView()
        waitFor { stores.findViewById<RecyclerView>(R.id.recyclerView).childCount > 0 }
        stores.findViewById<View>(R.id.btnCommit).performClick()
        assertTrue(nextScreen() is PaySuccessActivity)
        assertEquals(1, card(userCardId).remainNumber.toInt())
    }

    /** The legacy flow (amount, way, code screen) pays with the member card and opens the order. */
    @Test
    fun theLegacyFlowPaysAndShowsTheOrder() {
        signIn("13800000001")
        ARouter.getInstance().build("/main/activity/auth/pay/input_amount").withString("merchantId", "40001")
            .withString("storeId", "50001").withString("storeName", "禾木咖啡(春熙路店)").navigation()
        val input = nextScreen() as PayAmountInputActivity
        input.findViewById<EditText>(R.id.etAmount).setText("25")
        input.findViewById<View>(R.id.btnConfirm).performClick()
        val way = nextScreen() as PayActivity
        waitFor { way.findViewById<View>(R.id.ivSelectCard).isSelected }
        way.findViewById<View>(R.id.btnPay).performClick()
        val code = nextScreen() as PayCodeActivity
        enterCode(code.window.decorView, lastCode("13800000001"))
        code.findViewById<View>(R.id.btnCommit).performClick()
        waitFor { code.findViewById<View>(R.id.rlSuccess).visibility == View.VISIBLE }
        code.findViewById<View>(R.id.btnOk).performClick()
        val order = nextScreen() as OrderDetailsActivity
        waitFor { order.bean != null }
        assertTrue(visibleTexts(order).contains("交易成功"))
    }

    /** WeChat pays the mini program order; its answer brings the app to the result page. */
    @Test
    fun payingWithWeChat() {
        signIn("13800000002")
        installWeChat()
        ARouter.getInstance().build("/main/activity/auth/pay/input_amount").withString("merchantId", "40001")
            .withString("storeId", "50001").withString("storeName", "禾木咖啡(春熙路店)").navigation()
        val input = nextScreen() as PayAmountInputActivity
        input.findViewById<EditText>(R.id.etAmount).setText("12")
        input.findViewById<View>(R.id.btnConfirm).performClick()
        val way = nextScreen() as PayActivity
        waitFor { way.findViewById<View>(R.id.ivSelectWx).isSelected }
        way.findViewById<View>(R.id.btnPay).performClick()
        dialog(way, "waitWxMiniProgram")
        // WeChat's part: the order is paid in the mini program, then WeChat answers the launch.
        AppTestRunner.server.wxPaid(way.orderNo!!)
        LiveEventBus.get("wxapi", BaseResp::class.java).post(WXLaunchMiniProgram.Resp())
        val result = nextScreen() as PaySuccessActivity
        assertTrue(visibleTexts(result).containsAll(listOf("支付成功", "¥12")))
    }

    /** A paid order shows in the transactions list. */
    @Test
    fun aPaidOrderIsListedInTheTransactions() {
        signIn("13800000003")
        // Input made for it: a wallet payment at a store, placed and confirmed through the app's own services.
        val order = AppModule.orderService.addTradeOrder(JSONObject().put("payType", "WALLET").put("orderAmount", "5")
            .put("merchantId", "40001").put("storeId", "50001").put("wallterId", "20003").toString()).blockingFirst().data
        AppModule.orderService.pay(JSONObject().put("consumeId", order.consumeId).put("smsCode", lastCode("13800000003"))
            .put("payType", "WALLET").toString()).blockingFirst()
        ARouter.getInstance().build("/main/activity/auth/detail_record").navigation()
        val records = nextScreen() as DetailRecordActivity
        waitFor { records.adapter.data.any { it.orderId == order.consumeId } }
        assertTrue(visibleTexts(records).containsAll(listOf("禾木咖啡(春熙路店)", "交易成功", "¥5.00")))
    }
}
