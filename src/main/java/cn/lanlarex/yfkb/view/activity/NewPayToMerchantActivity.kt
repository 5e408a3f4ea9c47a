/*
 * Lets a user pay a store an amount they type, through a pay channel picked from a list loaded for
 * the chosen merchant and store. onCreate fills the route extras and services, loads channels into
 * the adapter and wires the amount field, store picker and pay button. The pay button splits into
 * two paths: WX channels create an order and open a WeChat mini program, then poll the result by
 * consumeId. Wallet, credit and VIP channels create a trade order, confirm it with an SMS code and
 * check the result after a delay. The refresh layout's state gates both store changes and payment
 * while channels are loading.
 */
package cn.lanlarex.yfkb.view.activity

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity
import app.config2.WechatConfig
import api.ExperienceCardApi
import api.PayService
import cn.lanlarex.yfkb.model.bean.AddTradeOrderBean
import cn.lanlarex.yfkb.model.bean.PayChannelBean
import cn.lanlarex.yfkb.model.bean.UserInfoBean
import cn.lanlarex.yfkb.model.bean.merchant.StoreListInfoBean
import cn.lanlarex.yfkb.model.bean.pay.PurchaseCardCodeBean
import app.di.DaggerAppComponent
import app.di.AppModule
import cn.lanlarex.yfkb.utils.RefundCancelUtils
import cn.lanlarex.yfkb.utils.VerifyUtil
import cn.lanlarex.yfkb.utils.WxUtils
import cn.lanlarex.yfkb.view.adapter.PayChannelAdapter
import cn.lanlarex.yfkb.view.dialog.DialogExperienceCardStoreSelectFactory
import cn.lanlarex.yfkb.view.dialog.DialogFactory
import cn.lanlarex.yfkb.view.dialog.TradeAgreeDialog
import cn.lanlarex.yfkb.view.dialog.VerifyCodeDialogFactory
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ktx.immersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import dog.abcd.lib.utils.AntiToast
import dog.abcd.lib.utils.AntiViewUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_new_pay_to_merchant.*
import org.json.JSONObject

@Route(path = "/main/activity/auth/pay/new-pay-to-merchant")
class NewPayToMerchantActivity : BaseActivity() {
    companion object {
        const val KEY_MERCHANT_ID = "merchantId"
        const val KEY_STORE_ID = "storeId"
        const val KEY_STORE_NAME = "storeName"
        const val KEY_STORE_ADDRESS = "storeAddress"
        const val KEY_STORE_LOGO = "storeLogo"

        fun finishFromPay(activity: NewPayToMerchantActivity) {
            activity.finish()
        }
    }

    /**
     * The adapter holds the loaded channels and the current selection; the pay button,
     * addTradeOrder and payToMerchant all read adapter.selectedChannel.
     */
    val adapter = PayChannelAdapter()
    /**
     * orderNo and consumeId are set only by startWxPay; orderNo goes into the mini program path
     * and consumeId is polled with !! in checkStatusForWx, so startWxPay must succeed first.
     */
    var orderNo: String? = null
    var consumeId: String? = null
    /**
     * Set when addTradeOrder succeeds; showVerifyDialog, getPayCode and payToMerchant dereference
     * it with !!, so none of them may run before that.
     */
    var orderInfo: AddTradeOrderBean? = null
    var purchaseCardCodeBean: PurchaseCardCodeBean? = null
    /**
     * Kept so payToMerchant can re-enable the code input after a failure and waitCheck can dismiss
     * the dialog.
     */
    var dialogFactory: VerifyCodeDialogFactory? = null
    /**
     * Makes sure the "wxapi" observer is registered once for this activity, however many times
     * jumpToMiniProgram runs.
     */
    private var wxLaunchObserved = false
    /**
     * Filled by ARouter.inject in onCreate; reading any of these lateinit fields earlier throws.
     */
    @Autowired(name = KEY_MERCHANT_ID)
    lateinit var merchantId: String
    @Inject
    lateinit var payApi: PayService
    @Inject
    lateinit var experienceCardApi: ExperienceCardApi
    @Inject
    lateinit var refundCancelUtils: RefundCancelUtils
    /**
     * The store fields are var because the store picker overwrites them; getData, getMaxEquity and
     * the order calls read the current storeId.
     */
    @Autowired(name = KEY_STORE_ID)
    lateinit var storeId: String
    @Autowired(name = KEY_STORE_NAME)
    lateinit var storeName: String
    @Autowired(name = KEY_STORE_ADDRESS)
    lateinit var storeAddress: String
    @Autowired(name = KEY_STORE_LOGO)
    lateinit var storeLogo: String

    /**
     * Cache of the stores the picker has loaded, handed back to the picker on the next open.
     */
    val storeList = ArrayList<StoreListInfoBean>()

    /**
     * Holds the saving quoted by getMaxEquity for an order of 1000000; each assignment recomputes
     * the hint through calcMaxSave.
     */
    var savePercent: BigDecimal = BigDecimal.ZERO
        set(value) {
            field = value
            calcMaxSave()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before anything below, because showStoreInfo and getData read the
        // injected fields.
        ARouter.getInstance().inject(this)
        DaggerAppComponent.create().injectNewPayToMerchantActivity(this)
        immersionBar {
            statusBarColor(R.color.f7)
        }

        btnBack.setOnClickListener { finish() }
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        // A successful payment reported on the bus closes this screen.
        LiveEventBus.get("paySuccess", Boolean::class.java).observe(this, Observer { finish() })
        // A location update reloads channels only for verified users.
        LiveEventBus.get("amap.location.latlng", UserInfoBean::class.java).observe(this, Observer {
            if (VerifyUtil.isVerify()) {
                refreshLayout.autoRefresh()
            }
        })
        LiveEventBus.get("addBankCardSuccess", Boolean::class.java).observe(this, Observer {
            refreshLayout.autoRefresh()
        })
        // Reloads channels after the refund-cancel flow started from the pay button reports back.
        refundCancelUtils.observe(this, Observer {
            refreshLayout.autoRefresh()
        })
        // Each pull or autoRefresh reloads channels; unverified users see the verify prompt, lose
        // the add-card entry and get an equity quote.
        refreshLayout.setOnRefreshListener {
            getData()
            if (VerifyUtil.isVerify()) {
                rlToVerify.visibility = View.GONE
                adapter.addBankCardVisible = true
            } else {
                rlToVerify.visibility = View.VISIBLE
                adapter.addBankCardVisible = false
                getMaxEquity()
            }
        }
        // This only plays the refresh animation and does not invoke the listener, so getData is
        // called by hand below; the layout stays in a refreshing state, blocking store and pay
        // clicks until finishRefresh.
        refreshLayout.autoRefreshAnimationOnly()
        getData()
        if (VerifyUtil.isVerify()) {
            rlToVerify.visibility = View.GONE
            adapter.addBankCardVisible = true
        } else {
            rlToVerify.visibility = View.VISIBLE
            adapter.addBankCardVisible = false
            getMaxEquity()
        }

        AntiViewUtils.setPricePoint(etAmount)
        etAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Reads the whole field rather than s; empty or unparsable text passes null to the
            // adapter and counts as zero in calcMaxSave.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                adapter.updateAmount(etAmount.text.toString().toBigDecimalOrNull())
                calcMaxSave()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        showStoreInfo()

        cardView.setOnClickListener {
            // Store changes are refused mid-load so the channel list always belongs to the current
            // storeId.
            if (refreshLayout.state != RefreshState.None) {
                return@setOnClickListener
            }
            DialogExperienceCardStoreSelectFactory(this, merchantId, "", storeList, storeId, true)
                    .onFinish { l, li ->
                        storeList.clear()
                        storeList.addAll(li)
                    }
                    .onNext { f, bean ->
                        storeId = bean.storeId
                        storeName = bean.storeName
                        storeAddress = bean.storeAddress
                        f.activity!!.tvStoreName.text = storeName
                        f.activity!!.tvStoreAddress.text = storeAddress
                        refreshLayout.autoRefresh()
                    }
                    .create().show(supportFragmentManager, "selectStore")
        }
        rlToVerify.setOnClickListener(ReadyVerifyClickListener)
        // Checks run in order: amount parses, amount is above zero, loading is finished, a channel
        // is picked, and that channel has enough balance or limit.
        btnPay.setOnClickListener {
            val selectedChannel = adapter.selectedChannel
            val amount = etAmount.text.toString().toBigDecimalOrNull()
            // Text such as "" or "." gives null here.
            if (amount == null) {
                AntiToast.show(this, "请输入正确的金额")
                return@setOnClickListener
            }
            if (amount <= BigDecimal.ZERO) {
                AntiToast.show(this, "请输入正确的金额")
                return@setOnClickListener
            }

            if (refreshLayout.state != RefreshState.None) {
                AntiToast.show(this, "请等待数据获取完成")
                return@setOnClickListener
            }
            if (selectedChannel == null) {
                AntiToast.show(this, "请选择支付方式")
                return@setOnClickListener
            }
            if (!selectedChannel.enoughLimit) {
                AntiToast.show(this, "所选支付方式余额或限额不足")
                return@setOnClickListener
            }
            // A VIP channel with a refund in progress is not charged; the refund is cancelled
            // instead, and the refundCancelUtils observer then reloads the channels.
            if (selectedChannel.payType == PayChannelBean.PayType.VIP
                    && selectedChannel.refunding) {
                refundCancelUtils.cancel(this, true, selectedChannel.payId)
            } else {
                when (selectedChannel.payType) {
                    PayChannelBean.PayType.WX -> {
                        //微信支付
                        startWxPay()
                    }
                    PayChannelBean.PayType.WALLET,
                    PayChannelBean.PayType.CREDIT,
                    PayChannelBean.PayType.VIP -> {
                        addTradeOrder()
                    }
                }
            }

        }
    }

    fun showStoreInfo() {
        tvStoreName.text = storeName
        tvStoreAddress.text = storeAddress
    }

    override fun layoutId(): Int {
        return R.layout.activity_new_pay_to_merchant
    }

    fun getData() {
        // The four PayType values are combined with or into one mask so a single request returns
        // every channel kind.
        val bitMask = PayChannelBean.PayType.VIP.value or PayChannelBean.PayType.WX.value or PayChannelBean.PayType.WALLET.value or PayChannelBean.PayType.CREDIT.value
        add(payApi.getPayChannels(bitMask, merchantId, storeId)
                .subscribe({
                    if (it.success) {
                        refreshLayout.finishRefresh(true)
                        llContent.visibility = View.VISIBLE
                        val list = ArrayList<PayChannelBean>()
                        // WX channels are dropped unless WeChat is installed and supported, so
                        // they can never be selected on such devices.
                        it.data.forEach { bean ->
                            if (bean.payType == PayChannelBean.PayType.WX) {
                                if (WxUtils.isWxAppInstalledAndSupported(this)) {
                                    list.add(bean)
                                }
                            } else {
                                list.add(bean)
                            }
                        }
                        adapter.updateChannels(list)
                        // The amount is pushed again because it may have been typed before this
                        // list arrived.
                        adapter.updateAmount(etAmount.text.toString().toBigDecimalOrNull())
                    } else {
                        refreshLayout.finishRefresh(false)
                        AntiToast.show(this, it.msg)
                    }
                }, {
                    it.printStackTrace()
                    refreshLayout.finishRefresh(false)
                    AntiToast.show(this, getString(R.string.net_error))
                }))
    }

    fun getMaxEquity() {
        if (!VerifyUtil.isVerify()) {
            // Quotes the saving for a fixed order of 1000000; data that is null or not numeric is
            // ignored and savePercent keeps its previous value.
            add(experienceCardApi.getOrderPayAmount(storeId = storeId, amount = "1000000")
                    .subscribe({
                        if (it.success) {
                            it.data?.toBigDecimalOrNull()?.let { percent ->
                                savePercent = percent
                            }
                        }
                    }, {
                        it.printStackTrace()
                    }))
        }
    }

    /**
     * Shows the most this order can save, scaled from the equity quoted for an order of 1000000.
     * The product is divided by 1000000 straight to cents, rounding down.
     * Example: "12.50" × 40000 = 500000.00, / 1000000 = 0.50, shown as
     * "本单最高省0.50". An empty or unparsable amount counts as zero, which hides the hint.
     */
    fun calcMaxSave() {
        val amount = (etAmount.text.toString().toBigDecimalOrNull()
                ?: BigDecimal.ZERO).multiply(savePercent).divide(BigDecimal("1000000"), 2, RoundingMode.DOWN)
        // The division already yields scale 2 rounded down, so this step leaves the value
        // unchanged.
        val scaleAmount = amount.setScale(2, RoundingMode.DOWN)
        if (scaleAmount > BigDecimal.ZERO) {
            tvMaxSave.text = "本单最高省" + scaleAmount.toPlainString()
            tvMaxSave.visibility = View.VISIBLE
        } else {
            tvMaxSave.text = "本单最高省0"
            tvMaxSave.visibility = View.GONE
        }
    }

    /**
     * Needs orderInfo from addTradeOrder; the dialog's onNext asks the server to send an SMS code
     * and onFinish submits the code the user entered.
     */
    fun showVerifyDialog() {
        dialogFactory = VerifyCodeDialogFactory(this, orderInfo!!.mobile)
        dialogFactory!!.onNext { _, _ ->
            getPayCode()
        }.onFinish { l, code ->
            payToMerchant(code)
        }.create().show(supportFragmentManager, "verifyCode")
    }

    fun getPayCode() {
        addDisposable(AppModule.orderService.getSmsCode(orderInfo!!.consumeId)
                .subscribeOn(AppModule.ioScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    hideProgress()
                    if (!it.success) {
                        AntiToast.show(this, it.msg)
                    }
                }, {
                    it.printStackTrace()
                    hideProgress()
                    purchaseCardCodeBean = null
                    AntiToast.show(this, getString(R.string.net_error))
                }))
    }

    /**
     * Creates the server-side trade order; the channel id goes under "userBankId" for CREDIT,
     * "userCardId" for VIP and "wallterId" for every other type, and the amount is sent as the raw
     * text of the field.
     */
    fun addTradeOrder() {
        val param = JSONObject()
        param.put("payType", adapter.selectedChannel!!.payType.name)
        param.put("orderAmount", etAmount.text.toString())
        param.put("merchantId", merchantId)
        param.put("storeId", storeId)
        when (adapter.selectedChannel!!.payType) {
            PayChannelBean.PayType.CREDIT -> {
                param.put("userBankId", adapter.selectedChannel!!.payId)
            }
            PayChannelBean.PayType.VIP -> {
                param.put("userCardId", adapter.selectedChannel!!.payId)
            }
            else -> {
                param.put("wallterId", adapter.selectedChannel!!.payId)
            }
        }
        showProgress()
        addDisposable(AppModule.orderService.addTradeOrder(param.toString())
                .subscribeOn(AppModule.ioScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    hideProgress()
                    // Success leads to SMS verification; code "1000" opens the signing dialog with
                    // the returned data; any other failure only shows the message.
                    if (it.success) {
                        orderInfo = it.data
                        showVerifyDialog()
                    } else if (it.code == "1000") {
                        it.data?.let { addTradeOrderBean ->
                            startSign(addTradeOrderBean)
                        }
                    } else {
                        AntiToast.show(this, it.msg)
                    }
                }, {
                    it.printStackTrace()
                    hideProgress()
                    AntiToast.show(this, getString(R.string.net_error))
                }))
    }

    /**
     * Confirms the order with the SMS code, using the same channel-id keys as addTradeOrder plus
     * the consumeId of orderInfo.
     */
    fun payToMerchant(code: String) {
        val param = JSONObject()
        param.put("consumeId", orderInfo!!.consumeId)
        param.put("smsCode", code)
        param.put("payType", adapter.selectedChannel!!.payType.name)
        when (adapter.selectedChannel!!.payType) {
            PayChannelBean.PayType.CREDIT -> {
                param.put("userBankId", adapter.selectedChannel!!.payId)
            }
            PayChannelBean.PayType.VIP -> {
                param.put("userCardId", adapter.selectedChannel!!.payId)
            }
            else -> {
                param.put("wallterId", adapter.selectedChannel!!.payId)
            }
        }
        add(AppModule.orderService.pay(param.toString()).subscribeOn(AppModule.ioScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.success) {
                        waitCheck(orderInfo!!.consumeId)
                    } else {
                        // On failure the dialog stays open with its input enabled, so the user can
                        // enter the code again.
                        dialogFactory?.hideProgress()
                        dialogFactory?.enableInput()
                        AntiToast.show(this, it.msg)
                    }
                }, {
                    it.printStackTrace()
                    dialogFactory?.hideProgress()
                    dialogFactory?.enableInput()
                    AntiToast.show(this, getString(R.string.net_error))
                }))
    }

    /**
     * Closes the code dialog and checks the result once, 5000 ms later; the Handler is created on
     * the thread this runs on, the main thread when reached from payToMerchant.
     */
    fun waitCheck(orderId: String) {
        dialogFactory?.dialog?.dismiss()
        showProgress("正在确认支付结果，请耐心等待")
        Handler().postDelayed({
            payCheck(orderId)
        }, 5000)
    }

    /**
     * The result and error consumers receive this activity and the order id, and deal with the
     * outcome.
     */
    fun payCheck(orderId: String) {
        addDisposable(AppModule.orderService.getPayOrder(orderId).subscribeOn(AppModule.ioScheduler)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(PayResultConsumer(this, orderId), PayErrorConsumer(this, orderId)))
    }

    /**
     * The server creates the WeChat order and returns orderNo and consumeId as JSON fields; both
     * are stored before the mini program opens.
     */
    fun startWxPay() {
        showProgress()
        add(experienceCardApi.wxPay(etAmount.text.toString(), storeId).subscribe({
            hideProgress()
            if (it.success) {
                orderNo = it.data.get("orderNo").asString
                consumeId = it.data.get("consumeId").asString
                jumpToMiniProgram()
            } else {
                AntiToast.show(this, it.msg)
            }
        }, {
            it.printStackTrace()
            hideProgress()
            AntiToast.show(this, getString(R.string.net_error))
        }))
    }

    fun jumpToMiniProgram() {
        // The waiting dialog checks the result on either button, passing cancel as false for
        // onNext and true for onFinish; it cannot be dismissed otherwise.
        DialogFactory(this)
                .onNext { l, b ->
                    checkStatusForWx(false)
                }.onFinish { l, b ->
                    checkStatusForWx(true)
                }.create()
                .config(NonCancelableConfigAction)
                .bind(PayConfirmDialogBinder)
                .show(supportFragmentManager, "waitWxMiniProgram")
        if (!wxLaunchObserved) {
            wxLaunchObserved = true
            LiveEventBus.get<Any>("wxapi").observe(this, androidx.lifecycle.Observer {
                // When WeChat reports back from the launched mini program, the result is checked
                // the same way as the dialog's onNext button.
                if (it is BaseResp && it.type == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM && it is WXLaunchMiniProgram.Resp) {
                    checkStatusForWx(false)
                }
            })
        }
        val wxApi = WXAPIFactory.createWXAPI(this, WechatConfig.getWechatAppId())
        val req = WXLaunchMiniProgram.Req()
        req.userName = WechatConfig.getWechatOriginId()
        // The order number created by startWxPay is passed to the mini program's pay page in its
        // path.
        req.path = "pages/pay/index?orderNo=$orderNo"
        // release version of the mini program
        req.miniprogramType = 0
        wxApi.sendReq(req)
    }

    /**
     * The cancel flag is handed to the result and error consumers unchanged.
     */
    fun checkStatusForWx(cancel: Boolean) {
        showProgress()
        add(experienceCardApi.getPayResult(consumeId!!).subscribe(WxPayResultConsumer(this, cancel), WxPayErrorConsumer(this, cancel)))
    }

    /**
     * Opened when addTradeOrder returns code "1000"; resend closes the dialog and submits the
     * order again, while sign submits the entered code for the bank card in addTradeOrderBean.
     */
    fun startSign(addTradeOrderBean: AddTradeOrderBean) {
        val dialog = TradeAgreeDialog.newInstance()
        dialog.show(supportFragmentManager, TAG, addTradeOrderBean.mobile, object : TradeAgreeDialog.Callback {
            override fun onResend() {
                dialog.dismiss()
                addTradeOrder()
            }

            override fun sign(code: String) {
                sign(code, addTradeOrderBean, dialog)
            }
        })
    }

    /**
     * Signs for the merchant and the bank card returned with the order; on success the user is
     * only told to submit the order again, with no automatic retry.
     */
    fun sign(code: String, addTradeOrderBean: AddTradeOrderBean, dialog: TradeAgreeDialog) {
        val param = JSONObject()
        param.put("merchantId", merchantId)
        param.put("userBankId", addTradeOrderBean.userBankId)
        param.put("code", code)
        showProgress()
        addDisposable(AppModule.orderService.sign(param.toString()).subscribeOn(AppModule.ioScheduler)
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    hideProgress()
                    if (it.success) {
                        AntiToast.show(this, "签约成功，请重新提交订单")
                        dialog.dismiss()
                    } else {
                        AntiToast.show(this, it.msg)
                    }
                }, {
                    it.printStackTrace()
                    hideProgress()
                    AntiToast.show(this, getString(R.string.net_error))
                }))
    }
}
