/*
 * Loads the card's details for the user's location, shows its logo, name and balance, and fills in
 * the card's own store when none was passed in. Paying runs in a fixed order: addTradeOrder
 * creates the order and keeps it in orderInfo, showVerifyDialog asks for the SMS code through
 * VerifyCodeDialogFactory, pay submits that code, and payCheck asks for the order's result five
 * seconds later. detailsBean, orderInfo and dialogFactory are shared across these steps, and the
 * later steps read them with !!. A "paySuccess" event on LiveEventBus closes the page.
 */
package cn.lanlarex.yfkb.view.activity

import android.os.Bundle
import android.os.Handler
import api.applySchedulers
import app.di.AppModule
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity
import cn.lanlarex.yfkb.base.MyApplication
import cn.lanlarex.yfkb.model.bean.AddTradeOrderBean
import cn.lanlarex.yfkb.model.bean.merchant.StoreListInfoBean
import cn.lanlarex.yfkb.model.bean.vipcard.UserVipCardDetailsBean
import cn.lanlarex.yfkb.utils.DialogHelper
import cn.lanlarex.yfkb.view.dialog.VerifyCodeDialogFactory
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import dog.abcd.lib.utils.AntiToast
import dog.abcd.lib.utils.AntiViewUtils
import kotlinx.android.synthetic.main.activity_pay_by_store_value.*
import org.json.JSONObject
import java.math.BigDecimal

/**
 * 储值卡支付: pays a store with a stored-value card. The amount is capped at amount + gift; the order
 * is confirmed with an SMS code, then its result is queried until it is final.
 */
@Route(path = "/main/activity/verify/auth/pay/store-value")
class PayByStoreValueActivity : BaseActivity() {

    var userCardId: String? = null
    var storeId: String? = null
    var storeName: String? = null
    var storeAddress: String? = null

    val storeList = ArrayList<StoreListInfoBean>()

    /**
     * Set only by showData, and addTradeOrder does nothing until it is set.
     */
    var detailsBean: UserVipCardDetailsBean? = null
    var orderInfo: AddTradeOrderBean? = null
    var dialogFactory: VerifyCodeDialogFactory? = null

    override fun layoutId(): Int = R.layout.activity_pay_by_store_value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        ImmersionBar.with(this).statusBarColor(R.color.f7).statusBarDarkFont(true).init()
        btnBack.setOnClickListener { finish() }
        tvStoreName.text = storeName
        tvStoreAddress.text = storeAddress
        AntiViewUtils.setPricePoint(etAmount)
        btnPay.setOnClickListener { addTradeOrder() }
        // Any "paySuccess" event posted while this page is alive closes it.
        LiveEventBus.get("paySuccess", Boolean::class.java).observe(this) { finish() }
        getData()
    }

    fun getData() {
        // With no location fix, lat and lng are null, and Android's JSONObject.put removes a key
        // whose value is null, so the request then carries only cardId.
        val location = MyApplication.instance().locationLiveData.current()
        val param = JSONObject()
        param.put("cardId", userCardId)
        param.put("lat", location?.latitude)
        param.put("lng", location?.longitude)
        showProgress()
        add(AppModule.paymentService.getVipCardDetails(param.toString()).applySchedulers()
            .subscribe({
                hideProgress()
                if (it.success) {
                    showData(it.data)
                } else {
                    // A failed response and a network error both offer two choices: leave the
                    // page, or call getData again.
                    DialogHelper.showNetErrorDialog(this, TAG, { finish() }, { getData() }, it.msg)
                }
            }, {
                it.printStackTrace()
                hideProgress()
                DialogHelper.showNetErrorDialog(this, TAG, { finish() }, { getData() })
            }))
    }

    fun showData(bean: UserVipCardDetailsBean) {
        detailsBean = bean
        Glide.with(ivCardHeader).load(bean.cardLogo).into(ivCardHeader)
        tvCardName.text = bean.cardName
        // The balance is the sum of the two BigDecimal strings and keeps the larger scale, so
        // amount "100.00" and gift "20.5" show as ¥120.50.
        tvBalance.text = "可用余额：¥${BigDecimal(bean.amount).add(BigDecimal(bean.gift))}"
        // A store passed in by the caller is kept. Otherwise the card's own store becomes the one
        // the order is placed at.
        if (storeId == null) {
            storeId = bean.storeId
            storeName = bean.storeName
            storeAddress = bean.storeAddress
            tvStoreName.text = storeName
            tvStoreAddress.text = storeAddress
        }
        // The amount, fill-all and store listeners are attached only once the card is known, since
        // each one takes the bean.
        etAmount.addTextChangedListener(AmountTextWatcher(bean, this))
        tvFillAll.setOnClickListener(FillAmountClickListener(bean, this))
        rlStore.setOnClickListener(StoreSelectClickListener(bean, this))
    }

    fun addTradeOrder() {
        // Taps made before the details load are ignored.
        val bean = detailsBean ?: return
        val amount = etAmount.text.toString().toBigDecimalOrNull()
        // Empty or non-numeric text parses to null, and "0" or negative values fail the second
        // test, so only positive amounts reach the order.
        if (amount == null || amount <= BigDecimal.ZERO) {
            AntiToast.show(this, "请输入正确的金额")
            return
        }
        val param = JSONObject()
        param.put("payType", "VIP")
        // The typed text is sent as it is, e.g. "12.50", not the parsed BigDecimal.
        param.put("orderAmount", etAmount.text.toString())
        param.put("merchantId", bean.merchantId)
        param.put("storeId", storeId)
        param.put("userCardId", bean.userCardId)
        showProgress()
        add(AppModule.orderService.addTradeOrder(param.toString()).applySchedulers()
            .subscribe({
                hideProgress()
                if (it.success) {
                    orderInfo = it.data
                    // orderInfo must be set before the dialog opens, because both the code request
                    // and pay read it.
                    showVerifyDialog()
                } else {
                    AntiToast.show(this, it.msg)
                }
            }, {
                it.printStackTrace()
                hideProgress()
                AntiToast.show(this, getString(R.string.net_error))
            }))
    }

    fun showVerifyDialog() {
        dialogFactory = VerifyCodeDialogFactory(this, orderInfo!!.mobile)
        // onNext asks for a new SMS code, and onFinish hands the entered code to pay.
        dialogFactory!!.onNext { _, _ -> getPayCode() }
            .onFinish { _, code -> pay(code) }
            .create().show(supportFragmentManager, "verifyCode")
    }

    fun getPayCode() {
        add(AppModule.orderService.getSmsCode(orderInfo!!.consumeId).applySchedulers()
            .subscribe({
                // Either outcome clears the dialog's spinner, and only a failure is reported.
                dialogFactory?.hideProgress()
                if (!it.success) AntiToast.show(this, it.msg)
            }, {
                it.printStackTrace()
                dialogFactory?.hideProgress()
                AntiToast.show(this, getString(R.string.net_error))
            }))
    }

    fun pay(code: String) {
        val param = JSONObject()
        param.put("consumeId", orderInfo!!.consumeId)
        param.put("smsCode", code)
        param.put("payType", "VIP")
        param.put("userCardId", detailsBean!!.userCardId)
        add(AppModule.orderService.pay(param.toString()).applySchedulers()
            .subscribe({
                if (it.success) {
                    // On success the dialog closes, and the page-level progress stays up while the
                    // result is confirmed.
                    dialogFactory?.dialog?.dismiss()
                    showProgress("正在确认支付结果，请耐心等待")
                    // The order id is captured here, and the delayed check runs with that value.
                    val orderId = orderInfo!!.consumeId
                    Handler().postDelayed({ payCheck(orderId) }, 5000)
                } else {
                    dialogFactory?.hideProgress()
                    // A rejected code is shown inside the dialog, so the user can try again there.
                    dialogFactory?.showError(it.msg)
                }
            }, {
                it.printStackTrace()
                dialogFactory?.hideProgress()
                // After a network error, input is enabled again so a code can be sent once more.
                dialogFactory?.enableInput()
                AntiToast.show(this, getString(R.string.net_error))
            }))
    }

    fun payCheck(orderId: String) {
        // The result is handled by PayResponseConsumer and PayErrorConsumer, and both receive this
        // page and the order id.
        add(AppModule.orderService.getPayOrder(orderId).applySchedulers()
            .subscribe(PayResponseConsumer(this, orderId), PayErrorConsumer(this, orderId)))
    }
}
