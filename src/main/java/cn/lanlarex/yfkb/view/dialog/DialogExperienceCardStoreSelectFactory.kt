/*
 * Shows a full-height bottom dialog that lists stores page by page and lets the user pick one. The
 * list comes either from the preloaded list or from the merchant store service, queried with the
 * current location. The factory keeps the page number, the isLoadMore flag and the current
 * selection, and shares them between the refresh and load-more listeners, the network callback and
 * the adapter's click handler. binder wires the views and either shows the preloaded list or
 * starts a first refresh. Committing calls next with the chosen store and then finish with the
 * loaded data; closing only calls finish.
 */
package cn.lanlarex.yfkb.view.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.config.inject.BaseBindingAdapter
import app.config.inject.BindingItemHolder
import app.localcache.CityCache
import app.di.AppModule
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity
import cn.lanlarex.yfkb.base.MyApplication
import cn.lanlarex.yfkb.databinding.DialogExperienceCardStoreSelectBinding
import cn.lanlarex.yfkb.databinding.ItemExperienceCardStoreSelectBinding
import cn.lanlarex.yfkb.model.bean.merchant.StoreListInfoBean
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.navigationBarHeight
import dog.abcd.lib.utils.AntiScreenUtils
import dog.abcd.lib.utils.AntiToast
import dog.abcd.nicedialog.NiceDialogConfig
import dog.abcd.nicedialog.NiceDialogFactory
import dog.abcd.nicedialog.NiceDialogFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 体验卡消费门店选择弹窗
 */
class DialogExperienceCardStoreSelectFactory(
    val context: Context,
    val merchantId: String,
    val cardId: String,
    val list: List<StoreListInfoBean>,
    val selectedStoreId: String,
    val oneStep: Boolean = true
) : NiceDialogFactory<DialogExperienceCardStoreSelectBinding, StoreListInfoBean, List<StoreListInfoBean>>(context) {

    /**
     * Starts empty and is filled in binder, either from list or by getStoreList.
     */
    val adapter: StoreAdapter = StoreAdapter(null)
    var isLoadMore = false
    var page = 1
    val pageSize = 20
    /**
     * The item whose select flag is set. The row click handler clears the old item's flag before
     * flagging the new one.
     */
    var selectStore: StoreListInfoBean? = null
    /**
     * A token that lets only the most recent getStoreList call act on location updates.
     */
    private var locationRequestCount = 0

    /**
     * Marks the preselected store, if it is in the preloaded list. The page count rounds up: 45
     * items gives (45+19)/20 = 3, and 40 gives 2. An empty list gives 0, but binder resets page to
     * 1 before it fetches.
     */
    init {
        selectStore = list.firstOrNull { it.storeId == selectedStoreId }
        selectStore?.select = true
        // 根据已有数据计算当前页码
        page = (list.size + pageSize - 1) / pageSize
    }

    override fun config(): (NiceDialogConfig) -> Unit {
        return {
            it.height = ViewGroup.LayoutParams.MATCH_PARENT
            it.gravity = Gravity.BOTTOM
            it.paddingTop = AutoSizeUtils.dp2px(context, 124f)
            it.animatorStyleRes = R.style.NiceDialog_Animation_SlideBottom
        }
    }

    override fun binder(): (NiceDialogFragment<DialogExperienceCardStoreSelectBinding>) -> Unit {
        return {
            val immersionBar = ImmersionBar.with(it)
            immersionBar.fitsSystemWindows(true)
            immersionBar.statusBarColor(R.color.white)
            immersionBar.navigationBarDarkIcon(true)
            // Pads the content above the navigation bar only when the device reports one.
            if (AntiScreenUtils.getNavigationBarHeight(it.context) > 0) {
                it.binding.rlContent.setPadding(0, 0, 0, it.navigationBarHeight)
            }
            immersionBar.init()
            // Closing returns the loaded stores through finish without reporting a selection.
            it.binding.ibClose.setOnClickListener { _ ->
                finish(adapter.data)
                it.dismiss()
            }
            // next must run before finish and dismiss so the caller receives the choice. Without a
            // selection only a toast is shown.
            it.binding.btnCommit.setOnClickListener { _ ->
                if (selectStore != null) {
                    next(selectStore!!)
                    finish(adapter.data)
                    it.dismiss()
                } else {
                    AntiToast.show(it.context, "请选择消费门店")
                }
            }
            // In oneStep mode the commit bar is hidden, and tapping a row commits straight away
            // (see the row click handler).
            it.binding.llBottom.visibility = if (oneStep) View.GONE else View.VISIBLE
            it.binding.tvTitle.text = if (oneStep) "选择消费门店" else "确认消费门店"

            // 列表
            it.binding.recyclerView.layoutManager = LinearLayoutManager(it.context)
            it.binding.recyclerView.adapter = adapter
            // 设置下拉刷新和上拉加载监听
            it.binding.refreshLayout.setOnRefreshListener {
                // Clearing the selection lets the response find selectedStoreId again among the
                // fresh records.
                selectStore = null
                isLoadMore = false
                page = 1
                getStoreList()
            }
            it.binding.refreshLayout.setOnLoadMoreListener {
                // The page is advanced before the request and rolled back if the request fails.
                isLoadMore = true
                page++
                getStoreList()
            }
            // With nothing preloaded, the first page is fetched while the refresh animation plays.
            if (list.isEmpty()) {
                // 刷新
                it.binding.refreshLayout.autoRefreshAnimationOnly()
                selectStore = null
                isLoadMore = false
                page = 1
                getStoreList()
            } else {
                adapter.addData(list)
                val index = if (selectStore != null) list.indexOf(selectStore!!) else -1
                if (index >= 0) {
                    it.binding.recyclerView.scrollToPosition(index)
                }
            }
        }
    }

    /**
     * Each call takes a new token value and registers one more observer on the app's location
     * LiveData, tied to the activity's lifecycle. Observers from earlier calls stay registered but
     * return early, because their token is stale. Every later location change makes the latest
     * observer request the same page again.
     */
    fun getStoreList() {
        val requestCount = ++locationRequestCount
        MyApplication.getInstance().locationLiveData.observe(context as BaseActivity) { aMapLocation ->
            if (requestCount != locationRequestCount) return@observe
            (context as BaseActivity).addDisposable(
                AppModule.merchantService
                    .merchantStoreList(
                        page,
                        pageSize,
                        lat = aMapLocation.latitude.toString(),
                        lng = aMapLocation.longitude.toString(),
                        merchantId = merchantId,
                        cardId = cardId,
                        areaCode = CityCache.getCurrentCity(context).areaCode
                    )
                    .subscribeOn(AppModule.ioScheduler)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        if (it.success) {
                            // Keeps the local page in step with the page the server reports.
                            page = it.data.current.toInt()
                            var index = -1
                            // The preselected store is only looked up while nothing is selected.
                            // On load-more, its position is offset by the rows already shown: with
                            // 20 rows loaded and a match at index 3 of the new page, it scrolls to
                            // 23.
                            if (selectStore == null) {
                                selectStore = it.data.records.firstOrNull { r -> r.storeId == selectedStoreId }
                                selectStore?.select = true
                                index = if (selectStore != null) {
                                    if (isLoadMore) {
                                        it.data.records.indexOf(selectStore!!) + adapter.data.size
                                    } else {
                                        it.data.records.indexOf(selectStore!!)
                                    }
                                } else {
                                    -1
                                }
                            }
                            if (isLoadMore) {
                                adapter.addData(it.data.records)
                                // The third argument marks that there is no more data when
                                // haveNext is false, which stops further load-more calls.
                                dialog.binding.refreshLayout.finishLoadMore(200, true, !it.data.haveNext)
                            } else {
                                adapter.setNewData(it.data.records)
                                dialog.binding.refreshLayout.finishRefresh(200, true, !it.data.haveNext)
                            }
                            // No scroll happens for -1 (no match) or for 0, which is already the
                            // top row.
                            if (index > 0) {
                                dialog.binding.recyclerView.scrollToPosition(index)
                            }
                        } else {
                            // On a failed response, the message is shown and a load-more rolls
                            // back its page increment.
                            AntiToast.show(context, it.msg)
                            if (isLoadMore) {
                                page--
                                dialog.binding.refreshLayout.finishLoadMore(false)
                            } else {
                                dialog.binding.refreshLayout.finishRefresh(false)
                            }
                        }
                    }, {
                        // Network errors get the same rollback as a failed response.
                        it.printStackTrace()
                        AntiToast.show(context, context.getString(R.string.net_error))
                        if (isLoadMore) {
                            page--
                            dialog.binding.refreshLayout.finishLoadMore(false)
                        } else {
                            dialog.binding.refreshLayout.finishRefresh(false)
                        }
                    })
            )
        }
    }

    /**
     * An inner class, so that rows can reach selectStore, oneStep and the dialog's bindings.
     */
    inner class StoreAdapter(list: List<StoreListInfoBean>?) : BaseBindingAdapter<StoreListInfoBean, ItemExperienceCardStoreSelectBinding>(list) {

        override fun createBinding(parent: ViewGroup): ItemExperienceCardStoreSelectBinding {
            return ItemExperienceCardStoreSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }

        override fun convert(helper: BindingItemHolder<ItemExperienceCardStoreSelectBinding>, item: StoreListInfoBean) {
            // Only the first row gets top padding. The other rows get only bottom padding, so
            // every gap between rows is 10dp.
            if (helper.adapterPosition == 0) {
                helper.binding.rlContent.setPadding(
                    AutoSizeUtils.dp2px(context, 15f), AutoSizeUtils.dp2px(context, 10f),
                    AutoSizeUtils.dp2px(context, 15f), AutoSizeUtils.dp2px(context, 10f)
                )
            } else {
                helper.binding.rlContent.setPadding(
                    AutoSizeUtils.dp2px(context, 15f), 0,
                    AutoSizeUtils.dp2px(context, 15f), AutoSizeUtils.dp2px(context, 10f)
                )
            }
            helper.binding.llContent.isSelected = item.select
            helper.binding.tvStoreName.text = item.storeName
            helper.binding.tvStoreAddress.text = item.storeAddress
            // Moves the select flag to this item and redraws every row. In oneStep mode it then
            // triggers the commit button's listener, which calls next and dismisses the dialog
            // even though that button is hidden.
            helper.binding.llContent.setOnClickListener {
                selectStore?.select = false
                selectStore = item
                selectStore?.select = true
                notifyDataSetChanged()
                if (oneStep) {
                    dialog.binding.btnCommit.callOnClick()
                }
            }
        }

    }

}
