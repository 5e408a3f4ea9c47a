/*
 * Lists a channel's stores in a pull-to-refresh list that loads further pages on demand. onCreate
 * injects the store service, and onViewCreated builds the list and starts a refresh. Both the
 * refresh and load-more listeners go through load with a page number. load queries by the
 * categoryId and channelId arguments, the current location and the current city's area code. It
 * then replaces or appends items according to the page the server reports, and keeps that page for
 * the next load-more.
 */
package cn.lanlarex.yfkb.view.fragment

import android.os.Bundle
import android.view.View
import api.StoreService
import app.empty.adapter.StoreListAdapter
import app.di.DaggerAppComponent
import app.localcache.CityCache
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseFragment
import cn.lanlarex.yfkb.base.MyApplication
import cn.lanlarex.yfkb.utils.EmptyViewFactory
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import dog.abcd.lib.utils.AntiToast
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject

/**
 * A page of the channel screen: the channel's stores, of one industry category when categoryId is
 * not empty.
 */
@Route(path = "/main/fragment/magic")
class MagicFragment : BaseFragment() {

    /**
     * Set by the injection in onCreate, which runs before onViewCreated starts the first load.
     */
    @Inject
    lateinit var merchantApi: StoreService

    lateinit var adapter: StoreListAdapter
    /**
     * Page of the last successful response, as the server numbers it; load-more asks for the one
     * after it.
     */
    var page = 1

    override fun layoutId() = R.layout.fragment_magic

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerAppComponent.create().injectMagicFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        val refreshLayout = view.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        val layoutManager = VirtualLayoutManager(requireContext())
        val delegateAdapter = DelegateAdapter(layoutManager)
        adapter = StoreListAdapter(requireContext())
        adapter.emptyConfig = EmptyViewFactory.createEmptyConfig(requireContext())
        delegateAdapter.addAdapter(adapter)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = delegateAdapter
        refreshLayout.setOnRefreshListener { load(1) }
        refreshLayout.setOnLoadMoreListener { load(page + 1) }
        // Fires the refresh listener, so the first page loads through load(1).
        refreshLayout.autoRefresh()
    }

    fun load(page: Int) {
        val refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // A missing categoryId becomes empty and is then sent as null rather than as a one-element
        // list.
        val categoryId = arguments?.getString("categoryId") ?: ""
        val location = MyApplication.instance().locationLiveData.current()
        add(merchantApi.searchStores(
            categoryIds = if (categoryId.isEmpty()) null else listOf(categoryId),
            channelId = arguments?.getString("channelId") ?: "",
            lat = location?.latitude?.toString() ?: "",
            lng = location?.longitude?.toString() ?: "",
            districtCode = CityCache.getCurrentCity(context).areaCode,
            page = page
        ).subscribe({
            if (it.success) {
                // The reported page, not the requested one, decides between replacing and
                // appending: with current 1 the list is replaced, and with current 3 the records
                // go after those already shown.
                this.page = it.data.current.toInt()
                if (this.page == 1) adapter.setItems(it.data.records) else adapter.appendItems(it.data.records)
                adapter.setVisible(false)
                // Both indicators are finished whichever one started the load; with haveNext false
                // the footer goes into its no-more-data state.
                refreshLayout.finishRefresh(0, true, !it.data.haveNext)
                refreshLayout.finishLoadMore(0, true, !it.data.haveNext)
            } else {
                AntiToast.show(context, it.msg)
                refreshLayout.finishRefresh(false)
                refreshLayout.finishLoadMore(false)
            }
        }, {
            it.printStackTrace()
            AntiToast.show(context, getString(R.string.net_error))
            refreshLayout.finishRefresh(false)
            refreshLayout.finishLoadMore(false)
        }))
    }
}
