/*
 * Loads an experience card's details, lets the user pick a count from 1 to the remaining uses, and
 * pays once a store is confirmed. getData fills detailsBean, and changeNumber, confirmStore and
 * pay all need it before they act. confirmStore opens the store dialog, whose choice updates the
 * store fields and calls pay. pay creates a consumption and hands its consumeId to checkResult,
 * which closes the screen and opens the success page when the result succeeds. The progress view
 * stays up from pay until checkResult gets a reply.
 */
package cn.lanlarex.yfkb.view.activity

import android.os.Bundle
import api.ExperienceCardApi
import api.applySchedulers
import app.di.DaggerAppComponent
import app.di.AppModule
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity
import cn.lanlarex.yfkb.base.MyApplication
import cn.lanlarex.yfkb.model.bean.merchant.StoreListInfoBean
import cn.lanlarex.yfkb.model.bean.vipcard.UserVipCardDetailsBean
import cn.lanlarex.yfkb.utils.DialogHelper
import cn.lanlarex.yfkb.view.dialog.DialogExperienceCardStoreSelectFactory
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import dog.abcd.lib.utils.AntiToast
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_pay_by_experience_card.*
import org.json.JSONObject

/**
 * 体验卡消费: uses an experience card at a store. The store is confirmed in the card's store list
 * (确认消费门店), then the chosen count is paid with the card at once.
 */
@Route(path = "/main/activity/auth/experience/pay")
class PayByExperienceCardActivity : BaseActivity() {

    @Inject
    lateinit var experienceCardApi: ExperienceCardApi

    /**
     * These start from the intent extras; a store picked in the dialog replaces all three.
     */
    var storeId: String? = null
    var storeName: String? = null
    var storeAddress: String? = null
    var detailsBean: UserVipCardDetailsBean? = null
    /**
     * The count to pay; changeNumber keeps it within 1..remainNumber.
     */
    var number = 1
    /**
     * The stores the dialog loaded, kept so that the next opening receives them.
     */
    val storeList = ArrayList<StoreListInfoBean>()

    override fun layoutId(): Int = R.layout.activity_pay_by_experience_card

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerAppComponent.create().injectPayByExperienceCardActivity(this)
        ImmersionBar.with(this).statusBarColor(R.color.f7).statusBarDarkFont(true).init()
        storeId = intent.getStringExtra("storeId")
        storeName = intent.getStringExtra("storeName")
        storeAddress = intent.getStringExtra("storeAddress")
        btnBack.setOnClickListener { finish() }
        tvSub.setOnClickListener { changeNumber(-1) }
        tvAdd.setOnClickListener { changeNumber(1) }
        btnPay.setOnClickListener { confirmStore() }
        // Any paySuccess post closes this screen, including the one checkResult sends.
        LiveEventBus.get("paySuccess", Boolean::class.java).observe(this) { finish() }
        showStore()
        getData()
    }

    fun showStore() {
        tvStoreName.text = storeName
        tvStoreAddress.text = storeAddress
    }

    fun getData() {
        val location = MyApplication.instance().locationLiveData.current()
        val param = JSONObject()
        param.put("cardId", intent.getStringExtra("userCardId"))
        // Without a location these values are null, and JSONObject.put with null leaves the key
        // out.
        param.put("lat", location?.latitude)
        param.put("lng", location?.longitude)
        showProgress()
        add(AppModule.paymentService.getVipCardDetails(param.toString()).applySchedulers()
            .subscribe({
                hideProgress()
                if (it.success) {
                    detailsBean = it.data
                    Glide.with(ivCardHeader).load(it.data.cardLogo).into(ivCardHeader)
                    tvCardName.text = it.data.cardName
                    tvEquityName.text = it.data.equityName
                    tvRemain.text = "剩余：${it.data.remainNumber}${it.data.unit}"
                    tvNumber.text = number.toString()
                } else {
                    // On failure the dialog offers leaving the screen or calling getData again.
                    DialogHelper.showNetErrorDialog(this, TAG, { finish() }, { getData() }, it.msg)
                }
            }, {
                it.printStackTrace()
                hideProgress()
                DialogHelper.showNetErrorDialog(this, TAG, { finish() }, { getData() })
            }))
    }

    /** A step of +1 or -1; counts outside 1..remainNumber are ignored. */
    fun changeNumber(step: Int) {
        val bean = detailsBean ?: return
        val num = number + step
        // With remainNumber 3, number 3 plus 1 gives 4 and is dropped; number 1 minus 1 gives 0
        // and is also dropped.
        if (num > 0 && num <= bean.remainNumber.toInt()) {
            number = num
            tvNumber.text = number.toString()
        }
    }

    /** 确认消费门店: the store list in two steps, the current store chosen; confirming a store pays there. */
    fun confirmStore() {
        // Does nothing before the details have loaded.
        val bean = detailsBean ?: return
        // The current storeId, or an empty string, marks the preselected store; storeList, empty
        // on the first opening, is passed back in.
        DialogExperienceCardStoreSelectFactory(this, bean.merchantId, bean.merchantCardId, storeList, storeId ?: "", false)
            .onNext { _, store ->
                storeId = store.storeId
                storeName = store.storeName
                storeAddress = store.storeAddress
                showStore()
                // The store fields are set before pay, which reads storeId.
                pay()
            }
            .onFinish { _, list ->
                storeList.clear()
                storeList.addAll(list)
            }
            .create().show(supportFragmentManager, "selectStore")
    }

    fun pay() {
        val bean = detailsBean ?: return
        showProgress()
        // Falls back to the card's own store when no store was passed or picked; the count is sent
        // as a Long, with the type EXP.
        add(experienceCardApi.payByUserCard(bean.userCardId, storeId ?: bean.storeId, number.toLong(), "EXP")
            .subscribe({
                if (it.success) {
                    // The progress view stays up on success; checkResult hides it.
                    checkResult(it.data["consumeId"].asString)
                } else {
                    hideProgress()
                    AntiToast.show(this, it.msg)
                }
            }, {
                it.printStackTrace()
                hideProgress()
                AntiToast.show(this, getString(R.string.net_error))
            }))
    }

    fun checkResult(consumeId: String) {
        add(experienceCardApi.getPayResult(consumeId)
            .subscribe({
                hideProgress()
                if (it.success) {
                    // The screen finishes first, then paySuccess is posted and the success page
                    // opens with type 9, the orderAmount and the consumeId.
                    finish()
                    LiveEventBus.get("paySuccess", Boolean::class.java).post(true)
                    ARouter.getInstance().build("/main/activity/auth/pay/success")
                        .withInt("type", 9)
                        .withString("amount", it.data["orderAmount"].asString)
                        .withString("orderId", consumeId)
                        .navigation()
                } else {
                    // Cancelling leaves the user on this screen; retry only asks getPayResult
                    // again for the same consumeId and does not call pay.
                    DialogHelper.showNetErrorDialog(this, TAG, {}, { checkResult(consumeId) }, "提示信息", it.msg)
                }
            }, {
                it.printStackTrace()
                hideProgress()
                DialogHelper.showNetErrorDialog(this, TAG, {}, { checkResult(consumeId) })
            }))
    }
}
