/*
 * Shows one store as a stack of rows in a single RecyclerView under VirtualLayoutManager: title
 * and banner, business info, help slider, a card/description cursor, the store's cards, then the
 * description. getData loads the store, and showStore keeps it in storeInfo and notifies every
 * section. Each Section reports no rows until storeInfo is set, so the list stays empty before the
 * first reply. collect and assist act on storeInfo and do nothing before a load. Each reload goes
 * through showStore again, so anything it does once has to be guarded, as scanShown does for the
 * scan panel.
 */
package cn.lanlarex.yfkb.view.activity

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import api.MessageService
import api.StoreService
import api.applySchedulers
import app.config.inject.BindingViewHolder
import app.di.DaggerAppComponent
import app.di.AppModule
import app.localcache.UserCache
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity
import cn.lanlarex.yfkb.base.MyApplication
import cn.lanlarex.yfkb.databinding.ItemMerchantDetailsBinding
import cn.lanlarex.yfkb.databinding.ItemMerchantStoreBinding
import cn.lanlarex.yfkb.databinding.ItemMerchantTitleBinding
import cn.lanlarex.yfkb.databinding.ItemStoreCursorBinding
import cn.lanlarex.yfkb.databinding.ItemStoreDescriptionBinding
import cn.lanlarex.yfkb.model.bean.PayWayBean
import cn.lanlarex.yfkb.model.bean.store.StoreInfoBean
import cn.lanlarex.yfkb.utils.RefundCancelUtils
import cn.lanlarex.yfkb.view.dialog.DialogAlertFactory
import cn.lanlarex.yfkb.view.dialog.DialogConfirmStoreFactory
import cn.lanlarex.yfkb.view.dialog.DialogFactory
import cn.lanlarex.yfkb.view.dialog.DialogStoreScanFactory
import cn.lanlarex.yfkb.widget.SlideToHelpView
import app.empty.adapter.CardListAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.gyf.immersionbar.ImmersionBar
import dog.abcd.lib.utils.AntiToast
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_merchant_details.*

/**
 * 功能：门店详情
 */
@Route(path = "/main/activity/merchant/details")
class MerchantDetailsActivity : BaseActivity() {

    lateinit var refundCancelUtils: RefundCancelUtils
    lateinit var merchantApi: StoreService
    lateinit var userApi: MessageService

    /** Set while a collect or un-collect request runs; CollectResponseConsumer clears it. */
    var isCollecting = false
    // Null until the first successful getData; Section.getItemCount, collect and assist all key
    // off it.
    var storeInfo: StoreInfoBean? = null
    // Empty when the intent has no store id; it is sent to getStoreDetails as it is.
    lateinit var storeId: String
    // Keeps the scan panel to one showing, because showStore runs again on every pull-to-refresh
    // and every refund cancel.
    private var scanShown = false

    lateinit var layoutManager: VirtualLayoutManager
    lateinit var cardAdapter: CardListAdapter
    // The row adapters in display order; cardsPosition and the description scroll offset both
    // depend on this order.
    private val sections = ArrayList<DelegateAdapter.Adapter<*>>()

    override fun layoutId() = R.layout.activity_merchant_details

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before cardAdapter is built and before refundCancelUtils is observed; both read the
        // lateinit refundCancelUtils, which throws if it is still unset.
        DaggerAppComponent.create().injectMerchantDetailsActivity(this)
        ImmersionBar.with(this).statusBarColor(R.color.f7).statusBarDarkFont(true).init()
        storeId = intent.getStringExtra(KEY_STORE_ID) ?: ""
        // The passed name shows until showStore replaces it with the loaded one.
        tvTitle.text = intent.getStringExtra(KEY_STORE_NAME)
        btnBack.setOnClickListener { finish() }
        ibCollect.setOnClickListener { collect() }

        layoutManager = VirtualLayoutManager(this)
        val delegateAdapter = DelegateAdapter(layoutManager)
        cardAdapter = CardListAdapter(this, ArrayList(), refundCancelUtils)
        // Row 0: name, category and banner; the banner listener gets the bean, the holder and
        // access to this screen.
        sections.add(Section(ItemMerchantTitleBinding::inflate) { holder, bean ->
            holder.binding.tvStoreName.text = bean.storeName
            holder.binding.tvCategory.text = bean.categoryName
            holder.binding.banner.setAdapter(BannerImageAdapter)
            holder.binding.banner.setDelegate(BannerClickListener(bean, BannerActions(), holder))
            holder.binding.banner.setData(bean.bannerList, ArrayList())
        })
        sections.add(Section(ItemMerchantDetailsBinding::inflate) { holder, bean ->
            holder.binding.tvBusinessTime.text = bean.businessTime
            holder.binding.rlBusinessInfo.setOnClickListener(ServiceInfoClickListener(bean))
            holder.binding.tvAddress.text = bean.storeAddress
            holder.binding.tvDistance.text = bean.distance
            holder.binding.llAddress.setOnClickListener(MapClickListener(bean))
            holder.binding.ibCall.setOnClickListener(CallPhoneClickListener(bean, ClickActions(), holder))
            // Cleared first because this binder runs again after each reload, and the labels would
            // otherwise pile up.
            holder.binding.astiFlowLayout2.removeAllViews()
            bean.label?.forEach { label ->
                holder.binding.astiFlowLayout2.addView(TextView(this).apply {
                    text = label
                    setPadding(0, 0, 20, 0)
                })
            }
            // A null or empty label list hides the whole label row.
            holder.binding.llLabel.visibility = if (bean.label.isNullOrEmpty()) View.GONE else View.VISIBLE
        })
        sections.add(Section(ItemMerchantStoreBinding::inflate) { holder, bean ->
            holder.binding.tvHelperCount.text = getString(R.string.store_helper_count, bean.assistCount)
            // onSlide hands over the slider itself so that assist can reset it or show success.
            holder.binding.slideToHelp.onSlide { assist(it, holder.binding) }
        })
        sections.add(Section(ItemStoreCursorBinding::inflate) { holder, _ ->
            holder.binding.rlRecommend.visibility = View.GONE
            holder.binding.rlCard.setOnClickListener {
                moveCursor(holder.binding, true)
                layoutManager.scrollToPositionWithOffset(cardsPosition(), 0)
            }
            holder.binding.rlDescription.setOnClickListener {
                moveCursor(holder.binding, false)
                // The description row follows the last card: with 3 cards it sits at 4 + 3 = 7.
                layoutManager.scrollToPositionWithOffset(cardsPosition() + cardAdapter.itemCount, 0)
            }
        })
        // The card list is a section of its own, so its rows fall between the cursor row and the
        // description.
        sections.add(cardAdapter)
        sections.add(Section(ItemStoreDescriptionBinding::inflate) { holder, bean ->
            holder.binding.tvTitle.setText(R.string.store_description)
            holder.binding.tvLabel.text = Html.fromHtml(bean.description ?: "")
            holder.binding.rlWeb.visibility = View.GONE
        })
        delegateAdapter.setAdapters(sections)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = delegateAdapter

        // A cancelled refund changes the store's cards, so they are fetched again.
        refundCancelUtils.observe(this) { getData() }
        refreshLayout.setOnRefreshListener { getData() }
        // The first load is started directly with the progress view; later loads come from a pull
        // or from a refund cancel.
        getData()
    }

    /** Position of the first card row: after the title, info, help and cursor rows. */
    private fun cardsPosition() = 4

    private fun moveCursor(binding: ItemStoreCursorBinding, cards: Boolean) {
        binding.cursorCard.visibility = if (cards) View.VISIBLE else View.INVISIBLE
        binding.cursorDescription.visibility = if (cards) View.INVISIBLE else View.VISIBLE
    }

    fun getData() {
        // With no known location the coordinates are sent as empty strings.
        val location = MyApplication.instance().locationLiveData.value
        showProgress()
        add(
            AppModule.merchantService.getStoreDetails(
                storeId,
                location?.latitude?.toString() ?: "",
                location?.longitude?.toString() ?: ""
            ).subscribeOn(AppModule.ioScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    hideProgress()
                    refreshLayout.finishRefresh()
                    if (it.success) {
                        showStore(it.data)
                    } else {
                        AntiToast.show(this, it.msg)
                    }
                }, {
                    it.printStackTrace()
                    hideProgress()
                    refreshLayout.finishRefresh(false)
                    AntiToast.show(this, getString(R.string.net_error))
                })
        )
    }

    fun showStore(bean: StoreInfoBean) {
        storeInfo = bean
        tvTitle.text = bean.storeName
        // An isCollect of 0 shows the not-collected icon; any other value shows the collected one.
        ibCollect.setImageResource(if (bean.isCollect == 0) R.mipmap.ic_store_collect else R.mipmap.ic_store_collected)
        cardAdapter.storeInfo = bean
        // The constructor copies the list, so the adapter holds its own list rather than the
        // bean's.
        cardAdapter.cards = ArrayList(bean.cardList)
        // Every section is notified because on the first load each Section goes from no rows to
        // one.
        sections.forEach { it.notifyDataSetChanged() }
        // A delisted store can only be left.
        if (bean.status == "0") {
            DialogAlertFactory(this, getString(R.string.store_delisted_message))
                .onNext { _, _ -> finish() }
                .create()
                .bind(DelistedDialogBinder)
                .show(supportFragmentManager, "delisted")
            // Returning here keeps the scan panel from opening over the delisted dialog.
            return
        }
        // The panel opens only when the screen was opened from a scan, and only for the first
        // store reply.
        if (intent.getBooleanExtra(KEY_FROM_SCAN, false) && !scanShown) {
            scanShown = true
            showScanPanel(bean)
        }
    }

    /** After scanning the store's code, the user's cards that can pay here. */
    private fun showScanPanel(bean: StoreInfoBean) {
        // A signed-out user gets neither the panel nor a prompt.
        if (!UserCache.hasToken()) return
        val location = MyApplication.instance().locationLiveData.value
        add(
            AppModule.merchantService.getScannerCode(
                bean.storeId,
                location?.latitude?.toString() ?: "",
                location?.longitude?.toString() ?: ""
            ).applySchedulers()
                .subscribe({
                    // Nothing is shown when the reply fails or offers no cards; an error is only
                    // logged.
                    if (it.success && it.data.cardList.isNotEmpty()) {
                        DialogStoreScanFactory(this, it.data)
                            .onNext { card -> confirmStore(bean, card) }
                            .create()
                            .show(supportFragmentManager, "storeScan")
                    }
                }, { it.printStackTrace() })
        )
    }

    /** The user confirms being at this store before paying with the picked card. */
    private fun confirmStore(bean: StoreInfoBean, card: PayWayBean) {
        DialogConfirmStoreFactory(this)
            .onNext { _, _ ->
                val path = when (card.payType) {
                    "VIP" -> "/main/activity/verify/auth/pay/store-value"
                    "TIME" -> "/main/activity/verify/auth/pay/frequency"
                    else -> "/main/activity/auth/experience/pay"
                }
                ARouter.getInstance().build(path)
                    .withString("storeId", bean.storeId)
                    .withString("storeName", bean.storeName)
                    .withString("storeAddress", bean.storeAddress)
                    .withString("userCardId", card.payId)
                    .navigation()
            }
            .create()
            .show(supportFragmentManager, "confirmStore")
    }

    /** Collects the store, or un-collects a collected one. */
    fun collect() {
        // Does nothing until the store has loaded.
        val bean = storeInfo ?: return
        if (!UserCache.hasToken()) {
            ARouter.getInstance().build("/main/activity/login/ready").navigation()
            return
        }
        // Ignores taps while a request is still running.
        if (isCollecting) return
        isCollecting = true
        showProgress()
        // isCollect picks the call: 0 sends getCollectionResult, and anything else sends
        // collectStores, both with the store id.
        val request = if (bean.isCollect == 0) userApi.getCollectionResult(bean.storeId) else userApi.collectStores(bean.storeId)
        // The success path belongs to CollectResponseConsumer; this error path clears isCollecting
        // itself, or every later tap would be ignored.
        add(request.subscribe(CollectResponseConsumer(bean, this), Consumer {
            it.printStackTrace()
            isCollecting = false
            hideProgress()
            AntiToast.show(this, getString(R.string.net_error))
        }))
    }

    /** A signed-in user helps the store; others are asked to sign in first. */
    private fun assist(view: SlideToHelpView, binding: ItemMerchantStoreBinding) {
        val bean = storeInfo ?: return
        if (!UserCache.hasToken()) {
            // The slider gets dealActionUp(false) before the sign-in prompt, as in both failure
            // paths below.
            view.dealActionUp(false)
            DialogFactory(this)
                .onNext { _, _ -> ARouter.getInstance().build("/main/activity/login/ready").navigation() }
                .create()
                .bind(LoginPromptDialogBinder)
                .show(supportFragmentManager, "loginPrompt")
            return
        }
        add(
            AppModule.merchantService.getStoreAssist(bean.storeId).applySchedulers()
                .subscribe({
                    if (it.success) {
                        // Takes assistCount from the reply when it is present; otherwise it adds
                        // one locally, so 5 helpers become 6.
                        bean.assistCount = it.data.get("assistCount")?.asInt ?: bean.assistCount + 1
                        binding.tvHelperCount.text = getString(R.string.store_helper_count, bean.assistCount)
                        view.showSuccess()
                        AntiToast.show(this, getString(R.string.store_help_success))
                    } else {
                        view.dealActionUp(false)
                        AntiToast.show(this, it.msg)
                    }
                }, {
                    it.printStackTrace()
                    view.dealActionUp(false)
                    AntiToast.show(this, getString(R.string.net_error))
                })
        )
    }

    /** One row bound from the loaded store; empty until the store arrives. */
    inner class Section<T : ViewDataBinding>(
        private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> T,
        private val bind: (BindingViewHolder<T>, StoreInfoBean) -> Unit
    ) : DelegateAdapter.Adapter<BindingViewHolder<T>>() {
        /**
         * Each section holds at most one row, laid out by SingleLayoutHelper.
         */
        override fun onCreateLayoutHelper(): LayoutHelper = SingleLayoutHelper()

        override fun getItemCount() = if (storeInfo == null) 0 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            BindingViewHolder(inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: BindingViewHolder<T>, position: Int) {
            // Reads storeInfo at bind time, so a rebind after showStore shows the newest store.
            storeInfo?.let { bind(holder, it) }
        }
    }

    /** What the call button's listener needs from this screen. */
    inner class ClickActions {
        val activity get() = this@MerchantDetailsActivity
    }

    /** What the banner's listener needs from this screen. */
    inner class BannerActions {
        val activity get() = this@MerchantDetailsActivity
    }

    companion object {
        /**
         * The intent extra keys read in onCreate and showStore; callers must use these same names.
         */
        const val KEY_STORE_ID = "storeId"
        const val KEY_STORE_NAME = "storeName"
        const val KEY_FROM_SCAN = "fromScan"
    }
}
