/*
 * Binds the user's membership cards to a vlayout linear section with 60dp bottom padding, through
 * EmptyStateAdapter's data hooks. Each row holds two card views: cardView for stored-value cards
 * (cardType "1") and cardView2 for count-based and trial cards ("2" and "3"). Binding shows one of
 * them, fills its texts, logo and colors, and sends taps to a screen chosen by cardType, passing
 * the userCardId. A cover view marks cards with nothing left. setCards replaces the list and
 * addCards appends to it.
 */
package cn.lanlarex.yfkb.ui.vipcard

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.config.inject.BindingViewHolder
import app.empty.adapter.EmptyStateAdapter
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.databinding.ItemHomeCardVipBinding
import cn.lanlarex.yfkb.model.bean.HomeVipCardBean
import cn.lanlarex.yfkb.utils.ItemAnimatorUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper

import com.bumptech.glide.Glide

import java.math.BigDecimal

import me.jessyan.autosize.utils.AutoSizeUtils

class VipCardAdapter(val context: Context) : EmptyStateAdapter<BindingViewHolder<ItemHomeCardVipBinding>>() {


    /**
     * Backing list read by getDataCount and bindDataViewHolder; change it through setCards or
     * addCards so the matching notify call is made.
     */
    val cards: MutableList<HomeVipCardBean> = mutableListOf()
    var slideIn = true

    override fun createDataViewHolder(parent: ViewGroup): BindingViewHolder<ItemHomeCardVipBinding> {
        return BindingViewHolder(ItemHomeCardVipBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    @SuppressLint("ObjectAnimatorBinding")
    override fun bindDataViewHolder(holder: BindingViewHolder<ItemHomeCardVipBinding>, position: Int) {
        ItemAnimatorUtils.slideIn(slideIn, holder.itemView)
        val item = cards[position]
        // Every branch sets the visibility of both card views and both covers, because a recycled
        // row may still show a different card type. A cardType other than "1", "2" or "3" matches
        // no branch and leaves the row as it was last bound.
        when (item.cardType) {
            "1" -> {
                holder.binding.cardView.visibility = View.VISIBLE
                holder.binding.cardView2.visibility = View.GONE
                holder.binding.coverFrequency.visibility = View.GONE

                holder.binding.tvTitle.text = item.cardName
                holder.binding.tvType.text = item.storeCategoryName
                // The balance shown is amount plus gift; for example, amount 50 and gift 10 give
                // 剩余：60元.
                holder.binding.tvBalance.text ="剩余：${(BigDecimal(item.amount).add(BigDecimal(item.gift)))}元"
                holder.binding.tvAddress.text = item.storeName
                holder.binding.tvDistance.text = " 距${item.storeDistance}"
                Glide.with(holder.itemView).load(item.cardLogo).into(holder.binding.ivLogo)

                holder.binding.cardView.setOnClickListener {
                    ARouter.getInstance().build("/main/activity/auth/vip/card/value").withString("userCardId", item.userCardId).navigation()
                }

                // This is the same sum as the label. The value cover appears only when the sum is
                // zero or below, for example amount 0 and gift 0.
                if (BigDecimal(item.amount).add(BigDecimal(item.gift)) <= BigDecimal.ZERO) {
                    holder.binding.coverValue.visibility = View.VISIBLE
                } else {
                    holder.binding.coverValue.visibility = View.GONE
                }
            }

            //计次使用
            "2" -> {
                // Count-based card with a red scheme; the shared cardView2 views are recolored on
                // every bind so a row reused from a trial card drops its colors.
                holder.binding.ivBg2.setImageResource(R.mipmap.bg_merchant_vip_card_red)
                holder.binding.cardView.visibility = View.GONE
                holder.binding.cardView2.visibility = View.VISIBLE
                holder.binding.coverValue.visibility = View.GONE
                holder.binding.tvTitle2.text = item.cardName
                holder.binding.tvEquityName.text = item.equityName
                // Shows money and count left; for example, amount 20, remainNumber 5 and unit 次
                // give 剩余：20元/5次.
                holder.binding.tvBalance2.text = "剩余：${item.amount}元/${item.remainNumber}${item.unit}"
                holder.binding.tvBalance2.setTextColor(Color.parseColor("#E6513D"))
                holder.binding.tvEquityName.setTextColor(Color.parseColor("#FCA6A3"))
                holder.binding.tvAddress2.setTextColor(Color.parseColor("#F7C7C1"))
                holder.binding.tvDistance2.setTextColor(Color.parseColor("#F7C7C1"))
                holder.binding.ivLocation2.imageTintList = ColorStateList.valueOf(Color.parseColor("#F7C7C1"))
                holder.binding.tvAddress2.text = item.storeName
                holder.binding.tvDistance2.text = " 距${item.storeDistance}"
                Glide.with(holder.itemView).load(item.cardLogo).into(holder.binding.ivLogo2)

                holder.binding.cardView2.setOnClickListener {
                    ARouter.getInstance().build("/main/activity/auth/vip/card/frequency").withString("userCardId", item.userCardId).navigation()
                }

                // The card counts as used up only when both the amount and the remaining count are
                // zero or below, so amount 0 with remainNumber 3 stays open. BigDecimal is
                // compared by value here, so 0.00 also counts as zero.
                if (BigDecimal(item.amount) <= BigDecimal.ZERO && BigDecimal(item.remainNumber) <= BigDecimal.ZERO) {
                    holder.binding.coverFrequency.visibility = View.VISIBLE

                    // This comes after setOnClickListener, which marks the view clickable again;
                    // keeping this order stops a used-up card from taking taps.
                    holder.binding.cardView2.isClickable = false
                } else {
                    holder.binding.coverFrequency.visibility = View.GONE
                    holder.binding.cardView2.isClickable = true
                }
            }
            //体验卡
            "3" -> {
                // Trial card: it uses the same layout and used-up rule as type "2", with a yellow
                // background, lighter text colors and its own route.
                holder.binding.ivBg2.setImageResource(R.mipmap.bg_merchant_vip_card_yellow)
                holder.binding.cardView.visibility = View.GONE
                holder.binding.cardView2.visibility = View.VISIBLE
                holder.binding.coverValue.visibility = View.GONE
                holder.binding.tvTitle2.text = item.cardName
                holder.binding.tvEquityName.text = item.equityName
                holder.binding.tvBalance2.text = "剩余：${item.amount}元/${item.remainNumber}${item.unit}"
                holder.binding.tvBalance2.setTextColor(Color.parseColor("#FFB94B"))
                holder.binding.tvEquityName.setTextColor(Color.parseColor("#FFE7E6"))
                holder.binding.tvAddress2.setTextColor(Color.parseColor("#FFF2DE"))
                holder.binding.tvDistance2.setTextColor(Color.parseColor("#FFF2DE"))
                holder.binding.ivLocation2.imageTintList = ColorStateList.valueOf(Color.parseColor("#FFF2DE"))
                holder.binding.tvAddress2.text = item.storeName
                holder.binding.tvDistance2.text = " 距${item.storeDistance}"
                Glide.with(holder.itemView).load(item.cardLogo).into(holder.binding.ivLogo2)

                holder.binding.cardView2.setOnClickListener {
                    ARouter.getInstance().build("/main/activity/auth/experience/my").withString("userCardId", item.userCardId).navigation()
                }

                if (BigDecimal(item.amount) <= BigDecimal.ZERO && BigDecimal(item.remainNumber) <= BigDecimal.ZERO) {
                    holder.binding.coverFrequency.visibility = View.VISIBLE
                    holder.binding.cardView2.isClickable = false
                } else {
                    holder.binding.coverFrequency.visibility = View.GONE
                    holder.binding.cardView2.isClickable = true
                }

            }
        }
    }

    override fun getDataCount(): Int = cards.size

    override fun onCreateLayoutHelper(): LayoutHelper {

        return LinearLayoutHelper().apply {
            setPaddingBottom(AutoSizeUtils.dp2px(context, 60f))
        }
    }

    fun addCards(data: List<HomeVipCardBean>) {
        // Captured before the append so the inserted range starts after the old cards; for
        // example, 10 existing and 5 new cards notify positions 10 to 14.
        val positionStart = cards.size
        cards.addAll(data)
        notifyItemRangeInserted(positionStart, data.size)
    }

    fun setCards(data: List<HomeVipCardBean>) {
        // Clears and refills the same list instance, then redraws everything, because old and new
        // items are not compared.
        cards.clear()
        cards.addAll(data)
        notifyDataSetChanged()
    }
}
