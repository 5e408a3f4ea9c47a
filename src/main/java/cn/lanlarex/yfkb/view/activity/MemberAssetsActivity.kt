/*
 * Lists the user's membership cards from paymentService.getMembershipCards in a pull-to-refresh
 * list. onCreate sets up the list and its empty view, then calls autoRefresh, which fires the
 * refresh listener and so runs getData; each later pull runs getData again.
 */
package cn.lanlarex.yfkb.view.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import api.applySchedulers
import app.di.AppModule
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity
import cn.lanlarex.yfkb.ui.vipcard.MembershipCardAdapter
import cn.lanlarex.yfkb.utils.EmptyViewFactory
import com.alibaba.android.arouter.facade.annotation.Route
import dog.abcd.lib.utils.AntiToast
import kotlinx.android.synthetic.main.activity_member_assets.*

/** 会员资产: the balance and remaining uses of every card in use */
@Route(path = "/main/activity/auth/member_assets")
class MemberAssetsActivity : BaseActivity() {

    val adapter = MembershipCardAdapter(R.layout.item_card_member_account)

    override fun layoutId() = R.layout.activity_member_assets

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        btnBack.setOnClickListener { finish() }
        // The empty view shows whenever the adapter holds no cards, for example before the first
        // reply arrives.
        adapter.setEmptyView(EmptyViewFactory(this).build().apply { setConfig(EmptyViewFactory.createEmptyConfig(context)) })
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        refreshLayout.setOnRefreshListener { getData() }
        refreshLayout.autoRefresh()
    }

    fun getData() {
        addDisposable(AppModule.paymentService.getMembershipCards().applySchedulers().subscribe({
            // The refresh ends as failed when the reply reports failure; a successful reply with
            // null data leaves the cards already shown unchanged.
            refreshLayout.finishRefresh(it.success)
            if (it.success) {
                it.data?.let { data -> adapter.setCardData(data) }
            } else {
                AntiToast.show(this, it.msg)
            }
        }, {
            it.printStackTrace()
            refreshLayout.finishRefresh(false)
            AntiToast.show(this, getString(R.string.net_error))
        }))
    }
}
