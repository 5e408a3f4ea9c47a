/*
 * Stacks section adapters on one VirtualLayoutManager, ending in a store adapter, and keeps a
 * single stores list with the last confirmed page. A pull refresh reloads the channel sections and
 * page 1 of stores, and load-more asks for the next page. A new sort order reloads the stores from
 * page 1, while a grid/list change re-shows the same stores. Every store response rebuilds the
 * adapter chain through showStoresAs.
 */
package cn.lanlarex.yfkb.view.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import api.DiscoveryApi
import api.StoreService
import app.empty.adapter.StoreListAdapter
import app.empty.adapter.StoreStaggeredAdapter
import app.home.discovery.DiscoveryBannerAdapter
import app.home.discovery.DiscoveryChannelAdapter
import app.home.discovery.DiscoveryOrderTypeAdapter
import app.home.discovery.DiscoveryPictureAdapter
import app.di.DaggerAppComponent
import app.localcache.CityCache
import app.localcache.SettingsCache
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseFragment
import cn.lanlarex.yfkb.base.MyApplication
import cn.lanlarex.yfkb.model.bean.StoreListBean
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import dog.abcd.lib.utils.AntiToast
import javax.inject.Inject

/**
 * One discovery channel: banners, industry categories, pictures, the sort bar and the channel's
 * stores, as a grid or a list (SettingsCache.isStaggered).
 */
@Route(path = "/main/fragment/home/discovery/page")
class DiscoveryPageFragment : BaseFragment() {

    @Inject
    lateinit var homeApi: DiscoveryApi

    @Inject
    lateinit var merchantApi: StoreService

    /**
     * All adapters are built in onViewCreated before showStoresAs first runs; both store adapters
     * are kept, so switching layout only swaps which one is attached.
     */
    lateinit var delegateAdapter: DelegateAdapter
    lateinit var bannerAdapter: DiscoveryBannerAdapter
    lateinit var channelAdapter: DiscoveryChannelAdapter
    lateinit var pictureAdapter: DiscoveryPictureAdapter
    lateinit var orderTypeAdapter: DiscoveryOrderTypeAdapter
    lateinit var staggeredAdapter: StoreStaggeredAdapter
    lateinit var listAdapter: StoreListAdapter
    /**
     * stores holds every loaded page and is fed to whichever store adapter is shown; page is the
     * last page number the server returned, not the last one requested.
     */
    val stores = ArrayList<StoreListBean>()
    var page = 1

    /**
     * Set by DiscoveryFragment when it creates this page; with no argument the requests use an
     * empty id.
     */
    private val channelId get() = arguments?.getString("channelId") ?: ""

    override fun layoutId() = R.layout.fragment_discovery_page

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerAppComponent.create().injectDiscoveryPageFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = VirtualLayoutManager(requireContext())
        delegateAdapter = DelegateAdapter(layoutManager)
        bannerAdapter = DiscoveryBannerAdapter(requireContext())
        channelAdapter = DiscoveryChannelAdapter(requireContext())
        pictureAdapter = DiscoveryPictureAdapter(requireContext())
        // A new sort order refreshes through the refresh listener, so stores restart at page 1
        // with orderTypeAdapter.orderType.
        orderTypeAdapter = DiscoveryOrderTypeAdapter { refreshLayout().autoRefresh() }
        staggeredAdapter = StoreStaggeredAdapter(requireContext(), layoutManager)
        listAdapter = StoreListAdapter(requireContext())
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = delegateAdapter
        showStoresAs(SettingsCache.isStaggered())

        // Any later grid/list change posted under STAGGERED_KEY re-lays the stores without
        // reloading them.
        LiveEventBus.get(SettingsCache.STAGGERED_KEY, Boolean::class.java).observe(this, Observer { showStoresAs(it) })
        refreshLayout().setOnRefreshListener {
            // Channel sections and page 1 are requested side by side; only the store request
            // closes the refresh indicator.
            loadChannel()
            loadStores(1)
        }
        refreshLayout().setOnLoadMoreListener { loadStores(page + 1) }
        refreshLayout().autoRefresh()
    }

    private fun refreshLayout() = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)

    /** Swaps the store adapter at the end of the page, keeping the loaded stores. */
    fun showStoresAs(staggered: Boolean) {
        // The section order here is the screen order, and exactly one store adapter is in the list
        // at a time.
        delegateAdapter.setAdapters(listOf(bannerAdapter, channelAdapter, pictureAdapter, orderTypeAdapter,
            if (staggered) staggeredAdapter else listAdapter))
        if (staggered) staggeredAdapter.replaceStores(stores) else listAdapter.setItems(stores)
    }

    private fun loadChannel() {
        add(homeApi.getDiscoveryChannel(channelId).subscribe({
            if (it.success) {
                bannerAdapter.setItems(it.data.bannerList)
                channelAdapter.setItems(it.data.industryCategoryList)
                pictureAdapter.replacePictures(it.data.pictureList ?: listOf())
            } else {
                AntiToast.show(context, it.msg)
            }
        }, { it.printStackTrace() }))
    }

    fun loadStores(page: Int) {
        // Without a known location, both lat and lng are sent as empty strings.
        val location = MyApplication.instance().locationLiveData.current()
        add(merchantApi.searchStores(
            channelId = channelId,
            lat = location?.latitude?.toString() ?: "",
            lng = location?.longitude?.toString() ?: "",
            districtCode = CityCache.getCurrentCity(context).areaCode,
            orderBy = orderTypeAdapter.orderType,
            page = page
        ).subscribe({
            if (it.success) {
                // A refresh returns current 1, so the list is cleared before that page is added; a
                // load-more from page 2 returns 3 and appends.
                this.page = it.data.current.toInt()
                if (this.page == 1) stores.clear()
                stores.addAll(it.data.records)
                showStoresAs(SettingsCache.isStaggered())
                // Both indicators are closed because either may have started this request; the
                // third argument marks no more data when haveNext is false.
                refreshLayout().finishRefresh(0, true, !it.data.haveNext)
                refreshLayout().finishLoadMore(0, true, !it.data.haveNext)
            } else {
                AntiToast.show(context, it.msg)
                // On failure stores and page stay unchanged, so the next load-more asks for the
                // same page again.
                refreshLayout().finishRefresh(false)
                refreshLayout().finishLoadMore(false)
            }
        }, {
            it.printStackTrace()
            AntiToast.show(context, getString(R.string.net_error))
            refreshLayout().finishRefresh(false)
            refreshLayout().finishLoadMore(false)
        }))
    }
}
