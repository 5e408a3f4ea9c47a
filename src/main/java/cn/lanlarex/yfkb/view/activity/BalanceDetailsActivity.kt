/*
 * Shows a paged list of balance flow records inside a pull-to-refresh layout. onCreate styles the
 * status bar and builds the empty and error views. initView attaches the adapter, and initData
 * wires refresh and load-more to getCardRecordList, then starts the first refresh. Page 1 replaces
 * the list and later pages are appended. currentPage moves forward only when a page returns rows,
 * and isLoadMore, set just before each request, decides which completion call stops the spinner.
 */
package cn.lanlarex.yfkb.view.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity
import app.di.AppModule
import cn.lanlarex.yfkb.utils.EmptyViewFactory
import cn.lanlarex.yfkb.view.adapter.home.card.FlowDetailsAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import dog.abcd.lib.utils.AntiToast
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONObject

@Route(path = "/main/activity/auth/verify/balance_details")
class BalanceDetailsActivity : BaseActivity(), View.OnClickListener {

    lateinit var errorConfig: EmptyViewFactory.EmptyConfig
    lateinit var emptyView: EmptyViewFactory.EmptyView
    lateinit var emptyConfig: EmptyViewFactory.EmptyConfig

    override fun layoutId(): Int {
        return R.layout.activity_balance_details
    }

    var flowDetailsAdapter: FlowDetailsAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarColor(R.color.white)
        immersionBar.fitsSystemWindows(true)
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()

        emptyView = EmptyViewFactory(this).build()
        emptyConfig = EmptyViewFactory.createEmptyConfig(this)
        // Retrying from the error view triggers a refresh, which reloads page 1 through the
        // refresh listener.
        errorConfig = EmptyViewFactory.create404Config(this) {
            findViewById<SmartRefreshLayout>(R.id.flowRefreshLayout).autoRefresh()
        }
        emptyView.visibility = View.GONE
        // initView must run before initData, because the refresh started there leads to callbacks
        // that dereference flowDetailsAdapter with !!.
        initView()
        initData()
    }

    fun initData() {
        findViewById<AppCompatImageButton>(R.id.ibBack).setOnClickListener(this)
        findViewById<SmartRefreshLayout>(R.id.flowRefreshLayout).setOnRefreshListener {
            isLoadMore = false
            getCardRecordList(1)
        }
        findViewById<SmartRefreshLayout>(R.id.flowRefreshLayout).setOnLoadMoreListener {
            isLoadMore = true
            // Asks for the page after the last one that returned rows. For example, once pages 1
            // and 2 have loaded, currentPage is 2 and this requests page 3.
            getCardRecordList(currentPage+1)
        }
        findViewById<SmartRefreshLayout>(R.id.flowRefreshLayout).autoRefresh()
    }

    fun initView() {
        findViewById<RecyclerView>(R.id.flowRecyclerView).apply {
            layoutManager = LinearLayoutManager(this@BalanceDetailsActivity)
            flowDetailsAdapter = FlowDetailsAdapter(R.layout.item_card_flow_details).apply {
                setViewType(FlowDetailsAdapter.defaultViewType())
                setEmptyView(this@BalanceDetailsActivity.emptyView)
            }
            adapter = flowDetailsAdapter
        }
    }

    var isLoadMore = false
    var currentPage = 1
    companion object {
        /**
         * Lives in the companion object, so every instance shares it, and it is sent as pageSize
         * in each request.
         */
        var pageSize = 20
    }

    fun getCardRecordList(page: Int) {
        val params = JSONObject()
        // The request body becomes {"currentPage": page, "pageSize": 20, "params": {"recordType":
        // 2}}.
        params.put("recordType", 2)

        val jsonObject = JSONObject()
        jsonObject.put("currentPage", page)
        jsonObject.put("pageSize", pageSize)
        jsonObject.put("params", params)

        // The call runs on the IO scheduler and its results arrive on the main thread, so both
        // callbacks can touch views directly.
        addDisposable(
            AppModule.paymentService
                .getFlowDetails(jsonObject.toString())
                .subscribeOn(AppModule.ioScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.success) {
                        val flowResultList = it.data!!.results!!
                        if (flowResultList.isNotEmpty()) {
                            // An empty page leaves both the list and currentPage unchanged, so the
                            // next load-more requests that same page again.
                            currentPage = page
                            if (currentPage == 1)
                                flowDetailsAdapter!!.setData(flowResultList)
                            else
                                flowDetailsAdapter!!.appendData(flowResultList)
                        }
                    } else {
                        AntiToast.show(this, it.msg)
                    }
                    // Runs after both successful and unsuccessful responses, replacing any error
                    // config left by an earlier network failure.
                    emptyView.setConfig(emptyConfig)
                    if (isLoadMore) {
                        // The third argument marks that no more data remains when haveNext(page)
                        // is false, which stops further load-more. it.data is dereferenced here
                        // even when success is false.
                        findViewById<SmartRefreshLayout>(R.id.flowRefreshLayout).finishLoadMore(200, true, !it.data!!.haveNext(page))
                    } else {
                        findViewById<SmartRefreshLayout>(R.id.flowRefreshLayout).finishRefresh(200, true, !it.data!!.haveNext(page))
                    }
                }, {
                    it.printStackTrace()
                    AntiToast.show(this, getString(R.string.net_error))
                    // After a network failure, the empty view shows the retry config built in
                    // onCreate.
                    emptyView.setConfig(errorConfig)
                    if (isLoadMore) {
                        findViewById<SmartRefreshLayout>(R.id.flowRefreshLayout).finishLoadMore(false)
                    } else {
                        findViewById<SmartRefreshLayout>(R.id.flowRefreshLayout).finishRefresh(false)
                    }
                })
        )
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ibBack -> finishActivity()
            else -> {}
        }
    }
}
