/*
 * Presents every category as a five-column grid grouped under parent headers, and hands the picked
 * category id back over LiveEventBus before closing. onCreate runs initView, which builds the
 * grid, adapter and listeners, before initData, because showData needs the lateinit adapter. Data
 * comes first from CategoryCache and then from cardService. Both paths set categoriesList and call
 * showData, which flattens it into datas, the list the adapter holds.
 */
package cn.lanlarex.yfkb.view.activity

import android.graphics.Rect
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity
import cn.lanlarex.yfkb.model.bean.AllCategoriesBean
import cn.lanlarex.yfkb.model.bean.BaseResponse
import cn.lanlarex.yfkb.model.bean.CategoriesBean
import cn.lanlarex.yfkb.model.bean.CategoriesBean.IndustryCategoryVoListBean

import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus

import app.localcache.CategoryCache
import app.di.AppModule
import app.home.adapter.AllCategoriesAdapter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

import me.jessyan.autosize.utils.AutoSizeUtils

import kotlinx.android.synthetic.main.activity_all_categories.*

@Route(path = "/main/activity/all_categories")
class AllCategoriesActivity: BaseActivity(),View.OnClickListener {
    // The same instance is given to the adapter, so showData edits it in place and then notifies
    // rather than swapping lists.
    val datas=ArrayList<AllCategoriesBean>()
    lateinit var typeAllAdapter: AllCategoriesAdapter
    // Only showData reads this, and it is called only right after one of the two assignments, so
    // the lateinit is set before use.
    lateinit var categoriesList:ArrayList<CategoriesBean>
    companion object{
        // LiveEventBus key on which the selected category id is posted
        var categoriesIdKey="OBK_CATEGORIES_ID"
    }

    override fun layoutId(): Int = R.layout.activity_all_categories

    fun initData() {
        // Cached categories give an immediate screen, and a null cache leaves the grid empty until
        // the request answers.
        var categories= CategoryCache.getCategories(this)
        if (categories!=null){
            categoriesList=categories
            showData()
        }
        refreshLayout.setOnRefreshListener {
            getCategoryList()
        }
        // The request runs even when the cache hit, so cached data is replaced once a successful
        // response arrives.
        getCategoryList()
    }
    fun initView() {
        var gridLayoutManager=GridLayoutManager(this,5,GridLayoutManager.VERTICAL,false)
        recyclerView.layoutManager=gridLayoutManager
        var itemDecoration:RecyclerView.ItemDecoration=object :RecyclerView.ItemDecoration(){
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Only the last adapter position gets the 60dp bottom gap, and every other item
                // gets 0. For example, with 23 items only position 22 is padded.
                if (parent.getChildLayoutPosition(view)==state.itemCount-1){
                    outRect.bottom=AutoSizeUtils.dp2px(this@AllCategoriesActivity,60.0f)
                }else{
                    outRect.bottom=0
                }
            }
        }
        recyclerView.addItemDecoration(itemDecoration)
        typeAllAdapter= AllCategoriesAdapter(datas)
        recyclerView.adapter=typeAllAdapter
        // header rows take the whole width of the 5-column grid
        typeAllAdapter.setSpanSizeLookup { gridLayoutManager, position ->
            if (datas[position].itemType==0){
                5
            }else{
                1
            }
        }
        typeAllAdapter.setOnItemClickListener { adapter, view, position ->
            if (datas[position].fieldType==1) {
                // Whoever observes categoriesIdKey receives the chosen category id just before
                // this screen finishes.
                LiveEventBus.get<String>(categoriesIdKey).post(datas[position].itemBean!!.id!!)
                finishActivity()
            }
        }

        ibBack.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
         R.id.ibBack->{
                finishActivity()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .init()
        initView()
        initData()

    }

    fun getCategoryList(){
        val disposable =
            AppModule.cardService.getCategories()
                .subscribeOn(AppModule.ioScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<BaseResponse<ArrayList<CategoriesBean>>> { response ->
                    if (response.success) {
                        // On success the response is cached first and then shown. An unsuccessful
                        // response keeps the current list and cache.
                        CategoryCache
                            .saveCategories(this, response.data)
                        categoriesList=response.data
                        showData()
                    }
                    // finishRefresh is called in both the success and error handlers, so the
                    // pull-to-refresh indicator stops in either outcome.
                    refreshLayout.finishRefresh()
                }, Consumer<Throwable> { throwable ->
                    refreshLayout.finishRefresh()
                })
        addDisposable(disposable)
    }

    fun showData(){
        // Clearing first keeps repeated calls from stacking duplicate rows.
        datas.clear()
        for(industryCategories in categoriesList){
                // header row carrying the parent category name
                var industryCategoryVoListBean:IndustryCategoryVoListBean= IndustryCategoryVoListBean()
                industryCategoryVoListBean.name=industryCategories.parentName
                industryCategoryVoListBean.id="-1"
                // For example, two parents with 3 and 4 children flatten to 9 rows: header, 3
                // items, header, 4 items.
                datas.add(AllCategoriesBean(0,industryCategoryVoListBean))
            for(item in industryCategories.industryCategoryVoList!!){
                datas.add(AllCategoriesBean(1,item))
            }
        }
        // The whole list was rebuilt, so everything is redrawn rather than individual ranges.
        typeAllAdapter.notifyDataSetChanged()
    }
}
