/*
 * Shows a fixed four-item menu above a paged list of the user's membership cards loaded from the
 * payment service. Injection runs at the start of onViewCreated because refundCancelUtils is
 * needed by the card adapter and by an observer set up right after it. The list refreshes at start
 * and again whenever a refund cancel, payment success, refund close or new token is signalled,
 * while a cleared token only empties it. getData serves both the refresh and load-more listeners
 * and records the requested page once a response succeeds.
 */
package cn.lanlarex.yfkb.view.fragment

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.recyclerview.widget.LinearLayoutManager
import api.applySchedulers
import app.di.DaggerAppComponent
import app.di.AppModule
import app.empty.adapter.VipCardAdapter
import app.localcache.UserCache
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity
import cn.lanlarex.yfkb.base.BaseFragment
import cn.lanlarex.yfkb.base.MyApplication
import cn.lanlarex.yfkb.model.bean.HomeVipCardBean
import cn.lanlarex.yfkb.ui.vipcard.CardMenuAdapter
import cn.lanlarex.yfkb.utils.EmptyViewFactory
import cn.lanlarex.yfkb.utils.RefundCancelUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import dog.abcd.lib.utils.AntiToast
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_new_home_card.*

/** 卡包 (tab 3): the menu (invalid cards, transactions, assets, refunds) and the cards in use */
@Route(path = "/main/fragment/home/card/new")
class NewHomeCardFragment : BaseFragment() {

    @Inject
    lateinit var refundCancelUtils: RefundCancelUtils

    // Last page that loaded successfully; a failed load-more leaves it unchanged, so the next
    // attempt asks for the same page again.
    var page = 1
    lateinit var adapter: VipCardAdapter

    override fun layoutId() = R.layout.fragment_new_home_card

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DaggerAppComponent.create().injectNewHomeCardFragment(this)

        val menuManager = VirtualLayoutManager(requireContext())
        val menuAdapter = DelegateAdapter(menuManager)
        menuAdapter.addAdapter(CardMenuAdapter(requireContext()).apply {
            // The clicked position indexes MENU_ROUTES directly, so the menu adapter's item order
            // must match that array.
            bindItemClickListener(AdapterView.OnItemClickListener { _, _, position, _ ->
                ARouter.getInstance().build(MENU_ROUTES[position]).navigation(requireActivity())
            })
        })
        rvMenu.layoutManager = menuManager
        rvMenu.adapter = menuAdapter

        // The host activity must be a BaseActivity, or this cast throws.
        adapter = VipCardAdapter(mutableListOf(), requireActivity() as BaseActivity, refundCancelUtils)
        adapter.setEmptyView(EmptyViewFactory(requireContext()).build().apply {
            setConfig(EmptyViewFactory.createEmptyConfig(context))
        })
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        refreshLayout.setOnRefreshListener { getData(1) }
        refreshLayout.setOnLoadMoreListener { getData(page + 1) }

        // Observers bound to viewLifecycleOwner stop when the view is destroyed and are registered
        // again with each new view.
        refundCancelUtils.observe(viewLifecycleOwner) { refreshLayout.autoRefresh() }
        LiveEventBus.get("paySuccess", Boolean::class.java).observe(viewLifecycleOwner) { refreshLayout.autoRefresh() }
        LiveEventBus.get("refundClose", Boolean::class.java).observe(viewLifecycleOwner) { refreshLayout.autoRefresh() }
        LiveEventBus.get(UserCache.KEY_TOKEN, String::class.java).observe(viewLifecycleOwner) { refreshLayout.autoRefresh() }
        // No request here: the list is only emptied.
        LiveEventBus.get(UserCache.KEY_CLEAN_TOKEN, Boolean::class.java).observe(viewLifecycleOwner) { adapter.setNewData(mutableListOf()) }
        refreshLayout.autoRefresh()
    }

    fun getData(page: Int) {
        // With no location yet, latitude and longitude go out as empty strings.
        val location = MyApplication.instance().locationLiveData.value
        add(AppModule.paymentService.vipCard(
            location?.latitude?.toString() ?: "",
            location?.longitude?.toString() ?: "",
            false, page, PAGE_SIZE
        ).applySchedulers().subscribe({
            if (it.success) {
                this.page = page
                // Null records and null entries are dropped, so a response without data shows an
                // empty list.
                val cards = it.data?.records?.filterNotNull() ?: emptyList<HomeVipCardBean>()
                if (page == 1) {
                    adapter.setNewData(cards.toMutableList())
                    // A haveNext that is null counts as no more pages, the same as false.
                    refreshLayout.finishRefresh(0, true, it.data?.haveNext != true)
                } else {
                    adapter.addData(cards)
                    refreshLayout.finishLoadMore(0, true, it.data?.haveNext != true)
                }
            } else {
                // On failure both indicators are finished, since which one started the request is
                // not tracked.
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

    companion object {
        /**
         * Cards asked for per request.
         */
        const val PAGE_SIZE = 10

        /** CardMenuAdapter positions: 0 check (invalid cards), 1 detailed, 2 assets, 3 refund. */
        val MENU_ROUTES = arrayOf(
            "/main/activity/auth/vip/card/invalid/list",
            "/main/activity/auth/detail_record",
            "/main/activity/auth/member_assets",
            "/main/activity/auth/refund/record"
        )
    }
}
