/*
 * Lists refund records page by page, PAGE_SIZE at a time. Pull-to-refresh loads page 1, and
 * load-more asks for page + 1. The page field records only the last page that loaded successfully,
 * so a failed load-more asks for the same page again next time. Tapping a row opens the refund
 * details page with that record's userCardViolateReturnId.
 */
package cn.lanlarex.yfkb.view.activity

import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import api.RefundService
import app.di.DaggerAppComponent
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity
import cn.lanlarex.yfkb.model.bean.refund.RefundRecordBean
import cn.lanlarex.yfkb.utils.EmptyViewFactory
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import dog.abcd.lib.utils.AntiToast
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_refund_record.*

/** 退卡记录: the user's card refunds, newest first, 20 a page; a row opens its details */
@Route(path = "/main/activity/auth/refund/record")
class RefundRecordActivity : BaseActivity() {

    @Inject
    lateinit var refundApi: RefundService

    var page = 1
    val adapter = RecordAdapter()

    override fun layoutId() = R.layout.activity_refund_record

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerAppComponent.create().injectRefundRecordActivity(this)
        btnBack.setOnClickListener { finish() }
        // The adapter shows this empty view when it holds no records.
        adapter.setEmptyView(EmptyViewFactory(this).build().apply { setConfig(EmptyViewFactory.createEmptyConfig(context)) })
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position)?.let {
                ARouter.getInstance().build("/main/activity/auth/verify/refund/details")
                    .withString("refundId", it.userCardViolateReturnId)
                    .navigation(this)
            }
        }
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        refreshLayout.setOnRefreshListener { getData(1) }
        refreshLayout.setOnLoadMoreListener { getData(page + 1) }
        // autoRefresh triggers the refresh listener, which performs the first load of page 1.
        refreshLayout.autoRefresh()
    }

    fun getData(page: Int) {
        addDisposable(refundApi.getRefundRecords(page, PAGE_SIZE).subscribe({
            if (it.success) {
                // Stored only on success, so if page 3 fails, page stays at 2 and the next
                // load-more asks for 3 again.
                this.page = page
                if (page == 1) {
                    adapter.setNewData(it.data.records.toMutableList())
                    // The third argument is !haveNext, which marks that there is no more data once
                    // the server reports no next page.
                    refreshLayout.finishRefresh(0, true, !it.data.haveNext)
                } else {
                    adapter.addData(it.data.records)
                    refreshLayout.finishLoadMore(0, true, !it.data.haveNext)
                }
            } else {
                AntiToast.show(this, it.msg)
                // Both are finished because the failing call could have come from either a refresh
                // or a load-more.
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

    class RecordAdapter : BaseQuickAdapter<RefundRecordBean, BaseViewHolder>(R.layout.item_refund_record) {
        override fun convert(helper: BaseViewHolder, item: RefundRecordBean) {
            Glide.with(helper.itemView).load(item.cardLogo).into(helper.getView<ImageView>(R.id.ivCardLogo))
            helper.setText(R.id.tvCardName, item.cardName)
            helper.setText(R.id.tvEquityName, item.equityName)
            // Any localState other than 0, 1 or 2, such as 3, shows 退卡失败.
            helper.setText(R.id.tvStatus, when (item.localState) {
                0 -> "审核中"
                1 -> "退卡成功"
                2 -> "已撤销"
                else -> "退卡失败"
            })
        }
    }

    companion object {
        /**
         * Sent as the page size with every request.
         */
        const val PAGE_SIZE = 20
    }
}
