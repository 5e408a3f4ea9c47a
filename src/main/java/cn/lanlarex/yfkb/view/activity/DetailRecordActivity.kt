/*
 * Shows the user's transaction records in a pull-to-refresh list, 20 records per request. Refresh
 * asks for page 1 and load-more asks for page + 1. getData uses the requested page to decide
 * whether to replace or append rows, and which of the two refresh states to finish.
 */
package cn.lanlarex.yfkb.view.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import api.applySchedulers
import app.di.AppModule
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity
import cn.lanlarex.yfkb.ui.vipcard.TransactionAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import dog.abcd.lib.utils.AntiToast
import kotlinx.android.synthetic.main.activity_detail_record.*

/**
 * 交易明细: the user's orders, newest first, 20 a page; a row opens the order's details.
 */
@Route(path = "/main/activity/auth/detail_record")
class DetailRecordActivity : BaseActivity() {

    val adapter = TransactionAdapter(R.layout.item_card_detail_record)
    val pageSize = 20
    // Moves forward only when a page loads successfully, so a failed load-more asks for the same
    // next page again.
    var page = 1

    override fun layoutId(): Int = R.layout.activity_detail_record

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).statusBarColor(R.color.f7).statusBarDarkFont(true).init()
        btnBack.setOnClickListener { finish() }
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        refreshLayout.setOnRefreshListener { getData(1) }
        refreshLayout.setOnLoadMoreListener { getData(page + 1) }
        refreshLayout.autoRefresh()
    }

    fun getData(page: Int) {
        add(AppModule.paymentService.tradeTransaction(page, pageSize, 0).applySchedulers()
            .subscribe({
                if (it.success) {
                    this.page = page
                    if (page == 1) adapter.setNewData(it.data.records) else adapter.addData(it.data.records)
                    // Finished after 200 ms, marking no more data when haveNext is false.
                    if (page == 1) refreshLayout.finishRefresh(200, true, !it.data.haveNext)
                    else refreshLayout.finishLoadMore(200, true, !it.data.haveNext)
                } else {
                    AntiToast.show(this, it.msg)
                    // Only the gesture that started this request is finished as failed.
                    if (page == 1) refreshLayout.finishRefresh(false) else refreshLayout.finishLoadMore(false)
                }
            }, {
                it.printStackTrace()
                AntiToast.show(this, getString(R.string.net_error))
                if (page == 1) refreshLayout.finishRefresh(false) else refreshLayout.finishLoadMore(false)
            }))
    }
}
