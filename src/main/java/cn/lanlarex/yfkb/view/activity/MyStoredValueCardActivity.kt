/*
 * Shows one of the user's stored-value cards and routes to its recharge, payment, refund and store
 * screens. Each emission of the app-wide location LiveData, and each pull-to-refresh, runs
 * getData, which posts the card id plus coordinates to the payment service, stores the reply in
 * detailsBean and calls showData to bind views and click listeners. Recharge goes through
 * toRecharge, which fetches the store card once, caches it in vipCardInfo and hands it to
 * jumpToRecharge. Payment-success and refund-cancel events refresh the screen, while a
 * refund-close event finishes it.
 */
package cn.lanlarex.yfkb.view.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer

import app.di.DaggerAppComponent
import app.di.AppModule

import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity
import cn.lanlarex.yfkb.base.MyApplication
import cn.lanlarex.yfkb.model.bean.store.card.CardInfoBean
import cn.lanlarex.yfkb.model.bean.vipcard.UserVipCardDetailsBean
import cn.lanlarex.yfkb.utils.DialogHelper
import cn.lanlarex.yfkb.utils.RefundCancelUtils

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.location.AMapLocation
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus

import dog.abcd.lib.utils.AntiSystemUtils
import dog.abcd.lib.utils.AntiToast

import com.bumptech.glide.Glide

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

import java.math.BigDecimal

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_my_stored_value_card.*

import org.json.JSONObject

@Route(path = "/main/activity/auth/vip/card/value")
class MyStoredValueCardActivity : BaseActivity() {

    companion object {
        /**
         * Intent extra carrying the card id that both getData and the use-details route read.
         */
        const val KEY_USER_CARD_ID = "userCardId"
    }

    @Inject
    lateinit var refundCancelUtils: RefundCancelUtils
    /**
     * Last successful details reply; every click listener bound in showData reads from it, and the
     * recharge path relies on it being set.
     */
    var detailsBean: UserVipCardDetailsBean? = null
    /**
     * Store card fetched on the first recharge tap and reused on later taps, so the network call
     * happens at most once per successful fetch.
     */
    var vipCardInfo: CardInfoBean? = null


    override fun layoutId(): Int {
        return R.layout.activity_my_stored_value_card
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes right after super.onCreate so refundCancelUtils exists before any
        // listener or observer below uses it.
        DaggerAppComponent.create().injectMyStoredValueCardActivity(this)
        ImmersionBar.with(this).statusBarColor(R.color.f7).init()
        btnBack.setOnClickListener { finish() }
        rlUseCardNeedKnow.setOnClickListener {
            ARouter.getInstance()
                .build("/main/activity/card/need_know")
                .navigation()
        }
        rlUseDetails.setOnClickListener {
            ARouter.getInstance()
                .build("/main/activity/auth/experience/use_details")
                .withString("userCardId", intent.getStringExtra(KEY_USER_CARD_ID))
                .navigation()
        }
        refreshLayout.setOnRefreshListener {
            getData()
        }
        // LiveData replays its latest location on observe, so the first load starts as soon as a
        // fix exists; later fixes reload the card again.
        MyApplication.instance().locationLiveData.observe(this, Observer {
            refreshLayout.autoRefreshAnimationOnly()
            // The animation-only refresh is paired with an explicit getData call so the spinner
            // shows while the request runs.
            getData()
        })
        LiveEventBus.get("paySuccess", Boolean::class.java).observe(this, Observer {
            refreshLayout.autoRefresh()
        })
        LiveEventBus.get("refundClose", Boolean::class.java).observe(this, Observer {
            finish()
        })
        refundCancelUtils.observe(this, Observer {
            refreshLayout.autoRefresh()
        })
    }

    fun getData() {
        MyApplication.instance().locationLiveData.value?.let {
            val json = JSONObject()
            // Uses the same extra name as KEY_USER_CARD_ID. The body looks like
            // {"cardId":"<id>","lat":30.1,"lng":120.2}.
            json.put("cardId", intent.getStringExtra("userCardId"))
            json.put("lat", it.latitude)
            json.put("lng", it.longitude)
            val d = AppModule.paymentService.getVipCardDetails(json.toString())
                .subscribeOn(AppModule.ioScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    // The refresh spinner is stopped on success, on a failed reply and on a thrown
                    // error, so it never stays spinning.
                    refreshLayout.finishRefresh()
                    if (it.success) {
                        detailsBean = it.data
                        showData()
                    } else
                        DialogHelper.showNetErrorDialog(this, TAG, {
                            finish()
                        }, {
                            refreshLayout.autoRefresh()
                        }, it.msg)
                }, {
                    it.printStackTrace()
                    refreshLayout.finishRefresh()
                    DialogHelper.showNetErrorDialog(this, TAG, {
                        finish()
                    }, {
                        refreshLayout.autoRefresh()
                    })
                })
            addDisposable(d)
        }
    }

    @SuppressLint("SetTextI18n")
    fun showData() {
        // Each call rebinds every listener, so the lambdas capture the newest bean and earlier
        // ones are replaced.
        detailsBean?.let {
            Glide.with(this).load(it.cardLogo).into(ivCardHeader)
            tvCardName.text = it.cardName
            tvCardNo.text = "No.${it.cardNo}"
            tvAmount.text = it.amount
            tvGift.text = it.gift
            tvUseStore.text = "适用门店（${it.storeVoList.size}）"
            tvStoreName.text = it.storeName
            tvAddress.text = it.storeAddress
            llCall.setOnClickListener { view ->
                AntiSystemUtils.callPhone(this, it.serviceTel)
            }
            rlOtherStore.setOnClickListener { view ->
                ARouter.getInstance()
                    .build("/main/activity/merchant/other_store")
                    .withString("cardId", it.merchantCardId)
                    .navigation()
            }
            llAddress.setOnClickListener { view ->
                ARouter.getInstance()
                    .build("/main/activity/merchant/map")
                    .withString("address", it.storeAddress)
                    .withString("title", it.storeName)
                    .withString("logo", it.storeLogo)
                    .withDouble("lat", it.lat.toDoubleOrNull() ?: 0.0)
                    .withDouble("lng", it.lng.toDoubleOrNull() ?: 0.0)
                    .navigation()
            }
            btnRecharge.setOnClickListener { view ->
                if (it.refunding)
                    // While a refund is pending, recharge and use both go to the refund-cancel
                    // flow instead of their normal action.
                    refundCancelUtils.cancel(this, true, it.userCardId)
                else
                    toRecharge()
            }
            btnUse.setOnClickListener(View.OnClickListener { view ->
                if (it.refunding) {
                    refundCancelUtils.cancel(this, true, it.userCardId)
                    return@OnClickListener
                }
                // compareTo ignores scale, so "0.00" counts as zero, whereas BigDecimal.equals
                // would treat "0.00" and ZERO as different. Use is blocked only when both amount
                // and gift are zero.
                if (BigDecimal(it.amount).compareTo(BigDecimal.ZERO) == 0
                    && BigDecimal(it.gift).compareTo(BigDecimal.ZERO) == 0
                ) {
                    AntiToast.show(this, "您的会员卡可用余额已用完，请充值后再使用")
                    return@OnClickListener
                }
                ARouter.getInstance()
                    .build("/main/activity/verify/auth/pay/store-value")
                    .withString("storeId", it.storeId)
                    .withString("storeName", it.storeName)
                    .withString("storeAddress", it.storeAddress)
                    .withString("userCardId", it.userCardId)
                    .navigation()
            })
            // For statuses "2" and "3" the when block below overwrites this text.
            tvRefundState.text = if (it.refunding) "退卡审核中" else ""
            rlRefund.setOnClickListener { view ->
                if (it.refunding || it.invalidStatus == "3") {
                    //退卡中或者退卡成功直接查看详情
                    ARouter.getInstance()
                        .build("/main/activity/auth/verify/refund/details")
                        .withString("refundId", it.userCardViolateReturnId)
                        .navigation()
                } else {
                    //申请退卡
                    ARouter.getInstance()
                        .build("/main/activity/auth/verify/refund/request")
                        .withString("userCardId", it.userCardId)
                        .withString("cardType", it.type)
                        .navigation()
                }
            }
            //0-使用中；2-已用完；3-已退卡
            if (it.invalidStatus != "0") {
                // Any status other than "0" shows the status label and hides the bottom buttons,
                // so recharge and use cannot be tapped.
                tvCardStatus.text = it.invalidLabel
                tvCardStatus.visibility = View.VISIBLE
                llBottom.visibility = View.GONE
            } else {
                tvCardStatus.visibility = View.GONE
                llBottom.visibility = View.VISIBLE
            }
            when (it.invalidStatus) {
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

    fun toRecharge() {
        // A cached store card skips the location wait and the request entirely.
        vipCardInfo?.let { card ->
            jumpToRecharge()
            return
        }
        showProgress()
        // One-shot observer: it removes itself on its first onChanged, so at most one getStoreCard
        // request starts per tap, using the current location.
        MyApplication.instance().locationLiveData.observe(this, object :
            Observer<AMapLocation> {
            override fun onChanged(t: AMapLocation) {
                MyApplication.instance().locationLiveData.removeObserver(this)
                // The non-null assertions rely on detailsBean being set, which holds whenever
                // showData has bound the recharge button.
                val d = AppModule.merchantService
                    .getStoreCard(
                        detailsBean?.storeId!!,
                        detailsBean?.merchantCardId!!,
                        t.latitude.toString(),
                        t.longitude.toString()
                    )
                    .subscribeOn(AppModule.ioScheduler)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer {
                        hideProgress()
                        if (it.success) {
                            vipCardInfo = it.data
                            jumpToRecharge()
                        } else
                            AntiToast.show(this@MyStoredValueCardActivity, it.msg)
                    }, {
                        it.printStackTrace()
                        hideProgress()
                        AntiToast.show(this@MyStoredValueCardActivity, getString(R.string.net_error))
                    })
                addDisposable(d)
            }
        })
    }

    fun jumpToRecharge() {
        // Does nothing while vipCardInfo is null. Otherwise it passes the whole card plus the
        // store id from detailsBean to the order screen.
        vipCardInfo?.let { card ->
            ARouter.getInstance().build("/main/activity/auth/verify/vip/order")
                .withSerializable("cardInfo", card)
                .withString("merchantCardId", card.merchantCardId)
                .withString("storeId", detailsBean?.storeId!!)
                .navigation()
        }
    }
}
