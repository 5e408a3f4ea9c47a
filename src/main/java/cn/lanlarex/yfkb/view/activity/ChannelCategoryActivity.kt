/*
 * Lists the stores of one industry category near the user, page by page, in the order picked on a
 * sort bar above the list. The sort bar and the store list are both sub-adapters of one
 * DelegateAdapter on a VirtualLayoutManager. Pull-to-refresh and sort changes load page 1, and
 * load-more asks for page + 1. load keeps page in step with the page number the server reports.
 */
package cn.lanlarex.yfkb.view.activity

import android.os.Bundle
import api.StoreService
import api.StoreServiceFactory
import app.di.RetrofitFactory
import app.di.SchedulerFactory
import app.empty.adapter.StoreListAdapter
import app.home.discovery.DiscoveryOrderTypeAdapter
import app.localcache.CityCache
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity
import cn.lanlarex.yfkb.base.MyApplication
import cn.lanlarex.yfkb.utils.EmptyViewFactory
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import dog.abcd.lib.utils.AntiToast
import kotlinx.android.synthetic.main.activity_channel_category.*

/**
 * 行业分类: the stores of one industry category, in the order chosen on the sort bar.
 */
@Route(path = "/main/activity/channel/category")
class ChannelCategoryActivity : BaseActivity() {

    lateinit var merchantApi: StoreService
    lateinit var adapter: StoreListAdapter
    lateinit var orderTypeAdapter: DiscoveryOrderTypeAdapter
    // The page last loaded, taken from the server's response rather than from the request.
    var page = 1

    override fun layoutId() = R.layout.activity_channel_category

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        merchantApi = StoreServiceFactory.create(RetrofitFactory.create(), SchedulerFactory.create()).get()
        val categoryId = intent.getStringExtra("categoryId") ?: ""
        tvTitle.text = intent.getStringExtra("categoryName")
        btnBack.setOnClickListener { finish() }

        val layoutManager = VirtualLayoutManager(this)
        val delegateAdapter = DelegateAdapter(layoutManager)
        // Changing the sort starts a refresh, so the list restarts at page 1 with the new orderBy.
        orderTypeAdapter = DiscoveryOrderTypeAdapter { refreshLayout.autoRefresh() }
        adapter = StoreListAdapter(this)
        adapter.emptyConfig = EmptyViewFactory.createEmptyConfig(this)
        // Added in this order, so the sort bar is the first row and the stores follow it.
        delegateAdapter.addAdapter(orderTypeAdapter)
        delegateAdapter.addAdapter(adapter)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = delegateAdapter

        refreshLayout.setOnRefreshListener { load(categoryId, 1) }
        refreshLayout.setOnLoadMoreListener { load(categoryId, page + 1) }
        refreshLayout.autoRefresh()
    }

    fun load(categoryId: String, page: Int) {
        // Without a known location, lat and lng are sent as empty strings.
        val location = MyApplication.instance().locationLiveData.current()
        add(merchantApi.searchStores(
            categoryIds = listOf(categoryId),
            lat = location?.latitude?.toString() ?: "",
            lng = location?.longitude?.toString() ?: "",
            districtCode = CityCache.getCurrentCity(this).areaCode,
            orderBy = orderTypeAdapter.orderType,
            page = page
        ).subscribe({
            if (it.success) {
                this.page = it.data.current.toInt()
                // Page 1 replaces the list and any other page appends to it; for example, a
                // response with current "3" is added after pages 1 and 2.
                if (this.page == 1) adapter.setItems(it.data.records) else adapter.appendItems(it.data.records)
                adapter.setVisible(false)
                // Both finish calls run, whichever gesture started the load. The third argument
                // marks no more data when haveNext is false, which stops further load-more.
                refreshLayout.finishRefresh(0, true, !it.data.haveNext)
                refreshLayout.finishLoadMore(0, true, !it.data.haveNext)
            } else {
                AntiToast.show(this, it.msg)
                refreshLayout.finishRefresh(false)
                refreshLayout.finishLoadMore(false)
            }
        }, {
            it.printStackTrace()
            AntiToast.show(this, getString(R.string.net_error))
            refreshLayout.finishRefresh(false)
            refreshLayout.finishLoadMore(false)
        }))
    }
}
