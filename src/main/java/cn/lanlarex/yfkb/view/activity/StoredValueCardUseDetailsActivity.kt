/*
 * Lists the flow records of one stored-value card, page by page, through refreshLayout. getData
 * builds a JSON body with currentPage, pageSize and params (recordType 1 and the cardId from the
 * userCardId extra) and posts it to paymentService. On success, page 1 replaces the rows and later
 * pages append. page is recorded only on success. Any failure shows a message and fails both the
 * refresh and the load-more.
 */
package cn.lanlarex.yfkb.view.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import api.applySchedulers
import app.di.AppModule
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity
import cn.lanlarex.yfkb.ui.vipcard.FlowAdapter
import cn.lanlarex.yfkb.utils.EmptyViewFactory
import com.alibaba.android.arouter.facade.annotation.Route
import dog.abcd.lib.utils.AntiToast
import kotlinx.android.synthetic.main.activity_card_use_details.*
import org.json.JSONObject

/** 储值卡使用明细: the flow of one card (extra userCardId), 20 a page */
@Route(path = "/main/activity/auth/vip/card/value/details")
open class StoredValueCardUseDetailsActivity : BaseActivity() {

    /**
     * The last page loaded successfully; load-more asks for the page after it.
     */
    var page = 1
    val adapter = FlowAdapter(R.layout.item_card_flow_details)

    override fun layoutId() = R.layout.activity_card_use_details

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        btnBack.setOnClickListener { finish() }
        // The adapter's empty view, built with the shared empty config.
        adapter.setEmptyView(EmptyViewFactory(this).build().apply { setConfig(EmptyViewFactory.createEmptyConfig(context)) })
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        refreshLayout.setOnRefreshListener { getData(1) }
        // Fails to page 1 only through the refresh gesture; load-more always builds on the
        // recorded page.
        refreshLayout.setOnLoadMoreListener { getData(page + 1) }
        refreshLayout.autoRefresh()
    }

    fun getData(page: Int) {
        val json = JSONObject()
            .put("currentPage", page)
            .put("pageSize", PAGE_SIZE)
            .put("params", JSONObject().put("recordType", 1).put("cardId", intent.getStringExtra("userCardId")))
        addDisposable(AppModule.paymentService.getFlowDetails(json.toString()).applySchedulers().subscribe({
            if (it.success) {
                // Recorded only here, so a failed load-more asks again for the same page.
                this.page = page
                // A reply without data is treated as an empty page.
                val results = it.data?.results ?: emptyList()
                // Missing data or haveNext(page) not true ends load-more; a null data gives noMore
                // true.
                val noMore = it.data?.haveNext(page) != true
                if (page == 1) {
                    adapter.setData(results)
                    refreshLayout.finishRefresh(0, true, noMore)
                } else {
                    adapter.appendData(results)
                    refreshLayout.finishLoadMore(0, true, noMore)
                }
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

    companion object {
        const val PAGE_SIZE = 20
    }
}
