/*
 * Shows the details of one experience card and links out to paying, refunding, calling, the map
 * and other stores. onCreate injects the routed id and registers observers, and each location
 * emission calls getData. A successful response is stored in detailsBean and handed to showData,
 * which fills the views and attaches listener objects that hold that bean. Event-bus messages
 * either reload the card after payment or close the screen when a refund closes.
 */
package cn.lanlarex.yfkb.view.activity

import android.os.Bundle
import android.view.View
import app.di.AppModule
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity
import cn.lanlarex.yfkb.base.MyApplication
import cn.lanlarex.yfkb.model.bean.BaseResponse
import cn.lanlarex.yfkb.model.bean.vipcard.UserVipCardDetailsBean
import cn.lanlarex.yfkb.utils.DialogHelper
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import dog.abcd.lib.utils.AntiSystemUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import java.math.BigDecimal
import kotlinx.android.synthetic.main.activity_my_experience_card.*
import org.json.JSONObject

/**
 * 我的体验卡
 */
@Route(path = "/main/activity/auth/experience/my")
class MyExperienceCardActivity : BaseActivity() {
    companion object {
        /**
         * This matches the extra name that the generated injector reads into userCardId.
         */
        const val KEY_USER_CARD_ID = "userCardId"
    }

    /**
     * This is set by ARouter's inject call in onCreate and is read when the use-details row is
     * tapped.
     */
    @Autowired
    lateinit var userCardId: String

    override fun layoutId(): Int = R.layout.activity_my_experience_card

    /**
     * This holds the last successful response. It stays null until the first success, and showData
     * returns early while it is null.
     */
    var detailsBean: UserVipCardDetailsBean? = null

    fun getData() {
        // Without a known location no request is sent. The location observer in onCreate calls
        // this method again once a value is posted.
        val location = MyApplication.instance().locationLiveData.value ?: return
        val params = JSONObject()
        params.put("cardId", intent.getStringExtra("userCardId"))
        params.put("lat", location.latitude)
        params.put("lng", location.longitude)
        // Results are observed on the main thread, so the callbacks can update views. The refresh
        // indicator is finished on both the success path and the error path.
        val disposable = AppModule.paymentService.getVipCardDetails(params.toString())
            .subscribeOn(AppModule.ioScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result: BaseResponse<UserVipCardDetailsBean> ->
                refreshLayout.finishRefresh()
                if (result.success) {
                    this.detailsBean = result.data
                    showData()
                } else {
                    // The dialog offers two choices: close the screen, or retry through
                    // autoRefresh, which reaches getData again through the refresh listener.
                    DialogHelper.showNetErrorDialog(this, TAG, {
                        finish()
                    }, {
                        refreshLayout.autoRefresh()
                    }, result.msg)
                }
            }) { throwable: Throwable ->
                throwable.printStackTrace()
                refreshLayout.finishRefresh()
                DialogHelper.showNetErrorDialog(this, TAG, {
                    finish()
                }, {
                    refreshLayout.autoRefresh()
                })
            }
        // Passing the subscription to BaseActivity's addDisposable ties it to the activity's own
        // bookkeeping.
        addDisposable(disposable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate, so the intent is readable. It fills userCardId before
        // any click handler can read it.
        ARouter.getInstance().inject(this)

        ImmersionBar.with(this).apply {
            statusBarColor(R.color.f7)
            init()
        }
        btnBack.setOnClickListener { finish() }
        refreshLayout.setOnRefreshListener { getData() }
        rlUseDetails.setOnClickListener {
            ARouter.getInstance().build("/main/activity/auth/experience/use_details").withString(KEY_USER_CARD_ID, userCardId).navigation()
        }

        // Each emitted location reloads the card. Only the refresh animation is started here, and
        // getData is called directly.
        MyApplication.instance().locationLiveData.observe(this, {
            refreshLayout.autoRefreshAnimationOnly()
            getData()
        })

        // A payment-success event reloads the details, so the amount and remaining count shown are
        // current.
        LiveEventBus.get("paySuccess", Boolean::class.java).observe(this, {
            refreshLayout.autoRefresh()
        })

        LiveEventBus.get("refundClose", Boolean::class.java).observe(this, {
            finish()
        })
    }

    /**
     * Each listener captures the bean that was current when showData ran. A later showData call
     * replaces all of them, so clicks always use the latest details.
     */
    private class CallClickListener(private val bean: UserVipCardDetailsBean, private val activity: MyExperienceCardActivity) : View.OnClickListener {
        override fun onClick(v: View?) {
            AntiSystemUtils.callPhone(activity, bean.serviceTel)
        }
    }

    private class PayClickListener(private val bean: UserVipCardDetailsBean, private val activity: MyExperienceCardActivity) : View.OnClickListener {
        override fun onClick(v: View?) {
            // The card id comes from the launch extras, and the store fields come from the bound
            // bean.
            ARouter.getInstance().build("/main/activity/auth/experience/pay")
                    .withString("userCardId", activity.intent.getStringExtra(KEY_USER_CARD_ID))
                    .withString("storeId", bean.storeId)
                    .withString("storeName", bean.storeName)
                    .withString("storeAddress", bean.storeAddress)
                    .navigation()
        }
    }

    private class OtherStoreClickListener(private val bean: UserVipCardDetailsBean) : View.OnClickListener {
        override fun onClick(v: View?) {
            ARouter.getInstance().build("/main/activity/merchant/other_store")
                .withString("cardId", bean.merchantCardId)
                .navigation()
        }
    }

    private class MapClickListener(private val bean: UserVipCardDetailsBean) : View.OnClickListener {
        override fun onClick(v: View?) {
            ARouter.getInstance().build("/main/activity/merchant/map")
                .withString("address", bean.storeAddress)
                .withString("title", bean.storeName)
                .withString("logo", bean.storeLogo)
                .withDouble("lat", bean.lat.toDoubleOrNull() ?: 0.toDouble())
                .withDouble("lng", bean.lng.toDoubleOrNull() ?: 0.toDouble())
                .navigation()
        }
    }

    private class RefundClickListener(private val bean: UserVipCardDetailsBean) : View.OnClickListener {
        override fun onClick(v: View?) {
            // If a refund is pending, or the status is "3", the existing refund record opens
            // through userCardViolateReturnId. Otherwise a new refund request is started for this
            // card.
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

    fun showData() {
        val bean = detailsBean ?: return

        Glide.with(this).load(bean.cardLogo).into(ivCardHeader)
        tvCardName.text = bean.cardName

        tvEquityName.text = "体验卡 ${bean.equityName}"
        tvCardNo.text = "No.${bean.cardNo}"

        tvAmount.text = bean.amount
        // This joins two pieces of text, so a count of "3" and a unit of "次" display as "3次".
        tvFrequencyNumber.text = bean.remainNumber + bean.unit
        // If startTime is "a" and endTime is "b", the result is "a-b". If startTime is null, only
        // endTime is shown.
        tvValidity.text = bean.startTime?.let {
            "$it-${bean.endTime}"
        } ?: bean.endTime

        tvUseStore.text = "适用门店（${bean.storeVoList.size}）"
        tvStoreName.text = bean.storeName
        tvAddress.text = bean.storeAddress

        llCall.setOnClickListener(CallClickListener(bean, this))
        rlOtherStore.setOnClickListener(OtherStoreClickListener(bean))
        llAddress.setOnClickListener(MapClickListener(bean))

        // Pay is enabled when either the amount or the remaining count is positive. For example,
        // an amount of "0.00" with a count of "2" gives an enabled button. Both fields must hold
        // decimal text, because toBigDecimal throws otherwise.
        btnPay.isEnabled = (bean.amount.toBigDecimal() > BigDecimal.ZERO || bean.remainNumber.toBigDecimal() > BigDecimal.ZERO)
        btnPay.setOnClickListener(PayClickListener(bean, this))

        // This is the default label. The when block below overwrites it for statuses "3" and "2".
        tvRefundState.text = if (bean.refunding) "退卡审核中" else ""
        rlRefund.setOnClickListener(RefundClickListener(bean))

        // Any status other than "0" shows the server's label and hides the bottom bar.
        if (bean.invalidStatus != "0") {
            tvCardStatus.text = bean.invalidLabel
            tvCardStatus.visibility = View.VISIBLE
            llBottom.visibility = View.GONE
        } else {
            tvCardStatus.visibility = View.GONE
            llBottom.visibility = View.VISIBLE
        }

        // Status "3" keeps the row clickable so the refund details can be opened. Status "2"
        // disables the row and hides its arrow. Any other status keeps the row enabled with the
        // label set above.
        when (bean.invalidStatus) {
            "3" -> {
                tvRefundState.text = "退卡成功"
                rlRefund.isEnabled = true
                ivRefundStateArrow.visibility = View.VISIBLE
            }
            "2" -> {
                tvRefundState.text = "已用完，无法申请退卡"
                rlRefund.isEnabled = false
                ivRefundStateArrow.visibility = View.GONE
            }
            else -> {
                rlRefund.isEnabled = true
                ivRefundStateArrow.visibility = View.VISIBLE
            }
        }
    }
}
