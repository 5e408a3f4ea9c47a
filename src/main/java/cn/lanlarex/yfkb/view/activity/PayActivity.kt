/*
 * A checkout screen that lets the user pick exactly one of four payment sources (member card,
 * wallet, bank card, WeChat) and reports that choice to the presenter through getPayType and
 * getPayId. setData fills the card lists and wallet info, and showPurchase and showPayToMerchant
 * read them, so setData has to run first. The four selection indicators are the only record of the
 * choice: each row's click handler clears the other three, so at most one stays selected. The
 * WeChat path runs startWxPay, then jumpToMiniProgram, then checkStatusForWx, which polls until a
 * final result. finish is overridden to ask before leaving, so every internal exit calls
 * super.finish.
 */
package cn.lanlarex.yfkb.view.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Button
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseMvpActivity
import app.config2.WechatConfig
import app.ui.view.PayView
import api.ExperienceCardApi
import cn.lanlarex.yfkb.model.bean.PayWayBean
import cn.lanlarex.yfkb.model.bean.UserBankCardBean
import cn.lanlarex.yfkb.model.bean.UserInfoBean
import cn.lanlarex.yfkb.model.bean.WalletInfoBean
import app.di.DaggerAppComponent
import cn.lanlarex.yfkb.presenter.PayPresenter
import cn.lanlarex.yfkb.utils.DialogHelper
import cn.lanlarex.yfkb.utils.VerifyUtil
import cn.lanlarex.yfkb.utils.WxUtils
import cn.lanlarex.yfkb.view.dialog.DialogFactory
import cn.lanlarex.yfkb.view.dialog.SelectBankCardDialog
import cn.lanlarex.yfkb.view.dialog.SelectPayVipCardDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import dog.abcd.lib.alert.AstiAlertDialog
import dog.abcd.lib.utils.AntiToast
import kotlinx.android.synthetic.main.activity_pay.*
import javax.inject.Inject

@Route(path = "/main/activity/auth/pay")
class PayActivity : BaseMvpActivity<PayView, PayPresenter>(), PayView {

    /**
     * Keys for intent extras; KEY_AMOUNT is read as a string and parsed with toBigDecimal
     * everywhere, so it must hold a decimal number.
     */
    companion object {
        const val KEY_ORDER_NO = "orderNo"
        const val KEY_STORE_ID = "storeId"
        const val KEY_LOCAL_TYPE = "localType"
        const val KEY_AMOUNT = "amount"
        const val KEY_MERCHANT_ID = "merchantId"
        const val KEY_MEMO = "memo"
    }

    /**
     * Filled by the Dagger injection in onCreate, which happens before any handler or request can
     * use it.
     */
    @Inject
    lateinit var experienceCardApi: ExperienceCardApi

    /**
     * Null means no balance text is shown and a click on the wallet row changes nothing.
     */
    var walletInfo: WalletInfoBean? = null

    /**
     * Chosen member card; getPayId returns its payId and isRefunding returns its refunding flag.
     */
    var vipCard: PayWayBean? = null

    var bankCard: UserBankCardBean? = null

    /**
     * Set from the wxPay response and placed in the mini program path.
     */
    var orderNo: String? = null

    @SuppressLint("SetTextI18n")
    override fun showPurchase() {
        // Member card payment is hidden here, so only the wallet and the bank card can start out
        // selected.
        cleanSelect()
        rlPayByCard.visibility = View.GONE
        rlPayByWallet.visibility = View.VISIBLE
        rlPayByBank.visibility = View.VISIBLE

        tvAmount.text = intent.getStringExtra(KEY_AMOUNT)

        walletInfo?.apply {
            tvWalletBalance.text = "（可用余额：¥$amount）"
            // Example: balance "50.00" against amount "80" gives 50 < 80, so the recharge prompt
            // appears and the wallet stays unselected; the recharge route gets halfway=true.
            if (amount.toBigDecimal() < intent.getStringExtra(KEY_AMOUNT)!!.toBigDecimal()) {
                // 余额不足
                rlWalletBalanceInsufficient.visibility = View.VISIBLE
                btnRechargeNow.setOnClickListener {
                    ARouter.getInstance().build("/main/activity/auth/verify/balance/recharge")
                        .withBoolean("halfway", true)
                        .navigation()
                }
                ivSelectWallet.isSelected = false
            } else {
                rlWalletBalanceInsufficient.visibility = View.GONE
                ivSelectWallet.isSelected = true
            }
        }


        // The last bank card becomes the default and is selected only when the wallet was not.
        // apply returns the card, so the also block, which wires the picker, runs only when the
        // list is non-empty.
        bankCards.lastOrNull()?.apply {
            this@PayActivity.bankCard = this
            isSelect = true
            ivSelectBank.isSelected = !ivSelectWallet.isSelected
            showBank()
        }?.also {
            rlBankCard.setOnClickListener {
                SelectBankCardDialog.newInstance("选择付款银行卡", 1).show(
                    supportFragmentManager, getTAG(), bankCards, object : SelectBankCardDialog.OnSelectListener {
                        override fun onSelect(selected: Int) {
                            // Selecting a card goes through the bank row's click handler so the
                            // other indicators are cleared as well.
                            bankCard = bankCards[selected]
                            rlPayByBank.callOnClick()
                            showBank()
                        }
                    })
            }
        }
    }

    override fun showPayToMerchant() {
        cleanSelect()
        // 付款给商家
        tvArrowCard.visibility =
            if (vipCards.size > 0) View.VISIBLE else View.GONE
        // With no member cards, the picker arrow is hidden and the row can't be tapped.
        rlSelectVipCard.isEnabled = vipCards.size > 0
        rlPayByWallet.visibility = View.VISIBLE
        rlPayByBank.visibility = View.VISIBLE

        tvAmount.text = intent.getStringExtra(KEY_AMOUNT)

        val amount = intent.getStringExtra(KEY_AMOUNT)!!.toBigDecimal()
        // Picks the first card whose balance covers the amount. Example: balances 30 and 120 with
        // amount 100 select the second card; balances 30 and 50 fall back to the last card (50),
        // which is shown but left unselected.
        vipCard = vipCards.find { it.balance.toBigDecimal() >= amount }
        if (vipCard != null) {
            ivSelectCard.isSelected = true
        } else {
            vipCard = vipCards.lastOrNull()
            ivSelectCard.isSelected = false
        }

        // apply returns the non-null card, so the run branch executes only when no card exists at
        // all.
        vipCard?.apply {
            isSelect = true
            tvVipCardInfo.text = "$cardName（余额：$balance）"
            rlSelectVipCard.setOnClickListener {
                SelectPayVipCardDialog.newInstance("选择付款会员卡", intent.getStringExtra(KEY_AMOUNT)).show(
                    supportFragmentManager, getTAG(), vipCards, object : SelectPayVipCardDialog.OnSelectListener {
                        override fun onSelect(selected: Int) {
                            vipCard = vipCards[selected]
                            tvVipCardInfo.text = "${vipCard!!.cardName}（余额：${vipCard!!.balance}）"
                            rlPayByCard.callOnClick()
                        }
                    })
            }
        } ?: run {
            tvVipCardInfo.text = "尚无当前商家会员卡"
        }

        walletInfo?.apply {
            tvWalletBalance.text = "（可用余额：¥${this.amount}）"
            // this.amount is the wallet balance, while the bare amount is the local BigDecimal
            // order total.
            if (this.amount.toBigDecimal() < amount) {
                // 余额不足
                rlWalletBalanceInsufficient.visibility = View.VISIBLE
                btnRechargeNow.setOnClickListener {
                    ARouter.getInstance().build("/main/activity/auth/verify/balance/recharge")
                        .withBoolean("halfway", true)
                        .navigation()
                }
                ivSelectWallet.isSelected = false
            } else {
                rlWalletBalanceInsufficient.visibility = View.GONE
                // Preference order is member card, then wallet, then bank card; a lower source is
                // selected only when no higher one is.
                ivSelectWallet.isSelected = !ivSelectCard.isSelected
            }
        }

        bankCards.lastOrNull()?.apply {
            this@PayActivity.bankCard = this
            isSelect = true
            ivSelectBank.isSelected = !ivSelectWallet.isSelected && !ivSelectCard.isSelected
            showBank()
        }?.also {
            rlBankCard.setOnClickListener {
                SelectBankCardDialog.newInstance("选择付款银行卡", 0).show(
                    supportFragmentManager, getTAG(), bankCards, object : SelectBankCardDialog.OnSelectListener {
                        override fun onSelect(selected: Int) {
                            rlPayByBank.callOnClick()
                            bankCard = bankCards[selected]
                            showBank()
                        }
                    })
            }
        }

        displayWithWxAndVerify()

        // An unverified user with WeChat pay enabled and installed gets WeChat preselected,
        // overriding the choice made above.
        if (!VerifyUtil.isVerify() && presenter.isWxPayEnabled() && WxUtils.isWxAppInstalledAndSupported(this)) {
            rlPayByWx.callOnClick()
        }
    }

    fun showBank() {
        bankCard?.apply {
            Glide.with(ivBank)
                .load(bankLogo)
                .into(ivBank)
            // Inside apply, bankCard is the bean's card-number field, not the activity property;
            // it needs at least four characters. Example: a number ending in 1234 shows as
            // "（1234）".
            tvBankName.text = "$bankName（${bankCard.substring(bankCard.length - 4, bankCard.length)}）"
        }
    }

    /**
     * Each list is cleared and refilled by setData rather than replaced, so the dialogs that were
     * given these lists see the new contents.
     */
    val bankCards = ArrayList<UserBankCardBean>()

    val vipCards = ArrayList<PayWayBean>()

    /**
     * Triple order: first the member cards, second the wallet (nullable), third the bank cards.
     */
    override fun setData(data: Triple<List<PayWayBean>, WalletInfoBean?, List<UserBankCardBean>>) {
        vipCards.clear()
        vipCards.addAll(data.first)

        bankCards.clear()
        bankCards.addAll(data.third)

        walletInfo = data.second
    }

    override fun isRefunding(): Boolean {
        // Without a chosen card this reports not refunding.
        return vipCard?.refunding ?: false
    }

    fun cleanSelect() {
        ivSelectCard.isSelected = false
        ivSelectWallet.isSelected = false
        ivSelectBank.isSelected = false
        ivSelectWx.isSelected = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes first because later handlers and getMaxEquity use experienceCardApi.
        DaggerAppComponent.create().injectPayActivity(this)
        btnBack.setOnClickListener {
            finish()
        }
        rlPayByCard.setOnClickListener {

            val amount = intent.getStringExtra(KEY_AMOUNT)!!.toBigDecimal()

            // The current card is kept if it covers the amount; otherwise the first covering card
            // is looked up. If none covers it, the indicators are left as they were.
            if (vipCard != null && vipCard!!.balance.toBigDecimal() >= amount) {
                ivSelectCard.isSelected = true
                ivSelectWallet.isSelected = false
                ivSelectBank.isSelected = false
                ivSelectWx.isSelected = false
                return@setOnClickListener
            }
            vipCard = vipCards.find {
                it.balance.toBigDecimal() >= amount
            }
            if (vipCard != null) {
                ivSelectCard.isSelected = true
                ivSelectWallet.isSelected = false
                ivSelectBank.isSelected = false
                ivSelectWx.isSelected = false
            }
        }

        rlPayByWallet.setOnClickListener {
            walletInfo?.apply {
                // The wallet can be selected only when its balance is at least the order amount.
                if (amount.toBigDecimal() >= intent.getStringExtra(KEY_AMOUNT)!!.toBigDecimal()) {
                    ivSelectCard.isSelected = false
                    ivSelectWallet.isSelected = true
                    ivSelectBank.isSelected = false
                    ivSelectWx.isSelected = false
                }
            }
        }

        rlPayByBank.setOnClickListener {
            // The bank row selects nothing when the user has no cards.
            if (bankCards.isNotEmpty()) {
                ivSelectCard.isSelected = false
                ivSelectWallet.isSelected = false
                ivSelectBank.isSelected = true
                ivSelectWx.isSelected = false
            }
        }

        // WeChat selection has no precondition here; its row visibility is controlled by
        // displayWithWxAndVerify.
        rlPayByWx.setOnClickListener {
            ivSelectCard.isSelected = false
            ivSelectWallet.isSelected = false
            ivSelectBank.isSelected = false
            ivSelectWx.isSelected = true
        }

        // checkStatusForWx posts this event. Closing through super.finish skips the leave
        // confirmation.
        LiveEventBus.get("paySuccess", Boolean::class.java)
            .observe(this, Observer {
                super.finish()
            })

        // WeChat setup and the refresh on verification run only for local type 2.
        if (getLocalType() == 2) {

            displayWithWxAndVerify()

            if (WxUtils.isWxAppInstalledAndSupported(this)) {
                initWxPay()
            }

            // After this event, a user who is now verified gets the pay ways reloaded and the
            // layout switched to the verified view.
            LiveEventBus.get("amap.location.latlng", UserInfoBean::class.java).observe(
                this, Observer {
                    // 如果通过 认证就刷新
                    if (VerifyUtil.isVerify()) {
                        presenter.loadPayWays()
                        displayWithWxAndVerify()
                    }
                })
        }
    }

    /**
     * gapLast is set in both blocks. The second block always runs last, so the gap's visibility in
     * the end follows only the WeChat row.
     */
    fun displayWithWxAndVerify() {
        if (VerifyUtil.isVerify()) {
            llPayWithVerify.visibility = View.VISIBLE
            rlPayToVerify.visibility = View.GONE
            gapLast.visibility = View.GONE
        } else {
            llPayWithVerify.visibility = View.GONE
            rlPayToVerify.visibility = View.VISIBLE
            gapLast.visibility = View.VISIBLE
        }
        if (WxUtils.isWxAppInstalledAndSupported(this) && presenter.isWxPayEnabled()) {
            rlPayByWx.visibility = View.VISIBLE
            gapLast.visibility = View.VISIBLE
        } else {
            rlPayByWx.visibility = View.GONE
            gapLast.visibility = View.GONE
        }
    }

    fun initWxPay() {
        // The verify row opens the verification flow; the savings label is then loaded for
        // unverified users.
        rlPayToVerify.setOnClickListener {
            ARouter.getInstance().build("/main/activity/auth/ready_verify")
                .navigation()
        }
        getMaxEquity()
    }

    fun getMaxEquity() {
        // Only unverified users see the "最高省" label, filled with the returned data; failures are
        // only printed and the label stays hidden.
        if (!VerifyUtil.isVerify()) {
            experienceCardApi.getOrderPayAmount(
                intent.getStringExtra(KEY_STORE_ID),
                intent.getStringExtra(KEY_AMOUNT)
            )
                .subscribe({ baseResp ->
                    if (baseResp.success) {
                        baseResp.data?.apply {
                            tvLabelSave.text = "本单最高省$this"
                            tvLabelSave.visibility = View.VISIBLE
                        }
                    }
                }, {
                    it.printStackTrace()

                })
                .apply {
                    // The subscription is handed to the base activity's add.
                    add(this)
                }
        }
    }

    override fun startWxPay() {
        showProgress()
        // Both extras are asserted non-null, so a missing amount or store id throws here.
        experienceCardApi.wxPay(
            intent.getStringExtra(KEY_AMOUNT)!!,
            intent.getStringExtra(KEY_STORE_ID)!!
        )
            .subscribe({
                hideProgress()
                if (it.success) {
                    // consumeId must be set before jumpToMiniProgram because checkStatusForWx
                    // asserts it non-null.
                    orderNo = it.data["orderNo"].asString
                    consumeId = it.data["consumeId"].asString
                    jumpToMiniProgram()
                } else {
                    AntiToast.show(this, it.msg)
                }
            }, {
                it.printStackTrace()
                hideProgress()
                AntiToast.show(this, getString(R.string.net_error))
            })
            ?.apply {
                add(this)
            }
    }

    var consumeId: String? = null

    /**
     * The observer is registered only once, because jumpToMiniProgram can run again after a
     * cancel; without the flag, each mini program response would trigger one status check per
     * registration.
     */
    private var wxRespObserved = false

    fun jumpToMiniProgram() {
        // The dialog is non-cancelable and shown before the request is sent, so it is waiting when
        // the user returns. onNext checks the status with cancel false and onFinish with cancel
        // true.
        DialogFactory(this)
            .onNext { _, _ ->
                checkStatusForWx(false)
            }
            .onFinish { _, _ ->
                checkStatusForWx(true)
            }.create().config {
                isCancelable = false
            }
            .bind {
                binding.tvTitle.text = "支付确认"
                binding.tvMessage.text = "确认通过微信支付成功，或取消支付"
                binding.btnLeft.text = "支付取消"
                binding.btnRight.text = "支付成功"
            }.show(supportFragmentManager, "waitWxMiniProgram")

        if (!wxRespObserved) {
            wxRespObserved = true
            LiveEventBus.get<Any>("wxapi")
                .observe(this, Observer {
                    if (it is BaseResp) {
                        // The launch-mini-program response triggers a status check without the
                        // cancel flag.
                        if (it.type == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
                            // 打开小程序的回调
                            if (it is WXLaunchMiniProgram.Resp) {
                                checkStatusForWx(false)
                            }
                        }
                    }
                })
        }

        val api = WXAPIFactory.createWXAPI(this, WechatConfig.getWechatAppId())

        val req = WXLaunchMiniProgram.Req()
        req.userName = WechatConfig.getWechatOriginId() // 小程序原始id

        // The mini program receives the order number from startWxPay in its path.
        req.path = "pages/pay/index?orderNo=$orderNo"

        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE // 正式版


        api.sendReq(req)
    }

    /**
     * cancel decides what a final non-success result does: true only hides the progress and keeps
     * this screen open, while false closes it and opens the pending page.
     */
    fun checkStatusForWx(cancel: Boolean) {
        showProgress()
        experienceCardApi.getPayResult(consumeId!!)
            .subscribe({
                if (it.success) {
                    // super.finish skips the leave dialog, and posting paySuccess also closes any
                    // other screen that observes it.
                    super.finish()
                    LiveEventBus.get("paySuccess", Boolean::class.java).post(true)
                    ARouter.getInstance().build("/main/activity/auth/pay/success")
                        .withInt("type", 9)
                        .withString("amount", intent.getStringExtra(KEY_AMOUNT))
                        .navigation()
                } else if (it.code == "8000") {
                    // Code "8000" means the result is not final yet; polling repeats every second
                    // with the same cancel flag until another code or an error arrives, or the screen
                    // is gone.
                    Handler().postDelayed({
                        // The guard stops polling once the activity is destroyed.
                        if (!isDestroyed) checkStatusForWx(cancel)
                    }, 1000)
                } else {
                    if (cancel) {
                        hideProgress()
                    } else {
                        super.finish()
                        ARouter.getInstance().build("/main/activity/auth/wx/pending")
                            .navigation()
                    }
                }
            }, {
                it.printStackTrace()
                hideProgress()
                // The retry callback repeats the check with the same cancel flag.
                DialogHelper.showNetErrorDialog(this@PayActivity, getTAG(), {

                }, {
                    checkStatusForWx(cancel)
                })
            })
            .apply {
                add(this)
            }
    }

    override fun getPayType(): String {
        // Under local type 1 the member card row is hidden by showPurchase, so the result is "1"
        // for the wallet and "2" for anything else.
        return if (getLocalType() == 1) {
            if (ivSelectCard.isSelected) {
                "不会选中这个"
            } else {
                if (ivSelectWallet.isSelected) {
                    "1"
                } else {
                    "2"
                }
            }
        } else {
            // The first selected indicator wins, in the order card, wallet, bank; with no
            // selection at all the result is also "WX".
            when {
                ivSelectCard.isSelected -> "VIP"
                ivSelectWallet.isSelected -> "WALLET"
                ivSelectBank.isSelected -> "CREDIT"
                else -> "WX"
            }
        }
    }

    override fun getPayId(): String? {
        // This uses the same order as getPayType. A selected source whose data is null gives null,
        // and WeChat or no selection gives the fixed fallback.
        return when {
            ivSelectCard.isSelected -> vipCard?.payId
            ivSelectWallet.isSelected -> walletInfo?.walletId
            ivSelectBank.isSelected -> bankCard?.userBankId
            else -> "123"
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_pay
    }

    override fun getLocalType(): Int {
        // The extra is reread on every call. A missing value (0) triggers the overridden finish,
        // which only opens the leave dialog, and 0 is still returned.
        return intent.getIntExtra(KEY_LOCAL_TYPE, 0).also {
            if (it == 0) {
                finish()
            }
        }
    }

    override fun getBtnPay(): Button {
        return btnPay
    }

    override fun getFM(): FragmentManager {
        return supportFragmentManager
    }

    override fun finish() {
        // Only the left button closes the screen, through super.finish; the right button's handler
        // does nothing, so the user stays on the payment screen.
        fixShowAstiAlert(AstiAlertDialog.builder(this)
            .setTAG(getTAG())
            .setTitle("确认离开支付")
            .setMessage("离开后您的订单将会被取消，继续买单您要重新下单，建议您继续完成订单！")
            .setLeftBtnStr("确认离开")
            .setRightBtnStr("继续支付")
            .setLeftOnClick {
                super.finish()
            }
            .setRightOnClick {

            }
            .create())
    }

}
