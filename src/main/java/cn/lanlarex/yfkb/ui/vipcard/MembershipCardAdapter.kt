/*
 * Binds each card asset of a membership-card response into a row showing its logo, name and store.
 * It then fills the balance and remaining-use text by cardType: "1" stored-value, "2" count card,
 * "3" time card. setCardData swaps in the whole list.
 */
package cn.lanlarex.yfkb.ui.vipcard

import android.widget.ImageView
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.model.bean.MembershipCardBean
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import java.math.BigDecimal

/**
 * 描述：我的会员卡
 */
class MembershipCardAdapter constructor(var layoutId:Int) : BaseQuickAdapter<MembershipCardBean.CardAssetsVoListBean, BaseViewHolder>(layoutId) {
    override fun convert(helper: BaseViewHolder, item: MembershipCardBean.CardAssetsVoListBean) {
        Glide.with(helper.itemView).load(item.logo).into(helper.getView<ImageView>(R.id.ivHead))
        helper.setText(R.id.tvTitle, item.name)
        helper.setText(R.id.tvShopName, item.buyStoreName)
        when(item.cardType){
            "1"->{//储值卡 余额：10.51 含赠送10

                // The shown balance is balance plus gift, summed with BigDecimal; for example,
                // "10.51" plus "10" gives 20.51. A gift that is null or does not parse adds zero.
                helper.setText(R.id.tvBalance, mContext.resources.getString(R.string.balance) + "：" + item.balance?.toBigDecimalOrNull()?.add(item.gift?.toBigDecimalOrNull() ?: BigDecimal.ZERO))
                helper.setText(R.id.tvResidualTimes, "含赠送：" + item.gift)
            }
            "2" ->{//次卡 余额：10.51 剩余：次
                helper.setText(R.id.tvBalance,mContext.resources.getString(R.string.balance) +"："+item.balance)
                // The value part joins remainNumber and unit, so 5 and "次" read "5次".
                helper.setText(R.id.tvResidualTimes, mContext.resources.getString(R.string.residual_unit) + "：" + item.remainNumber + "" + item.unit)
            }
            "3"->{//时间卡
                helper.setText(R.id.tvBalance,mContext.resources.getString(R.string.balance) +"："+item.balance)
                helper.setText(R.id.tvResidualTimes, mContext.resources.getString(R.string.residual_unit) + "：" + item.remainNumber + "" + item.unit)
            }

        }

    }

    fun setCardData(data: MembershipCardBean) {
        // Replaces the adapter's list with cardAssetsVoList rather than appending to it.
        setNewData(data.cardAssetsVoList)
    }

}
