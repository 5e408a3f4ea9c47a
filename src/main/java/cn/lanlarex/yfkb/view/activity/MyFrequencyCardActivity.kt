/*
 * Shows the details of one count-based membership card, loaded from the payment service with the
 * card id from the launching intent plus the user's current location. In onCreate the screen wires
 * its listeners and observers. Location updates, pull-to-refresh, a "paySuccess" event and the
 * refund-cancel result all lead to getData. On success, getData stores the response in detailsBean
 * and calls showData, which fills the views and attaches new click listeners that hold that
 * response. A "refundClose" event closes the screen.
 */
package cn.lanlarex.yfkb.view.activity

import android.os.Bundle
import android.view.View

import app.di.DaggerAppComponent
import app.di.AppModule

import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity
import cn.lanlarex.yfkb.base.MyApplication
import cn.lanlarex.yfkb.model.bean.vipcard.UserVipCardDetailsBean
import cn.lanlarex.yfkb.utils.DialogHelper
import cn.lanlarex.yfkb.utils.RefundCancelUtils

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus

import com.bumptech.glide.Glide

import io.reactivex.android.schedulers.AndroidSchedulers

import java.math.BigDecimal

import javax.inject.Inject

import dog.abcd.lib.utils.AntiSystemUtils

import kotlinx.android.synthetic.main.activity_my_frequency_card.*

import org.json.JSONObject

/**
 * ARouter opens this screen through this path; callers must pass the card id under
 * KEY_USER_CARD_ID.
 */
@Route(path = "/main/activity/auth/vip/card/frequency")
class MyFrequencyCardActivity: BaseActivity() {

    /**
     * Set by the Dagger call in onCreate and read by PayClickListener, so it must not be used
     * before injection.
     */
    @Inject
    lateinit var refundCancelUtils: RefundCancelUtils

    /**
     * Stays null until the first successful response; showData does nothing while it is null.
     */
    var detailsBean: UserVipCardDetailsBean? = null

    override fun layoutId(): Int = R.layout.activity_my_frequency_card

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
                .statusBarColor(R.color.f7)
                .init()
        // Must run before refundCancelUtils.observe below, or the lateinit property throws
        // UninitializedPropertyAccessException.
        DaggerAppComponent.create().injectMyFrequencyCardActivity(this)

        btnBack.setOnClickListener {
            finish()
        }
        // Both detail screens receive the same card id extra that this screen was opened with.
        rlUseDetails.setOnClickListener {
            ARouter.getInstance().build("/main/activity/auth/experience/use_details")
                    .withString(KEY_USER_CARD_ID, intent.getStringExtra(KEY_USER_CARD_ID))
                    .navigation()
        }
        rlDeduction.setOnClickListener {
            ARouter.getInstance().build("/main/activity/auth/vip/card/frequency/deduction")
                    .withString(KEY_USER_CARD_ID, intent.getStringExtra(KEY_USER_CARD_ID))
                    .navigation()
        }
        refreshLayout.setOnRefreshListener {
            getData()
        }
        // LiveData delivers its current value to a new observer, so the first load happens here
        // once a location exists. The spinner is only animated here, so getData is called
        // directly.
        MyApplication.instance().locationLiveData.observe(this, {
            refreshLayout.autoRefreshAnimationOnly()
            getData()
        })
        // A payment made elsewhere changes the remaining count, so the refresh reloads it.
        LiveEventBus.get("paySuccess", Boolean::class.java).observe(this, {
            refreshLayout.autoRefresh()
        })

        LiveEventBus.get("refundClose", Boolean::class.java).observe(this, {
            finish()
        })

        // Fires after a refund cancellation, started from PayClickListener, finishes; reloading
        // shows the new refund state.
        refundCancelUtils.observe(this, {
            refreshLayout.autoRefresh()
        })
    }

    /**
     * Returns without a request while no location is known. The request body is JSON with cardId,
     * lat and lng. The network call runs on the IO scheduler and the result is handled on the main
     * thread. Both a false success flag and a thrown error open a dialog that offers to close the
     * screen or retry through autoRefresh.
     */
    fun getData() {
        MyApplication.instance().locationLiveData.value?.let { location ->
            JSONObject().apply {
                put("cardId", intent.getStringExtra(KEY_USER_CARD_ID))
                put("lat", location.latitude)
                put("lng", location.longitude)
            }.let { jsonObject ->
                val disposable = AppModule.paymentService.getVipCardDetails(
                        jsonObject.toString())
                        .subscribeOn(AppModule.ioScheduler)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // Stops the refresh indicator before branching, so it stops whether
                            // the response is usable or not.
                            refreshLayout.finishRefresh()
                            if (it.success) {
                                detailsBean = it.data
                                showData()
                            } else {
                                DialogHelper.showNetErrorDialog(this@MyFrequencyCardActivity, TAG, {
                                    finish()
                                }, {
                                    refreshLayout.autoRefresh()
                                }, it.msg)
                            }
                        }, {
                            it.printStackTrace()
                            refreshLayout.finishRefresh()
                            DialogHelper.showNetErrorDialog(this@MyFrequencyCardActivity, TAG, {
                                finish()
                            }, {
                                refreshLayout.autoRefresh()
                            })
                        })
                // Passed to addDisposable so the subscription is tracked with the screen's other
                // disposables.
                addDisposable(disposable)
            }
        }
    }

    /**
     * Sets the text fields, the card status and the refund row, and attaches new listeners that
     * each capture this bean.
     */
    fun showData() {
        detailsBean?.let { bean ->
            Glide.with(this)
                    .load(bean.cardLogo)
                    .into(ivCardHeader)

            tvCardName.text = bean.cardName
            tvEquityName.text = "次数卡 ${bean.equityName}"
            tvCardNo.text = "No.${bean.cardNo}"
            tvAmount.text = bean.amount
            // Both parts are joined as strings, so "5" and "次" give "5次".
            tvFrequencyNumber.text = "${bean.remainNumber + bean.unit}"
            // With a start time the text shows a start-end range; otherwise only the end time.
            tvValidity.text = if (bean.startTime != null) {
                "${bean.startTime}-${bean.endTime}"
            } else {
                bean.endTime
            }

            tvRemainFrequency.text = "剩余" + bean.remainNumber + bean.unit

            tvUseStore.text = "适用门店（${bean.storeVoList.size}）"
            tvStoreName.text = bean.storeName
            tvAddress.text = bean.storeAddress

            llCall.setOnClickListener(CallPhoneClickListener(bean, this))
            rlOtherStore.setOnClickListener(OtherStoreClickListener(bean))
            llAddress.setOnClickListener(StoreMapClickListener(bean))

            // A card whose amount is 0 or less can only be paid with while remaining uses are
            // above 0. For example, amount "0" with 0 remaining disables the button, while amount
            // "0" with 3 remaining, or amount "50", enables it.
            btnPay.isEnabled = if (bean.amount.toBigDecimal() <= BigDecimal.ZERO) {
                bean.remainNumber.toBigDecimal() > BigDecimal.ZERO
            } else {
                true
            }
            btnPay.setOnClickListener(PayClickListener(bean, this))

            // This default is overwritten below for statuses "2" and "3", so the order of these
            // blocks matters.
            tvRefundState.text = if (bean.refunding) "退卡审核中" else ""
            rlRefund.setOnClickListener(RefundClickListener(bean))

            // Any status other than "0" shows the server's label and hides the bottom action bar.
            if (bean.invalidStatus != "0") {
                tvCardStatus.text = bean.invalidLabel
                tvCardStatus.visibility = View.VISIBLE
                llBottom.visibility = View.GONE
            } else {
                tvCardStatus.visibility = View.GONE
                llBottom.visibility = View.VISIBLE
            }

            // Status "2" disables the refund row. Every other status keeps the row enabled.
            when (bean.invalidStatus) {
                "2" -> {
                    tvRefundState.text = "已用完，无法申请退卡"
                    rlRefund.isEnabled = false
                    ivRefundStateArrow.visibility = View.GONE
                }
                "3" -> {
                    tvRefundState.text = "退卡成功"
                    rlRefund.isEnabled = true
                    ivRefundStateArrow.visibility = View.VISIBLE
                }
                else -> {
                    rlRefund.isEnabled = true
                    ivRefundStateArrow.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Like the other listeners, this one keeps the bean from the last showData call until the next
     * refresh replaces it.
     */
    private class CallPhoneClickListener(
            private val bean: UserVipCardDetailsBean,
            private val activity: MyFrequencyCardActivity
    ): View.OnClickListener {
        override fun onClick(v: View?) {
            AntiSystemUtils.callPhone(activity, bean.serviceTel)
        }
    }

    private class OtherStoreClickListener(
            private val bean: UserVipCardDetailsBean
    ): View.OnClickListener {
        override fun onClick(v: View?) {
            ARouter.getInstance()
                    .build("/main/activity/merchant/other_store")
                    .withString("cardId", bean.merchantCardId)
                    .navigation()
        }
    }

    /**
     * A missing or unparsable coordinate is sent as 0.0.
     */
    private class StoreMapClickListener(
            private val bean: UserVipCardDetailsBean
    ): View.OnClickListener {
        override fun onClick(v: View?) {
            ARouter.getInstance().build("/main/activity/merchant/map")
                    .withString("address", bean.storeAddress)
                    .withString("title", bean.storeName)
                    .withString("logo", bean.storeLogo)
                    .withDouble("lat", bean.lat?.toDoubleOrNull()?: 0.0)
                    .withDouble("lng", bean.lng?.toDoubleOrNull()?: 0.0)
                    .navigation()
        }
    }

    private class PayClickListener(
            private val bean: UserVipCardDetailsBean,
            private val activity: MyFrequencyCardActivity
    ): View.OnClickListener {
        /**
         * While a refund is under review, the pay button cancels that refund instead of opening
         * payment.
         */
        override fun onClick(v: View?) {
            if (bean.refunding) {
                // 退卡审核中，取消退卡
                activity.refundCancelUtils.cancel(activity, true, bean.userCardId)
            } else {
                ARouter.getInstance().build("/main/activity/verify/auth/pay/frequency")
                        .withString("storeId", bean.storeId)
                        .withString("storeName", bean.storeName)
                        .withString("storeAddress", bean.storeAddress)
                        .withString("userCardId", bean.userCardId)
                        .navigation()
            }
        }
    }

    private class RefundClickListener(
            private val bean: UserVipCardDetailsBean
    ): View.OnClickListener {
        override fun onClick(v: View?) {
            // A pending refund or status "3" opens the details of the existing refund; any other
            // case starts a new refund request for this card.
            if (bean.refunding || bean.invalidStatus == "3") {
                ARouter.getInstance().build("/main/activity/auth/verify/refund/details")
                        .withString("refundId", bean.userCardViolateReturnId)
                        .navigation()
            } else {
                ARouter.getInstance().build("/main/activity/auth/verify/refund/request")
                        .withString("userCardId", bean.userCardId)
                        .withString("cardType", bean.type)
                        .navigation()

            }
        }
    }

    companion object {
        /**
         * This key is used both to read the incoming extra and to pass the card id on to the
         * detail screens.
         */
        const val KEY_USER_CARD_ID = "userCardId"
    }
}
