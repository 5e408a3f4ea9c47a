/*
 * Shows a paged list of stores, each request carrying the current location, the merchant, card and
 * store ids from the launching intent, and the current city's area code. Pull-to-refresh and
 * location changes reload page 1, while load-more asks for the next page. Each trigger sets
 * isLoadMore just before calling getStoreList, and the response callbacks read it to decide
 * whether rows replace or extend the adapter data and which refresh-layout completion to call.
 * currentPage changes only on a successful response. Each row's listeners open store details, a
 * map view or a phone call.
 */
package cn.lanlarex.yfkb.view.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity
import cn.lanlarex.yfkb.base.MyApplication
import cn.lanlarex.yfkb.model.bean.merchant.StoreListInfoBean

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar

import dog.abcd.lib.utils.AntiSystemUtils
import dog.abcd.lib.utils.AntiToast

import app.localcache.CityCache
import app.di.AppModule

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.activity_merchant_other_store.*

import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 功能：其他门店
 */
@Route(path = "/main/activity/merchant/other_store")
class MerchantOtherStoreActivity : BaseActivity() {

    override fun layoutId() = R.layout.activity_merchant_other_store

    /**
     * Read again inside the response callbacks, not when the request is sent, so it must be set by
     * the trigger before getStoreList is called.
     */
    var isLoadMore = false
    /**
     * Starts at 1 and is overwritten with the page number the server reports on success. Failures
     * leave it unchanged, so the next load-more asks for the same page again.
     */
    var currentPage = 1
    lateinit var adapter: StoreAdapter

    fun getStoreList(page: Int) {
        // Nothing is requested until a location value exists; the location observer in onCreate
        // triggers the first load.
        MyApplication.instance().locationLiveData.value?.let {
            addDisposable(
                AppModule.merchantService.merchantStoreList(
                    page,
                    pageSize,
                    it.latitude.toString(),
                    it.longitude.toString(),
                    merchantId = intent.getStringExtra(KEY_MERCHANT_ID) ?: "",
                    cardId = intent.getStringExtra(KEY_CARD_ID) ?: "",
                    areaCode = CityCache.instance.getCurrentCity(this).areaCode,
                    storeId = intent.getStringExtra(KEY_STORE_ID) ?: ""
                ).subscribeOn(AppModule.ioScheduler)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        Consumer {
                            if (it.success) {
                                // The server's page number is used rather than the page that was
                                // requested. For example, after page 2 succeeds, the next
                                // load-more requests page 3.
                                currentPage = it.data.current.toInt()
                                if (isLoadMore) {
                                    adapter.addData(it.data.records)
                                    // The last argument is true when haveNext is false, so the
                                    // last page marks the list as having no more data. The refresh
                                    // branch below does the same.
                                    refreshLayout.finishLoadMore(200, true, !it.data.haveNext)
                                } else {
                                    adapter.setNewData(it.data.records)
                                    refreshLayout.finishRefresh(200, true, !it.data.haveNext)
                                }
                                // Rebinds every row so that the bottom padding set in convert
                                // moves from the old last item to the new one after rows are
                                // appended.
                                adapter.notifyDataSetChanged()
                            } else {
                                // A response that arrives but reports failure shows the server's
                                // message. It then ends whichever animation is running with a
                                // failed state.
                                AntiToast.show(this, it.msg)
                                if (isLoadMore) {
                                    refreshLayout.finishLoadMore(false)
                                } else {
                                    refreshLayout.finishRefresh(false)
                                }
                            }
                        }, Consumer {
                            // Thrown errors, such as network failures, show a generic message and
                            // end the running animation the same way.
                            it.printStackTrace()
                            AntiToast.show(this, getString(R.string.net_error))
                            if (isLoadMore) {
                                refreshLayout.finishLoadMore(false)
                            } else {
                                refreshLayout.finishRefresh(false)
                            }
                        }
                    )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .statusBarColor(R.color.f7)
            .init()
        btnBack.setOnClickListener {
            finish()
        }
        refreshLayout.setOnRefreshListener {
            isLoadMore = false
            getStoreList(1)
        }
        refreshLayout.setOnLoadMoreListener {
            isLoadMore = true
            getStoreList(currentPage + 1)
        }
        adapter = StoreAdapter(R.layout.item_merchant_other_store)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        // Only the refresh indicator starts here. The first page is loaded by the location
        // observer below.
        refreshLayout.autoRefreshAnimationOnly()
        // LiveData redelivers the current location on start, and every later location change
        // reloads the first page.
        MyApplication.instance().locationLiveData.observe(this, Observer {
            isLoadMore = false
            getStoreList(1)
        })
    }

    inner class StoreAdapter(layoutResId: Int) :
        BaseQuickAdapter<StoreListInfoBean, BaseViewHolder>(layoutResId) {
        override fun convert(helper: BaseViewHolder, item: StoreListInfoBean) {
            helper.getView<ImageView>(R.id.ivHeader).let { iv ->
                Glide.with(iv).load(item.indexImage).into(iv)
            }
            helper.setText(R.id.tvName, item.storeName)
                .setText(R.id.tvAddress, item.storeAddress)
                .setText(R.id.tvDistance, item.distance)
            // Only the last row gets a 24dp bottom inset. Every other row is reset to 0 because
            // recycled holders may still carry the padding from when they were last.
            if (helper.adapterPosition == data.size - 1) {
                helper.itemView.setPadding(0, 0, 0, AutoSizeUtils.dp2px(this@MerchantOtherStoreActivity, 24f))
            } else {
                helper.itemView.setPadding(0, 0, 0, 0)
            }
            // Fresh listeners are built on each bind with the current item, so a recycled view
            // never acts on the store it showed before.
            helper.getView<CardView>(R.id.cardView).let { card ->
                card.setOnClickListener(
                    StoreDetailClickListener(
                        item
                    )
                )
            }
            helper.getView<View>(R.id.llDistance).let { ll ->
                ll.setOnClickListener(
                    StoreMapClickListener(
                        item
                    )
                )
            }
            helper.getView<View>(R.id.llCall).let { tv ->
                tv.setOnClickListener {
                    AntiSystemUtils.callPhone(this@MerchantOtherStoreActivity, item.serviceTel)
                }
            }
        }

        internal inner class StoreDetailClickListener(private val item: StoreListInfoBean) :
            View.OnClickListener {
            override fun onClick(v: View?) {
                ARouter.getInstance().build("/main/activity/merchant/details")
                    .withString("storeId", item.storeId)
                    .withString("storeName", item.storeName)
                    .navigation()
            }
        }

        internal inner class StoreMapClickListener(private val item: StoreListInfoBean) :
            View.OnClickListener {
            override fun onClick(v: View?) {
                // Coordinates arrive as strings. A null or unparsable value is sent as 0.0.
                ARouter.getInstance().build("/main/activity/merchant/map")
                    .withString("address", item.storeAddress)
                    .withString("title", item.storeName)
                    .withString("logo", item.storeLogo)
                    .withDouble("lat", item.lat?.toDoubleOrNull() ?: 0.0)
                    .withDouble("lng", item.lng?.toDoubleOrNull() ?: 0.0)
                    .navigation()
            }
        }
    }

    companion object {
        const val KEY_MERCHANT_ID = "merchantId"
        const val KEY_CARD_ID = "cardId"
        const val KEY_STORE_ID = "storeId"
        /**
         * Sent with every page request.
         */
        const val pageSize = 20
    }

}
