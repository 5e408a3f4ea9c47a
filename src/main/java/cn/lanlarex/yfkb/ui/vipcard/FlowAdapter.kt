/*
 * Binds transaction-flow rows into one layout in two modes chosen by viewType: membership-card
 * consumption records (TYPE_DEFAULT) or account payment records (TYPE_PAY). convert fills the
 * shared views from each ResultsBean and signs and colours values by record_flag. appendData,
 * setData and changeViewType change the list or mode and then notify the RecyclerView so rows are
 * rebound.
 */
package cn.lanlarex.yfkb.ui.vipcard

import android.view.View
import android.widget.ImageView
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.model.bean.FlowDetailsBean
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 描述：流水
 */
class FlowAdapter constructor(var layoutId:Int) : BaseQuickAdapter<FlowDetailsBean.ResultsBean, BaseViewHolder>(layoutId) {
    companion object {
        val TYPE_DEFAULT = 0
        var TYPE_PAY = 1
            private set
    }
    /**
     * convert reads this on every bind; change it through changeViewType so that rows already on
     * screen are rebound in the new mode.
     */
    var viewType = TYPE_DEFAULT


    override fun convert(helper: BaseViewHolder, item: FlowDetailsBean.ResultsBean) {
        // Rows whose data_type is "0" show no content.
        if (item.data_type != "0") {
            helper.setText(R.id.tvTitle, item.store_name)
            helper.setText(R.id.tvDate, item.create_time_str)
            // Any record_flag other than "income", including null, counts as an expense and is
            // shown red.
            if (item.record_flag =="income"){
                helper.setTextColor(R.id.tvDes, mContext.resources.getColor(R.color.text_333)) // 收入
            }else{
                helper.setTextColor(R.id.tvDes, mContext.resources.getColor(R.color.text_red)) // 支出
            }

            if (viewType == TYPE_DEFAULT) {//会员卡消费记录
                Glide.with(helper.itemView).load(item.card_logo).into(helper.getView<ImageView>(R.id.ivHead))
                helper.setText(R.id.tvShopName, item.card_name)
                // For example, number "3" and unit "次" give "3次".
                helper.setText(R.id.tvDes, item.number + "" + item.unit) // 次数（时间次数）
                // setGone takes a visibility flag, so tvDes stays visible only for card_type "2".
                helper.setGone(R.id.tvDes, item.card_type == "2")
                helper.setGone(R.id.tvAmount, true)
                // The amount gets a sign prefix: "12.50" becomes "+12.50" for income and "-12.50"
                // otherwise.
                if (item.record_flag =="income"){
                    helper.setText(R.id.tvAmount, "+" + item.amount)
                }else{
                    helper.setText(R.id.tvAmount, "-" + item.amount)
                }
            } else {
                // In this mode the signed amount goes into tvDes and tvAmount is hidden, while a
                // fixed logo and pay_type replace the card image and the store-name title.
                if (viewType == TYPE_PAY) {//我的账户 记录
                    helper.setGone(R.id.tvAmount, false)
                    helper.setImageResource(R.id.ivHead, R.mipmap.ic_login_logo)
                    helper.setText(R.id.tvTitle, item.pay_type)
                    if (item.record_flag =="income"){
                        helper.setText(R.id.tvDes, "+" + item.amount) // 收入
                    }else{
                        helper.setText(R.id.tvDes, "-" + item.amount) // 支出
                    }
                }
            }
        } else {
            // Views are recycled, so blank rows clear every text and cancel any Glide load to keep
            // a previous row's data from showing.
            helper.setText(R.id.tvTitle, "")
            helper.setText(R.id.tvDate, "")
            helper.setText(R.id.tvAmount, "")
            helper.setText(R.id.tvShopName, "")
            helper.setText(R.id.tvDes, "")
            Glide.with(helper.itemView).clear(helper.getView<View>(R.id.ivHead))
        }
    }

    fun appendData(data: List<FlowDetailsBean.ResultsBean>) {
        // This is read before addAll so the notification starts at the old end; for example, 20
        // rows plus 10 new ones give notifyItemRangeInserted(20, 10).
        val startPosition: Int = getData().size
        getData().addAll(data)
        notifyItemRangeInserted(startPosition, data.size)
    }
    fun setData(data: List<FlowDetailsBean.ResultsBean>){
        getData().clear()
        getData().addAll(data)
        notifyDataSetChanged()
    }

    fun changeViewType(viewType: Int) {
        this.viewType = viewType
        notifyDataSetChanged()
    }




}
