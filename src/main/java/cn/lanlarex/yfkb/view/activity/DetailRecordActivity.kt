package cn.lanlarex.yfkb.view.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import api.applySchedulers
import app.di.AppModule
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity
import cn.lanlarex.yfkb.ui.vipcard.TransactionAdapter
import cn.lanlarex.yfkb.utils.EmptyViewFactory
import com.alibaba.android.arouter.facade.annotation.Route
import dog.abcd.lib.utils.AntiToast
import kotlinx.android.synthetic.main.activity_detail_record.*

/** 交易明细: the user's orders (store payments and card purchases), newest first; a row opens the order */
@Route(path = "/main/activity/auth/detail_record")
class DetailRecordActivity : BaseActivity() {

    var page = 1
    val adapter = TransactionAdapter(R.layout.item_card_detail_record)

    override fun layoutId() = R.layout.activity_detail_record

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        btnBack.setOnClickListener { finish() }
        adapter.setEmptyView(EmptyViewFactory(this).build().apply { setConfig(EmptyViewFactory.createEmptyConfig(context)) })
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        refreshLayout.setOnRefreshListener { getData(1) }
        refreshLayout.setOnLoadMoreListener { getData(page + 1) }
        refreshLayout.autoRefresh()
    }

    fun getData(page: Int) {
        addDisposable(AppModule.paymentService.tradeTransaction(page, PAGE_SIZE, 0).applySchedulers().subscribe({
            if (it.success) {
                this.page = page
                val records = it.data?.records?.filterNotNull() ?: emptyList()
                if (page == 1) {
                    adapter.setNewData(records.toMutableList())
                    refreshLayout.finishRefresh(0, true, it.data?.haveNext != true)
                } else {
                    adapter.addData(records)
                    refreshLayout.finishLoadMore(0, true, it.data?.haveNext != true)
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
