/*
 * Shows a selectable list of payment channels, folded to the first retractSize entries until the
 * user expands it. The full set lives in channels, while the inherited data list holds what is
 * displayed, which is either all of channels or a prefix of it. The row at a given adapter
 * position is therefore the same channel in both lists. convert binds each row, expand and
 * collapse swap the displayed range, and selection goes through selectChannel, which stores the
 * choice and reports it to onChannelSelected. updateChannels loads a new list and updateAmount
 * re-picks the selection.
 */
package app.empty.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import app.config.inject.BaseBindingAdapter
import app.config.inject.BindingItemHolder
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.databinding.ItemSelectBankCardForExperienceBinding
import cn.lanlarex.yfkb.model.bean.PayChannelBean
import cn.lanlarex.yfkb.utils.VerifyUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import java.math.BigDecimal

class SelectBankCardAdapter(val retractSize: Int = 3, val ccEnabled: Boolean = true) :
    BaseBindingAdapter<PayChannelBean, ItemSelectBankCardForExperienceBinding>(null) {
    /**
     * Called from selectChannel with each non-null channel that becomes selected.
     */
    var onChannelSelected: Function1<PayChannelBean, Unit>? = null

    /**
     * Only selectChannel assigns this, so outside code must go through it for the callback to run.
     */
    var selectedChannel: PayChannelBean? = null
        private set

    /**
     * Full backing list, owned by this adapter; updateChannels replaces its contents.
     */
    private val channels: ArrayList<PayChannelBean> = ArrayList()

    var addBankCardVisible: Boolean = true
        set(value) {
            field = value
            // The add-card row only appears on the last row, so every row is rebound to apply the
            // new value.
            notifyDataSetChanged()
        }

    // true while the list is collapsed to retractSize items
    var isExpanded: Boolean = true

    override fun convert(helper: BindingItemHolder<ItemSelectBankCardForExperienceBinding>, item: PayChannelBean) {
        val checkBox = helper.getView<CheckBox>(R.id.checkbox)
        // The box is display-only, so taps fall through to rlContent, whose listener owns the
        // selection logic.
        checkBox.isClickable = false
        checkBox.setChecked(item.select)
        // The listener reads adapterPosition at click time rather than bind time, so it stays
        // correct after rows are inserted or removed.
        helper.binding.rlContent.setOnClickListener(View.OnClickListener { view: View? ->
            val position = helper.adapterPosition
            for (channel in channels) {
                channel.select = false
            }
            // Indexing channels with a displayed position is valid because data is always a prefix
            // of channels.
            channels[position].select = true
            selectChannel(channels[position])
            notifyDataSetChanged()
        })
        helper.binding.rlAddBankCard.setOnClickListener(View.OnClickListener { view: View? ->
            ARouter.getInstance()
                .build("/main/activity/auth/verify/bankcard/add")
                .withBoolean("ccEnable", ccEnabled)
                .navigation()
        })
        // The add-card row and the expand toggle belong to the last displayed row, so they move
        // when the list grows or shrinks.
        if (helper.adapterPosition == data.size - 1) {
            if (addBankCardVisible) {
                helper.binding.rlAddBankCard.visibility = View.VISIBLE
            } else {
                helper.binding.rlAddBankCard.visibility = View.GONE
            }
            if (VerifyUtil.isVerify()) {
                helper.binding.tvAddBankRecommend.visibility = View.GONE
            } else {
                helper.binding.tvAddBankRecommend.visibility = View.VISIBLE
            }
            // The toggle only appears when there are more channels than fit in the folded view;
            // with retractSize 3 and three channels it stays hidden.
            if (channels.size > retractSize) {
                helper.binding.llExpand.visibility = View.VISIBLE
                helper.binding.tvExpand.text = if (isExpanded) "展开更多支付方式" else "收起更多支付方式"
                helper.binding.ivExpand.setImageResource(if (isExpanded) R.mipmap.ic_expand_down else R.mipmap.ic_expand_up)
                helper.binding.llExpand.setOnClickListener(View.OnClickListener { view: View? ->
                    if (isExpanded) {
                        expand()
                    } else {
                        collapse()
                    }
                })
            } else {
                helper.binding.llExpand.visibility = View.GONE
            }
        } else {
            helper.binding.rlAddBankCard.visibility = View.GONE
            helper.binding.llExpand.visibility = View.GONE
        }
        // Cancels any pending image load for this recycled holder, so a logo requested for an
        // earlier item cannot land on a WX or WALLET row.
        Glide.with(helper.itemView).clear(helper.binding.ivBankHeader)
        when (item.payType) {
            PayChannelBean.PayType.WX -> {
                setItemEnabled(helper, true)
                helper.binding.tvEnable.visibility = View.VISIBLE
                helper.binding.tvEnable.text = "该方式本次限额" + item.nowMaxAmount + "元"
                helper.binding.tvBankTitle.text = "微信支付"
                helper.binding.ivBankHeader.setImageResource(R.mipmap.ic_pay_wechat_buy)
                helper.binding.tvVipLabel.visibility = View.GONE
                // This second call decides the final state: the row is enabled only when
                // enoughLimit holds.
                setItemEnabled(helper, item.enoughLimit)
            }

            PayChannelBean.PayType.WALLET -> {
                helper.binding.tvBankTitle.text = "可用余额（剩余：¥" + item.nowMaxAmount + "）"
                helper.binding.ivBankHeader.setImageResource(R.mipmap.ic_bank_select_wallet)
                if (item.enoughLimit) {
                    setItemEnabled(helper, true)
                    helper.binding.tvEnable.visibility = View.GONE
                } else {
                    helper.binding.tvEnable.visibility = View.VISIBLE
                    helper.binding.tvEnable.text = "余额不足"
                    setItemEnabled(helper, false)
                }
                helper.binding.tvVipLabel.visibility = View.GONE
            }

            PayChannelBean.PayType.CREDIT -> {
                // CREDIT and VIP rows load their logo from cardLogo, while the other types use
                // bundled drawables.
                Glide.with(helper.itemView).load(item.cardLogo).into(helper.binding.ivBankHeader)
                helper.binding.tvVipLabel.visibility = View.GONE
                val cardNo = item.cardNo
                // The "CC" type picks the first label and every other type gets the second. The
                // title ends with the last four characters of cardNo, so cardNo needs at least
                // four of them.
                helper.binding.tvBankTitle.text =
                    item.cardName + (if (item.cardType == "CC") "信用卡" else "储蓄卡") + "（" + cardNo.substring(
                        cardNo.length - 4,
                        cardNo.length
                    ) + "）"
                helper.binding.tvEnable.visibility = View.VISIBLE
                if (item.enoughLimit) {
                    setItemEnabled(helper, true)
                    val maxAmountStr = item.singleMaxAmount
                    // A missing or non-numeric singleMaxAmount is shown as having no limit.
                    if (maxAmountStr == null || maxAmountStr.toBigDecimalOrNull() == null) {
                        helper.binding.tvEnable.text = "该卡不限额"
                    } else {
                        // compareTo ignores scale, so "0", "0.00" and "0.0" all count as zero and
                        // also show the no-limit text.
                        if (BigDecimal.ZERO.compareTo(BigDecimal(maxAmountStr)) == 0) {
                            helper.binding.tvEnable.text = "该卡不限额"
                        } else {
                            helper.binding.tvEnable.text = "该银行卡本次限额" + item.nowMaxAmount + "元"
                        }
                    }
                } else {
                    setItemEnabled(helper, false)
                    helper.binding.tvEnable.text = "该银行卡本次限额" + item.nowMaxAmount + "元"
                }
            }

            PayChannelBean.PayType.VIP -> {
                helper.binding.tvBankTitle.text = item.cardName
                Glide.with(helper.itemView).load(item.cardLogo).into(helper.binding.ivBankHeader)
                helper.binding.tvVipLabel.visibility = View.VISIBLE
                helper.binding.tvVipLabel.text = "储值卡"
                helper.binding.tvEnable.visibility = View.VISIBLE
                helper.binding.tvEnable.text = "剩余金额：" + item.nowMaxAmount + "元"
                setItemEnabled(helper, item.enoughLimit)
            }

            else -> {
            }
        }
    }

    override fun createBinding(parent: ViewGroup): ItemSelectBankCardForExperienceBinding {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        return ItemSelectBankCardForExperienceBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
    }

    /**
     * Sets isExpanded to false, which the toggle reads to mean the next tap folds the list. For
     * example, with retractSize 3 and 5 channels, oldSize is 3, rows 3 and 4 are inserted, and row
     * 2 is rebound so its footer hides.
     */
    fun expand() {
        isExpanded = false
        val oldSize = data.size
        data.clear()
        data.addAll(channels)
        if (data.size > retractSize) {
            notifyItemRangeInserted(oldSize, data.size - oldSize)
            // The old last row still shows the footer, so it must be rebound after the insert.
            notifyItemChanged(retractSize - 1)
        } else {
            notifyDataSetChanged()
        }
    }

    /**
     * Keeps the first retractSize channels, or all of them when there are no more. With 5 channels
     * and retractSize 3, oldSize 5 removes rows 3 and 4, and row 2 is rebound to show the footer.
     */
    fun collapse() {
        isExpanded = true
        val oldSize = data.size
        data.clear()
        if (channels.size > retractSize) {
            data.addAll(channels.subList(0, retractSize))
        } else {
            data.addAll(channels)
        }
        if (oldSize > retractSize) {
            notifyItemRangeRemoved(data.size, oldSize - data.size)
            notifyItemChanged(retractSize - 1)
        } else {
            // Used when nothing beyond retractSize was displayed, so no range removal applies.
            notifyDataSetChanged()
        }
    }

    /**
     * Any new list comes in folded, with isExpanded reset to true, and then every row is redrawn.
     */
    fun updateChannels(list: List<PayChannelBean>) {
        channels.clear()
        channels.addAll(list)
        collapse()
        notifyDataSetChanged()
    }

    /**
     * Toggles both the tap target and the checkbox, and dims the title and label tint when
     * disabled.
     */
    fun setItemEnabled(helper: BindingItemHolder<ItemSelectBankCardForExperienceBinding>, enable: Boolean) {
        helper.setEnabled(R.id.rlContent, enable)
        helper.setEnabled(R.id.checkbox, enable)
        if (enable) {
            helper.setTextColor(R.id.tvBankTitle, Color.parseColor("#333333"))
            helper.binding.tvVipLabel.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#4387F7")))
        } else {
            helper.setTextColor(R.id.tvBankTitle, Color.parseColor("#999999"))
            helper.binding.tvVipLabel.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#A1C3FB")))
        }
    }

    /**
     * Pushes the amount to every channel and then reselects. The previous choice is matched by
     * payId, because the channel objects may have been replaced by updateChannels.
     */
    fun updateAmount(amount: BigDecimal?) {
        for (channel in channels) {
            channel.nowAmount = amount
        }
        if (selectedChannel != null) {
            val bankCard = channels.find { it: PayChannelBean -> selectedChannel!!.payId == it.payId }
            // Yields null when that payId is no longer present, which lets the next step choose a
            // fallback.
            selectChannel(bankCard)
        }
        if (selectedChannel == null) {
            // Falls back to the first channel whose enoughLimit is true. If none qualifies,
            // selectedChannel stays null.
            selectChannel(channels.firstOrNull { it: PayChannelBean -> it.enoughLimit })
        }
        if (selectedChannel != null) {
            selectedChannel!!.select = true
        }
        notifyDataSetChanged()
    }

    fun selectChannel(channel: PayChannelBean?) {
        this.selectedChannel = channel
        // A null channel clears the selection without invoking the callback.
        if (channel != null && onChannelSelected != null) onChannelSelected!!.invoke(channel)
    }
}
