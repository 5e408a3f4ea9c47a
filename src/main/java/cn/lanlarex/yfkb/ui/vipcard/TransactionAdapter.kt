package cn.lanlarex.yfkb.ui.vipcard

import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.model.bean.TransactionBean
import com.alibaba.android.arouter.launcher.ARouter
import f.b.a.c_2 as ImageLoader
import f.c.a.b.a.c_2
import f.c.a.b.a.f_2
import me.jessyan.autosize.utils.AutoSizeUtils

class TransactionAdapter(var layoutId: Int) : c_2<TransactionBean, f_2>(layoutId) {
    /**
     * Binds one order row. Status text and amounts are taken from the bean's strings as they are.
     */
    override fun C(helper: f_2, item: TransactionBean) {
        ImageLoader.E(helper.itemView).load(item.storeLogo).into(helper.i(2131296774) as ImageView)
        helper.M(2131297616, item.storeName)
        // Any status outside the six known codes shows "未知".
        when (item.orderStatus) {
            "SUCCESS" -> {
                helper.M(R.id.tvState, "交易成功")
            }
            "ORIGIN" -> {
                helper.M(R.id.tvState, "待支付")
            }
            "PROGRESSING" -> {
                helper.M(R.id.tvState, "支付中")
            }
            "ERROR" -> {
                helper.M(R.id.tvState, "交易异常")
            }
            "FAILED" -> {
                helper.M(R.id.tvState, "交易失败")
            }
            "CLOSED" -> {
                helper.M(R.id.tvState, "交易关闭")
            }
            else -> {
                helper.M(R.id.tvState, "未知")
            }
        }

        // Prepaid orders show unit price, count and settled total. Every other order type shows
        // orderAmount as the total.
        if (item.orderType == "PREPAID"){
            helper.M(R.id.tvTradeName, item.orderTitle)
            helper.M(R.id.tvContent, item.orderContent)
            helper.M(2131297572,"¥"+item.orderAmount)
            helper.M(2131297551,"x"+item.productCount)
            helper.M(R.id.tvTotalPrice,"¥"+item.settleAmount)
            helper.M(R.id.tvDate, item.createTime)
        }else{
            helper.M(R.id.tvTradeName, item.orderTitle)
            helper.Q(2131297572, false)
            // Only TIME and EXP payments carry a usage count. For example, productCount 3 with
            // unit "次" gives "使用数量：3次".
            if (item.paymentType == "TIME" || item.paymentType == "EXP"){
                helper.M(2131297551, "使用数量：" + item.productCount+item.unit)
                helper.Q(2131297551, true)
            }else{
                helper.Q(2131297551, false)
            }
            helper.M(R.id.tvTotalPrice,"¥"+ item.orderAmount)
            helper.M(R.id.tvDate, item.createTime)
        }
        val cardView:CardView = helper.i(2131296453) as CardView
        cardView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Both orderId and orderType are passed to the detail route.
                ARouter.getInstance().build("/main/activity/auth/order/order_details").withString("orderId",item.orderId).withString("orderType",item.orderType).navigation()
            }
        })
        // Only the last row gets 24dp of bottom space. The else branch clears it so a reused view
        // does not keep it.
        if (helper.adapterPosition == Q().size - 1){
            helper.itemView.setPadding(0,0,0,AutoSizeUtils.dp2px(helper.itemView.getContext(), 24f));
        }else{
            helper.itemView.setPadding(0,0,0, 0);
        }


    }

}
