/*
 * Sets up the shared dialog as an unsaved-changes prompt. It shows only the title, hides the
 * message, and adds a don't-save button on the left and a blue save button on the right.
 */
package cn.lanlarex.yfkb.view.activity

import android.graphics.Color
import android.view.View
import cn.lanlarex.yfkb.databinding.DialogBinding
import dog.abcd.nicedialog.NiceDialogFragment

internal object SaveConfirmDialog : (NiceDialogFragment<DialogBinding>) -> Unit {
    override fun invoke(dialog: NiceDialogFragment<DialogBinding>) {
        dialog.binding.tvTitle.text = "是否保存本次修改？"
        dialog.binding.tvMessage.visibility = View.GONE
        dialog.binding.btnLeft.text = "不保存"
        dialog.binding.btnRight.text = "保存"
        dialog.binding.btnRight.setTextColor(Color.parseColor("#428FFF"))

    }
}
