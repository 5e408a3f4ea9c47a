/*
 * Builds the home screen: a collapsing app bar that holds a banner, an icon row, picture slots, an
 * ad and two hot-word marquees, above a tab-driven ViewPager2 of store pages. Data is read from
 * HomeCache into the shared companion field homeData and shown by showData. A refresh that getData
 * runs then fetches fresh data, saves it back to the cache and shows it again.
 * MyOffsetChangedListener turns the app bar offset into a 0–1 ratio that fades and moves the two
 * title bars, scales the cover, picks the status bar font and snaps a half-collapsed bar through
 * scrollAppBar. The canScroll flag gates that snap: behaviour callbacks and home-tab double taps
 * set it, while coordinator touches and each snap that runs clear it.
 */
package cn.lanlarex.yfkb.view.fragment

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.OverScroller
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import cn.bingoogolapple.bgabanner.BGABanner
import cn.lanlarex.yfkb.R
import app.config.inject.BaseBindingAdapter
import app.config.inject.BindingItemHolder
import cn.lanlarex.yfkb.base.BaseFragment
import cn.lanlarex.yfkb.databinding.ItemNewHomeKingkongChildBinding
import api.DiscoveryApi
import cn.lanlarex.yfkb.model.bean.CitySearchBean
import cn.lanlarex.yfkb.model.bean.home_data.HomeDataBean
import cn.lanlarex.yfkb.model.bean.home_data.HomeDataHotSearchBean
import cn.lanlarex.yfkb.model.bean.home_data.HomeDataItemBean
import app.di.DaggerAppComponent
import app.localcache.CityCache
import app.localcache.HomeCache
import cn.lanlarex.yfkb.utils.FixClickListener
import cn.lanlarex.yfkb.utils.getScreenSize
import cn.lanlarex.yfkb.view.activity.CityPickerActivity
import cn.lanlarex.yfkb.view.activity.MainActivity
import cn.lanlarex.yfkb.widget.behavior.HomeBannerAppBarBehavior
import cn.lanlarex.yfkb.widget.behavior.HomeBannerHeaderBehavior

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.gongwen.marqueen.SimpleMF
import com.gongwen.marqueen.SimpleMarqueeView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smartrefresh.header.StoreHouseHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import dog.abcd.lib.utils.AntiScreenUtils
import dog.abcd.lib.utils.AntiToast

import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedList

import javax.inject.Inject

import me.jessyan.autosize.utils.AutoSizeUtils

@Route(path = "/main/fragment/home/main/new")
class NewHomeMainFragment : BaseFragment() {

    /**
     * Adapter for the horizontal icon row; it is created with null data and filled later through
     * setNewData in showData.
     */
    val kingkongChildAdapter = KingkongChildAdapter(null)

    /**
     * Both are lateinit and created in onViewCreated; showData reads them, so it must not run
     * before that setup.
     */
    lateinit var viewPagerAdapter: ViewPagerAdapter
    lateinit var tabLayoutMediator: TabLayoutMediator

    /**
     * The single running snap animation, or null when none runs; scrollAppBar starts a new one
     * only while this is null, and the end and cancel listeners and the touch handler reset it.
     */
    var valueAnimator: ValueAnimator? = null
    /**
     * Permission for the next scrollAppBar call; each call that passes the check sets it back to
     * false, so every snap needs a fresh true.
     */
    var canScroll = false

    @Inject
    lateinit var homeApi: DiscoveryApi

    companion object {
        /**
         * Lives in the companion, so it is shared by every instance and outlives the view; the
         * pager adapter, the tab labels, the search clicks and getStoreIndustryIds all read it.
         */
        var homeData: HomeDataBean? = null

        fun getStoreIndustryIds(position: Int): List<String> {
            // Falls back to an empty list when there is no data or the position is out of range;
            // for example, with three store tabs, position 5 yields an empty list.
            return homeData?.storeRecommendList?.getOrNull(position)?.industryCategoryIds ?: ArrayList()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens here, before onViewCreated calls autoRefresh, because that refresh
        // reaches getData and needs homeApi.
        DaggerAppComponent.create().injectNewHomeMainFragment(this)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both marquees use the same animations: each word slides in from the bottom and out at
        // the top.
        requireView().findViewById<SimpleMarqueeView<String>>(R.id.marquee).setInAndOutAnim(R.anim.in_bottom, R.anim.out_top)
        requireView().findViewById<SimpleMarqueeView<String>>(R.id.marquee2).setInAndOutAnim(R.anim.in_bottom, R.anim.out_top)

        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setPrimaryColorsId(R.color.text_333, R.color.refresh_header)
        // Only a StoreHouseHeader gets a top margin equal to the status bar height, which keeps
        // the header out from under the status bar.
        val refreshHeader = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).refreshHeader
        if (refreshHeader is StoreHouseHeader) {
            val params = refreshHeader.layoutParams as SmartRefreshLayout.LayoutParams
            params.topMargin = ImmersionBar.getStatusBarHeight(this@NewHomeMainFragment)
            refreshHeader.layoutParams = params
        }

        // Both title bars are padded by the status bar height so that their content starts below
        // it.
        requireView().findViewById<RelativeLayout>(R.id.rlTitle)
            .setPadding(0, ImmersionBar.getStatusBarHeight(this@NewHomeMainFragment), 0, 0)
        requireView().findViewById<RelativeLayout>(R.id.rlTitle2)
            .setPadding(0, ImmersionBar.getStatusBarHeight(this@NewHomeMainFragment), 0, 0)

        // A manual pull and the autoRefresh at the end of this method both go through getData.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnRefreshListener { getData() }

        requireView().findViewById<BGABanner>(R.id.homeBanner)
            .setAdapter(object : BGABanner.Adapter<View, Any> {
                // Each banner model is cast to HomeDataItemBean, and only ImageView items get an
                // image loaded.
                override fun fillBannerItem(banner: BGABanner?, itemView: View?, model: Any?, position: Int) {
                    if (itemView is ImageView) {
                        Glide.with(itemView)
                            .load((model as HomeDataItemBean).imageLink)
                            .centerCrop()
                            .dontAnimate()
                            .into(itemView)
                    }
                }
            })

        requireView().findViewById<BGABanner>(R.id.homeBanner)
            .setDelegate(object : BGABanner.Delegate<View, Any> {
                override fun onBannerItemClick(banner: BGABanner?, itemView: View?, model: Any?, position: Int) {
                    handleClick(model as HomeDataItemBean)
                }
            })

        requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .adapter = kingkongChildAdapter

        // Swiping is off, so pages change only through the tabs.
        requireView().findViewById<ViewPager2>(R.id.viewPager).isUserInputEnabled = false
        viewPagerAdapter = ViewPagerAdapter(childFragmentManager, lifecycle)

        requireView().findViewById<ViewPager2>(R.id.viewPager)
            .adapter = viewPagerAdapter

        // autoRefresh is false, so the mediator does not rebuild tabs when the adapter changes;
        // showData does that by detaching and attaching again. The label reads homeData with !!,
        // so tabs only exist once data is set.
        tabLayoutMediator = TabLayoutMediator(
            requireView().findViewById<TabLayout>(R.id.tabLayout),
            requireView().findViewById<ViewPager2>(R.id.viewPager),
            false, false
        ) { tab, position ->
            tab.text = homeData!!.storeRecommendList[position].recommendName
            // Each tab gets its custom view once and reuses it; the selection listener below casts
            // customView to TextView, so every tab needs one.
            if (tab.customView == null) {
                tab.customView = createCustomView()
            }
            (tab.customView as TextView).text = homeData!!.storeRecommendList[position].recommendName
        }

        tabLayoutMediator.attach()

        // A selected tab is drawn at 18dp, bold and black, and an unselected one at 14dp in the
        // regular face with colour text_666.
        requireView().findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    val tabLabelView = it.customView as TextView
                    tabLabelView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
                    tabLabelView.setTextColor(resources.getColor(R.color.black))
                    tabLabelView.typeface = Typeface.DEFAULT_BOLD
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let {
                    val tabLabelView = it.customView as TextView
                    tabLabelView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                    tabLabelView.setTextColor(resources.getColor(R.color.text_666))
                    tabLabelView.typeface = Typeface.DEFAULT
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })


        // When a store page reports a touch down, any fling still moving the app bar is aborted
        // through finishFling.
        LiveEventBus.get("homeStoreFragmentOnTouchDown", Boolean::class.java).observe(
            this,
            Observer {
                Log.e("action", "callback")
                finishFling()
            }
        )

        // The listener is created before the behaviour callbacks and the snap code that use it;
        // statusBarDarkFont also reads it, so nothing may call that before this line.
        myOffsetChangedListener = MyOffsetChangedListener()
        requireView().findViewById<AppBarLayout>(R.id.appbar)
            .addOnOffsetChangedListener(myOffsetChangedListener)

        // The minimum height is computed in pixels as 49dp plus the status bar height minus 227dp.
        requireView().findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbarLayout)
            .minimumHeight = AutoSizeUtils.dp2px(context, 49f) +
                ImmersionBar.getStatusBarHeight(this) - AutoSizeUtils.dp2px(context, 227f)
        // The second title bar starts above the screen by the status bar height plus 68dp, which
        // is the same position MyOffsetChangedListener gives it at ratio 1 (fully expanded).
        requireView().findViewById<RelativeLayout>(R.id.rlTitle2).y = -(ImmersionBar.getStatusBarHeight(this) + AutoSizeUtils.dp2px(context!!, 68f)).toFloat()

        val bannerBehavior = (requireView().findViewById<BGABanner>(R.id.homeBanner)
            .layoutParams as CoordinatorLayout.LayoutParams).behavior as HomeBannerHeaderBehavior
        // When the banner behaviour calls back, snapping is armed and tried at once from the ratio
        // last seen by the offset listener.
        bannerBehavior.setScrollListener {
            this@NewHomeMainFragment.canScroll = true
            myOffsetChangedListener.snapAppBar()
        }

        val appBarBehavior = (requireView().findViewById<AppBarLayout>(R.id.appbar)
            .layoutParams as CoordinatorLayout.LayoutParams).behavior as HomeBannerAppBarBehavior
        // The app bar behaviour decides directly, through its boolean argument, whether a snap may
        // run.
        appBarBehavior.setScrollListener {
            this@NewHomeMainFragment.canScroll = it
        }

        // On main tab changes, the marquees flip only while tab 0 is current. On return to it, the
        // status bar font is applied again from the listener's state.
        LiveEventBus.get("OBK_TAB_INDEX_CHANGE", Int::class.java).observe(
            this,
            Observer {
                if (it != 0) {
                    requireView().findViewById<SimpleMarqueeView<String>>(R.id.marquee).stopFlipping()
                    requireView().findViewById<SimpleMarqueeView<String>>(R.id.marquee2).stopFlipping()
                } else {
                    ImmersionBar.with(this@NewHomeMainFragment).let {
                        it.statusBarDarkFont(statusBarDarkFont())
                        it.init()
                    }
                    requireView().findViewById<SimpleMarqueeView<String>>(R.id.marquee).startFlipping()
                    requireView().findViewById<SimpleMarqueeView<String>>(R.id.marquee2).startFlipping()
                }
            }
        )

        // Any down or move cancels a running snap and clears canScroll, so the finger takes over
        // from the animation; returning false lets the touch go on to normal dispatch.
        requireView().findViewById<CoordinatorLayout>(R.id.coordinator)
            .setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    when (event?.action) {
                        MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                            valueAnimator?.cancel()
                            valueAnimator = null
                            canScroll = false
                        }
                        else -> {}
                    }
                    return false
                }
            })

        val appBarLayoutBehaviour =
            (requireView().findViewById<AppBarLayout>(R.id.appbar).layoutParams as CoordinatorLayout.LayoutParams).behavior as AppBarLayout.Behavior
        // canDrag always returns true, so the app bar can be dragged directly as well as through
        // the scrolling content.
        appBarLayoutBehaviour.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean = true
        })

        initView()

        // Cached data is shown first. fromCache is still true at this point, so showData skips the
        // pager and tab rebuild until network data arrives.
        homeData = HomeCache.instance.getHomeData()
        showData()

        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
    }

    /**
     * Returns true once the collapse ratio has dropped below 0.5; used whenever ImmersionBar is
     * set up again outside the listener.
     */
    fun statusBarDarkFont() = myOffsetChangedListener.statusBarDark

    /**
     * Assigned in onViewCreated; any access before that throws because the property is lateinit.
     */
    lateinit var myOffsetChangedListener: MyOffsetChangedListener

    /** Stops a running fling of the app bar through HeaderBehavior's private scroller. */
    fun finishFling() {
        // Any failure here lands in the catch and is only printed. That includes a missing class
        // or field, or a null scroller that cannot be assigned to the non-null Any.
        try {
            val mHeaderBehavior = (requireView().findViewById<AppBarLayout>(R.id.appbar)
                .layoutParams as CoordinatorLayout.LayoutParams).behavior
            val headerBehaviorType: Class<*> = Class.forName("com.google.android.material.appbar.HeaderBehavior")
            val mFlingRunnableField = headerBehaviorType.getDeclaredField("scroller")
            mFlingRunnableField.isAccessible = true
            val mFlingRunnable: Any = mFlingRunnableField[mHeaderBehavior]
            (mFlingRunnable as OverScroller).abortAnimation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStart() {
        super.onStart()
        // Inside MainActivity, the marquees start only when the home page is current; under any
        // other host they always start.
        if (context is MainActivity) {
            if ((context as MainActivity).currentPageIndex == 0) {
                requireView().findViewById<SimpleMarqueeView<String>>(R.id.marquee).startFlipping()
                requireView().findViewById<SimpleMarqueeView<String>>(R.id.marquee2).startFlipping()
            }
        } else {
            requireView().findViewById<SimpleMarqueeView<String>>(R.id.marquee).startFlipping()
            requireView().findViewById<SimpleMarqueeView<String>>(R.id.marquee2).startFlipping()
        }
    }

    override fun onStop() {
        super.onStop()
        // Stopping here pairs with the start in onStart, so the marquees never flip while the
        // fragment is stopped.
        requireView().findViewById<SimpleMarqueeView<String>>(R.id.marquee).stopFlipping()
        requireView().findViewById<SimpleMarqueeView<String>>(R.id.marquee2).stopFlipping()
    }

    private fun setMarquee() {
        // Only the first hot search entry is used. Its alertInterval in seconds becomes the flip
        // interval in milliseconds: "3" gives 3000, and a non-number gives the default of 10, so
        // 10000.
        val hotSearchBean = homeData?.hotSearchList?.firstOrNull()

        // The entry is posted even when it is null, so listeners on this key also learn that there
        // are no hot words.
        LiveEventBus.get("discoveryHotWords", HomeDataHotSearchBean::class.java).post(hotSearchBean)

        if (hotSearchBean != null) {

            requireView().findViewById<SimpleMarqueeView<String>>(R.id.marquee)
                .setFlipInterval((hotSearchBean.alertInterval.toIntOrNull() ?: 10) * 1000)

            // Each marquee gets its own SimpleMF instance holding the same word list.
            var marqueeFactory = SimpleMF<String>(context)

            marqueeFactory.setData(hotSearchBean.alertContent)

            requireView().findViewById<SimpleMarqueeView<String>>(R.id.marquee)
                .setMarqueeFactory(marqueeFactory)

            requireView().findViewById<SimpleMarqueeView<String>>(R.id.marquee2)
                .setFlipInterval((hotSearchBean.alertInterval.toIntOrNull() ?: 10) * 1000)

            marqueeFactory = SimpleMF<String>(context)

            marqueeFactory.setData(hotSearchBean.alertContent)

            requireView().findViewById<SimpleMarqueeView<String>>(R.id.marquee2)
                .setMarqueeFactory(marqueeFactory)

            requireView().findViewById<TextView>(R.id.tvMarquee).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvMarquee2).visibility = View.GONE
            requireView().findViewById<SimpleMarqueeView<String>>(R.id.marquee).visibility = View.VISIBLE
            requireView().findViewById<SimpleMarqueeView<String>>(R.id.marquee2).visibility = View.VISIBLE
        } else {
            // Without hot words, the static text views take the marquees' place.
            requireView().findViewById<TextView>(R.id.tvMarquee).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvMarquee2).visibility = View.VISIBLE
            requireView().findViewById<SimpleMarqueeView<String>>(R.id.marquee).visibility = View.GONE
            requireView().findViewById<SimpleMarqueeView<String>>(R.id.marquee2).visibility = View.GONE
        }
    }

    /**
     * Stays true until the first successful network load. It selects the refresh finish delay and
     * whether showData rebuilds the pager and tabs.
     */
    var fromCache = true

    private fun getData() {
        // On success, the data is stored, cached and shown. The refresh finishes after 2000ms on
        // the first load and 500ms afterwards. fromCache is cleared before showData, so that call
        // rebuilds the pager. An unsuccessful response or an error toasts a message and finishes
        // the refresh as failed.
        val dis = homeApi.getHomeData().subscribe(
            {
                if (it.success) {
                    homeData = it.data
                    HomeCache.instance.saveHomeData(it.data)
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh(if (fromCache) 2000 else 500)
                    fromCache = false
                    showData()
                } else {
                    AntiToast.show(context, it.msg)
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh(false)
                }
            },
            {
                it.printStackTrace()
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh(false)
                AntiToast.show(context, getString(R.string.net_error))
            }
        )
        // The subscription is handed to BaseFragment's add.
        add(dis)
    }

    private fun showData() {
        // Does nothing while homeData is null.
        homeData?.let { data ->
            requireView().findViewById<BGABanner>(R.id.homeBanner).setAutoPlayAble(data.bannerList.size > 1)
            requireView().findViewById<BGABanner>(R.id.homeBanner).setData(data.bannerList, ArrayList())

            kingkongChildAdapter.setNewData(data.kingKongList)
            // The icon row card is shown only when there are at least four items.
            requireView().findViewById<CardView>(R.id.cardKingkong).visibility =
                if (data.kingKongList.size >= 4) View.VISIBLE else View.GONE

            // Maps each item's sort key to the item, and a duplicate key keeps the later item. For
            // example, porcelain sorts "1" and "3" show ivPicture1 and ivPicture3 and hide
            // ivPicture2 and ivPicture4.
            val sorts = HashMap<String, HomeDataItemBean>()

            sorts.clear()
            data.porcelainList.forEach {
                sorts[it.sort] = it
            }

            showPicture(requireView().findViewById<AppCompatImageView>(R.id.ivPicture1), "1", sorts)
            showPicture(requireView().findViewById<AppCompatImageView>(R.id.ivPicture2), "2", sorts)
            showPicture(requireView().findViewById<AppCompatImageView>(R.id.ivPicture3), "3", sorts)
            showPicture(requireView().findViewById<AppCompatImageView>(R.id.ivPicture4), "4", sorts)

            // The same map is cleared and reused for the five channel slots, keyed "1" to "5".
            sorts.clear()
            data.channelRecommendList.forEach {
                sorts[it.sort] = it
            }

            showPicture(requireView().findViewById<ImageView>(R.id.ivMagic1), "1", sorts)
            showPicture(requireView().findViewById<ImageView>(R.id.ivMagic2), "2", sorts)
            showPicture(requireView().findViewById<ImageView>(R.id.ivMagic3), "3", sorts)
            showPicture(requireView().findViewById<ImageView>(R.id.ivMagic4), "4", sorts)
            showPicture(requireView().findViewById<ImageView>(R.id.ivMagic5), "5", sorts)

            // Only the first fixed advert is shown; with none, the ad view is hidden.
            data.fixedAdvertList.firstOrNull()?.let { item ->
                val view = requireView().findViewById<AppCompatImageView>(R.id.ivAd)
                view.visibility = View.VISIBLE
                Glide.with(view)
                    .load(item.imageLink)
                    .into(view)
                view.setOnClickListener {
                    handleClick(item)
                }
            } ?: kotlin.run {
                requireView().findViewById<AppCompatImageView>(R.id.ivAd).visibility = View.GONE
            }

            // The pager and tabs are rebuilt only for network data. Detaching and attaching again
            // is what recreates the tabs, because the mediator does not refresh itself.
            if (!fromCache) {
                LiveEventBus.get("NewHomeStoreFragmentRefresh", Boolean::class.java).post(true)
                viewPagerAdapter.notifyDataSetChanged()
                // The offscreen limit equals the tab count, raised to 1 when the list is empty,
                // because ViewPager2 rejects 0.
                requireView().findViewById<ViewPager2>(R.id.viewPager).offscreenPageLimit =
                    Math.max(data.storeRecommendList.size, 1)

                tabLayoutMediator.detach()
                tabLayoutMediator.attach()
            }

            setMarquee()
        }
    }

    private fun showPicture(view: ImageView, key: String, map: Map<String, HomeDataItemBean>) {
        // A slot with no item for its key is hidden; the view's earlier click listener is left
        // unchanged.
        view.visibility = if (map.containsKey(key)) View.VISIBLE else View.GONE
        map[key]?.let { item ->
            Glide.with(view)
                .load(item.imageLink)
                .into(view)
            view.setOnClickListener {
                handleClick(item)
            }
        }
    }

    /**
     * Receives every app bar offset change and drives the title fade and slide, the cover scale,
     * the status bar font and the snapping; it also keeps the last offset and ratio for
     * scrollAppBar callers.
     */
    inner class MyOffsetChangedListener : AppBarLayout.OnOffsetChangedListener {

        var statusBarDark = false
        var verticalOffset = 0
        var scrollRatio = 1f
        /**
         * The collapse distance in pixels, 202dp minus the status bar height; the ratio reaches 0
         * at this offset.
         */
        var collapseDistance = AutoSizeUtils.dp2px(context, 202f) - ImmersionBar.getStatusBarHeight(this@NewHomeMainFragment).toFloat()
        /**
         * The second title bar's y position at ratio 1; it matches the start value set in
         * onViewCreated.
         */
        var titleOffsetY = -(ImmersionBar.getStatusBarHeight(this@NewHomeMainFragment) + AutoSizeUtils.dp2px(context!!, 68f)).toFloat()
        var coverPivotY = AutoSizeUtils.dp2px(context, 20f).toFloat()

        init {
            // The cover scales around a point 20dp from its top; this init reads the view, so the
            // listener can only be built after the view exists.
            requireView().findViewById<ImageView>(R.id.ivCover).pivotY = coverPivotY
        }

        override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
            this.verticalOffset = verticalOffset
            // The ratio is (collapseDistance - |offset|) / collapseDistance, clamped to the range
            // 0–1. For example, with a distance of 400 px, an offset of -100 gives 0.75 and an
            // offset of -500 gives 0.
            scrollRatio = Math.min(Math.max((collapseDistance - Math.abs(verticalOffset)) / collapseDistance, 0f), 1f)
            requireView().findViewById<RelativeLayout>(R.id.rlTitle).alpha = scrollRatio
            // As the ratio falls, the first title bar fades out and the second one slides down
            // from titleOffsetY to 0.
            requireView().findViewById<RelativeLayout>(R.id.rlTitle2).y = titleOffsetY * scrollRatio
            requireView().findViewById<ImageView>(R.id.ivCover).scaleY = scrollRatio
            val nextStatusBarDark = scrollRatio < 0.5f
            // ImmersionBar is set up again only when the 0.5 threshold is crossed, not on every
            // offset change.
            if (nextStatusBarDark != statusBarDark) {
                statusBarDark = nextStatusBarDark
                ImmersionBar.with(this@NewHomeMainFragment).let {
                    it.statusBarDarkFont(statusBarDark)
                    it.init()
                }
            }
            // A snap is tried on each change, but scrollAppBar does nothing unless canScroll has
            // been set.
            snapAppBar()
        }

        /** Animates a half-collapsed app bar to the nearer end: collapsed below half, expanded otherwise. */
        fun snapAppBar() {
            if (scrollRatio > 0 && scrollRatio < 1) {
                if (scrollRatio < 0.5) {
                    // For example, at ratio 0.3 the target is -collapseDistance, which collapses
                    // the bar, and at 0.7 the target is 0, which expands it.
                    scrollAppBar(verticalOffset, 0 - collapseDistance.toInt())
                } else {
                    scrollAppBar(verticalOffset, 0)
                }
            }
        }
    }

    private fun handleClick(item: HomeDataItemBean) = item.handleClick()

    /**
     * Supplies one store page per entry in storeRecommendList. Each page is built through the
     * router, with its index passed as "position".
     */
    inner class ViewPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {

        // Without data there are no pages.
        override fun getItemCount(): Int = homeData?.storeRecommendList?.size ?: 0

        override fun createFragment(position: Int): Fragment {
            return ARouter.getInstance()
                .build("/main/fragment/home/main/new/store")
                .withInt("position", position)
                .navigation() as NewHomeStoreFragment
        }
    }

    override fun layoutId(): Int = R.layout.fragment_new_home_main

    /**
     * Sets the city labels and the clicks on the title bars, listens for city picks and home-tab
     * double taps, and sizes the pager. It runs once, from onViewCreated.
     */
    fun initView() {

        requireView().findViewById<AppCompatTextView>(R.id.tvCity).text =
            CityCache.instance.getCurrentCity(context).name

        requireView().findViewById<AppCompatTextView>(R.id.tvCity2).text =
            requireView().findViewById<AppCompatTextView>(R.id.tvCity).text

        // A picked city updates both labels, then ends any running refresh before starting a new
        // one so the data reloads.
        LiveEventBus.get(CityPickerActivity.cityEventKey, CitySearchBean.DatCnAreaVoListBean::class.java)
            .observe(
                this,
                Observer {
                    requireView().findViewById<AppCompatTextView>(R.id.tvCity).text = it.name
                    requireView().findViewById<AppCompatTextView>(R.id.tvCity2).text = it.name
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                }
            )

        // A double tap on main tab 0 arms snapping and animates the app bar from its current
        // offset to 0, which is fully expanded.
        LiveEventBus.get("OBK_TAB_DOUBLE_CLICK", Int::class.java)
            .observe(
                this,
                Observer {
                    if (it != null) {
                        if (it == 0) {
                            this@NewHomeMainFragment.canScroll = true
                            scrollAppBar(myOffsetChangedListener.verticalOffset, 0)
                        }
                    }
                }
            )

        requireView().findViewById<ViewPager2>(R.id.viewPager).let {
            val layoutParams = it.layoutParams
            // The pager height is the screen height minus 96dp, 50dp, the status bar and, if one
            // exists, the navigation bar. For example, with a 2000px screen, 3px per dp, a 75px
            // status bar and no navigation bar, the result is 2000-288-150-75 = 1487.
            layoutParams.height = getScreenSize(context!!).second -
                    AutoSizeUtils.dp2px(context, 96f) -
                    AutoSizeUtils.dp2px(context, 50f) -
                    ImmersionBar.getStatusBarHeight(this) - (if (AntiScreenUtils.getNavigationBarHeight(context) > 0) ImmersionBar.getNavigationBarHeight(this) else 0)
            it.layoutParams = layoutParams
        }

        requireView().findViewById<View>(R.id.searchClick2)
            .setOnClickListener(FixClickListener(View.OnClickListener {
                // The word now shown in the marquee is moved to the front. For example, words [a,
                // b, c] with displayedChild 2 become [c, a, b]. When displayedChild is not below
                // the list size, the order stays as it is.
                val displayedChild = requireView().findViewById<SimpleMarqueeView<String>>(R.id.marquee2).displayedChild
                val words = LinkedList<String>().also {
                    homeData?.hotSearchList?.firstOrNull()?.alertContent?.let { list ->
                        it.addAll(list)
                    }
                    // Put the word currently shown in the marquee first
                    if (it.size > displayedChild) {
                        val first = it.removeAt(displayedChild)
                        it.add(0, first)
                    }
                }
                // The search screen gets the words and the interval in seconds, which defaults to
                // 10 when it is missing or not a number.
                ARouter.getInstance()
                    .build("/main/activity/search")
                    .withStringArrayList("hotWords", ArrayList(words))
                    .withInt(
                        "alertInterval",
                        homeData?.hotSearchList?.firstOrNull()?.alertInterval?.toIntOrNull()
                            ?: 10
                    )
                    .navigation()
            }))

        requireView().findViewById<View>(R.id.searchClick).setOnClickListener(FixClickListener(View.OnClickListener {
            // Same as the second search box, but it reads the position of the first marquee.
            val displayedChild = requireView().findViewById<SimpleMarqueeView<String>>(R.id.marquee).displayedChild
            val words = LinkedList<String>().also {
                homeData?.hotSearchList?.firstOrNull()?.alertContent?.let { list ->
                    it.addAll(list)
                }
                // Put the word currently shown in the marquee first
                if (it.size > displayedChild) {
                    val first = it.removeAt(displayedChild)
                    it.add(0, first)
                }
            }
            ARouter.getInstance()
                .build("/main/activity/search")
                .withStringArrayList("hotWords", ArrayList(words))
                .withInt(
                    "alertInterval",
                    homeData?.hotSearchList?.firstOrNull()?.alertInterval?.toIntOrNull()
                        ?: 10
                )
                .navigation()
        }))

        requireView().findViewById<ImageButton>(R.id.ibScan).setOnClickListener(FixClickListener(View.OnClickListener {
            ARouter.getInstance().build("/main/activity/qrcode_zbar").navigation()
        }))

        // The second scan button and the second city label forward to the first ones, so each
        // action has a single handler.
        requireView().findViewById<ImageButton>(R.id.ibScan2).setOnClickListener {
            requireView().findViewById<ImageButton>(R.id.ibScan).callOnClick()
        }

        requireView().findViewById<AppCompatTextView>(R.id.tvCity).setOnClickListener(
            FixClickListener(
                View.OnClickListener {
                    ARouter.getInstance().build("/main/activity/city_picker").navigation()
                }
            )
        )

        requireView().findViewById<AppCompatTextView>(R.id.tvCity2).setOnClickListener {
            requireView().findViewById<AppCompatTextView>(R.id.tvCity).callOnClick()
        }
    }

    /**
     * Runs only when canScroll is set, and clears it at once; if an animation is already running,
     * the call is used up without effect. Otherwise it stops any fling and applies the status bar
     * font for the target, where a non-zero target means dark. It then animates the behaviour's
     * topAndBottomOffset from `from` to `to` over 250ms with acceleration.
     */
    fun scrollAppBar(from: Int, to: Int) {
        if (canScroll) {
            canScroll = false
            Log.e("scroll", "from:$from,to:$to")
            if (valueAnimator == null) {
                // Created with no values; setIntValues supplies the range below.
                valueAnimator = ValueAnimator.ofInt()
                valueAnimator?.apply {

                    finishFling()

                    myOffsetChangedListener.statusBarDark = to != 0
                    ImmersionBar.with(this@NewHomeMainFragment).also {
                        it.statusBarDarkFont(statusBarDarkFont())
                        it.init()
                    }

                    val appBarLayoutBehaviour =
                        (requireView().findViewById<AppBarLayout>(R.id.appbar)
                            .layoutParams as CoordinatorLayout.LayoutParams).behavior as AppBarLayout.Behavior?

                    appBarLayoutBehaviour?.let {
                        interpolator = AccelerateInterpolator()
                        addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                            override fun onAnimationUpdate(animation: ValueAnimator?) {
                                // Each frame writes the offset straight into the behaviour and
                                // requests a layout of the app bar at the new position.
                                it.topAndBottomOffset = animation!!.animatedValue as Int
                                requireView().findViewById<AppBarLayout>(R.id.appbar)
                                    .requestLayout()
                            }
                        })

                        setIntValues(
                            from,
                            to
                        )
                        duration = 250.toLong()
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationRepeat(animation: Animator) {
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                // Clearing the field on end and on cancel lets the next
                                // scrollAppBar start a new animation.
                                valueAnimator = null
                            }

                            override fun onAnimationCancel(animation: Animator) {
                                valueAnimator = null
                            }

                            override fun onAnimationStart(animation: Animator) {
                            }
                        })

                        start()
                    }
                }
            }
        }
    }

    /**
     * The label sits at the bottom of a tab at least 45dp tall, with 10dp of bottom padding; text
     * size, colour and face come from the selection listener.
     */
    fun createCustomView(): TextView {
        val tabLabelView = TextView(context)
        tabLabelView.gravity = Gravity.BOTTOM
        tabLabelView.minHeight = AutoSizeUtils.dp2px(context, 45f)
        tabLabelView.setPadding(0, 0, 0, AutoSizeUtils.dp2px(context, 10f))
        return tabLabelView
    }

    /**
     * Binds the icon row: each item loads its image into ivKingkong, and a click on its card goes
     * to the item's own handleClick.
     */
    inner class KingkongChildAdapter(mData: MutableList<HomeDataItemBean>?) :
        BaseBindingAdapter<HomeDataItemBean, ItemNewHomeKingkongChildBinding>(mData) {

        override fun createBinding(parent: ViewGroup): ItemNewHomeKingkongChildBinding =
            ItemNewHomeKingkongChildBinding.inflate(LayoutInflater.from(parent.context))

        override fun convert(helper: BindingItemHolder<ItemNewHomeKingkongChildBinding>, item: HomeDataItemBean) {
            Glide.with(helper.itemView)
                .load(item.imageLink)
                .into(helper.binding.ivKingkong)

            helper.binding.cardView.setOnClickListener {
                handleClick(item)
            }

            // Extra right padding after the last item
            if (helper.adapterPosition == data.size - 1) {
                helper.itemView.setPadding(
                    0,
                    0,
                    AutoSizeUtils.dp2px(helper.itemView.context, 7f),
                    0
                )
            } else {
                // Holders are recycled, so a holder that once showed the last item must have its
                // padding reset here.
                helper.itemView.setPadding(0, 0, 0, 0)
            }
        }
    }

}
