/*
 * Lists the stores that match the word from the search page, paged through refreshLayout. A pull
 * calls load with page 1 and a load-more calls it with page + 1. Each request carries the current
 * location and the current city's area code. The reply's current page becomes page: page 1
 * replaces the list and later pages append. Because one handler serves both gestures, every reply
 * finishes both the refresh and the load-more.
 */
package cn.lanlarex.yfkb.view.activity

import android.os.Bundle
import api.StoreService
import app.empty.adapter.StoreListAdapter
import app.di.DaggerAppComponent
import app.localcache.CityCache
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity
import cn.lanlarex.yfkb.base.MyApplication
import cn.lanlarex.yfkb.utils.EmptyViewFactory
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import dog.abcd.lib.utils.AntiToast
import kotlinx.android.synthetic.main.activity_search_result.*
import javax.inject.Inject

/**
 * 搜索结果: the stores matching searchWord near the user, 20 a page.
 */
@Route(path = "/main/activity/search/result")
class SearchResultActivity : BaseActivity() {

    @Inject
    lateinit var merchantApi: StoreService

    lateinit var adapter: StoreListAdapter
    /**
     * The last page the server confirmed; only a successful reply changes it, so a failed
     * load-more asks again for the same page.
     */
    var page = 1

    override fun layoutId() = R.layout.activity_search_result

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerAppComponent.create().injectSearchResultActivity(this)
        val word = intent.getStringExtra("searchWord") ?: ""
        tvSearchWord.text = word
        btnBack.setOnClickListener { finish() }
        // Tapping the word goes back to the search page to edit it.
        tvSearchWord.setOnClickListener { finish() }

        // StoreListAdapter is the only delegate under the VirtualLayoutManager.
        val layoutManager = VirtualLayoutManager(this)
        val delegateAdapter = DelegateAdapter(layoutManager)
        adapter = StoreListAdapter(this)
        adapter.emptyConfig = EmptyViewFactory.createEmptyConfig(this)
        delegateAdapter.addAdapter(adapter)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = delegateAdapter

        refreshLayout.setOnRefreshListener { load(word, 1) }
        refreshLayout.setOnLoadMoreListener { load(word, page + 1) }
        refreshLayout.autoRefresh()
    }

    fun load(word: String, page: Int) {
        // Before any location is known, lat and lng are sent as empty strings.
        val location = MyApplication.instance().locationLiveData.current()
        add(merchantApi.searchStores(
            searchContent = word,
            lat = location?.latitude?.toString() ?: "",
            lng = location?.longitude?.toString() ?: "",
            districtCode = CityCache.getCurrentCity(this).areaCode,
            page = page
        ).subscribe({
            if (it.success) {
                // Taken from the reply rather than the argument, so the next load-more follows the
                // page the server actually returned.
                this.page = it.data.current.toInt()
                if (this.page == 1) adapter.setItems(it.data.records) else adapter.appendItems(it.data.records)
                // Hides the adapter's empty view after a successful reply.
                adapter.setVisible(false)
                // The third argument marks that there is no more data when haveNext is false,
                // which stops further load-more.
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
