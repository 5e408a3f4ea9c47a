/*
 * Builds the mall page from three section adapters on one VirtualLayoutManager: a header with the
 * advert banner and type tabs, a pre-sale banner, and the product list of the selected type. The
 * cached home is shown first; loadHome then replaces and saves it and selects the first type, and
 * select redraws the tabs and list and loads page 1 of that type. Each ProductType carries its own
 * page, haveNext flag and loaded products, which loadItems updates and LineAdapter reads. Banner,
 * tab and product taps open a web link or, through openGoods, the product's H5 page.
 */
package cn.lanlarex.yfkb.view.fragment

import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.HomeService
import app.config.inject.BindingViewHolder
import app.config2.ApiPaths
import app.di.DaggerAppComponent
import app.localcache.KtHomeCache
import cn.bingoogolapple.bgabanner.BGABanner
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseFragment
import cn.lanlarex.yfkb.databinding.ItemKtHeaderBinding
import cn.lanlarex.yfkb.databinding.ItemKtLineBinding
import cn.lanlarex.yfkb.databinding.ItemKtPreviewBinding
import cn.lanlarex.yfkb.model.bean.kt.home.Advert
import cn.lanlarex.yfkb.model.bean.kt.home.KtHomeBean
import cn.lanlarex.yfkb.model.bean.kt.home.KtHomeItemBean
import cn.lanlarex.yfkb.model.bean.kt.home.ProductPreSell
import cn.lanlarex.yfkb.model.bean.kt.home.ProductType
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.bumptech.glide.Glide
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import dog.abcd.lib.utils.AntiToast
import me.jessyan.autosize.utils.AutoSizeUtils
import javax.inject.Inject

/**
 * 商城 tab (Kt group buying): adverts, pre-sale products and the products of the chosen type,
 * shown from cache first. A product opens its H5 page.
 */
@Route(path = "/main/fragment/home/kt")
class HomeKtFragment : BaseFragment() {

    companion object {
        /**
         * Products requested per page of a type.
         */
        const val PAGE_SIZE = 20
    }

    @Inject
    lateinit var ktApi: HomeService

    /**
     * The adapters read home and selectedType on every count and bind, so setting either must be
     * followed by a notify on the affected adapters, as showHome and select do.
     */
    var home: KtHomeBean? = null
    var selectedType: ProductType? = null
    /**
     * Created with the fragment rather than the view, so they are reused when the view is rebuilt.
     */
    val headerAdapter = HeaderAdapter()
    val previewAdapter = PreviewAdapter()
    val lineAdapter = LineAdapter()

    override fun layoutId() = R.layout.fragment_home_kt

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerAppComponent.create().injectHomeKtFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = VirtualLayoutManager(requireContext())
        val delegateAdapter = DelegateAdapter(layoutManager)
        delegateAdapter.setAdapters(listOf(headerAdapter, previewAdapter, lineAdapter))
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = delegateAdapter
        refreshLayout().setOnRefreshListener { loadHome() }
        // Load-more pages the selected type from its own page counter; with no type selected it
        // just closes the indicator.
        refreshLayout().setOnLoadMoreListener { selectedType?.let { loadItems(it, it.page + 1) } ?: refreshLayout().finishLoadMore() }
        // Cached data fills the header and pre-sale rows before the request returns; the selection
        // comes only from loadHome.
        KtHomeCache.getKtHome()?.let { showHome(it) }
        refreshLayout().autoRefresh()
    }

    private fun refreshLayout() = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)

    private fun loadHome() {
        add(ktApi.getHome().subscribe({
            // The refresh indicator is closed before success is checked, so an unsuccessful
            // response only adds the toast.
            refreshLayout().finishRefresh()
            if (it.success) {
                KtHomeCache.saveKtHome(it.data)
                showHome(it.data)
                // select receives the new response's type object, replacing any earlier selection;
                // with no types, the selection is left as it was.
                it.data.productTypeList.firstOrNull()?.let { type -> select(type) }
            } else {
                AntiToast.show(context, it.msg)
            }
        }, {
            it.printStackTrace()
            refreshLayout().finishRefresh(false)
            AntiToast.show(context, getString(R.string.net_error))
        }))
    }

    fun showHome(data: KtHomeBean) {
        home = data
        // lineAdapter is not notified here; the product list changes only through select and
        // loadItems.
        headerAdapter.notifyDataSetChanged()
        previewAdapter.notifyDataSetChanged()
    }

    fun select(type: ProductType) {
        selectedType = type
        // Notifying the header rebuilds its TypeAdapter, so the highlight moves; the list shows
        // the products this type already holds until page 1 arrives.
        headerAdapter.notifyDataSetChanged()
        lineAdapter.notifyDataSetChanged()
        loadItems(type, 1)
    }

    fun loadItems(type: ProductType, page: Int) {
        add(ktApi.getHomeItems(type.groupTypeId, page, PAGE_SIZE).subscribe({
            if (it.success) {
                // Paging state lives on the type. A type at page 2 asks for page 3, and the
                // response's current 3 becomes its page and the records are appended; current 1
                // replaces them.
                type.page = it.data.current.toInt()
                type.haveNext = it.data.haveNext
                if (type.page == 1) type.setNewData(it.data.records) else type.addData(it.data.records)
                // A response for a type the user has left still updates that type but does not
                // redraw the list.
                if (type == selectedType) lineAdapter.notifyDataSetChanged()
                // Also runs after page-1 loads started by select or refresh, marking no more data
                // when this type has no next page.
                refreshLayout().finishLoadMore(0, true, !it.data.haveNext)
            } else {
                AntiToast.show(context, it.msg)
                refreshLayout().finishLoadMore(false)
            }
        }, {
            it.printStackTrace()
            refreshLayout().finishLoadMore(false)
        }))
    }

    fun openGoods(productId: String) {
        // The id is appended with '&', so H5_GOODS_DETAIL is expected to already carry a query
        // part.
        ARouter.getInstance().build("/main/activity/web")
            .withString("url", "${ApiPaths.H5Pages.H5_GOODS_DETAIL}&productId=$productId")
            .navigation()
    }

    /** Adverts in the banner and the product types as tabs below it. */
    inner class HeaderAdapter : DelegateAdapter.Adapter<BindingViewHolder<ItemKtHeaderBinding>>() {
        override fun getItemCount() = if (home == null) 0 else 1

        override fun onCreateLayoutHelper(): LayoutHelper = SingleLayoutHelper()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            BindingViewHolder(ItemKtHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: BindingViewHolder<ItemKtHeaderBinding>, position: Int) {
            val data = home ?: return
            // Banner items are untyped; only an Advert on an ImageView loads its picture.
            holder.binding.banner.setAdapter(BGABanner.Adapter<View, Any> { _, itemView, model, _ ->
                if (itemView is ImageView && model is Advert) Glide.with(itemView).load(model.imageLink).into(itemView)
            })
            holder.binding.banner.setDelegate(BGABanner.Delegate<View, Any> { _, _, model, _ ->
                if (model is Advert && model.isJump == 1) {
                    if (model.jumpLink.isNotEmpty()) {
                        ARouter.getInstance().build("/main/activity/web").withString("url", model.jumpLink).navigation()
                    } else {
                        openGoods(model.productId)
                    }
                }
            })
            // Autoplay needs more than one advert; the empty second list gives the banner no tip
            // texts.
            holder.binding.banner.setAutoPlayAble(data.advertList.size > 1)
            holder.binding.banner.setData(data.advertList, ArrayList())
            holder.binding.ivZeroHeader.visibility = View.GONE
            holder.binding.recyclerView.layoutManager = LinearLayoutManager(holder.itemView.context, RecyclerView.HORIZONTAL, false)
            // A new TypeAdapter is built on each bind, so notifying headerAdapter is how the tabs
            // pick up a new selection.
            holder.binding.recyclerView.adapter = TypeAdapter(data.productTypeList)
        }
    }

    /**
     * Type tabs built in code as padded TextViews. A tab counts as selected when its groupTypeId
     * matches the selected type's, so a cached object and a fresh one for the same type still
     * match; tapping a tab calls select.
     */
    inner class TypeAdapter(val types: List<ProductType>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = types.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val textView = TextView(parent.context)
            val padding = AutoSizeUtils.dp2px(parent.context, 12f)
            // Vertical padding is half the horizontal: at a density of 3, 12 dp is 36 px, and the
            // top and bottom each get 18 px.
            textView.setPadding(padding, padding / 2, padding, padding / 2)
            return object : RecyclerView.ViewHolder(textView) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val type = types[position]
            val textView = holder.itemView as TextView
            textView.text = type.name
            textView.isSelected = type.groupTypeId == selectedType?.groupTypeId
            textView.setTextColor(if (textView.isSelected) Color.parseColor("#FF6A3C") else Color.parseColor("#333333"))
            textView.setOnClickListener { select(type) }
        }
    }

    /** The pre-sale products, one banner page each. */
    inner class PreviewAdapter : DelegateAdapter.Adapter<BindingViewHolder<ItemKtPreviewBinding>>() {
        /**
         * No row when preSellList is null or empty, so the bind below always has a first item.
         */
        override fun getItemCount() = if (home?.preSellList.isNullOrEmpty()) 0 else 1

        override fun onCreateLayoutHelper(): LayoutHelper = SingleLayoutHelper()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            BindingViewHolder(ItemKtPreviewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: BindingViewHolder<ItemKtPreviewBinding>, position: Int) {
            val list = home?.preSellList ?: return
            holder.binding.tvTitle.text = getString(R.string.kt_pre_sell)
            // The subtitle always names the first pre-sale product and does not change as the
            // banner moves.
            holder.binding.tvH2.text = list.first().productName
            holder.binding.banner.setAdapter(BGABanner.Adapter<View, Any> { _, itemView, model, _ ->
                if (itemView is ImageView && model is ProductPreSell) Glide.with(itemView).load(model.hostUrl).into(itemView)
            })
            holder.binding.banner.setDelegate(BGABanner.Delegate<View, Any> { _, _, model, _ ->
                if (model is ProductPreSell) openGoods(model.productId)
            })
            holder.binding.banner.setData(list, ArrayList())
        }
    }

    /** The products of the chosen type. */
    inner class LineAdapter : DelegateAdapter.Adapter<BindingViewHolder<ItemKtLineBinding>>() {
        /**
         * Read fresh on each call, so counts and binds follow selectedType and the type's current
         * products.
         */
        private fun items() = selectedType?.children() ?: listOf()

        override fun getItemCount() = items().size

        override fun onCreateLayoutHelper(): LayoutHelper = LinearLayoutHelper()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            BindingViewHolder(ItemKtLineBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: BindingViewHolder<ItemKtLineBinding>, position: Int) {
            val item = items()[position]
            Glide.with(holder.itemView).load(item.productImage).into(holder.binding.image)
            holder.binding.tvName.text = item.productName
            holder.binding.tvSalePrice.text = "¥${item.salePrice}"
            holder.binding.tvMarketPrice.text = "¥${item.marketPrice}"
            holder.binding.tvMarketPrice.paintFlags = holder.binding.tvMarketPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            holder.itemView.setOnClickListener { openGoods(item.productId) }
        }
    }

    /** The loaded products of a type; empty before its first page. */
    private fun ProductType.children(): List<KtHomeItemBean> {
        // init runs on every read, so each count and bind calls it on the type first.
        init()
        return getChildren()
    }
}
