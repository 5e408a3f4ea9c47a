/*
 * Shows a paged, staggered list of stores for one industry tab, loaded through StoreService with
 * the current location and city. onCreate injects the service and the routed position.
 * onViewCreated then builds the virtual-layout RecyclerView, wires the touch and event-bus
 * listeners and starts the first load. Each getData call raises requestSerial, so only the newest
 * response updates the shared page counter and the adapter. Page 1 replaces the list and later
 * pages append to it. Touch-downs are broadcast on OBK_ON_TOUCH_DOWN, and OBK_REFRESH restarts
 * loading from page 1.
 */
package cn.lanlarex.yfkb.view.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseFragment
import cn.lanlarex.yfkb.base.MyApplication
import api.StoreService
import cn.lanlarex.yfkb.model.bean.BasePage
import cn.lanlarex.yfkb.model.bean.BaseResponse
import cn.lanlarex.yfkb.model.bean.StoreListBean
import app.di.DaggerAppComponent
import app.localcache.CityCache
import app.empty.adapter.StoreStaggeredAdapter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import dog.abcd.lib.utils.AntiToast
import java.util.ArrayList
import javax.inject.Inject
import me.jessyan.autosize.utils.AutoSizeUtils

@Route(path = "/main/fragment/home/main/new/store")
class NewHomeStoreFragment : BaseFragment() {
    /**
     * 屏幕触摸
     */
    object TouchLogListener : View.OnTouchListener {
        /**
         * Posts true on OBK_ON_TOUCH_DOWN for each ACTION_DOWN. Returning false leaves the event
         * to the RecyclerView's own handling, so scrolling is not consumed here.
         */
        override fun onTouch(v: View?, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_DOWN) {
                Log.e("action", "down")
                LiveEventBus.get(OBK_ON_TOUCH_DOWN, Boolean::class.java).post(true)
            }
            return false
        }
    }

    /**
     * 列表按下时通知
     */
    class TouchDownEventListener : RecyclerView.OnItemTouchListener {
        /**
         * Returns false, so every touch keeps flowing to the RecyclerView and its item views.
         */
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            if (e.action == MotionEvent.ACTION_DOWN) {
                LiveEventBus.get(OBK_ON_TOUCH_DOWN, Boolean::class.java).post(true)
            }
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    }


    companion object {
        /**
         * Sent as pageSize on every store request.
         */
        const val PAGE_SIZE = 20
        const val KEY_POSITION = "position"
        /**
         * Any post on this key clears the list and reloads from page 1.
         */
        const val OBK_REFRESH = "NewHomeStoreFragmentRefresh"
        const val OBK_ON_TOUCH_DOWN = "homeStoreFragmentOnTouchDown"
    }

    lateinit var adapter: DelegateAdapter
    lateinit var storeStaggeredAdapter: StoreStaggeredAdapter

    /**
     * 页码
     */
    var page = 1

    /**
     * Incremented by each getData call. A response whose captured serial is older is ignored, so a
     * slow earlier page cannot overwrite the list after a refresh.
     */
    private var requestSerial = 0

    /**
     * Set by ARouter.inject from the KEY_POSITION argument. It selects the industry ids passed to
     * searchStores.
     */
    @JvmField
    @Autowired(name = KEY_POSITION)
    var position = 0

    @Inject
    lateinit var merchantApi: StoreService
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // merchantApi must be injected here, before onViewCreated calls getData.
        DaggerAppComponent.create().injectNewHomeStoreFragment(this)
        ARouter.getInstance().inject(this)
    }

    override fun layoutId(): Int {
        return R.layout.fragment_new_home_store
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        VirtualLayoutManager.sDebuggable
        val layoutManager = VirtualLayoutManager(context!!)
        adapter = DelegateAdapter(layoutManager)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.recyclerView).isNestedScrollingEnabled =
            true

        storeStaggeredAdapter = StoreStaggeredAdapter(context!!, layoutManager, touchEnabled = true)
        // The staggered helper gets 10dp top and 24dp bottom margins. The grid helper copies them
        // below, so both layouts space alike.
        storeStaggeredAdapter.staggeredLayoutHelper.setMarginBottom(AutoSizeUtils.dp2px(context, 24f))
        storeStaggeredAdapter.staggeredLayoutHelper.setMarginTop(AutoSizeUtils.dp2px(context, 10f))

        storeStaggeredAdapter.gridLayoutHelper.setMarginBottom(storeStaggeredAdapter.staggeredLayoutHelper.marginBottom)
        storeStaggeredAdapter.gridLayoutHelper.setMarginTop(storeStaggeredAdapter.staggeredLayoutHelper.marginTop)
        adapter.addAdapter(storeStaggeredAdapter)

        requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .addOnItemTouchListener(TouchDownEventListener())
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .setOnTouchListener(TouchLogListener)

        // A double-click on tab 0 scrolls this list back to the top. Other indexes are ignored.
        LiveEventBus.get("OBK_TAB_DOUBLE_CLICK", Int::class.java).observe(this, {
            if (it == 0) {
                requireView().findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(0)
            }
        })

        // Ends any pending load-more and empties the adapter before requesting page 1. The new
        // serial from getData makes any in-flight response stale.
        LiveEventBus.get(OBK_REFRESH, Boolean::class.java).observe(this, {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            requireView().findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(0)
            storeStaggeredAdapter.replaceStores(ArrayList())
            page = 1
            getData()
        })

        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnLoadMoreListener {
                // The page is advanced before the request. A failure steps it back with max(1,
                // page - 1), so a failed page 3 returns to 2.
                page += 1
                getData()
            }
        getData()
    }

    /**
     * 加载门店列表
     */
    fun getData() {
        // Throws if no location has been recorded yet, because of the !!.
        val locationBean = MyApplication.instance().locationLiveData.current()!!

        val cityBean = CityCache.instance.getCurrentCity(context)
        // The serial is captured at call time so the callbacks can compare it with the latest
        // value.
        val serial = ++requestSerial

        add(
            merchantApi.searchStores(
                NewHomeMainFragment.getStoreIndustryIds(position),
                lat = locationBean.latitude.toString(),
                lng = locationBean.longitude.toString(),
                districtCode = cityBean.areaCode,
                orderBy = 1,
                page = page,
                pageSize = PAGE_SIZE
            )
                .subscribe({ it: BaseResponse<BasePage<StoreListBean>> ->
                    if (serial != requestSerial) return@subscribe
                    if (it.success) {
                        // The page is taken from the server's current value, so the local counter
                        // follows what was actually returned. When it is 1, the list is replaced
                        // rather than appended.
                        page = it.data.current.toInt()
                        if (page == 1) {
                            storeStaggeredAdapter.replaceStores(it.data.records)
                        } else {
                            storeStaggeredAdapter.addStores(it.data.records)
                        }
                        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                            .finishLoadMore()

                        // When haveNext is false, load-more is disabled until setNoMoreData is
                        // reset.
                        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                            .setNoMoreData(!it.data.haveNext)

                    } else {
                        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                            .finishLoadMore(false)
                        AntiToast.show(context, it.msg)
                        // The page is rolled back so the next load-more retries the same page. It
                        // never drops below 1.
                        page = Math.max(1, page - 1)
                    }
                }, {
                    // Stale errors are dropped the same way as stale successes, so an old failure
                    // neither toasts nor rolls back the page.
                    if (serial != requestSerial) return@subscribe
                    it.printStackTrace()

                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                        .finishLoadMore(false)
                    AntiToast.show(context, getString(R.string.net_error))
                    page = Math.max(1, page - 1)
                })
        )

    }

}
