package cn.lanlarex.yfkb.view.activity

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.MessageService
import api.MessageServiceFactory
import api.RefundService
import api.StoreService
import api.StoreServiceFactory
import app.config.inject.BaseBindingAdapter
import app.config.inject.BindingItemHolder
import app.config.inject.BindingViewHolder
import app.di.AppModule
import app.di.RetrofitFactory
import app.di.SchedulerFactory
import app.di.activity.MerchantDetailsActivityMembersInjector
import app.empty.adapter.CardListAdapter
import app.empty.adapter.StoreListAdapter
import app.localcache.CityCache
import app.localcache.UserCache
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity
import cn.lanlarex.yfkb.base.MyApplication
import cn.lanlarex.yfkb.databinding.DialogStoreScanBinding
import cn.lanlarex.yfkb.databinding.ItemMerchantDetailsBinding
import cn.lanlarex.yfkb.databinding.ItemMerchantStoreBinding
import cn.lanlarex.yfkb.databinding.ItemMerchantTitleBinding
import cn.lanlarex.yfkb.databinding.ItemStoreCardTitleBinding
import cn.lanlarex.yfkb.databinding.ItemStoreCursorBinding
import cn.lanlarex.yfkb.databinding.ItemStoreDescriptionBinding
import cn.lanlarex.yfkb.databinding.ItemStoreRecommendTitleBinding
import cn.lanlarex.yfkb.databinding.ItemStoreScanTitleBinding
import cn.lanlarex.yfkb.model.bean.PayWayBean
import cn.lanlarex.yfkb.model.bean.StoreScanListBean
import cn.lanlarex.yfkb.model.bean.store.StoreInfoBean
import cn.lanlarex.yfkb.utils.RefundCancelUtils
import cn.lanlarex.yfkb.view.dialog.DialogAlertFactory
import cn.lanlarex.yfkb.view.dialog.DialogConfirmStoreFactory
import cn.lanlarex.yfkb.view.dialog.DialogFactory
import cn.lanlarex.yfkb.view.dialog.DialogToastFactory
import cn.lanlarex.yfkb.view.dialog.DialogStoreScanFactory
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.bumptech.glide.Glide
import dog.abcd.lib.utils.AntiToast
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.activity_merchant_details.*
import javax.inject.Inject
import javax.inject.Provider

/**
 * 门店详情: photos, address, business time, the store's cards, its description and recommended
 * stores; collect and slide-to-help; after a scan, the cards that can pay here.
 */
@Route(path = "/main/activity/merchant/details")
class MerchantDetailsActivity : BaseActivity() {

    /** What the info row's listeners act on. */
    class ClickActions(val activity: MerchantDetailsActivity)

    /** What the photo banner's listener acts on. */
    class BannerActions(val activity: Activity)

    @Inject
    lateinit var refundCancelUtils: RefundCancelUtils

    @Inject
    lateinit var merchantApi: StoreService

    @Inject
    lateinit var userApi: MessageService

    var isCollecting = false
    var storeInfo: StoreInfoBean? = null
    var storeId = ""
    var fromScan = false

    lateinit var delegateAdapter: DelegateAdapter
    lateinit var cardListAdapter: CardListAdapter
    lateinit var recommendAdapter: StoreListAdapter
    val titleSection = Section(ItemMerchantTitleBinding::inflate) { bindTitle(it) }
    val detailsSection = Section(ItemMerchantDetailsBinding::inflate) { bindDetails(it) }
    val helpSection = Section(ItemMerchantStoreBinding::inflate) { bindHelp(it) }
    val cursorSection = Section(ItemStoreCursorBinding::inflate) { bindCursor(it) }
    val cardTitleSection = Section(ItemStoreCardTitleBinding::inflate) { it.binding.tvTitle.setText(R.string.store_cards) }
    val descriptionSection = Section(ItemStoreDescriptionBinding::inflate) { bindDescription(it) }
    val recommendTitleSection = Section(ItemStoreRecommendTitleBinding::inflate) { it.binding.tvTitle.setText(R.string.store_recommend) }

    override fun layoutId() = R.layout.activity_merchant_details

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MerchantDetailsActivityMembersInjector.create(
            Provider { RefundCancelUtils(RefundService(AppModule.retrofit, AppModule.ioScheduler)) },
            StoreServiceFactory.create(RetrofitFactory.create(), SchedulerFactory.create()),
            MessageServiceFactory.create(RetrofitFactory.create(), SchedulerFactory.create())
        ).injectMembers(this)
        storeId = intent.getStringExtra("storeId") ?: ""
        fromScan = intent.getBooleanExtra("fromScan", false)
        tvTitle.text = intent.getStringExtra("storeName")
        btnBack.setOnClickListener { finish() }
        ibCollect.setOnClickListener { collect() }

        val layoutManager = VirtualLayoutManager(this)
        delegateAdapter = DelegateAdapter(layoutManager)
        cardListAdapter = CardListAdapter(this, ArrayList(), refundCancelUtils)
        recommendAdapter = StoreListAdapter(this)
        delegateAdapter.setAdapters(listOf(titleSection, detailsSection, helpSection, cursorSection, cardTitleSection,
            cardListAdapter, descriptionSection, recommendTitleSection, recommendAdapter))
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = delegateAdapter

        refreshLayout.setOnRefreshListener { loadStore() }
        refreshLayout.autoRefresh()
    }

    private fun lat() = MyApplication.instance().locationLiveData.current()?.latitude?.toString() ?: ""

    private fun lng() = MyApplication.instance().locationLiveData.current()?.longitude?.toString() ?: ""

    fun loadStore() {
        add(AppModule.merchantService.getStoreDetails(storeId, lat(), lng())
            .subscribeOn(AppModule.ioScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                refreshLayout.finishRefresh()
                if (it.success) {
                    showStore(it.data)
                } else {
                    AntiToast.show(this, it.msg)
                }
            }, {
                it.printStackTrace()
                refreshLayout.finishRefresh(false)
                AntiToast.show(this, getString(R.string.net_error))
            }))
    }

    fun showStore(bean: StoreInfoBean) {
        val first = storeInfo == null
        storeInfo = bean
        tvTitle.text = bean.storeName
        findViewById<AppCompatImageButton>(R.id.ibCollect)
            .setImageResource(if (bean.isCollect == 0) R.mipmap.ic_store_collect else R.mipmap.ic_store_collected)
        listOf(titleSection, detailsSection, helpSection, cursorSection, cardTitleSection, descriptionSection)
            .forEach { it.show() }
        cardListAdapter.storeInfo = bean
        cardListAdapter.cards = ArrayList(bean.cardList)
        cardListAdapter.notifyDataSetChanged()
        if (bean.status != "1") {
            DialogAlertFactory(this, getString(R.string.store_delisted_message))
                .onNext { _ -> finish() }
                .create()
                .bind(DelistedDialogBinder)
                .show(supportFragmentManager, "storeDelisted")
            return
        }
        if (first) {
            loadRecommend()
            if (fromScan) loadScanPanel()
        }
    }

    /** Stores near this one, itself left out. */
    private fun loadRecommend() {
        add(merchantApi.searchStores(lat = lat(), lng = lng(), districtCode = CityCache.getCurrentCity(this).areaCode,
            pageSize = 10).subscribe({
            if (it.success) {
                val stores = it.data.records.filter { store -> store.storeId != storeId }
                recommendAdapter.setItems(stores)
                recommendTitleSection.show(stores.isNotEmpty())
            }
        }, { it.printStackTrace() }))
    }

    fun collect() {
        val bean = storeInfo ?: return
        if (!UserCache.hasToken()) {
            ARouter.getInstance().build("/main/activity/login/ready").navigation()
            return
        }
        if (isCollecting) return
        isCollecting = true
        showProgress()
        val request = if (bean.isCollect == 1) userApi.collectStores(bean.storeId) else userApi.getCollectionResult(bean.storeId)
        add(request.subscribe(CollectResponseConsumer(bean, this), {
            it.printStackTrace()
            isCollecting = false
            hideProgress()
            AntiToast.show(this, getString(R.string.net_error))
        }))
    }

    private fun bindTitle(holder: BindingViewHolder<ItemMerchantTitleBinding>) {
        val bean = storeInfo ?: return
        holder.binding.tvStoreName.text = bean.storeName
        holder.binding.tvCategory.text = bean.categoryName
        holder.binding.banner.setAdapter(BannerImageAdapter)
        holder.binding.banner.setDelegate(BannerClickListener(bean, BannerActions(this), holder))
        holder.binding.banner.setAutoPlayAble(bean.bannerList.size > 1)
        holder.binding.banner.setData(bean.bannerList, ArrayList())
    }

    private fun bindDetails(holder: BindingViewHolder<ItemMerchantDetailsBinding>) {
        val bean = storeInfo ?: return
        val binding = holder.binding
        binding.tvAddress.text = bean.storeAddress
        binding.tvDistance.text = bean.distance
        binding.tvBusinessTime.text = bean.businessTime
        binding.llAddress.setOnClickListener(MapClickListener(bean))
        binding.rlBusinessInfo.setOnClickListener(ServiceInfoClickListener(bean))
        binding.ibCall.setOnClickListener(CallPhoneClickListener(bean, ClickActions(this), holder))
        binding.astiFlowLayout2.removeAllViews()
        bean.label?.forEach { label ->
            binding.astiFlowLayout2.addView(recommendAdapter.createLabelView(label))
        }
        binding.llLabel.visibility = if (bean.label.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun bindHelp(holder: BindingViewHolder<ItemMerchantStoreBinding>) {
        val bean = storeInfo ?: return
        holder.binding.tvHelperCount.text = getString(R.string.store_helper_count, bean.assistCount)
        holder.binding.slideToHelp.onSlide { view ->
            if (!UserCache.hasToken()) {
                view.dealActionUp(false)
                DialogFactory(this).onNext(LoginReadyAction).create()
                    .bind(LoginPromptDialogBinder)
                    .show(supportFragmentManager, "loginToHelp")
                return@onSlide
            }
            add(AppModule.merchantService.getStoreAssist(bean.storeId)
                .subscribeOn(AppModule.ioScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.success) {
                        bean.assistCount = it.data.get("assistCount").asInt
                        holder.binding.tvHelperCount.text = getString(R.string.store_helper_count, bean.assistCount)
                        view.showSuccess()
                        DialogToastFactory(this).create().bind(SuccessToastBinder).show(supportFragmentManager, "helpSuccess")
                    } else {
                        view.dealActionUp(false)
                        AntiToast.show(this, it.msg)
                    }
                }, {
                    it.printStackTrace()
                    view.dealActionUp(false)
                    AntiToast.show(this, getString(R.string.net_error))
                }))
        }
    }

    /** The tabs scroll the list to the cards, the description or the recommended stores. */
    private fun bindCursor(holder: BindingViewHolder<ItemStoreCursorBinding>) {
        val binding = holder.binding
        fun select(cursor: View, section: DelegateAdapter.Adapter<*>) {
            listOf(binding.cursorCard, binding.cursorDescription, binding.cursorRecommend).forEach {
                it.visibility = if (it == cursor) View.VISIBLE else View.INVISIBLE
            }
            var position = 0
            for (i in 0 until delegateAdapter.adaptersCount) {
                val adapter = delegateAdapter.findAdapterByIndex(i)
                if (adapter == section) break
                position += adapter.itemCount
            }
            (recyclerView.layoutManager as VirtualLayoutManager).scrollToPositionWithOffset(position, 0)
        }
        binding.rlCard.setOnClickListener { select(binding.cursorCard, cardTitleSection) }
        binding.rlDescription.setOnClickListener { select(binding.cursorDescription, descriptionSection) }
        binding.rlRecommend.setOnClickListener { select(binding.cursorRecommend, recommendTitleSection) }
    }

    private fun bindDescription(holder: BindingViewHolder<ItemStoreDescriptionBinding>) {
        val bean = storeInfo ?: return
        holder.binding.tvTitle.setText(R.string.store_description)
        holder.binding.tvLabel.text = bean.description
        holder.binding.rlWeb.visibility = View.GONE
    }

    /** After a scan: the user's cards that can pay at this store, or an offer to open one. */
    private fun loadScanPanel() {
        add(AppModule.merchantService.getScannerCode(storeId, lat(), lng())
            .subscribeOn(AppModule.ioScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (!it.success) {
                    AntiToast.show(this, it.msg)
                } else if (it.data.cardList.isEmpty()) {
                    DialogConfirmStoreFactory(this)
                        .onNext { dialog, _ -> ConfirmCardClickAction(dialog, Unit) }
                        .create()
                        .show(supportFragmentManager, "confirmStore")
                } else {
                    showScanPanel(it.data)
                }
            }, { it.printStackTrace() }))
    }

    fun showScanPanel(data: StoreScanListBean) {
        DialogStoreScanFactory(this, data)
            .onNext { card -> pay(card) }
            .create()
            .show(supportFragmentManager, "storeScan")
    }

    /** Pays this store with the chosen card. */
    fun pay(card: PayWayBean) {
        ARouter.getInstance().build("/main/activity/auth/pay/select_way")
            .withString("storeId", storeId)
            .navigation()
    }

    /** One row shown once the store has loaded. */
    class Section<B : ViewDataBinding>(
        private val inflate: (LayoutInflater, ViewGroup, Boolean) -> B,
        private val bind: (BindingViewHolder<B>) -> Unit
    ) : DelegateAdapter.Adapter<BindingViewHolder<B>>() {
        private var shown = false

        fun show(shown: Boolean = true) {
            this.shown = shown
            notifyDataSetChanged()
        }

        override fun getItemCount() = if (shown) 1 else 0

        override fun onCreateLayoutHelper(): LayoutHelper = SingleLayoutHelper()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            BindingViewHolder(inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: BindingViewHolder<B>, position: Int) = bind(holder)
    }
}
