/*
 * Fills the amount field with the card balance plus gift balance, the same cap that
 * AmountTextWatcher enforces.
 */
package cn.lanlarex.yfkb.view.activity

import android.view.View
import android.widget.EditText
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.model.bean.vipcard.UserVipCardDetailsBean
import java.math.BigDecimal

/**
 * 点击后将金额填为卡内金额与赠送金额之和
 */
class FillAmountClickListener(private val bean: UserVipCardDetailsBean, private val activity: PayByStoreValueActivity):
    View.OnClickListener {
    override fun onClick(v: View?) {
        try {
            activity.findViewById<EditText>(R.id.etAmount).setText(BigDecimal(bean.amount).add(BigDecimal(bean.gift)).toString())
            // Puts the cursor after the last character so the user can edit from the end.
            activity.findViewById<EditText>(R.id.etAmount).setSelection(activity.findViewById<EditText>(R.id.etAmount).text.toString().length)
        }catch (it : Exception){
            // A balance that BigDecimal cannot parse ends up here, and the field is left
            // unchanged.
            it.printStackTrace()
        }
    }
}
