/*
 * Binds each order to a card row showing the store, a status label, title, amounts and date.
 * PREPAID orders and all other order types fill the same views in different ways. Tapping the card
 * opens the order-details route with the order's id and type, and the last row gets extra bottom
 * padding.
 */
package cn.lanlarex.yfkb.ui.vipcard

import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.model.bean.TransactionBean
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import me.jessyan.autosize.utils.AutoSizeUtils

class TransactionAdapter(var layoutId: Int) : BaseQuickAdapter<TransactionBean, BaseViewHolder>(layoutId) {
    override fun convert(helper: BaseViewHolder, item: TransactionBean) {
        Glide.with(helper.itemView).load(item.storeLogo).into(helper.getView<ImageView>(R.id.ivHead))
        helper.setText(R.id.tvShopName, item.storeName)
        // Any status not listed, including null, falls through to the "未知" label.
        when (item.orderStatus) {
            "SUCCESS" -> {
                helper.setText(R.id.tvState, "交易成功")
            }
            "ORIGIN" -> {
                helper.setText(R.id.tvState, "待支付")
            }
            "PROGRESSING" -> {
                helper.setText(R.id.tvState, "支付中")
            }
            "ERROR" -> {
                helper.setText(R.id.tvState, "交易异常")
            }
            "FAILED" -> {
                helper.setText(R.id.tvState, "交易失败")
            }
            "CLOSED" -> {
                helper.setText(R.id.tvState, "交易关闭")
            }
            else -> {
                helper.setText(R.id.tvState, "未知")
            }
        }

        // Prepaid orders show the unit price and count and take the total from settleAmount; other
        // orders hide the unit price and take the total from orderAmount.
        if (item.orderType == "PREPAID"){
            helper.setText(R.id.tvTradeName, item.orderTitle)
            helper.setText(R.id.tvContent, item.orderContent)
            helper.setText(R.id.tvPrice,"¥"+item.orderAmount)
            helper.setText(R.id.tvNumber,"x"+item.productCount)
            helper.setGone(R.id.tvPrice, true)
            helper.setGone(R.id.tvNumber, true)
            helper.setText(R.id.tvTotalPrice,"¥"+item.settleAmount)
            helper.setText(R.id.tvDate, item.createTime)
        }else{
            helper.setText(R.id.tvTradeName, item.orderTitle)
            helper.setGone(R.id.tvPrice, false)
            // The usage count is shown only for TIME and EXP payments; for example, productCount 2
            // and unit "小时" give "使用数量：2小时".
            if (item.paymentType == "TIME" || item.paymentType == "EXP"){
                helper.setText(R.id.tvNumber, "使用数量：" + item.productCount+item.unit)
                helper.setGone(R.id.tvNumber, true)
            }else{
                helper.setGone(R.id.tvNumber, false)
            }
            helper.setText(R.id.tvTotalPrice,"¥"+ item.orderAmount)
            helper.setText(R.id.tvDate, item.createTime)
        }
        val cardView:CardView = helper.getView<CardView>(R.id.cardView)
        // A new listener is set on each bind, so a recycled card always opens the order it
        // currently shows.
        cardView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                ARouter.getInstance().build("/main/activity/auth/order/order_details").withString("orderId",item.orderId).withString("orderType",item.orderType).navigation()
            }
        })
        // With 5 orders, only position 4 gets the 24 dp bottom padding. Other rows reset it to 0
        // because a recycled view may have come from the last row.
        if (helper.adapterPosition == data.size - 1){
            helper.itemView.setPadding(0,0,0,AutoSizeUtils.dp2px(helper.itemView.getContext(), 24f));
        }else{
            helper.itemView.setPadding(0,0,0, 0);
        }


    }

}
