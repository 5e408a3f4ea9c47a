/*
 * Shows a paged list of nearby stores in a pull-to-refresh list and lets the user filter it by
 * category, keyword and sort order. The refresh and load-more listeners, the event-bus observers
 * and both popups all lead to getStoreList. It reads the shared fields categoryId, keyWord,
 * orderBy and mLocation, updates the filter labels and requests one page using the location's
 * coordinates and the current city's area code. initView must run before initData, because
 * initData attaches a listener to recommendAdapter, which initView creates. The category list is
 * read from cache first, gains extra "全部" entries, and is read and extended again when the network
 * copy arrives.
 */
package cn.lanlarex.yfkb.view.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.PopupWindow
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseMvpFragment
import cn.lanlarex.yfkb.base.MyApplication
import cn.lanlarex.yfkb.model.bean.CategoriesBean
import cn.lanlarex.yfkb.model.bean.CitySearchBean
import cn.lanlarex.yfkb.presenter.HomeBuyPresenter
import cn.lanlarex.yfkb.utils.EmptyViewFactory
import cn.lanlarex.yfkb.utils.FixClickListener
import cn.lanlarex.yfkb.view.activity.AllCategoriesActivity
import cn.lanlarex.yfkb.view.activity.CityPickerActivity
import app.localcache.CategoryCache
import app.localcache.CityCache
import app.di.AppModule
import app.ui.popup.CategoryPopupWindow
import app.ui.popup.SortPopupWindow
import cn.lanlarex.yfkb.base.IBaseView
import app.empty.adapter.SingleEmptyAdapter
import app.home.adapter.StoreRecommendAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.amap.api.location.AMapLocation
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orhanobut.logger.Logger
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import dog.abcd.lib.utils.AntiToast
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.fragment_home_buy.*

/**
 * 首页-去购买-商家
 */
class HomeBuyFragment : BaseMvpFragment<IBaseView, HomeBuyPresenter>() {
    // Holds the store adapter and then the empty-view adapter; the order they are added sets the
    // row order.
    lateinit var adapter: DelegateAdapter
    lateinit var emptyAdapter: SingleEmptyAdapter
    // Shown by the empty adapter when a request fails while no stores are listed; its button
    // starts a new refresh.
    lateinit var errorConfig: EmptyViewFactory.EmptyConfig
    // Sum of scroll deltas since the last direction decision; it is reset to zero after any
    // nonzero total, so every scroll callback with movement posts a direction.
    var dyCumulative = 0
    // Fix used for store requests; while it is null, getStoreList sends nothing.
    var mLocation: AMapLocation ?= null
    // Tells the response handlers whether to close the refresh or the load-more indicator.
    var isLoadMore = false
    // After addAllCategory, index 0 is the all-categories group and every other group's first
    // child is its "全部" item.
    var categoryList :ArrayList<CategoriesBean> ?= null
    lateinit var recommendAdapter: StoreRecommendAdapter
    // Must be one of the three codes matched in getStoreList for the sort label to change.
    var orderBy = "NORMAL_DESC"
    // The all-categories entry has the empty string as its id.
    var categoryId = ""
    var keyWord = ""
    // Set from the page number in the response, not from the page that was requested.
    var currentPage = 1

    companion object{
        /**
         * Shared by every instance and sent as the page size of each request.
         */
        private var pageSize = 20

        /**
         * The arguments bundle is empty; nothing is passed in.
         */
        fun newInstance(): HomeBuyFragment = HomeBuyFragment().apply {
            arguments = Bundle().apply {
            }
        }

        fun getPageSize() = pageSize
    }
    override fun layoutId(): Int {
        return R.layout.fragment_home_buy
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views and adapters have to exist before initData attaches listeners and triggers the
        // first refresh.
        initView()
        initData()
    }

    private fun initData() {
        tvPlace.setOnClickListener(onClickListener)
        layoutSearch.setOnClickListener(onClickListener)
        layoutTypeComplex.setOnClickListener(onClickListener)
        layoutTypeAll.setOnClickListener(onClickListener)
        // Only the first label comes from the cache; later city changes arrive through the event
        // below.
        tvPlace.text = CityCache.getCurrentCity(context).name

        //切换城市回调
        LiveEventBus.get(CityPickerActivity.getSelectedCityEventKey(), CitySearchBean.DatCnAreaVoListBean::class.java).observe(
            this,
            Observer {
                // Only the label changes; the list keeps its data until the next refresh, which
                // reads the city from CityCache again.
                tvPlace.text = it.name
            }
        )
        //切换品类事件
        LiveEventBus.get(AllCategoriesActivity.categoriesIdKey, String::class.java).observe(
            this,
            Observer {
                // Every group is searched. A match in a later group replaces one from an earlier
                // group, and a group with no match keeps the previous result. For example, if
                // groups A and B both hold id "7", B's item wins.
                var currentBean: CategoriesBean.IndustryCategoryVoListBean ?= null
                categoryList?.forEach { re->
                    currentBean = re.industryCategoryVoList?.findLast { se->
                        se.id == it
                    } ?: currentBean
                }
                // If nothing matched, categoryId keeps its old value, but the refresh below still
                // runs.
                if(currentBean != null){
                    categoryId =  currentBean?.id!!
                    showCategoryName(currentBean!!)
                }
                //刷新
                refreshLayout.autoRefresh()
            }
        )
        //双击底部tab滚到顶部
        LiveEventBus
            .get("OBK_TAB_DOUBLE_CLICK", Int::class.java)
            .observe(this, Observer {
                // Only the value 1 scrolls the list; any other value is ignored.
                if(it == 1){
                    recyclerView.smoothScrollToPosition(0)
                }
            })

        //点击事件
        recommendAdapter.setItemClickListenerRequired(object : AdapterView.OnItemClickListener{
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if(recommendAdapter.stores[position] != null){
                    ARouter.getInstance().build("/main/activity/merchant/details")
                        .withString("storeId", recommendAdapter.stores[position].storeId)
                        .withString("storeName", recommendAdapter.stores[position].storeName)
                        .navigation()
                }
            }

        })

        refreshLayout.setOnRefreshListener(object : OnRefreshListener{
            override fun onRefresh(it: RefreshLayout) {
                // Page 1 is reloaded. With no location yet, getLocation loads once a fix is
                // available.
                recommendAdapter.enabled = true
                isLoadMore = false
                if(mLocation == null){
                    getLocation()
                }else{
                    getStoreList(categoryId, keyWord, 1)
                }
            }

        })

        refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener{
            override fun onLoadMore(it: RefreshLayout) {
                isLoadMore = true
                // Asks for the page after the last one the server reported, so after page 2 was
                // returned this requests page 3.
                getStoreList(categoryId, keyWord, currentPage + 1)
            }

        })

        // The first load goes through onRefresh, the same path as a manual pull.
        refreshLayout.autoRefresh()

        /**
         * 此处忽略加载品类异常
         */
        getCategoryList()
    }

    private fun initView() {
        VirtualLayoutManager.sDebuggable
        //setup layout manager
        val layoutManager = VirtualLayoutManager(context!!)
        recyclerView.layoutManager = layoutManager
        adapter = DelegateAdapter(layoutManager)

        //setup recommend adapter
        recommendAdapter = StoreRecommendAdapter(context!!, layoutManager)
        adapter.addAdapter(recommendAdapter)

        //setup empty adapter
        emptyAdapter = SingleEmptyAdapter(context!!)
        adapter.addAdapter(emptyAdapter)

        recyclerView.adapter = adapter
        //setup error config
        val errorString = getString(R.string.sorry_no_results)
        val reloadText = getString(R.string.reload)
        // The error view shows the no-results text, an error image and a reload button.
        errorConfig = EmptyViewFactory.EmptyConfig(
            errorString,
            R.mipmap.img_error_404,
            reloadText,
            object : View.OnClickListener{
                override fun onClick(v: View?) {
                    refreshLayout.autoRefresh()
                }
            }
        )
        //setup scroll listener
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A positive total posts false on mainTabStatus and sets the store adapter's
                // enabled flag to true. A negative total posts true and sets the flag to false. A
                // zero total changes nothing.
                dyCumulative += dy
                if (dyCumulative > 0) {
                    dyCumulative = 0
                    LiveEventBus
                        .get("mainTabStatus", Boolean::class.java)
                        .post(false)
                    recommendAdapter.enabled = true
                } else if (dyCumulative < 0) {
                    dyCumulative = 0
                    LiveEventBus
                        .get("mainTabStatus", Boolean::class.java)
                        .post(true)
                    recommendAdapter.enabled = false
                }
            }

        })

    }

    /**
     * 给列表添加全部品类
     */
    fun addAllCategory() {
        //给所有品类加全部
        categoryList?.let {list->
            list.forEach {re->
                val mBean = CategoriesBean.IndustryCategoryVoListBean().apply {
                    // The new child takes the last child's pid as its id and parent, and the
                    // group's parentName as its pid. For example, a group "Food" whose last child
                    // has pid "12" gets id "12", pid "Food", parent "12".
                    id = re.industryCategoryVoList?.lastOrNull()?.pid
                    pid = re.parentName
                    name = "全部"
                    parent = re.industryCategoryVoList?.lastOrNull()?.pid
                }
                // Changes the list in place, putting the item first in each group; it runs once
                // after each read from the cache.
                re.industryCategoryVoList?.add(0, mBean)
            }

            //给列表添加全部入口
            CategoriesBean().apply {
                parentName =  resources.getText(R.string.all_categories).toString()
                industryCategoryVoList = ArrayList()
                val cateBean = CategoriesBean.IndustryCategoryVoListBean().apply {
                    id = ""
                    name =  resources.getText(R.string.all_categories).toString()
                }
                industryCategoryVoList!!.add(cateBean)
                categoryList!!.add(0, this)
            }
        }
    }

    fun getLocation() {
        // A known location loads page 1 immediately. The observer is registered in either case, so
        // later fixes are handled as described below.
        if(MyApplication.getInstance().locationLiveData.getCurrentLocation() != null){
            mLocation = MyApplication.getInstance().locationLiveData.getCurrentLocation()
            getStoreList(categoryId, keyWord, 1)
        }
        MyApplication.getInstance().locationLiveData.observeLocation(this, object : Observer<AMapLocation>{
            override fun onChanged(location: AMapLocation) {
                // The first fix after a refresh with no location always sets mLocation and loads
                // page 1. Later fixes are ignored only when both coordinates equal the stored ones,
                // so a change in either reloads the list.
                if (mLocation != null && (mLocation!!.latitude == location!!.latitude && mLocation!!.longitude == location.longitude)) {
                    return
                }
                mLocation = location
                getStoreList(categoryId, keyWord, 1)

            }
        })
    }

    fun getStoreList(categoryId: String, keyWord:String, page: Int){
        // Stores the arguments first, so later refresh and load-more calls reuse the same filters.
        this.categoryId = categoryId
        this.keyWord = keyWord
        // An empty keyword shows the default search hint instead.
        if(TextUtils.isEmpty(keyWord)){
            tvSearch.text = resources.getText(R.string.search)
        }else{
            tvSearch.text = keyWord
        }
        if (orderBy == "NORMAL_DESC") {
            tvTypeComplex.text = resources.getText(R.string.comprehensive_recommend)
        } else if (orderBy == "DISTANCE_ASC") {
            tvTypeComplex.text = resources.getText(R.string.distance_first)
        } else if (orderBy == "SALE_COUNT_DESC") {
            tvTypeComplex.text = resources.getText(R.string.sales_priority)
        }
        // A match in each group calls showCategoryName, so the label ends up showing the match
        // from the last group that contains the id.
        categoryList?.forEachIndexed { _, cateBean ->
            val cateBean2 = cateBean.industryCategoryVoList?.firstOrNull { cateBean2->
                cateBean2.id == categoryId
            }
            if(cateBean2 != null){
                showCategoryName(cateBean2)
            }
        }

        // With no location, no request is sent and the refresh indicator is not finished here.
        if(mLocation != null){
            val city = CityCache.getCurrentCity(context)
            addDisposable(
                AppModule.merchantService.merchantStoreList(
                page,
                pageSize,
                mLocation!!.latitude.toString(),
                mLocation!!.longitude.toString(),
                categoryId,
                orderBy = orderBy,
                keyWord = keyWord,
                areaCode = city.areaCode
                )
                    .subscribeOn(AppModule.ioScheduler)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        Consumer {
                            if(it.success){
                                // Page 1 replaces the stores; any later page is appended.
                                currentPage = it.data.current.toInt()
                                if(currentPage == 1){
                                    recommendAdapter.replaceStores(it.data.records)
                                }else{
                                    recommendAdapter.appendStores(it.data.records)
                                }
                            }else{
                                AntiToast.show(context, it.msg)
                            }
                            // Runs even when success is false. Any empty list shows the default
                            // empty view.
                            if(recommendAdapter.stores == null || recommendAdapter.stores.isEmpty()){
                                emptyAdapter.config = emptyAdapter.defaultConfig
                                emptyAdapter.setVisible(true)
                            }else{
                                emptyAdapter.setVisible(false)
                            }
                            if(isLoadMore){
                                // A delay of 0 finishes at once; when haveNext is false, the
                                // layout is marked as having no more data.
                                refreshLayout.finishLoadMore(0, true, !it.data.haveNext)
                            }else{
                                refreshLayout.finishRefresh(0, true, !it.data.haveNext)
                            }
                        },
                        Consumer {
                            AntiToast.show(context, getString(R.string.net_error))
                            // The error view with its reload button replaces the list only when
                            // there is nothing to show; stores already shown are kept.
                            if(recommendAdapter.stores.isEmpty()){
                                emptyAdapter.config = errorConfig
                                emptyAdapter.setVisible(true)
                            }else{
                                emptyAdapter.setVisible(false)
                            }

                            if(isLoadMore){
                                // Closes the pending indicator as a failure.
                                refreshLayout.finishLoadMore(false)
                            }else{
                                refreshLayout.finishRefresh(false)
                            }
                        }
                    )
            )
        }

    }


    // Handles taps by view id. The city and search areas open routes, and the two filter areas
    // open popups.
    val onClickListener = FixClickListener(View.OnClickListener { view ->
        when (view.id) {
            R.id.tvPlace ->                     //location
                ARouter.getInstance().build("/main/activity/city_picker")
                    .navigation()
            R.id.layoutSearch ->                     //search
                ARouter.getInstance().build("/main/activity/search").navigation()
            R.id.layoutTypeAll ->                     //all type
                showCategoriesPopWindow()
            R.id.layoutTypeComplex ->                     //type complex
                showTypeComplexPopWindow()
        }
    })

    fun showCategoriesPopWindow(){
        if(categoryList != null){
            // Defaults to group 0, item -1 when no child has categoryId. Both loops stop at the
            // first match. For example, an empty categoryId matches the all-categories entry and
            // gives [0, 0].
            var selectGrop = 0
            var selectItem = -1
            for ((groupIndex, cateBean) in categoryList!!.withIndex()) {
                for ((itemIndex, cateBean2) in cateBean.industryCategoryVoList!!.withIndex()) {
                    if(cateBean2.id == categoryId){
                        selectGrop = groupIndex
                        selectItem = itemIndex
                        break
                    }
                }
                if(selectItem != -1){
                    break
                }
            }
            var categoryPopupWindow : CategoryPopupWindow ?= null
            activity?.let {
                // Sized to the list height and created only while an activity is present;
                // otherwise the calls below do nothing.
                categoryPopupWindow = CategoryPopupWindow(it, recyclerView.height)
            }
            categoryPopupWindow?.setCategoriesAndSelect(categoryList!!, intArrayOf(selectGrop, selectItem))
            categoryPopupWindow?.setOnSelectListener(object : CategoryPopupWindow.SelectListener{
                override fun onSelect(groupIndex: Int, itemIndex: Int) {
                    // The refresh then passes this id to getStoreList through onRefresh.
                    categoryId = categoryList!![groupIndex].industryCategoryVoList!![itemIndex].id!!
                    refreshLayout.autoRefresh()
                }
            })
            categoryPopupWindow?.setOnDismissListener(PopupWindow.OnDismissListener {
                Logger.e("关闭监听")
            })
            categoryPopupWindow?.showAt(layoutTypeComplex, 0, 0)
        }

        // Without categories, the popup is not shown on this tap; the list is fetched for the next
        // one.
        if(categoryList == null){
            //重新拉品类
            getCategoryList()
        }
    }

    /**
     * 显示品类文字，id与pid相同时显示父级名称
     */
    fun showCategoryName(bean: CategoriesBean.IndustryCategoryVoListBean) {
        // When id equals pid, the parent field is shown instead of the name.
        if(bean.id == bean.pid){
            tvTypeAll.text = bean.parent
        }else{
            tvTypeAll.text = bean.name
        }
    }

    fun showTypeComplexPopWindow(){
        var sortPopupWindow: SortPopupWindow ?= null
        activity?.let {
            sortPopupWindow = SortPopupWindow(it, recyclerView.height)
        }
        sortPopupWindow?.setOnDismissListener(PopupWindow.OnDismissListener { })
        // Preselects the current sort so the popup opens on it.
        sortPopupWindow?.setCurrentOrder(orderBy)
        sortPopupWindow?.setSortSelectListener(object : SortPopupWindow.SortSelectListener{
            override fun onSelect(orderBy: String) {
                // Qualified with the fragment, because the parameter shadows the field.
                this@HomeBuyFragment.orderBy = orderBy
                refreshLayout.autoRefresh()
            }
        })
        sortPopupWindow?.showAt(layoutTypeComplex, 0,0)
    }

    //获取品类列表
    fun getCategoryList(){
        //优先读取本地缓存
        categoryList = CategoryCache.getCategories(context)
        addAllCategory()
        addDisposable(
            AppModule.cardService.getCategories()
                .subscribeOn(AppModule.ioScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer {
                        if(it.success){
                            CategoryCache.saveCategories(context, it.data)
                            categoryList = CategoryCache.getCategories(context)
                            // Runs after each read, so each list read back from the cache gets the
                            // extra entries.
                            addAllCategory()
                        }
                    },
                    Consumer {
                    }
                )
        )
    }
}
