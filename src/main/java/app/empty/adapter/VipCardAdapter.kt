/*
 * Binds a list of member cards into rows showing the card name, a styled remaining-balance line
 * and a use button, and sends taps to screens chosen by cardType. Each row's bean is stored as the
 * tag of the card view and of the button. The two listener fields are therefore built once, serve
 * every row, and read the bean back from whichever view was tapped. cardType "1", "2" and "3" each
 * pick a label image, a background, text colors and target routes. While the bean's refunding flag
 * is set, the button cancels the refund instead.
 */
package app.empty.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.config.inject.BaseBindingAdapter
import app.config.inject.BindingItemHolder

import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity
import cn.lanlarex.yfkb.databinding.ItemCardBinding
import cn.lanlarex.yfkb.model.bean.HomeVipCardBean
import cn.lanlarex.yfkb.utils.FixClickListener
import cn.lanlarex.yfkb.utils.RefundCancelUtils

import com.alibaba.android.arouter.launcher.ARouter

import java.math.BigDecimal

import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * activity and refundCancelUtils are used only on the refund-cancel path of the use button; list
 * is handed to the base adapter.
 */
class VipCardAdapter(
    list: MutableList<HomeVipCardBean>?,
    val activity: BaseActivity,
    val refundCancelUtils: RefundCancelUtils
) : BaseBindingAdapter<HomeVipCardBean, ItemCardBinding>(list) {

    /**
     * Opens the detail screen for the tapped card and passes only userCardId. A view whose tag is
     * not a HomeVipCardBean, or a cardType other than 1 to 3, does nothing.
     */
    val cardClickListener: FixClickListener = FixClickListener(object : View.OnClickListener {
        override fun onClick(v: View) {
            (v.tag as? HomeVipCardBean)?.apply {
                when (cardType) {
                    "1" -> ARouter.getInstance().build("/main/activity/auth/vip/card/value")
                            .withString("userCardId", userCardId)
                            .navigation()
                    "2" -> ARouter.getInstance().build("/main/activity/auth/vip/card/frequency")
                            .withString("userCardId", userCardId)
                            .navigation()
                    "3" -> ARouter.getInstance().build("/main/activity/auth/experience/my")
                            .withString("userCardId", userCardId)
                            .navigation()
                }
            }
        }

    })

    /**
     * The refunding check comes first, so a card with a refund in progress never reaches the
     * payment routes. Otherwise the route follows cardType and carries userCardId plus storeId,
     * storeName and storeAddress.
     */
    val useClickListener: FixClickListener = FixClickListener {
        (it.tag as? HomeVipCardBean)?.apply {
            if (refunding) {
                // 如果正在退款，点击表示取消
                refundCancelUtils.cancel(activity, true, userCardId)
            } else {
                when (cardType) {
                    "1" -> ARouter.getInstance().build("/main/activity/verify/auth/pay/store-value")
                            .withString("userCardId", userCardId)
                            .withString("storeId", storeId)
                            .withString("storeName", storeName)
                            .withString("storeAddress", storeAddress)
                            .navigation()
                    "2" -> ARouter.getInstance().build("/main/activity/verify/auth/pay/frequency")
                            .withString("userCardId", userCardId)
                            .withString("storeId", storeId)
                            .withString("storeName", storeName)
                            .withString("storeAddress", storeAddress)
                            .navigation()
                    "3" -> ARouter.getInstance().build("/main/activity/auth/experience/pay")
                            .withString("userCardId", userCardId)
                            .withString("storeId", storeId)
                            .withString("storeName", storeName)
                            .withString("storeAddress", storeAddress)
                            .navigation()
                }
            }

        }
    }

    /**
     * Sets the row's views from item on every bind, because holders are reused for other beans; a
     * cardType other than 1 to 3 leaves the label image, background, content text and colors
     * untouched.
     */
    override fun convert(helper: BindingItemHolder<ItemCardBinding>, item: HomeVipCardBean) {
        // 第一个的Padding
        if (helper.adapterPosition == 0) {
            // Only the first row gets 10dp of top padding, converted to pixels for the current
            // screen; the else branch resets it to zero so that a reused holder that once sat at
            // position 0 does not keep the gap.
            helper.binding.root.setPadding(0, AutoSizeUtils.dp2px(helper.binding.root.context, 10f), 0, 0)
        } else {
            helper.binding.root.setPadding(0, 0, 0, 0)
        }
        // 卡名称
        helper.binding.tvCardName.text = item.cardName
        // 标签
        helper.binding.tvCardHint.text = "尊享VIP体验"
        // 根据类型，显示不同内容
        when (item.cardType) {
            "1" -> {
                helper.binding.ivCardLabel.setImageResource(R.mipmap.ic_label_card_blue)
                helper.binding.rlContent.setBackgroundResource(R.mipmap.bg_card_blue)
                val spannableStringBuilder = SpannableStringBuilder()
                // Type 1 shows a single total of amount plus gift, added as BigDecimal so decimal
                // strings add exactly, e.g. amount "100.50" and gift "20" give "120.50"; both
                // fields must parse as numbers or the BigDecimal constructor throws.
                spannableStringBuilder.append(buildLabelSpan("剩余：\u00a5"))
                // 金额
                spannableStringBuilder.append(buildAmountSpan(BigDecimal(item.amount).add(BigDecimal(item.gift)).toPlainString()))
                helper.binding.tvCardContent.text = SpannableString.valueOf(spannableStringBuilder)
                helper.binding.btnUse.setTextColor(Color.parseColor("#4087F8"))
                helper.binding.tvCardHint.setTextColor(Color.parseColor("#214BC8"))
            }
            "2" -> {
                helper.binding.ivCardLabel.setImageResource(R.mipmap.ic_label_card_red)
                helper.binding.rlContent.setBackgroundResource(R.mipmap.bg_card_red)
                val spannableStringBuilder = SpannableStringBuilder()
                // Types 2 and 3 build the same text: a label-sized yen prefix, the large amount, a
                // slash, the large remaining count, then the unit at label size, e.g. amount "300"
                // and remainNumber "5" read ¥300/5 followed by the unit; only images and colors
                // differ.
                spannableStringBuilder.append(buildLabelSpan("剩余：\u00a5"))
                // 金额
                spannableStringBuilder.append(buildAmountSpan(item.amount))
                spannableStringBuilder.append(buildLabelSpan("/"))
                // 次数
                spannableStringBuilder.append(buildAmountSpan(item.remainNumber))
                spannableStringBuilder.append(buildLabelSpan(item.unit))

                helper.binding.tvCardContent.text = SpannableString.valueOf(spannableStringBuilder)
                helper.binding.btnUse.setTextColor(Color.parseColor("#E74D39"))
                helper.binding.tvCardHint.setTextColor(Color.parseColor("#CD162E"))
            }
            "3" -> {
                helper.binding.ivCardLabel.setImageResource(R.mipmap.ic_label_card_yellow)
                helper.binding.rlContent.setBackgroundResource(R.mipmap.bg_card_yellow)

                val spannableStringBuilder = SpannableStringBuilder()
                spannableStringBuilder.append(buildLabelSpan("剩余：\u00a5"))
                // 金额
                spannableStringBuilder.append(buildAmountSpan(item.amount))
                spannableStringBuilder.append(buildLabelSpan("/"))
                // 次数
                spannableStringBuilder.append(buildAmountSpan(item.remainNumber))
                spannableStringBuilder.append(buildLabelSpan(item.unit))

                helper.binding.tvCardContent.text = SpannableString.valueOf(spannableStringBuilder)
                helper.binding.btnUse.setTextColor(Color.parseColor("#ED6D11"))
                helper.binding.tvCardHint.setTextColor(Color.parseColor("#E96B11"))
            }
        }
        // 详情点击
        helper.binding.cardView.tag = item
        // Tags must be set before any tap, since the shared listeners find the bean only through
        // them.
        helper.binding.cardView.setOnClickListener(cardClickListener)
        // 立即使用
        helper.binding.btnUse.tag = item
        helper.binding.btnUse.setOnClickListener(useClickListener)
    }

    override fun createBinding(parent: ViewGroup): ItemCardBinding {
        return ItemCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    /**
     * Covers the whole string with a 10dp size span, where the true flag makes the size
     * density-independent; EXCLUSIVE_EXCLUSIVE keeps the size from spreading to text appended
     * after it in the builder.
     */
    fun buildLabelSpan(str: String): Spannable {
        val spannableStr = SpannableString.valueOf(str)
        // 字体
        spannableStr.setSpan(AbsoluteSizeSpan(10, true), 0, str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableStr
    }

    /**
     * Same whole-string pattern as buildLabelSpan, but 20dp and bold, so amounts and counts stand
     * out against the 10dp labels.
     */
    fun buildAmountSpan(str: String): Spannable {
        val spannableStr = SpannableString.valueOf(str)
        spannableStr.setSpan(AbsoluteSizeSpan(20, true), 0, str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStr.setSpan(StyleSpan(Typeface.BOLD), 0, str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableStr
    }
}
