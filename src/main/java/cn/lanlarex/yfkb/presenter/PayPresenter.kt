/*
 * Loads the ways to pay and starts the chosen payment for PayActivity. Binding injects
 * dependencies, wires the pay button and loads member cards, WeChat availability, wallet and bank
 * cards in one background call. The view then picks its layout by localType. pay sends a purchase
 * straight to the code screen. For a merchant it starts WeChat pay, hands a refunding member card
 * to refundCancelUtils, or places the order. A placed order goes to the code screen with its
 * consumeId and mobile, while a code 1000 answer first opens the quick-pay agreement dialog.
 */
package cn.lanlarex.yfkb.presenter

import cn.lanlarex.yfkb.base.BaseActivity
import api.applySchedulers
import app.di.DaggerAppComponent
import app.di.AppModule
import app.ui.view.PayView
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BasePresenter
import cn.lanlarex.yfkb.model.bean.AddTradeOrderBean
import cn.lanlarex.yfkb.model.bean.PayWayBean
import cn.lanlarex.yfkb.model.bean.UserBankCardBean
import cn.lanlarex.yfkb.model.bean.WalletInfoBean
import cn.lanlarex.yfkb.utils.RefundCancelUtils
import cn.lanlarex.yfkb.view.dialog.TradeAgreeDialog
import com.alibaba.android.arouter.launcher.ARouter
import dog.abcd.lib.utils.AntiToast
import io.reactivex.Flowable
import javax.inject.Inject
import org.json.JSONObject

/**
 * PayActivity's presenter. localType 2 pays a merchant (member card, wallet, bank card or WeChat):
 * the order is placed here and confirmed on the code screen. localType 1 pays the purchase orderNo
 * from the wallet or a bank card on the code screen.
 */
class PayPresenter : BasePresenter<PayView>() {

    /**
     * Injected in onBindView; being lateinit, using it before that throws.
     */
    @Inject
    lateinit var refundCancelUtils: RefundCancelUtils

    /**
     * Written by loadPayWays; it stays false until the load finishes and whenever the WX query
     * fails or returns nothing.
     */
    private var wxPayEnabled = false

    private fun extra(key: String): String = view?.getBundle()?.getString(key) ?: ""

    override fun onBindView() {
        // Injection comes before the button is wired, since pay may use refundCancelUtils.
        DaggerAppComponent.create().injectPayPresenter(this)
        view?.getBtnPay()?.setOnClickListener { pay() }
        loadPayWays()
    }

    override fun onDetachView() {
    }

    fun isWxPayEnabled(): Boolean = wxPayEnabled

    /** Member cards, WeChat, wallet and bank cards in one background load. */
    fun loadPayWays() {
        val merchant = view?.getLocalType() == 2
        val merchantId = extra("merchantId")
        val storeId = extra("storeId")
        view?.showProgress()
        // The four requests run one after another inside one callable. One progress indicator
        // covers them, and an exception in any of them ends the whole load.
        addDisposable(Flowable.fromCallable {
            // Member cards and WeChat are queried only for a merchant payment; a purchase gets an
            // empty card list.
            val cards = if (merchant) AppModule.orderService.getPayWaysSync(merchantId, storeId, "VIP") else null
            val wx = if (merchant) AppModule.orderService.getPayWaysSync(merchantId, storeId, "WX") else null
            val wallet = AppModule.paymentService.getWalletInfoSync()
            val banks = AppModule.paymentService.getUserBankListSync()
            // WeChat counts as available only when its query succeeds and returns at least one
            // way.
            wxPayEnabled = wx?.success == true && wx.data.isNotEmpty()
            // A failed query becomes an empty list or a null wallet, so the view still gets data;
            // only an exception reaches the error handler.
            Triple<List<PayWayBean>, WalletInfoBean?, List<UserBankCardBean>>(
                if (cards?.success == true) cards.data else emptyList(),
                if (wallet.success) wallet.data else null,
                if (banks.success) banks.data else emptyList())
        }.applySchedulers().subscribe({
            view?.hideProgress()
            view?.setData(it)
            // The layout follows the same localType test as the queries.
            if (merchant) view?.showPayToMerchant() else view?.showPurchase()
        }, {
            it.printStackTrace()
            view?.hideProgress()
            AntiToast.show(view?.getContext(), view?.getContext()?.getString(R.string.net_error))
        }))
    }

    fun pay() {
        val view = view ?: return
        // A purchase places no order here: the orderNo extra and an empty mobile go straight to
        // the code screen, which requests the code itself.
        if (view.getLocalType() == 1) {
            toCode(extra("orderNo"), "")
            return
        }
        when {
            view.getPayType() == "WX" -> view.startWxPay()
            // A member card under refund is not charged. Its id goes to refundCancelUtils with the
            // view's context cast to BaseActivity.
            view.getPayType() == "VIP" && view.isRefunding() ->
                refundCancelUtils.cancel(view.getContext() as BaseActivity, true, view.getPayId()!!)
            else -> addTradeOrder()
        }
    }

    fun addTradeOrder() {
        val param = JSONObject()
        param.put("payType", view!!.getPayType())
        param.put("orderAmount", extra("amount"))
        param.put("merchantId", extra("merchantId"))
        param.put("storeId", extra("storeId"))
        param.put("content", extra("memo"))
        // The payId key follows payType: CREDIT sends userBankId, VIP sends userCardId, and wallet
        // or any other type sends wallterId.
        param.put(when (view!!.getPayType()) {
            "CREDIT" -> "userBankId"
            "VIP" -> "userCardId"
            else -> "wallterId"
        }, view!!.getPayId())
        view?.showProgress()
        addDisposable(AppModule.orderService.addTradeOrder(param.toString()).applySchedulers().subscribe({
            view?.hideProgress()
            when {
                it.success -> toCode(it.data.consumeId, it.data.mobile)
                // Code 1000 with data opens the agreement dialog; code 1000 without data falls
                // through to the message toast.
                it.code == "1000" && it.data != null -> startSign(it.data)
                else -> AntiToast.show(view?.getContext(), it.msg)
            }
        }, {
            it.printStackTrace()
            view?.hideProgress()
            AntiToast.show(view?.getContext(), view?.getContext()?.getString(R.string.net_error))
        }))
    }

    private fun toCode(orderNo: String, mobile: String) {
        // The code screen gets the same amount, payType and payId and reads localType to choose
        // its flow; mobile is empty for a purchase.
        ARouter.getInstance().build("/main/activity/auth/verify/pay/code")
            .withString("amount", extra("amount"))
            .withString("orderNo", orderNo)
            .withString("payId", view?.getPayId())
            .withString("payType", view?.getPayType())
            .withInt("localType", view!!.getLocalType())
            .withString("mobile", mobile)
            .navigation()
    }

    /** The bank asks for a quick-pay agreement first (code 1000): it is signed, then paid again. */
    private fun startSign(order: AddTradeOrderBean) {
        val dialog = TradeAgreeDialog.newInstance()
        dialog.show(view!!.getFM(), TAG, order.mobile, object : TradeAgreeDialog.Callback {
            override fun sign(code: String) {
                val param = JSONObject()
                param.put("merchantId", extra("merchantId"))
                // Signing uses the bank id from the order answer, not the view's payId.
                param.put("userBankId", order.userBankId)
                param.put("code", code)
                addDisposable(AppModule.orderService.sign(param.toString()).applySchedulers().subscribe({
                    AntiToast.show(view?.getContext(), if (it.success) "签约成功，请重新提交订单" else it.msg)
                    // After a failed sign the dialog stays open, so the code can be tried again.
                    if (it.success) dialog.dismiss()
                }, {
                    it.printStackTrace()
                    AntiToast.show(view?.getContext(), view?.getContext()?.getString(R.string.net_error))
                }))
            }

            override fun onResend() {
                // Resending places the whole order again, which can open the dialog anew if the
                // bank still answers 1000.
                dialog.dismiss()
                addTradeOrder()
            }
        })
    }
}
