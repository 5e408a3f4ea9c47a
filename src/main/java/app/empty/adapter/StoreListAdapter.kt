/*
 * Shows a list of store entries as rows laid out by a vlayout LinearLayoutHelper, with the
 * EmptyStateAdapter base asking this class for the data count, view type, holder creation and
 * binding. setItems replaces the list and appendItems extends it, and both redraw every row.
 * Binding loads the images with Glide, fills the texts, builds a row of label chips with
 * createLabelView, fills up to two card rows using the cardType lookups, and formats the distance.
 * Each row keeps its bean as the view tag, so one shared click listener can pass the click to that
 * bean's handleClick.
 */
package app.empty.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import app.config.inject.BindingViewHolder
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.databinding.ItemStoreListBinding
import cn.lanlarex.yfkb.model.bean.StoreListBean
import cn.lanlarex.yfkb.model.bean.StoreListCardBean
import cn.lanlarex.yfkb.utils.FixClickListener

import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import java.math.BigDecimal
import java.math.RoundingMode

import me.jessyan.autosize.utils.AutoSizeUtils

class StoreListAdapter(val context: Context) : EmptyStateAdapter<BindingViewHolder<ItemStoreListBinding>>() {
    val smallPadding = AutoSizeUtils.dp2px(context, 5f)
    val labelPadding = AutoSizeUtils.dp2px(context, 7f)
    /**
     * Set as the flow layout's maxHeight on every bind, which limits how tall the label chip area
     * can grow.
     */
    val flowMaxHeight = AutoSizeUtils.dp2px(context, 16f)
    private val items = ArrayList<StoreListBean>()
    val imageOptions = RequestOptions.errorOf(R.color.transparent).placeholder(R.color.transparent)
    /**
     * Shared by all rows; it reads the bean that bindDataViewHolder stored in the view tag, and
     * does nothing when the tag is not a StoreListBean.
     */
    val clickListener = FixClickListener { v ->
        val tag = v.tag
        if (tag is StoreListBean) {
            tag.handleClick()
        }
    }

    /**
     * Copies the given elements into the adapter's own list, so adding to or removing from the
     * caller's list later does not change what is shown.
     */
    fun setItems(list: List<StoreListBean>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Calls notifyDataSetChanged rather than a range insert, so every visible row is bound again.
     */
    fun appendItems(list: List<StoreListBean>) {
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getDataCount(): Int = items.size

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    override fun getDataViewType(position: Int): Int {
        // Every data row uses the same view type, so any holder can be reused for any store.
        return 200
    }

    override fun createDataViewHolder(parent: ViewGroup): BindingViewHolder<ItemStoreListBinding> {
        val binding = ItemStoreListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BindingViewHolder(binding)
    }

    override fun bindDataViewHolder(holder: BindingViewHolder<ItemStoreListBinding>, position: Int) {
        val bean = items[position]
        Glide.with(holder.itemView).load(bean.storePic).into(holder.binding.ivStore)
        Glide.with(holder.itemView).load(bean.storeIcon).apply(imageOptions).into(holder.binding.ivLabel)
        holder.binding.tvScore.text = bean.score
        holder.binding.tvStoreName.text = bean.storeName
        holder.binding.tvStoreAddress.text = bean.address
        // Holders are recycled, so chips left from a previously bound store must be removed before
        // this store's labels are added.
        holder.binding.flowLayout.removeAllViews()
        holder.binding.flowLayout.maxHeight = flowMaxHeight
        for (label in bean.label) {
            holder.binding.flowLayout.addView(createLabelView(label))
        }
        holder.binding.tvCut.visibility = if (TextUtils.isEmpty(bean.discount)) View.GONE else View.VISIBLE
        holder.binding.tvCut.text = bean.discount
        holder.binding.llCard1.visibility = if (bean.cardList.isNotEmpty()) View.VISIBLE else View.GONE
        // Only the first two entries of cardList are ever shown; the second row needs at least two
        // cards.
        holder.binding.llCard2.visibility = if (bean.cardList.size > 1) View.VISIBLE else View.GONE
        holder.binding.gap.visibility = if (bean.cardList.isNotEmpty()) View.VISIBLE else View.GONE
        // With no cards the card views keep their old text, but the rows stay hidden because of
        // the visibility settings above.
        if (bean.cardList.isNotEmpty()) {
            holder.binding.ivCardType1.setImageResource(getCardTypeIcon(bean.cardList[0].cardType))
            // For example, cardType "2" with standards "50" and cardName "Gift" gives "¥50 Gift".
            holder.binding.tvCardDescription1.text = "${getCardTypePrefix(bean.cardList[0].cardType)}${bean.cardList[0].standards} ${bean.cardList[0].cardName}"
            holder.binding.tvCardGift1.text = bean.cardList[0].discount
            holder.binding.tvCardGift1.visibility = if (bean.cardList[0].discount.isEmpty()) View.GONE else View.VISIBLE
            if (bean.cardList.size > 1) {
                holder.binding.ivCardType2.setImageResource(getCardTypeIcon(bean.cardList[1].cardType))
                holder.binding.tvCardDescription2.text = "${getCardTypePrefix(bean.cardList[1].cardType)}${bean.cardList[1].standards} ${bean.cardList[1].cardName}"
                holder.binding.tvCardGift2.text = bean.cardList[1].discount
                holder.binding.tvCardGift2.visibility = if (bean.cardList[1].discount.isEmpty()) View.GONE else View.VISIBLE
            }
        }
        // Distances above 1000 are shown in km (one decimal, rounded up), below 100 as "<100m"
        holder.binding.tvDistance.text = bean.distance.toBigDecimalOrNull()?.let {
            // For example, "1234" becomes 1234 / 1000 = 1.234, which rounds up to "1.3km"; "1000"
            // is not above 1000, so it shows "1000m"; "99.5" shows "<100m"; text that does not
            // parse as a number is shown unchanged.
            if (it > BigDecimal.valueOf(1000)) {
                it.divide(BigDecimal.valueOf(1000), 1, RoundingMode.UP).toPlainString() + "km"
            } else if (it < BigDecimal.valueOf(100)) {
                "<100m"
            } else {
                // Uses the original string rather than the parsed number, so "250.0" is shown as
                // "250.0m".
                bean.distance + "m"
            }
        } ?: bean.distance
        // The click listener reads this tag to find which store was tapped.
        holder.itemView.tag = bean
        holder.itemView.setOnClickListener(clickListener)
    }

    /**
     * The outer LinearLayout's right padding puts space between chips, while the TextView holds
     * the inner padding and the tinted rounded background.
     */
    fun createLabelView(label: String): View {
        return LinearLayout(context).also { layout ->
            layout.setPadding(0, 0, smallPadding, 0)
            val textView = TextView(context)
            textView.setPadding(labelPadding, 0, labelPadding, 0)
            textView.setBackgroundResource(R.drawable.shape_circle_rect_2dp)
            textView.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#f4f4f4"))
            textView.setTextColor(Color.parseColor("#999999"))
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
            textView.text = label
            layout.addView(textView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    /**
     * Any unknown type falls back to the same icon as type "1".
     */
    fun getCardTypeIcon(cardType: String): Int {
        return when (cardType) {
            "1" -> R.mipmap.ic_label_card_type_store
            "2" -> R.mipmap.ic_label_card_type_time
            "3" -> R.mipmap.ic_label_card_type_exp
            else -> R.mipmap.ic_label_card_type_store
        }
    }

    /**
     * Types "2" and "3" get a yuan sign before the standards value; every other type gets no
     * prefix.
     */
    fun getCardTypePrefix(cardType: String): String {
        return when (cardType) {
            "1" -> ""
            "2" -> "¥"
            "3" -> "¥"
            else -> ""
        }
    }
}
