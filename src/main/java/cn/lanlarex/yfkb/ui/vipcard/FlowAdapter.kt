package cn.lanlarex.yfkb.ui.vipcard

import android.widget.ImageView
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.model.bean.FlowDetailsBean
import f.b.a.c_2 as ImageLoader
import f.c.a.b.a.c_2
import f.c.a.b.a.f_2

/**
 * 描述：流水
 */
class FlowAdapter constructor(var layoutId:Int) : c_2<FlowDetailsBean.ResultsBean, f_2>(layoutId) {
    companion object {
        val TYPE_DEFAULT = 0
        var TYPE_PAY = 1
            private set
    }
    var viewType = TYPE_DEFAULT


    override fun C(helper: f_2, item: FlowDetailsBean.ResultsBean) {
        // Rows whose data_type is "0" are skipped entirely.
        if (item.data_type != "0") {
            helper.M(2131297647, item.store_name)
            helper.M(R.id.tvDate, item.create_time_str)
            // Any record_flag other than "income" is treated as an expense, both for colour and
            // for the sign.
            if (item.record_flag =="income"){
                helper.N(R.id.tvDes, x.resources.getColor(R.color.text_333)) // 收入
            }else{
                helper.N(R.id.tvDes, x.resources.getColor(R.color.text_red)) // 支出
            }

            if (viewType == TYPE_DEFAULT) {//会员卡消费记录
                ImageLoader.E(helper.itemView).load(item.card_logo).into(helper.i(2131296774) as ImageView)
                helper.M(2131297616, item.card_name)
                // For example, number 5 with unit "次" gives "5次".
                helper.M(R.id.tvDes, item.number + "" + item.unit) // 次数（时间次数）
                helper.Q(R.id.tvDes, item.card_type == "2")
                if (item.record_flag =="income"){
                    helper.M(2131297395, "+" + item.amount)
                }else{
                    helper.M(2131297395, "-" + item.amount)
                }
            } else {
                // In the pay view, tvDes carries the signed amount instead of a count.
                if (viewType == TYPE_PAY) {//我的账户 记录
                    helper.Q(2131297395, false)
                    helper.v(2131296774, R.mipmap.ic_login_logo)
                    helper.M(2131297647, item.pay_type)
                    if (item.record_flag =="income"){
                        helper.M(R.id.tvDes, "+" + item.amount) // 收入
                    }else{
                        helper.M(R.id.tvDes, "-" + item.amount) // 支出
                    }
                }
            }
        }
    }

    fun appendData(data: List<FlowDetailsBean.ResultsBean>) {
        // Size is read before addAll so the insert range starts at the first new row. With 20 rows
        // and 10 new ones, positions 20 to 29 are notified.
        val startPosition: Int = Q().size
        Q().addAll(data)
        notifyItemRangeInserted(startPosition, data.size)
    }
    fun setData(data: List<FlowDetailsBean.ResultsBean>){
        Q().clear()
        Q().addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Every bound row depends on viewType, so the whole list is rebound.
     */
    fun changeViewType(viewType: Int) {
        this.viewType = viewType
        notifyDataSetChanged()
    }




}
