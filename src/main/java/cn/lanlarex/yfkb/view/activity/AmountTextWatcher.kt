/*
 * Caps the amount typed on the pay-by-stored-value screen at the card balance plus gift balance.
 * Example: amount 100, gift 20, typed 150, so the field is reset to "120" with the cursor at the
 * end. Calling setText here fires this watcher again, but then the typed value equals the cap, so
 * it stops there.
 */
package cn.lanlarex.yfkb.view.activity

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.model.bean.vipcard.UserVipCardDetailsBean
import java.math.BigDecimal

/**
 * 金额输入变化时，限制不超过卡内金额与赠送金额之和
 */
class AmountTextWatcher(private val bean: UserVipCardDetailsBean, private val activity: PayByStoreValueActivity): TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Text that is not a valid number makes BigDecimal throw; the catch discards that
        // exception and the text stays as typed.
        try {
            val typedAmount = BigDecimal(activity.findViewById<EditText>(R.id.etAmount).text.toString())
            val maxAmount = BigDecimal(bean.amount).add(BigDecimal(bean.gift))
            when {
                typedAmount.compareTo(maxAmount) > 0 -> {
                    activity.findViewById<EditText>(R.id.etAmount).setText(BigDecimal(bean.amount).add(BigDecimal(bean.gift)).toString())
                    activity.findViewById<EditText>(R.id.etAmount).setSelection(activity.findViewById<EditText>(R.id.etAmount).text.toString().length)
                }
            }
        } catch (e: Exception) {
            e.toString()
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
