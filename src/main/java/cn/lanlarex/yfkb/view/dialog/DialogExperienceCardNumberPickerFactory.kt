/*
 * Builds a bottom sheet with minus and plus buttons around a count that starts at 1 and is capped
 * by max. It shows the per-person limit when one is set and a new-buyer notice when newBuyerOnly
 * is true. Commit dismisses the sheet and sends the chosen number through next; close sends
 * nothing.
 */
package cn.lanlarex.yfkb.view.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import cn.lanlarex.yfkb.base.BaseActivity
import cn.lanlarex.yfkb.databinding.DialogExperienceNumberPickerBinding
import dog.abcd.nicedialog.NiceDialogConfig
import dog.abcd.nicedialog.NiceDialogFactory
import dog.abcd.nicedialog.NiceDialogFragment

/**
 * Picks how many experience cards to buy, from 1 to what the user may still buy (remainBuy,
 * capped by buyNumberLimit when that is set); next reports the number.
 */
class DialogExperienceCardNumberPickerFactory(
    val context: BaseActivity,
    val remainBuy: Long,
    val buyNumberLimit: Long,
    val newBuyerOnly: Boolean
) : NiceDialogFactory<DialogExperienceNumberPickerBinding, Long, Unit>(context) {

    /**
     * A limit of 0 or less means no limit; remainBuy 5 with limit 3 gives 3, and with limit 0
     * gives 5.
     */
    val max: Long = if (buyNumberLimit > 0) minOf(remainBuy, buyNumberLimit) else remainBuy
    /**
     * Kept on the factory, so the count survives redraws of the same dialog.
     */
    var number = 1L

    override fun config(): NiceDialogConfig.() -> Unit = {
        gravity = Gravity.BOTTOM
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun binder(): NiceDialogFragment<DialogExperienceNumberPickerBinding>.() -> Unit = {
        binding.tvLimit.text = if (buyNumberLimit > 0) "每人限购${buyNumberLimit}张" else ""
        binding.tvNewBuyer.visibility = if (newBuyerOnly) View.VISIBLE else View.GONE
        fun show() {
            // Redraws the count and the enabled state of both buttons after every change.
            binding.tvNumber.text = number.toString()
            // Minus is disabled at 1 and plus is disabled at max; if max is 1 or less, both
            // buttons are disabled and the count stays 1.
            binding.btnSub.isEnabled = number > 1
            binding.btnAdd.isEnabled = number < max
        }
        show()
        binding.btnSub.setOnClickListener {
            // The guard repeats the enabled check, so the count never drops below 1.
            if (number > 1) number--
            show()
        }
        binding.btnAdd.setOnClickListener {
            if (number < max) number++
            show()
        }
        binding.ibClose.setOnClickListener { dismiss() }
        binding.btnCommit.setOnClickListener {
            dismiss()
            // Sent after dismiss, with the count as it stood on commit.
            this@DialogExperienceCardNumberPickerFactory.next(number)
        }
    }
}
