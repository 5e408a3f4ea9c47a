/*
 * Renders a vertical vlayout list of store cards, styling each row by its cardType ("1", "2" or
 * "3") and wiring its buttons to ARouter routes, refund cancelling or a purchase lookup. storeInfo
 * must be set before rows bind, because binding and every purchase path read it. The purchase
 * paths, fetchCardInfo and showNumberPicker, show a loading indicator and wait for one value from
 * MyApplication's location LiveData. They then query getStoreCard with that position and either
 * open the verify-order route or show a quantity dialog. While selectMode is true, every click in
 * a row calls callback instead of doing any of this.
 */
package app.empty.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.config.inject.BindingViewHolder
import app.di.AppModule
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity
import cn.lanlarex.yfkb.base.MyApplication
import cn.lanlarex.yfkb.databinding.ItemCardBinding
import cn.lanlarex.yfkb.model.bean.store.Card
import cn.lanlarex.yfkb.model.bean.store.StoreInfoBean
import cn.lanlarex.yfkb.model.bean.store.card.CardInfoBean
import cn.lanlarex.yfkb.utils.RefundCancelUtils
import cn.lanlarex.yfkb.utils.VerifyUtil
import cn.lanlarex.yfkb.utils.WxUtils
import cn.lanlarex.yfkb.view.dialog.DialogExperienceCardNumberPickerFactory
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.amap.api.location.AMapLocation
import dog.abcd.lib.utils.AntiToast
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * alreadyOwned is fixed for the whole list and decides only the button text and click path of
 * types "2" and "3"; type "1" uses each card's own bought flag instead.
 */
class CardListAdapter(
    val activity: BaseActivity,
    var cards: ArrayList<Card>,
    val refundUtils: RefundCancelUtils,
    val alreadyOwned: Boolean = false
) : DelegateAdapter.Adapter<BindingViewHolder<ItemCardBinding>>() {
    /**
     * Stays null until the host assigns it; until then onBindViewHolder binds nothing, and
     * navigateToVerifyOrder, showNumberPicker and fetchCardInfo throw through their non-null
     * assertions.
     */
    var storeInfo: StoreInfoBean? = null
    /**
     * Builds the prominent figures of a price line: the whole text gets a 20dp size and a bold
     * style, both spanning index 0 to text.length.
     */
    fun createBoldLargeText(text: String): Spannable {
        return SpannableString.valueOf(text).also {
            it.setSpan(AbsoluteSizeSpan(20, true), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            it.setSpan(StyleSpan(Typeface.BOLD), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Builds the 10dp struck-through original price that follows the offer price on types "2" and
     * "3".
     */
    fun createStrikeText(text: String): Spannable {
        return SpannableString.valueOf(text).also {
            it.setSpan(AbsoluteSizeSpan(10, true), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            it.setSpan(StrikethroughSpan(), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Builds the 10dp labels and separators placed between the large figures.
     */
    fun createSmallText(text: String): Spannable {
        return SpannableString.valueOf(text).also {
            it.setSpan(AbsoluteSizeSpan(10, true), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Returns the same constant for every position, so all rows share one view type and any
     * recycled holder fits any card.
     */
    override fun getItemViewType(position: Int): Int {
        return 6
    }

    /**
     * A LinearLayoutHelper lays the cards out one per row inside the DelegateAdapter.
     */
    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ItemCardBinding> {
        // viewType is ignored because only one row layout exists; attachToParent is false so the
        // RecyclerView attaches the view itself.
        return BindingViewHolder(ItemCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return cards.size
    }

    /**
     * When true, the three click listeners in a row all reduce to calling callback, which turns
     * the list into a picker.
     */
    var selectMode = false
    /**
     * Called with no arguments, so the listener is not told which card was tapped.
     */
    var callback: (() -> Unit)? = null

    /**
     * Opens the verify-order route with the fetched card details; storeInfo must already be
     * non-null here.
     */
    fun navigateToVerifyOrder(bean: CardInfoBean?) {
        // A successful response with null data ends here without navigating.
        if (bean == null) return
        ARouter.getInstance().build("/main/activity/auth/verify/vip/order")
            .withSerializable("cardInfo", bean)
            .withString("merchantCardId", bean.merchantCardId)
            .withString("storeId", this.storeInfo!!.storeId)
            .navigation()
    }


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BindingViewHolder<ItemCardBinding>, position: Int) {
        // Without store data the row is left as inflated or as last recycled, and the host must
        // rebind the rows after setting storeInfo.
        val storeInfo = this.storeInfo ?: return
        // The card is captured here, so the listeners below act on this card even if the list
        // changes later without a rebind.
        val card = cards[position]
        holder.binding.run {
            tvCardName.text = card.cardName
            // A cardType outside "1", "2" and "3" matches no branch, so the label, background,
            // colours and texts stay as the recycled view had them.
            when (card.cardType) {
                //储值卡
                "1" -> {
                    ivCardLabel.setImageResource(R.mipmap.ic_label_card_blue)
                    rlContent.setBackgroundResource(R.mipmap.bg_card_blue)
                    SpannableStringBuilder().apply {
                        // Only the first preferential term is shown; with an empty list the
                        // builder stays empty and the content text is cleared. For amount "100"
                        // and gift "20" the row reads "充 ¥100  送 ¥20", with 100 and 20 large and
                        // bold.
                        card.preferentialTerms.firstOrNull()?.let { term ->
                            append(createSmallText("充 ¥"))
                            append(createBoldLargeText(term.amount))
                            append(createSmallText("  送 ¥"))
                            append(createBoldLargeText(term.gift))
                        }
                    }.also {
                        tvCardContent.text = SpannableString.valueOf(it)
                    }
                    btnUse.setTextColor(Color.parseColor("#4087F8"))
                    tvCardHint.setTextColor(Color.parseColor("#214BC8"))
                    // The hint is cleared because a holder recycled from a type "2" or "3" row
                    // would still show that row's savings text.
                    tvCardHint.text = ""
                    // The renew button exists only for a bought stored-value card; btnUse then
                    // becomes the use action, otherwise the open-card action.
                    btnOpenCard.visibility = if (card.bought == "1") View.VISIBLE else View.GONE
                    if (card.bought == "1") {
                        //已开卡
                        btnUse.text = "使用"
                        btnOpenCard.text = "续卡"
                    } else {
                        //未开卡
                        btnUse.text = "开卡"
                    }
                }
                //次卡
                "2" -> {
                    // Both texts are cleared first because the term block below is skipped when
                    // there are no preferential terms, and a recycled row would otherwise keep old
                    // text.
                    tvCardContent.text = ""
                    tvCardHint.text = ""
                    card.preferentialTerms.firstOrNull()?.let { term ->
                        SpannableStringBuilder().apply {
                            append(createSmallText("¥"))
                            append(createBoldLargeText(term.amount))
                            append(createSmallText("/"))
                            append(createBoldLargeText(term.remainNumber))
                            append(createSmallText(term.unit))
                            append(createSmallText("  "))
                            // For price "300", remainNumber "10" and unit "times", this appends
                            // "¥300/10times" in small struck-through text after the large offer
                            // figures.
                            append(createStrikeText("¥${term.price}/${term.remainNumber}${term.unit}"))
                        }.also {
                            tvCardContent.text = SpannableString.valueOf(it)
                            // The hint shows term.gift as it comes from the server; nothing here
                            // works out the saving.
                            tvCardHint.text = "立省${term.gift}元"
                        }
                    }
                    ivCardLabel.setImageResource(R.mipmap.ic_label_card_red)
                    rlContent.setBackgroundResource(R.mipmap.bg_card_red)
                    btnUse.setTextColor(Color.parseColor("#E74D39"))
                    tvCardHint.setTextColor(Color.parseColor("#CD162E"))
                    btnOpenCard.visibility = View.GONE
                    // Ownership comes from the adapter-wide flag, not from card.bought as in type
                    // "1".
                    if (alreadyOwned) {
                        btnUse.text = "使用"
                    } else {
                        btnUse.text = "开卡"
                    }
                }
                //体验次卡
                "3" -> {
                    // Same layout as type "2", cleared first for the same reason; only the label,
                    // background and colours differ.
                    tvCardContent.text = ""
                    tvCardHint.text = ""
                    card.preferentialTerms.firstOrNull()?.let { term ->
                        SpannableStringBuilder().apply {
                            append(createSmallText("¥"))
                            append(createBoldLargeText(term.amount))
                            append(createSmallText("/"))
                            append(createBoldLargeText(term.remainNumber))
                            append(createSmallText(term.unit))
                            append(createSmallText("  "))
                            append(createStrikeText("¥${term.price}/${term.remainNumber}${term.unit}"))
                        }.also {
                            tvCardContent.text = SpannableString.valueOf(it)
                            tvCardHint.text = "立省${term.gift}元"
                        }
                    }
                    ivCardLabel.setImageResource(R.mipmap.ic_label_card_yellow)
                    rlContent.setBackgroundResource(R.mipmap.bg_card_yellow)
                    btnUse.setTextColor(Color.parseColor("#ED6D11"))
                    tvCardHint.setTextColor(Color.parseColor("#E96B11"))
                    btnOpenCard.visibility = View.GONE
                    // The "开卡" path of this type goes to showNumberPicker rather than
                    // fetchCardInfo.
                    if (alreadyOwned) {
                        btnUse.text = "使用"
                    } else {
                        btnUse.text = "开卡"
                    }
                }
            }
            // btnOpenCard is visible only on bought type "1" cards, so in practice this fetches
            // the card again to renew it.
            btnOpenCard.setOnClickListener {
                if (selectMode) {
                    callback?.invoke()
                    return@setOnClickListener
                }
                fetchCardInfo(card.cardId)
            }
            // Each listener checks selectMode when clicked, not when bound, so switching the mode
            // takes effect without a rebind.
            btnUse.setOnClickListener {
                if (selectMode) {
                    callback?.invoke()
                    return@setOnClickListener
                }
                when (card.cardType) {
                    "1" -> {
                        // A bought stored-value card goes straight to the payment route, using the
                        // storeInfo captured when the row was bound.
                        if (card.bought == "1") {
                            ARouter.getInstance()
                                .build("/main/activity/verify/auth/pay/store-value")
                                .withString("storeId", storeInfo.storeId)
                                .withString("storeName", storeInfo.storeName)
                                .withString("storeAddress", storeInfo.storeAddress)
                                .withString("userCardId", card.userCardId)
                                .navigation()
                        } else {
                            // An unbought card that is being refunded offers cancelling the refund
                            // instead of opening the card again.
                            if (card.refunding) {
                                refundUtils.cancel(activity, true, card.userCardId)
                            } else {
                                fetchCardInfo(card.cardId)
                            }
                        }
                    }
                    "2" -> {
                        if (alreadyOwned) {
                            // This branch reads the field at click time rather than the local
                            // captured when binding, so storeInfo must still be non-null when the
                            // user taps.
                            ARouter.getInstance()
                                .build("/main/activity/verify/auth/pay/frequency")
                                .withString("storeId", this@CardListAdapter.storeInfo!!.storeId)
                                .withString("storeName", this@CardListAdapter.storeInfo!!.storeName)
                                .withString("storeAddress", this@CardListAdapter.storeInfo!!.storeAddress)
                                .withString("userCardId", card.userCardId)
                                .navigation()
                        } else {
                            fetchCardInfo(card.cardId)
                        }
                    }
                    "3" -> {
                        if (alreadyOwned) {
                            ARouter.getInstance()
                                .build("/main/activity/auth/experience/pay")
                                .withString("storeId", this@CardListAdapter.storeInfo!!.storeId)
                                .withString("storeName", this@CardListAdapter.storeInfo!!.storeName)
                                .withString("storeAddress", this@CardListAdapter.storeInfo!!.storeAddress)
                                .withString("userCardId", card.userCardId)
                                .navigation()
                        } else {
                            // A type "3" card not yet owned asks for a quantity first; the other
                            // types go straight to the verify-order flow.
                            showNumberPicker(card.cardId)
                        }
                    }
                }
            }
            cardView.setOnClickListener {
                if (selectMode) {
                    callback?.invoke()
                    return@setOnClickListener
                }
                // Opens the details route with the card id and the store's name, address, id,
                // phone, coordinates and category, all taken from the storeInfo captured when
                // binding.
                ARouter.getInstance().build("/main/activity/card/details")
                    .withString("cardId", card.cardId)
                    .withString("storeName", storeInfo.storeName)
                    .withString("storeAddress", storeInfo.storeAddress)
                    .withString("storeId", storeInfo.storeId)
                    .withString("storePhone", storeInfo.serviceTel)
                    .withString("storeLat", storeInfo.storeLat)
                    .withString("storeLng", storeInfo.storeLng)
                    .withString("categoryName", storeInfo.categoryName)
                    .navigation()
            }
        }
    }

    /**
     * Starts the quantity-picker purchase of a type "3" card: it waits for a location, loads the
     * card's purchase rules, then either shows the dialog or shows a toast.
     */
    fun showNumberPicker(merchantCardId: String) {
        // Both callbacks of the request below hide this indicator, but nothing hides it while no
        // location has been emitted.
        activity.showLoading()

        // LiveData delivers its current value at once if it holds one and the activity is at least
        // started; otherwise the request waits for the next location, and the observer goes away
        // with the activity's lifecycle.
        MyApplication.instance.locationLiveData.observe(activity, object : Observer<AMapLocation> {
            override fun onChanged(value: AMapLocation) {
                //接收一次后移除监听者
                MyApplication.instance.locationLiveData.removeObserver(this)
                // The store id is read when the location arrives, not when the method is called,
                // and the request runs on the I/O scheduler with its results on the main thread.
                val disposable = AppModule.merchantService.getStoreCard(
                    storeInfo!!.storeId,
                    merchantCardId,
                    value.latitude.toString(),
                    value.longitude.toString()
                )
                    .subscribeOn(AppModule.ioScheduler)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { response ->
                            activity.hideProgress()
                            if (response.success) {
                                // canBuy false ends in a toast of cantBuyMsg; a failed response
                                // ends in a toast of the response message.
                                if (response.data.canBuy) {
                                    // The dialog is limited by remainBuy and buyNumberLimit;
                                    // buyerLimit equal to "NEW", matched in any letter case, sets
                                    // the third flag.
                                    val dialog =
                                        DialogExperienceCardNumberPickerFactory(
                                            activity,
                                            response.data.remainBuy.toLong(),
                                            response.data.buyNumberLimit.toLong(),
                                            response.data.buyerLimit.toUpperCase() == "NEW"
                                        )
                                            .onNext { number ->
                                                if (WxUtils.isWxAppInstalledAndSupported(this@CardListAdapter.activity) || VerifyUtil.isVerify()) {

                                                    // Purchase continues only when WeChat is installed
                                                    // and supported or the user has passed VerifyUtil's
                                                    // check.
                                                    Unit
                                                } else {
                                                    // Otherwise the user is sent to the ready_verify
                                                    // route and the chosen number is dropped.
                                                    ARouter.getInstance()
                                                        .build("/main/activity/auth/ready_verify")
                                                        .navigation()
                                                    return@onNext
                                                }
                                                // The price comes from the first preferential term
                                                // only. A missing term or an amount that doesn't
                                                // parse as a decimal ends the click without any
                                                // message.
                                                response.data.preferentialTermsList.firstOrNull()
                                                    ?.let { term ->
                                                        term.amount?.toBigDecimalOrNull()
                                                            ?.let { unitPrice ->
                                                                val amount =
                                                                    unitPrice * number.toBigDecimal()
                                                                // The total is a BigDecimal product, so unit price
                                                                // "9.90" with number 3 gives "29.70", with no
                                                                // floating-point rounding.
                                                                ARouter.getInstance()
                                                                    .build("/main/activity/auth/experience/buy")
                                                                    .withLong("number", number)
                                                                    .withString(
                                                                        "storeId",
                                                                        storeInfo!!.storeId
                                                                    )
                                                                    .withString(
                                                                        "amount",
                                                                        amount.toString()
                                                                    )
                                                                    .withString(
                                                                        "storeName",
                                                                        storeInfo!!.storeName
                                                                    )
                                                                    .withString(
                                                                        "storeAddress",
                                                                        storeInfo!!.storeAddress
                                                                    )
                                                                    .withSerializable(
                                                                        "cardDetail",
                                                                        response.data
                                                                    )
                                                                    .navigation()
                                                            }


                                                    }
                                            }
                                            .create()

                                    // The dialog is shown from the activity's fragment manager
                                    // under the tag "numberPicker".
                                    dialog.show(
                                        activity.supportFragmentManager,
                                        "numberPicker"
                                    )
                                } else {
                                    AntiToast.show(activity, response.data.cantBuyMsg)
                                }
                            } else
                                AntiToast.show(activity, response.msg)
                        },
                        { error ->
                            error.printStackTrace()
                            // Any network or parsing error hides the loading indicator and shows
                            // the generic network-error string.
                            activity.hideProgress()
                            AntiToast.show(activity, activity.getString(R.string.net_error))
                        })
                // The subscription is handed to the activity, which holds it from then on.
                activity.addDisposable(disposable)
            }
        })
    }


    /**
     * Opens or renews a card: it waits for a location, queries getStoreCard the same way as
     * showNumberPicker, and passes the returned details to navigateToVerifyOrder.
     */
    fun fetchCardInfo(merchantCardId: String) {
        activity.showLoading()
        // Uses the same one-shot location observer as showNumberPicker, so calls made before any
        // location arrives stay queued, each with its own observer.
        MyApplication.instance.locationLiveData.observe(this.activity, object : Observer<AMapLocation> {
            override fun onChanged(value: AMapLocation) {
                //接收一次后移除监听者
                MyApplication.instance.locationLiveData.removeObserver(this)
                val disposable = AppModule.merchantService.getStoreCard(
                    storeInfo!!.storeId,
                    merchantCardId,
                    value.latitude.toString(),
                    value.longitude.toString()
                )
                    .subscribeOn(AppModule.ioScheduler)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { response ->
                            activity.hideProgress()
                            // Unlike showNumberPicker, this path does not check canBuy and opens
                            // the verify-order flow whenever the response succeeds.
                            if (response.success) {
                                navigateToVerifyOrder(response.data)
                            } else
                                AntiToast.show(activity, response.msg)
                        },
                        { error ->
                            error.printStackTrace()
                            activity.hideProgress()
                            AntiToast
                                .show(activity, activity.getString(R.string.net_error))
                        })
                // Registered with the activity in the same way as the picker's request.
                activity.addDisposable(disposable)
            }
        })
    }

}
