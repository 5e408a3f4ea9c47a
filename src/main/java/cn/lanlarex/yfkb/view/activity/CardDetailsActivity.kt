/*
 * Shows one store card product and sends its bottom button to the right next step. onCreate
 * injects refundCancelUtils, builds the header and bottom views inside llContent and calls
 * getData. getData fetches the card for the intent's storeId and cardId and the current location,
 * stores it in cardInfo and calls showData to fill the views. The same fetch runs again after a
 * refund withdrawal reported by refundCancelUtils or a "paySuccess" event, so the button label
 * follows the card's new state. openCard reads cardInfo and does nothing until a fetch has
 * succeeded.
 */
package cn.lanlarex.yfkb.view.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import api.applySchedulers
import app.di.DaggerAppComponent
import app.di.AppModule
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity
import cn.lanlarex.yfkb.base.MyApplication
import cn.lanlarex.yfkb.databinding.ItemCardDetailsBottomBinding
import cn.lanlarex.yfkb.databinding.ItemCardDetailsHeaderBinding
import cn.lanlarex.yfkb.model.bean.store.card.CardInfoBean
import cn.lanlarex.yfkb.model.bean.store.card.Instruction
import cn.lanlarex.yfkb.model.bean.store.card.Price
import cn.lanlarex.yfkb.utils.RefundCancelUtils
import cn.lanlarex.yfkb.utils.VerifyUtil
import cn.lanlarex.yfkb.utils.WxUtils
import cn.lanlarex.yfkb.view.dialog.DialogExperienceCardNumberPickerFactory
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import dog.abcd.lib.utils.AntiToast
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_card_details.*

/** 会员卡详情: a card product as sold at one store, before it is bought; the bottom button opens it */
@Route(path = "/main/activity/card/details")
class CardDetailsActivity : BaseActivity() {

    // Filled by the Dagger injection in onCreate, which must run before refundCancelUtils.observe
    // reads it.
    @Inject
    lateinit var refundCancelUtils: RefundCancelUtils

    // Null until the first successful fetch; showData and openCard both return early while it is
    // null.
    var cardInfo: CardInfoBean? = null
    lateinit var header: ItemCardDetailsHeaderBinding
    lateinit var bottom: ItemCardDetailsBottomBinding
    val priceAdapter = PriceAdapter()
    val needKnowAdapter = NeedKnowAdapter()

    override fun layoutId() = R.layout.activity_card_details

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes first because the observe call further down reads refundCancelUtils, a
        // lateinit that would throw if still unset.
        DaggerAppComponent.create().injectCardDetailsActivity(this)
        btnBack.setOnClickListener { finish() }
        // Both bindings are attached to llContent in this order, so the header sits above the
        // bottom part that holds the WebView.
        header = ItemCardDetailsHeaderBinding.inflate(layoutInflater, llContent, true)
        bottom = ItemCardDetailsBottomBinding.inflate(layoutInflater, llContent, true)
        // Only a first value from the intent; showData replaces it with the store count.
        header.tvStoreTitle.text = intent.getStringExtra("storeName")
        header.recyclerViewMenu.layoutManager = LinearLayoutManager(this)
        header.recyclerViewMenu.adapter = priceAdapter
        header.recyclerViewBuyNeedKnow.layoutManager = LinearLayoutManager(this)
        header.recyclerViewBuyNeedKnow.adapter = needKnowAdapter
        header.llOtherStore.setOnClickListener {
            ARouter.getInstance().build("/main/activity/merchant/other_store")
                .withString("cardId", intent.getStringExtra("cardId"))
                .navigation(this)
        }
        btnOpenCard.setOnClickListener { openCard() }
        // A withdrawn refund or a finished payment changes state and bought, so the card is
        // fetched again and the button label is refreshed.
        refundCancelUtils.observe(this) { getData() }
        LiveEventBus.get("paySuccess", Boolean::class.java).observe(this) { getData() }
        getData()
    }

    fun getData() {
        val location = MyApplication.instance().locationLiveData.value
        showProgress()
        // Missing ids or an unknown location are sent as empty strings rather than left out.
        addDisposable(AppModule.merchantService.getStoreCard(
            intent.getStringExtra("storeId") ?: "",
            intent.getStringExtra("cardId") ?: "",
            location?.latitude?.toString() ?: "",
            location?.longitude?.toString() ?: ""
        ).applySchedulers().subscribe({
            hideProgress()
            // A failed response keeps the previous cardInfo and views as they were.
            if (it.success) {
                cardInfo = it.data
                showData()
            } else {
                AntiToast.show(this, it.msg)
            }
        }, {
            it.printStackTrace()
            hideProgress()
            AntiToast.show(this, getString(R.string.net_error))
        }))
    }

    fun showData() {
        val card = cardInfo ?: return
        Glide.with(this).load(card.cardLogo).into(header.ivHeader)
        header.tvName.text = card.cardName
        header.tvNameTitle.text = intent.getStringExtra("categoryName")
        // Card types are "1" stored-value, "2" count and "3" experience; any other value leaves
        // the label empty.
        header.tvType.text = when (card.cardType) {
            "1" -> "储值卡"
            "2" -> "次数卡"
            "3" -> "体验卡"
            else -> ""
        }
        header.tvSalesVolume.text = "已售${card.salesTotal}"
        header.tvTitleUseDesc.text = card.cardDescription
        header.tvStoreTitle.text = "适用门店（${card.storeCount}）"
        priceAdapter.setNewData(card.priceList.toMutableList())
        needKnowAdapter.setNewData(card.instructionList.toMutableList())
        // The HTML of every privilege is joined with no separator and loaded with no base URL.
        bottom.webView.loadDataWithBaseURL(null, card.privilegeList.joinToString("") { it.content },
            "text/html", "utf-8", null)
        // Checked top-down. A card under refund (state "1") wins over everything else. Next, a
        // bought stored-value card can be renewed and a bought card of any other type is shown as
        // already opened. Anything not bought can be opened.
        btnOpenCard.text = when {
            card.state == "1" -> "撤销退卡"
            card.cardType == "1" && card.bought == "1" -> "续卡"
            card.cardType != "1" && card.bought == "1" -> "已开卡"
            else -> "立即开卡"
        }
        // Disabled only in the 已开卡 case, where state is not "1", type is not "1" and bought is
        // "1". For example, a bought count card (type "2", bought "1", state "0") gets a disabled
        // button.
        btnOpenCard.isEnabled = card.state == "1" || card.cardType == "1" || card.bought != "1"
    }

    fun openCard() {
        val card = cardInfo ?: return
        val storeId = intent.getStringExtra("storeId") ?: ""
        // A card under refund can only have that refund withdrawn.
        if (card.state == "1") {
            refundCancelUtils.cancel(this, true, card.userCardId)
            return
        }
        // Every type except "3" goes to the order page with the whole card; only experience cards
        // reach the number picker below.
        if (card.cardType != "3") {
            ARouter.getInstance().build("/main/activity/auth/verify/vip/order")
                .withSerializable("cardInfo", card)
                .withString("merchantCardId", card.merchantCardId)
                .withString("storeId", storeId)
                .navigation(this)
            return
        }
        if (!card.canBuy) {
            AntiToast.show(this, card.cantBuyMsg)
            return
        }
        // The picker gets the remaining stock, the per-buyer limit and whether only new buyers may
        // buy. The last is found by comparing buyerLimit with "NEW" regardless of case.
        DialogExperienceCardNumberPickerFactory(this, card.remainBuy.toLong(), card.buyNumberLimit.toLong(),
            card.buyerLimit.toUpperCase() == "NEW")
            .onNext { number ->
                if (!WxUtils.isWxAppInstalledAndSupported(this) && !VerifyUtil.isVerify()) {
                    ARouter.getInstance().build("/main/activity/auth/ready_verify").navigation(this)
                    return@onNext
                }
                // The total is the first preferential term's amount times the number, worked out
                // in BigDecimal; for example "9.90" × 3 gives "29.70". With no term, or an amount
                // that does not parse, the tap does nothing.
                val unitPrice = card.preferentialTermsList.firstOrNull()?.amount?.toBigDecimalOrNull() ?: return@onNext
                ARouter.getInstance().build("/main/activity/auth/experience/buy")
                    .withLong("number", number)
                    .withString("storeId", storeId)
                    .withString("amount", (unitPrice * number.toBigDecimal()).toString())
                    .withString("storeName", intent.getStringExtra("storeName"))
                    .withString("storeAddress", intent.getStringExtra("storeAddress"))
                    .withSerializable("cardDetail", card)
                    .navigation(this)
            }
            .create()
            .show(supportFragmentManager, "numberPicker")
    }

    // Each price row shows its title, its price and its amount, the last two prefixed with ¥.
    class PriceAdapter : BaseQuickAdapter<Price, BaseViewHolder>(R.layout.item_card_details_price) {
        override fun convert(helper: BaseViewHolder, item: Price) {
            helper.setText(R.id.tvTitle, item.title)
            helper.setText(R.id.tvContent, "¥${item.price}")
            helper.setText(R.id.tvPrice, "¥${item.amount}")
        }
    }

    class NeedKnowAdapter : BaseQuickAdapter<Instruction, BaseViewHolder>(R.layout.item_card_buy_need_know) {
        override fun convert(helper: BaseViewHolder, item: Instruction) {
            helper.setText(R.id.tvTitle, item.title)
            helper.setText(R.id.tvContent, item.content)
        }
    }
}
