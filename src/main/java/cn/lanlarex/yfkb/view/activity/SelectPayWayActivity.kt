/*
 * Shows a store's payment choices: a direct pay button and a list of the user's time and
 * experience cards for that store. onCreate builds the list and the pull-to-refresh, then
 * getDetails loads the store from the id passed under KEY_STORE_ID. On success, showData fills the
 * header and wires the buttons, and autoRefresh fires the refresh listener, which runs getPayWay.
 * getPayWay merges TIME and EXP cards into the adapter and sets supportWx from the WX pay ways.
 * The card panel rlCard and the option blocks llPay1 and llPay2 swap visibility, and finish steps
 * back from the panel before closing.
 */
package cn.lanlarex.yfkb.view.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity
import cn.lanlarex.yfkb.model.bean.PayWayBean
import cn.lanlarex.yfkb.model.bean.merchant.MerchantStoreInfoBean
import cn.lanlarex.yfkb.utils.DialogHelper
import cn.lanlarex.yfkb.utils.VerifyUtil
import cn.lanlarex.yfkb.utils.WxUtils

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.animation.ScaleInAnimation
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import de.hdodenhof.circleimageview.CircleImageView

import dog.abcd.lib.utils.AntiToast

import app.di.AppModule

import io.reactivex.android.schedulers.AndroidSchedulers

import me.jessyan.autosize.utils.AutoSizeUtils

import org.reactivestreams.Publisher

/**
 * ARouter path under which other screens open this page.
 */
@Route(path = "/main/activity/auth/pay/select_way")
class SelectPayWayActivity : BaseActivity() {
    /**
     * Assigned in onCreate after getDetails is started; getPayWay reaches it only from a
     * main-thread callback, which cannot run until onCreate has returned.
     */
    lateinit var adapter: CardAdapter
    /**
     * Null until getDetails succeeds; getPayWay and showData do nothing while it is null, and the
     * card click handlers dereference it with !!.
     */
    var storeInfo: MerchantStoreInfoBean? = null
    /**
     * Set on each getPayWay success to true only when the WX list is non-empty and WeChat is
     * installed and supported; read by the btnPay handler at click time.
     */
    var supportWx = false

    // While the card list is shown, going back returns to the pay options first
    override fun finish() {
        if (findViewById<RelativeLayout>(R.id.rlCard).visibility == View.VISIBLE) {
            findViewById<LinearLayout>(R.id.llPay1).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.llPay2).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rlCard).visibility = View.GONE
        } else {
            // The paySuccess observer calls super.finish directly so it skips this panel check.
            super.finish()
        }
    }

    /**
     * Fetches the store on the io scheduler and handles the result on the main thread; the
     * subscription is registered through addDisposable.
     */
    fun getDetails() {
        showProgress()
        intent.getStringExtra(KEY_STORE_ID)?.let {
            addDisposable(AppModule.merchantService.getMerchantStore(it)
                .subscribeOn(AppModule.ioScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Progress stays on here; getPayWay hides it once the refresh started below
                    // completes.
                    if (it.success) {
                        storeInfo = it.data
                        showData()
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                    } else {
                        hideProgress()
                        // The dialog either closes the page or retries the whole load, and shows
                        // the server's message.
                        DialogHelper.showNetErrorDialog(this, TAG, {
                            finish()
                        }, {
                            getDetails()
                        }, it.msg)
                    }
                }, {
                    // Transport or parsing failures show the same dialog without a server message.
                    it.printStackTrace()
                    hideProgress()
                    DialogHelper.showNetErrorDialog(this, TAG, {
                        finish()
                    }, {
                        getDetails()
                    })
                }))
        }
    }

    /**
     * Loads the TIME cards, then inside flatMap makes blocking EXP and WX calls, which run on the
     * io thread that emits the TIME response.
     */
    fun getPayWay() {
        storeInfo?.let { store ->
            addDisposable(AppModule.orderService.getPayWays(store.merchantId, store.storeId, "TIME")
                .flatMap {
                    // Adds the experience cards to the time cards, then loads the WeChat pay ways
                    Publisher<Pair<List<PayWayBean>, List<PayWayBean>>> { t ->
                        if (it.success) {
                            val responseExp = AppModule.orderService.getPayWaysSync(store.merchantId, store.storeId, "EXP")
                            // A failed EXP call keeps the TIME cards alone; 2 TIME cards plus 1
                            // EXP card give a 3-item list with the TIME cards first.
                            if (responseExp.success) {
                                val list = ArrayList<PayWayBean>()
                                list.addAll(it.data)
                                list.addAll(responseExp.data)
                                it.data = list
                            }
                            // A failed WX call fails the whole chain even when cards were loaded.
                            val responseWx = AppModule.orderService.getPayWaysSync(store.merchantId, store.storeId, "WX")
                            if (responseWx.success) {
                                t.onNext(Pair(it.data, responseWx.data))
                            } else {
                                t.onError(Throwable())
                            }
                        } else {
                            t.onError(Throwable())
                        }
                        t.onComplete()
                    }
                }
                .subscribeOn(AppModule.ioScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ pair ->
                    supportWx = pair.second.isNotEmpty() && WxUtils.isWxAppInstalledAndSupported(this)
                    adapter.setNewData(pair.first)
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                    // With no cards, the page opens direct payment through the btnPay handler and
                    // then calls finish, which closes it only while the card panel is hidden.
                    if (pair.first.isEmpty()) {
                        findViewById<AppCompatButton>(R.id.btnPay).callOnClick()
                        finish()
                    } else {
                        // Options are shown only while the card panel is closed, so a refresh
                        // during card browsing does not show them alongside the list.
                        if (findViewById<RelativeLayout>(R.id.rlCard).visibility == View.GONE) {
                            findViewById<LinearLayout>(R.id.llPay1).visibility = View.VISIBLE
                            findViewById<LinearLayout>(R.id.llPay2).visibility = View.VISIBLE
                        }
                    }
                    hideProgress()
                }, {
                    it.printStackTrace()
                    hideProgress()
                    // Passing false ends the refresh animation as failed.
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh(false)
                    AntiToast.show(this, getString(R.string.net_error))
                }))
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_select_pay_way
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<AppCompatImageButton>(R.id.btnBack).setOnClickListener { finish() }
        ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .init()
        // Safe to start before the adapter exists because its results arrive on a later
        // main-thread pass.
        getDetails()
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        adapter = CardAdapter(R.layout.item_pay_way_card)
        adapter.openLoadAnimation(ScaleInAnimation())
        adapter.isFirstOnly(false)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // This listener is the only caller of getPayWay; it fires on a user pull and on the
        // autoRefresh from getDetails.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            getPayWay()
        }
        // After a successful payment the page closes without the card list step
        LiveEventBus.get("paySuccess", Boolean::class.java).observe(this, Observer {
            super.finish()
        })
    }

    /**
     * Binds each PayWayBean row; payType picks the background, text colours and target page.
     */
    inner class CardAdapter(layout: Int) : BaseQuickAdapter<PayWayBean, BaseViewHolder>(layout) {
        override fun convert(helper: BaseViewHolder, item: PayWayBean) {
            Glide.with(this@SelectPayWayActivity)
                .load(item.cardLogo)
                .into(helper.getView<ImageView>(R.id.ivLogo))
            helper.setText(R.id.tvCardName, item.cardName)
            helper.setText(R.id.tvEquityName, item.equityName)
            // Balance 50 and remainTimes 3 give "剩余：50元/3" followed by the item's unit.
            helper.setText(R.id.tvInfo, "剩余：${item.balance}元/${item.remainTimes}${item.unit}")
            // Other payType values get no background, colours or click listener from this method.
            when (item.payType) {
                "TIME" -> {
                    helper.setBackgroundRes(R.id.rlContent, R.mipmap.bg_pay_way_card)
                    helper.setTextColor(R.id.tvEquityName, Color.parseColor("#F8C8C2"))
                    helper.setTextColor(R.id.tvInfo, Color.parseColor("#E7523E"))
                    helper.getView<RelativeLayout>(R.id.rlContent).setOnClickListener {
                        // Opens the time-card page with the card's payId and the store's name,
                        // address and id; storeInfo is non-null here because rows exist only after
                        // getPayWay ran with a loaded store.
                        ARouter.getInstance().build("/main/activity/verify/auth/pay/frequency")
                            .withString("userCardId", item.payId)
                            .withString("storeName", storeInfo!!.storeName)
                            .withString("storeAddress", storeInfo!!.address)
                            .withString(KEY_STORE_ID, storeInfo!!.storeId)
                            .navigation()
                    }
                }
                "EXP" -> {
                    helper.setBackgroundRes(R.id.rlContent, R.mipmap.bg_pay_way_card_exp)
                    helper.setTextColor(R.id.tvEquityName, Color.parseColor("#FFE9C5"))
                    helper.setTextColor(R.id.tvInfo, Color.parseColor("#FFB63E"))
                    helper.getView<RelativeLayout>(R.id.rlContent).setOnClickListener {
                        // Same extras as the TIME case, but opens the experience-card payment
                        // page.
                        ARouter.getInstance().build("/main/activity/auth/experience/pay")
                            .withString("userCardId", item.payId)
                            .withString("storeName", storeInfo!!.storeName)
                            .withString("storeAddress", storeInfo!!.address)
                            .withString(KEY_STORE_ID, storeInfo!!.storeId)
                            .navigation()
                    }
                }
            }
        }
    }

    /**
     * The header and button wiring need storeInfo, but the elevation of both option blocks is set
     * even when it is null.
     */
    fun showData() {
        storeInfo?.run {
            Glide.with(this@SelectPayWayActivity)
                .load(storeLogo)
                .into(findViewById<CircleImageView>(R.id.ivStoreHeader))
            findViewById<TextView>(R.id.tvName).text = storeName
            findViewById<AppCompatButton>(R.id.btnPay).setOnClickListener {
                // Direct payment is allowed when WeChat pay is usable or VerifyUtil reports
                // verified; otherwise the verification page opens first.
                if (supportWx || VerifyUtil.isVerify()) {
                    ARouter.getInstance().build("/main/activity/auth/pay/new-pay-to-merchant")
                        .withString(KEY_STORE_ID, storeId)
                        .withString("merchantId", merchantId)
                        .withString("storeName", storeName)
                        .withString("storeLogo", storeLogo)
                        .withString("storeAddress", address)
                        .navigation()
                } else {
                    ARouter.getInstance().build("/main/activity/auth/ready_verify").navigation()
                }
            }
            // Opens the card panel; the finish override reverses these three changes.
            findViewById<AppCompatButton>(R.id.btnPayFrequency).setOnClickListener {
                findViewById<LinearLayout>(R.id.llPay1).visibility = View.GONE
                findViewById<LinearLayout>(R.id.llPay2).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rlCard).visibility = View.VISIBLE
            }
        }
        // 6 dp is converted to pixels through AutoSize so the shadow scales with the screen.
        findViewById<LinearLayout>(R.id.llPay1).elevation =
            AutoSizeUtils.dp2px(this@SelectPayWayActivity, 6f).toFloat()
        findViewById<LinearLayout>(R.id.llPay2).elevation =
            AutoSizeUtils.dp2px(this@SelectPayWayActivity, 6f).toFloat()
    }

    companion object {
        /**
         * Intent extra key for reading this page's store id, also used to pass the id on to the
         * next pages.
         */
        const val KEY_STORE_ID = "storeId"
    }
}
