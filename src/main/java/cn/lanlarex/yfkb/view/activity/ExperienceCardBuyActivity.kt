/*
 * Screen for buying an experience card at a store: it shows the card, builds a list of payment
 * methods, places an order and follows it to a final status. Payment methods come from
 * getPayChannel, which either offers only WeChat Pay or, via getPayChannelByNet, loads bank cards,
 * the wallet balance and optionally WeChat Pay into bankCardList, which showPayChannel then
 * pre-selects and hands to BankCardAdapter. Pressing the order button calls order(); WeChat orders
 * go to a mini program and are polled through checkStatusForWx, other orders go through an SMS
 * code (getCode, showVerifyDialog, buy) and are then polled by checkStatus. A server reply with
 * code "1000" opens a signing dialog instead, after which the user must submit the order again.
 * orderNo, set by a successful order(), is shared by every later step and must exist before any of
 * them runs.
 */
package cn.lanlarex.yfkb.view.activity

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity
import app.config.inject.BaseBindingAdapter
import app.config.inject.BindingItemHolder
import app.config2.WechatConfig
import cn.lanlarex.yfkb.databinding.ItemSelectBankCardForExperienceBinding
import api.ExperienceCardApi
import cn.lanlarex.yfkb.model.bean.BaseResponse
import cn.lanlarex.yfkb.model.bean.UserBankCardBean
import cn.lanlarex.yfkb.model.bean.UserInfoBean
import cn.lanlarex.yfkb.model.bean.experience.ExperienceOrderResultBean
import cn.lanlarex.yfkb.model.bean.store.card.CardInfoBean
import app.di.DaggerAppComponent
import app.di.AppModule
import cn.lanlarex.yfkb.utils.DialogHelper
import cn.lanlarex.yfkb.utils.VerifyUtil
import cn.lanlarex.yfkb.utils.WxUtils
import cn.lanlarex.yfkb.view.dialog.DialogFactory
import cn.lanlarex.yfkb.view.dialog.TradeAgreeDialog
import cn.lanlarex.yfkb.view.dialog.VerifyCodeDialogFactory

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import de.hdodenhof.circleimageview.CircleImageView

import dog.abcd.lib.utils.AntiToast
import dog.abcd.lib.views.AstiFlowLayout

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.math.BigDecimal

import javax.inject.Inject

import me.jessyan.autosize.utils.AutoSizeUtils

import org.json.JSONObject
import org.reactivestreams.Publisher

import kotlin.jvm.JvmField

@Route(path = "/main/activity/auth/experience/buy")
class ExperienceCardBuyActivity : BaseActivity() {
    @Autowired(name = KEY_CARD_DETAIL)
    lateinit var cardDetail: CardInfoBean

    /**
     * Defaults to 0 when the extra is missing; it is shown in tvNumber and sent as the quantity in
     * createExpOrder.
     */
    @Autowired(name = KEY_NUMBER)
    @JvmField
    var number: Long = 0

    @Autowired(name = KEY_AMOUNT)
    lateinit var amount: String

    @Autowired(name = KEY_STORE_ID)
    lateinit var storeId: String

    @Autowired(name = KEY_STORE_NAME)
    lateinit var storeName: String

    @Autowired(name = KEY_STORE_ADDRESS)
    lateinit var storeAddress: String

    @Autowired(name = KEY_MERCHANT_ID)
    lateinit var merchantId: String

    @Inject
    lateinit var experienceCardApi: ExperienceCardApi
    /**
     * The method the order will be paid with; it stays set across list reloads, so showPayChannel
     * re-marks a matching entry instead of picking a new default.
     */
    var selectBankCard: UserBankCardBean? = null
    /**
     * Starts with no data and only ever shows a prefix of bankCardList: the first three entries
     * when retracted, all of them when expanded.
     */
    val adapter = BankCardAdapter(null)
    /**
     * Full, ordered list of payment methods; the adapter's data and its click positions both index
     * into it.
     */
    val bankCardList = arrayListOf<UserBankCardBean>()
    /**
     * Set only by a successful createExpOrder; getCode and buy do nothing while it is null, and
     * checkStatus and checkStatusForWx assert it is non-null.
     */
    var orderNo: String? = null

    override fun layoutId(): Int {
        return R.layout.activity_buy_experience_card
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Field injection must happen here, before the checks below read the @Autowired extras and
        // before any call reaches experienceCardApi.
        ARouter.getInstance().inject(this)
        DaggerAppComponent.create().injectExperienceCardBuyActivity(this)

        // Without these extras the screen cannot show or price the card, so it closes at once and
        // none of the setup below runs.
        if (!::amount.isInitialized || !::storeId.isInitialized || !::cardDetail.isInitialized) {
            finish()
            return
        }

        ImmersionBar.with(this)
            .statusBarColor(R.color.f7)
            .init()

        findViewById<AppCompatImageButton>(R.id.btnBack).setOnClickListener { finish() }

        findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        findViewById<TextView>(R.id.tvAgreement).setOnClickListener(WebViewClickListener)

        // The agreement toggle starts selected; the order button refuses to proceed while it is
        // unselected.
        findViewById<AppCompatImageView>(R.id.ivAgreement).isSelected = true
        findViewById<AppCompatImageView>(R.id.ivAgreement).setOnClickListener {
            findViewById<AppCompatImageView>(R.id.ivAgreement).isSelected =
                !findViewById<AppCompatImageView>(R.id.ivAgreement).isSelected
        }

        showInfo()
        getPayChannel()
        // Each saved user info or added card rebuilds the pay list from scratch.
        LiveEventBus.get(
            "amap.location.latlng",
            UserInfoBean::class.java
        ).observe(this, Observer { getPayChannel() })
        LiveEventBus.get("addBankCardSuccess", Boolean::class.java)
            .observe(this, Observer { getPayChannel() })

        findViewById<Button>(R.id.btnOrderNow).text =
            "¥" + amount + " " + "确认支付"
        // Checks run in order: agreement first, then a payment method, and only then is an order
        // placed.
        findViewById<Button>(R.id.btnOrderNow).setOnClickListener {
            if (!findViewById<AppCompatImageView>(R.id.ivAgreement).isSelected) {
                AntiToast.show(this, "请阅读并同意示例商家会员卡服务协议")
                return@setOnClickListener
            } else {
                if (selectBankCard == null) {
                    AntiToast.show(this, "请选择支付方式")
                    return@setOnClickListener
                }
            }
            order()
        }
    }

    /**
     * Picks the source of the payment list. The WeChat entry is a locally built bean flagged
     * isWechat and exists only when WxUtils reports the app is installed and supported.
     */
    fun getPayChannel() {
        var wechatBean: UserBankCardBean? = null

        if (WxUtils.isWxAppInstalledAndSupported(this)) {
            wechatBean = UserBankCardBean(
                "微信支付",
                "微信支付",
                "微信支付",
                "微信支付",
                "微信支付",
                "微信支付",
                "微信支付",
                "1",
                "123",
                "userId",
                "123",
                "#ffffff",
                "DC",
                1,
                "0",
                "0",
                "0",
                "0"
            )

            wechatBean.isWechat = true
        }

        // When VerifyUtil.isVerify() is false the list is rebuilt locally and holds at most the
        // WeChat entry; for example, without WeChat installed it ends up empty and only the
        // add-card footer can appear.
        if (VerifyUtil.isVerify()) {
            getPayChannelByNet(wechatBean)
        } else {
            bankCardList.clear()

            if (wechatBean != null) {
                bankCardList.add(wechatBean)
            }

            showPayChannel()
        }
    }

    /**
     * 钱包信息获取成功才返回列表，微信支付是否加入由getPayWays的结果决定
     */
    fun getPayChannelByNet(wechatBankBean: UserBankCardBean?) {
        showProgress()
        // The bank list request runs on AppModule.ioScheduler, so the blocking wallet and pay-way
        // calls inside flatMap also run off the main thread before results return on it.
        val d = AppModule.paymentService.getUserBankList()
            .flatMap { responce ->
                val response = AppModule.paymentService.getWalletInfoSync()
                // The list is returned only when wallet info loads; a failed wallet call turns the
                // whole chain into an error and the user sees the retry dialog.
                if (response.success) {
                    val walletBalanceBean = UserBankCardBean(
                        "可用余额",
                        response.data!!.bankCard,
                        "可用余额",
                        response.data!!.bankLogo,
                        "可用余额",
                        response.data!!.bankName,
                        "可用余额",
                        "1",
                        response.data!!.walletId,
                        "userId",
                        response.data!!.walletId,
                        "#ffffff",
                        "DC",
                        1,
                        "999999999",
                        "999999999",
                        "0",
                        response.data!!.amount
                    )

                    walletBalanceBean.isWalletBalance = true

                    // Resulting order is the user's bank cards, then the wallet balance entry,
                    // then WeChat Pay if allowed; showPayChannel's default choice depends on this
                    // order.
                    val list = arrayListOf<UserBankCardBean>()
                    list.addAll(responce.data)
                    list.add(walletBalanceBean)

                    val payWayResponse =
                        AppModule.orderService.getPayWaysSync(
                            cardDetail.merchantId,
                            storeId,
                            "WX"
                        )
                    // WeChat Pay is added only if the merchant and store return a non-empty list
                    // for "WX" and the app check in getPayChannel produced a bean; a failed
                    // pay-way call just omits it.
                    if (payWayResponse.success && payWayResponse.data.isNotEmpty()) {
                        if (wechatBankBean != null) {
                            list.add(wechatBankBean)
                        }
                    }
                    // The response object is reused to carry the merged list downstream.
                    responce.data = list

                    Publisher<BaseResponse<List<UserBankCardBean>>> { subscriber ->
                        subscriber.onNext(responce)
                        subscriber.onComplete()
                    }
                } else {
                    // This Publisher never calls onNext or onComplete, only onError, so the
                    // subscriber's error branch handles a failed wallet lookup.
                    Publisher<BaseResponse<List<UserBankCardBean>>> { subscriber ->
                        subscriber.onError(Throwable())
                    }
                }
            }
            .subscribeOn(AppModule.ioScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                hideProgress()
                // The list is swapped in only on success, so a failed reload keeps the previous
                // entries on screen behind the error dialog.
                if (response.success) {
                    bankCardList.clear()
                    bankCardList.addAll(response.data)

                    showPayChannel()
                } else {
                    DialogHelper.showNetErrorDialog(
                        this,
                        TAG,
                        { finish() },
                        { getPayChannel() },
                        response.msg
                    )
                }
            }) { thr ->
                hideProgress()
                // Both error dialogs offer to close the screen or retry via getPayChannel, which
                // repeats the whole source choice.
                DialogHelper.showNetErrorDialog(this, TAG, { finish() }, { getPayChannel() })
            }

        add(d)
    }

    /**
     * Prepares bankCardList for display: stamps the order amount on each entry, restores or picks
     * the selection, then resets the adapter to the retracted view.
     */
    fun showPayChannel() {

        /**
         * 显示可不可以支付
         */
        for (i in bankCardList) {
            // Each entry gets the order amount as a BigDecimal, so amount must be a valid decimal
            // string; the adapter reads enoughLimit and nowMaxAmount from these beans.
            i.nowAmount = BigDecimal(amount)
        }

        sort()

        // After a reload the beans are new objects, so the earlier choice is matched by walletId
        // and only the first match is marked; selectBankCard itself still points to the old bean.
        if (selectBankCard != null) {
            bankCardList.find {
                selectBankCard!!.walletId == it.walletId
            }?.apply {
                this.select = true
            }
        } else {
            // With no earlier choice, the first entry whose enoughLimit is true becomes the
            // default; if none qualifies, nothing is selected and ordering is blocked until the
            // user picks one.
            selectBankCard =
                bankCardList
                    .firstOrNull { it.enoughLimit }
            selectBankCard?.apply {
                this.select = true
            }
        }
        // Always returns to the retracted three-row view, even if the user had expanded the list
        // before the reload.
        adapter.retractList()
    }

    /**
     * Kept so that resends and status checks can update the open code dialog; it is replaced each
     * time a fresh dialog is created.
     */
    var verifyCodeDialogFactory: VerifyCodeDialogFactory? = null
    /**
     * With fromDialog false a new code dialog is built and shown: its onNext asks for another SMS
     * and its onFinish submits the entered code to buy. With fromDialog true the existing dialog
     * just restarts its countdown.
     */
    fun showVerifyDialog(fromDialog: Boolean, mobile: String) {
        if (!fromDialog) {
            verifyCodeDialogFactory = VerifyCodeDialogFactory(this, mobile)
            verifyCodeDialogFactory
                ?.onNext { _ ->
                    getCode(true)
                }?.onFinish { code ->
                    buy(code)
                }

            verifyCodeDialogFactory?.create()?.show(supportFragmentManager, "buyExperienceCard")
        } else {
            verifyCodeDialogFactory?.countDown()
        }
    }

    /**
     * Requests an SMS code for the current order, then opens the code dialog or restarts its
     * countdown depending on fromDialog.
     */
    fun getCode(fromDialog: Boolean) {
        if (orderNo == null) {
            return
        }
        val d = experienceCardApi.sendExpSms(orderNo!!)
            .subscribe({
                // Closes the progress left open by order() on the first request and the dialog's
                // own progress on a resend.
                hideProgress()
                verifyCodeDialogFactory?.hideProgress()
                if (it.success) {
                    showVerifyDialog(fromDialog, it.data.mobile)
                } else {
                    AntiToast.show(this, it.msg)
                }
            }, {
                it.printStackTrace()
                hideProgress()
                verifyCodeDialogFactory?.hideProgress()
                AntiToast.show(this, getString(R.string.net_error))
            })
        add(d)
    }

    /**
     * Builds and submits the order from the first preferential term; if the card has no terms, or
     * the first term has no plan id, nothing is sent and no message is shown.
     */
    fun order() {
        val merchantActivityPlanId: String? = cardDetail.preferentialTermsList
            .firstOrNull()
            ?.merchantActivityPlanId
        merchantActivityPlanId?.let {
            // Pay type mapping: WeChat Pay sends 2, the wallet balance sends 1, any other entry
            // sends 4.
            val payType: Int
            if (selectBankCard!!.isWechat) {
                payType = 2
            } else {
                payType = if (selectBankCard!!.isWalletBalance) {
                    1
                } else {
                    4
                }
            }

            // The progress shown here stays up on success and is closed later by getCode's
            // response; each failure branch below closes it itself.
            showProgress()
            val d = experienceCardApi.createExpOrder(
                cardDetail.merchantCardId,
                storeId,
                number,
                merchantActivityPlanId,
                payType.toString(),
                findViewById<EditText>(R.id.etInvitation).text.toString(),
                selectBankCard!!.userBankId
            )
                .subscribe({
                    if (it.success) {
                        // The order number must be stored before either branch, since the
                        // mini-program path and the SMS request both read it.
                        orderNo = it.data.orderNo

                        if (selectBankCard!!.isWechat) {
                            jumpToMiniProgram()
                        } else {
                            getCode(false)
                        }
                    } else {
                        // Code "1000" makes the user sign through TradeAgreeDialog using the
                        // returned order data instead of paying.
                        if (it.code == "1000") {
                            hideProgress()
                            startSign(it.data)
                        } else {
                            hideProgress()
                            AntiToast.show(this, it.msg)
                        }
                    }
                }, {
                    it.printStackTrace()
                    hideProgress()
                    AntiToast.show(this, getString(R.string.net_error))
                })

            add(d)
        }
    }

    /**
     * Submits the SMS code for the current order; only a successful confirmation leads to status
     * polling.
     */
    fun buy(code: String) {
        if (orderNo == null) {
            return
        }
        val d = experienceCardApi.confirmPay(orderNo!!, code)
            .subscribe({
                // While checkStatus runs, the code dialog keeps its progress shown; failures
                // re-enable input so the user can try another code.
                if (it.success) {
                    checkStatus()
                } else {
                    verifyCodeDialogFactory?.hideProgress()
                    verifyCodeDialogFactory?.enableInput()
                    AntiToast.show(this, it.msg)
                }
            }, {
                it.printStackTrace()
                verifyCodeDialogFactory?.hideProgress()
                verifyCodeDialogFactory?.enableInput()
                AntiToast.show(this, getString(R.string.net_error))
            })
        add(d)
    }

    /**
     * Polls the order status for the SMS path. Status "1" ends the purchase, "3" polls again after
     * one second, and any other status or failure stops with a message.
     */
    fun checkStatus() {
        val d = experienceCardApi.getOrderVerification(this.orderNo!!)
            .subscribe({
                if (it.success) {
                    when (it.data["status"].asString) {
                        "1" -> {
                            // The screen closes first, then other screens are told through
                            // "paySuccess" and the success page opens with type 12 and the store
                            // details.
                            finish()
                            LiveEventBus.get(
                                "paySuccess",
                                Boolean::class.java
                            ).post(true)
                            // userCardId is read from the status payload, so a success response is
                            // expected to carry it.
                            ARouter.getInstance()
                                .build("/main/activity/auth/pay/success")
                                .withInt("type", 12)
                                .withString("amount", amount)
                                .withString("userCardId", it.data["userCardId"].asString)
                                .withString("storeId", storeId)
                                .withString("storeName", storeName)
                                .withString("storeAddress", storeAddress)
                                .navigation()
                        }
                        "3" -> {
                            // 稍后重新查询订单状态

                            Handler()
                                .postDelayed(
                                    { if (!isDestroyed) checkStatus() },
                                    1000
                                )
                        }

                        else -> {
                            // Any status other than "1" or "3" is treated as final: input is
                            // re-enabled and the server message shown.
                            verifyCodeDialogFactory?.hideProgress()
                            verifyCodeDialogFactory?.enableInput()
                            AntiToast.show(this, it.msg)
                        }
                    }
                } else {
                    // Codes "300035" and everything unmatched both re-enable input with a toast;
                    // only "20007" shows the message inside the dialog and leaves input as it is.
                    if (it.code == "300035") {
                        verifyCodeDialogFactory?.hideProgress()
                        verifyCodeDialogFactory?.enableInput()
                        AntiToast.show(this, it.msg)
                    } else if (it.code == "20007") {
                        verifyCodeDialogFactory?.hideProgress()
                        verifyCodeDialogFactory?.showError(it.msg)
                    } else {
                        verifyCodeDialogFactory?.hideProgress()
                        verifyCodeDialogFactory?.enableInput()
                        AntiToast.show(this, it.msg)
                    }
                }
            }, {
                it.printStackTrace()
                // Network errors never end polling; it repeats every second until a response
                // arrives or the activity is destroyed.
                Handler()
                    .postDelayed({ if (!isDestroyed) checkStatus() }, 1000)
            })

        add(d)
    }

    /**
     * Guards against adding a second "wxapi" observer when the user pays by WeChat more than once
     * on this screen.
     */
    private var wxRespObserved = false

    /**
     * Shows a non-cancelable waiting dialog, subscribes once to WeChat responses, then launches
     * the release mini program on the pay page for orderNo. The dialog's onNext checks the status
     * normally and its onFinish checks it with cancel set.
     */
    fun jumpToMiniProgram() {
        val dialog =
            DialogFactory(this)
                .onNext { _ ->
                    checkStatusForWx(false)
                }
                .onFinish { _ ->
                    checkStatusForWx(true)
                }
                .create()
                .config(DialogConfigNotCancelable)
                .bind(PayDialogBinder)

        // The dialog is shown before the mini program opens, so it is already in place when the
        // user returns.
        dialog.show(supportFragmentManager, "waitWxMiniProgram")

        // The first call adds the one observer on "wxapi". A mini-program return triggers a status
        // check; other WeChat responses are ignored.
        if (!wxRespObserved) {
            wxRespObserved = true
            LiveEventBus.get<Any>("wxapi")
                .observe(this, Observer {
                    if (it is BaseResp) {
                        if (it.type == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
                            if (it is WXLaunchMiniProgram.Resp) {
                                checkStatusForWx(false)
                            }
                        }
                    }
                })
        }

        //1. 初始化一个WXAPI实例
        val api: IWXAPI =
            WXAPIFactory.createWXAPI(this, WechatConfig.getWechatAppId())

        //2. 拉起小程序页面
        val req = WXLaunchMiniProgram.Req()
        // The mini program is identified by the original id from WechatConfig, and the order
        // number travels in the page path query.
        req.userName =
            WechatConfig.getWechatOriginId() // 填小程序原始id
        req.path =
            "pages/pay/index?orderNo=" + orderNo//拉起小程序页面的可带参路径
        req.miniprogramType =
            WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE // 正式版
        api.sendReq(req)
    }

    /**
     * Queries the order once; the result and errors are handled by the experience pay consumers,
     * which receive this activity and the cancel flag.
     */
    fun checkStatusForWx(cancel: Boolean) {
        showProgress()
        val d = experienceCardApi.getOrderVerification(this.orderNo!!)
            .subscribe(ExperiencePayResponseConsumer(this, cancel), ExperiencePayErrorConsumer(this, cancel))
        add(d)
    }

    /**
     * Opens the signing dialog for the user's mobile from the failed order result; resending
     * closes the dialog and places the order again, which triggers a new signing request.
     */
    fun startSign(experienceOrderResultBean: ExperienceOrderResultBean) {
        val dialog = TradeAgreeDialog.newInstance()
        dialog.show(
            supportFragmentManager,
            TAG,
            experienceOrderResultBean.mobile,
            object : TradeAgreeDialog.Callback {
                override fun onResend() {
                    dialog.dismiss()
                    order()
                }

                override fun sign(code: String) {
                    this@ExperienceCardBuyActivity.sign(code, experienceOrderResultBean, dialog)
                }

            })

    }

    /**
     * Sends the merchant id, the bank id from the order result and the entered code as a JSON
     * string; on success the dialog closes and the user is asked to submit the order again, on
     * failure it stays open.
     */
    fun sign(
        code: String,
        experienceOrderResultBean: ExperienceOrderResultBean,
        dialog: TradeAgreeDialog
    ) {
        val sign = JSONObject()
        sign.put("merchantId", cardDetail.merchantId)
        sign.put("userBankId", experienceOrderResultBean.userBankId)
        sign.put("code", code)

        showProgress()
        val disposable: Disposable = AppModule.orderService
            .sign(sign.toString())
            .subscribeOn(AppModule.ioScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ responseBody: BaseResponse<Any> ->
                hideProgress()
                val flag: Boolean = responseBody.success
                if (flag) {
                    AntiToast.show(this@ExperienceCardBuyActivity, "签约成功，请重新提交订单")
                    dialog.dismiss()
                } else {
                    AntiToast.show(this@ExperienceCardBuyActivity, responseBody.msg)
                }
            }) { throwable: Throwable ->
                throwable.printStackTrace()
                hideProgress()
                AntiToast.show(this@ExperienceCardBuyActivity, getString(R.string.net_error))
            }
        // Registered through addDisposable here, whereas other requests use add.
        addDisposable(disposable)
    }

    /**
     * Fills the card header: logo, name, a fixed experience-card tag, the first term's price and
     * remaining count, then the quantity and amount.
     */
    fun showInfo() {
        Glide.with(findViewById<CircleImageView>(R.id.ivHeader))
            .load(cardDetail.cardLogo)
            .into(findViewById<CircleImageView>(R.id.ivHeader))
        findViewById<AppCompatTextView>(R.id.tvName).text = cardDetail.cardName

        val fl = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val margin = AutoSizeUtils.dp2px(this, 5f)
        fl.setMargins(margin, margin, margin, margin)

        // Clears the tag layout so calling this again does not duplicate tags.
        findViewById<AstiFlowLayout>(R.id.astiFlowLayout).removeAllViews()
        val temp =
            LayoutInflater.from(this)
                .inflate(R.layout.layout_store_details_server, null)
        val textView = temp
            .findViewById<TextView>(R.id.textView)
        textView.setTextColor(Color.WHITE)
        textView.layoutParams = fl
        textView.setBackgroundResource(R.drawable.shape_circle_rect_4dp_20percent000)
        findViewById<AstiFlowLayout>(R.id.astiFlowLayout).addView(temp)

        textView.text = "体验卡"

        // Only the first preferential term is shown; for example amount "99" and remainNumber 10
        // with unit "次" give the tags "¥99" and "10次".
        cardDetail.preferentialTermsList.firstOrNull()
            ?.let {
                addTag(
                    findViewById(R.id.astiFlowLayout),
                    arrayOf("¥" + it.amount, it.remainNumber + it.unit)
                )
            }


        findViewById<TextView>(R.id.tvNumber).text = number.toString()
        findViewById<TextView>(R.id.tvAmount).text = amount
    }

    /**
     * Adds one white tag per string; null or empty strings are skipped, so a missing unit with an
     * empty remaining count adds nothing.
     */
    fun addTag(layout: AstiFlowLayout, array: Array<String?>) {
        val fl = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val margin = AutoSizeUtils.dp2px(this, 5f)
        fl.setMargins(margin, margin, margin, margin)
        for (i in array) {
            if (!i.isNullOrEmpty()) {
                val temp =
                    LayoutInflater.from(this)
                        .inflate(R.layout.layout_store_details_server, null)
                temp
                    .findViewById<TextView>(R.id.textView)
                    .apply {
                        setBackgroundResource(R.drawable.shape_circle_rect_4dp_white)
                        text = i
                        setTextColor(
                            resources
                                .getColor(R.color.text_333)
                        )
                        layoutParams = fl
                    }
                layout.addView(temp)
            }
        }
    }

    /**
     * Inner class so that item clicks and expand/retract read and write the activity's
     * bankCardList and selectBankCard directly.
     */
    inner class BankCardAdapter(list: MutableList<UserBankCardBean>?) :
        BaseBindingAdapter<UserBankCardBean, ItemSelectBankCardForExperienceBinding>(list) {
        /**
         * True while only the first three rows are shown; the footer then offers to expand and a
         * tap calls expandList.
         */
        var isExpanded = true
        val retractSize = 3

        /**
         * Loads every entry. Example with five methods: oldSize 3 becomes 5, rows 3 and 4 are
         * inserted, and row 2 is rebound so its footer is hidden now that it is no longer last.
         */
        fun expandList() {
            isExpanded = false
            val oldSize = data.size
            data.clear()
            data.addAll(bankCardList)
            if (data.size > retractSize) {
                notifyItemRangeInserted(oldSize, data.size - oldSize)
                notifyItemChanged(retractSize - 1)
            } else {
                notifyDataSetChanged()
            }

        }

        /**
         * Cuts the list back to at most three rows. Example from five rows: rows 3 and 4 are
         * removed and row 2 is rebound to show the footer again; from three or fewer rows the
         * whole list is refreshed.
         */
        fun retractList() {
            isExpanded = true
            val oldSize = data.size
            data.clear()
            if (bankCardList.size > retractSize) {
                data.addAll(bankCardList.subList(0, retractSize))
            } else {
                data.addAll(bankCardList)
            }

            if (oldSize > retractSize) {
                notifyItemRangeRemoved(
                    data.size,
                    oldSize - data.size
                )
                notifyItemChanged(retractSize - 1)
            } else {
                notifyDataSetChanged()
            }
        }

        override fun createBinding(parent: ViewGroup): ItemSelectBankCardForExperienceBinding {
            return ItemSelectBankCardForExperienceBinding.inflate(layoutInflater, parent, false)
        }

        /**
         * Binds one payment row. Only the last shown row carries the footer with the add-card link
         * and, when there are more than three methods, the expand toggle.
         */
        override fun convert(
            holder: BindingItemHolder<ItemSelectBankCardForExperienceBinding>,
            item: UserBankCardBean
        ) {
            // The checkbox only mirrors item.select; selection is changed by tapping the row.
            holder.itemView.findViewById<CheckBox>(R.id.checkbox).isClickable = false
            holder.itemView.findViewById<CheckBox>(R.id.checkbox).isChecked = item.select

            // The adapter position doubles as an index into bankCardList, which holds because the
            // shown data is always a prefix of that list; one select flag is set and every row is
            // refreshed.
            holder.binding.rlContent.setOnClickListener {
                val pos = holder.adapterPosition
                bankCardList.forEach {
                    it.select = false
                }
                bankCardList[pos].select = true

                selectBankCard = bankCardList[pos]
                notifyDataSetChanged()
            }

            holder.binding.rlAddBankCard.setOnClickListener(BankCardAddClickListener)

            // The footer follows whichever row is last, so adding or removing rows needs the last
            // row rebound, as expandList and retractList do.
            if (holder.adapterPosition == data.size - 1) {
                holder.binding.rlAddBankCard.visibility = View.VISIBLE

                if (VerifyUtil.isVerify()) {
                    holder.binding.tvAddBankRecommend.visibility = View.GONE
                } else {
                    holder.binding.tvAddBankRecommend.visibility = View.VISIBLE
                }

                if (bankCardList.size > retractSize) {
                    holder.binding.llExpand.visibility = View.VISIBLE
                    holder.binding.tvExpand.text =
                        if (isExpanded) {
                            "展开更多支付方式"
                        } else {
                            "收起更多支付方式"
                        }

                    holder.binding.ivExpand.setImageResource(
                        if (isExpanded) {
                            R.mipmap.ic_expand_down
                        } else {
                            R.mipmap.ic_expand_up
                        }
                    )

                    holder.binding.llExpand.setOnClickListener {
                        if (isExpanded) {
                            expandList()
                        } else {
                            retractList()
                        }
                    }
                } else {
                    holder.binding.llExpand.visibility = View.GONE
                }
            } else {
                holder.binding.rlAddBankCard.visibility = View.GONE
                holder.binding.llExpand.visibility = View.GONE
            }

            // Clears any pending image load on a recycled view so a previous row's bank logo
            // cannot appear on this one.
            Glide.with(holder.binding.ivBankHeader).clear(holder.binding.ivBankHeader)
            if (item.isWechat) {
                setItemEnabled(holder, true)
                holder.binding.tvEnable.visibility = View.GONE
                holder.binding.tvBankTitle.text = item.bankName
                holder.binding.ivBankHeader.setImageResource(R.mipmap.ic_pay_wechat_buy)
            } else if (item.isWalletBalance) {
                // The wallet row shows its nowMaxAmount as the remaining balance and is disabled
                // with a shortage note when enoughLimit is false.
                holder.binding.tvBankTitle.text =
                    "可用余额（剩余：¥" + item.nowMaxAmount + "）"
                holder.binding.ivBankHeader.setImageResource(R.mipmap.ic_bank_select_wallet)
                if (item.enoughLimit) {
                    setItemEnabled(holder, true)
                    holder.binding.tvEnable.visibility = View.GONE
                } else {
                    holder.binding.tvEnable.visibility = View.VISIBLE
                    holder.binding.tvEnable.text = "余额不足"
                    setItemEnabled(holder, false)
                }
            } else {
                Glide.with(this@ExperienceCardBuyActivity)
                    .load(item.bankLogo)
                    .into(holder.binding.ivBankHeader)

                val showCardNumber = item.bankCard

                // Title is bank name, card kind and the last four characters of bankCard, so
                // bankCard needs at least four characters; for example "CC" with card "6222001234"
                // shows a credit-card label and "1234".
                holder.binding.tvBankTitle.text = item.bankName +
                        (if (item.cardType == "CC") "信用卡" else "储蓄卡") +
                        "（" +
                        showCardNumber.substring(
                            showCardNumber.length - 4,
                            showCardNumber.length
                        ) +
                        "）"

                holder.binding.tvEnable.visibility = View.VISIBLE
                if (item.enoughLimit) {
                    setItemEnabled(holder, true)
                    val singleLimit: BigDecimal = item.singleMaxAmount.toBigDecimal()
                    // A single-transaction limit equal to zero is shown as no limit; any other
                    // value shows nowMaxAmount as the most that can go in this time.
                    if (BigDecimal.ZERO.compareTo(
                            singleLimit
                        ) == 0
                    ) {
                        holder.binding.tvEnable.text = "该卡不限额"
                    } else {
                        holder.binding.tvEnable.text =
                            "该卡本次本次最多可转入" + item.nowMaxAmount + "元"
                    }
                } else {
                    setItemEnabled(holder, false)
                    holder.binding.tvEnable.text = "该卡本次本次最多可转入" + item.nowMaxAmount + "元"
                }
            }
        }

        /**
         * Disabled rows cannot be tapped and show grey titles, which keeps entries without enough
         * limit from being chosen.
         */
        fun setItemEnabled(
            helper: BaseViewHolder,
            enabled: Boolean
        ) {
            helper.setEnabled(R.id.rlContent, enabled)
            helper.setEnabled(R.id.checkbox, enabled)
            if (enabled) {
                helper.setTextColor(R.id.tvBankTitle, Color.parseColor("#333333"))
            } else {
                helper.setTextColor(
                    R.id.tvBankTitle,
                    Color.parseColor("#999999")
                )
            }
        }
    }

    /**
     * Copies the list out and back in, leaving the order unchanged.
     */
    fun sort() {
        val rt = bankCardList.toList()
        bankCardList.clear()
        bankCardList.addAll(rt)
    }

    /**
     * Extra keys that callers must use when building the ARouter route to this screen.
     */
    companion object {
        const val KEY_CARD_DETAIL = "cardDetail"
        const val KEY_NUMBER = "number"
        const val KEY_STORE_ID = "storeId"
        const val KEY_STORE_NAME = "storeName"
        const val KEY_STORE_ADDRESS = "storeAddress"
        const val KEY_AMOUNT = "amount"
        const val KEY_MERCHANT_ID = "merchantId"
    }

}
