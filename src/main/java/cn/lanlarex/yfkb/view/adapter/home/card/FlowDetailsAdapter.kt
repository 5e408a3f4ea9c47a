/*
 * A BaseQuickAdapter that binds flow records in two layouts chosen by viewType rather than by row
 * type. convert blanks month-header rows. For records it writes the store name, the date and a
 * sign taken from record_flag. It then fills either the card fields (logo, card name, count) or
 * the pay fields (pay type as title, signed amount in tvDes). setData and appendData are the
 * list-replace and append entry points that the paging screens call.
 */
package cn.lanlarex.yfkb.view.adapter.home.card

import android.widget.ImageView
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.model.bean.FlowDetailsBean
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 流水明细: the rows of a balance flow. The default view type shows a card's record (logo, card
 * name, count, signed amount); the pay type shows an account record (signed amount in tvDes).
 */
class FlowDetailsAdapter(layoutRes: Int) : BaseQuickAdapter<FlowDetailsBean.ResultsBean, BaseViewHolder>(layoutRes) {
    companion object {
        /**
         * Private, so callers outside this class get it through defaultViewType.
         */
        private const val TYPE_DEFAULT = 0
        const val TYPE_PAY = 1

        fun defaultViewType(): Int = TYPE_DEFAULT
    }

    /**
     * One mode for the whole list; every row is bound in the same layout.
     */
    private var viewType = TYPE_DEFAULT

    /**
     * Rebinds every row, because convert reads viewType each time.
     */
    fun setViewType(viewType: Int) {
        this.viewType = viewType
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: FlowDetailsBean.ResultsBean) {
        // data_type "0" rows are month headers and carry no record.
        if (item.data_type == "0") {
            // Every field is blanked and the image is cleared so a recycled view shows nothing
            // from an earlier record.
            helper.setText(R.id.tvTitle, "")
            helper.setText(R.id.tvDate, "")
            helper.setText(R.id.tvDes, "")
            helper.setText(R.id.tvAmount, "")
            if (viewType == TYPE_DEFAULT) helper.setText(R.id.tvShopName, "")
            Glide.with(helper.itemView).clear(helper.getView<ImageView>(R.id.ivHead))
            return
        }
        // Any record_flag other than "income", including null, is treated as outgoing and gets
        // "-".
        val sign = if (item.record_flag == "income") "+" else "-"
        helper.setText(R.id.tvTitle, item.store_name)
        helper.setText(R.id.tvDate, item.create_time_str)
        // Income is drawn in dark grey and everything else in red.
        helper.setTextColor(R.id.tvDes, mContext.resources.getColor(if (item.record_flag == "income") R.color.text_333 else R.color.text_red))
        if (viewType == TYPE_DEFAULT) {
            Glide.with(helper.itemView).load(item.card_logo).into(helper.getView<ImageView>(R.id.ivHead))
            helper.setText(R.id.tvShopName, item.card_name)
            helper.setText(R.id.tvDes, item.number + item.unit)
            // Card type "2" hides the count line.
            helper.setGone(R.id.tvDes, item.card_type == "2")
            helper.setGone(R.id.tvAmount, true)
            helper.setGone(R.id.ivHead, true)
            helper.setText(R.id.tvAmount, sign + item.amount)
        } else {
            helper.setGone(R.id.tvAmount, false)
            helper.setGone(R.id.ivHead, false)
            // In the pay layout the pay type overwrites the store name set above.
            helper.setText(R.id.tvTitle, item.pay_type)
            helper.setText(R.id.tvDes, sign + item.amount)
        }
    }

    fun setData(data: List<FlowDetailsBean.ResultsBean>) {
        // Copied into a new mutable list because setNewData takes one; the caller's list is not
        // held.
        setNewData(data.toMutableList())
    }

    fun appendData(data: List<FlowDetailsBean.ResultsBean>) {
        addData(data)
    }
}
