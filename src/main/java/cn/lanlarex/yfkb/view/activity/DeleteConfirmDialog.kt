/*
 * Sets up the shared dialog layout as a confirm-delete-address prompt. It shows only the title,
 * hides the message, labels the left button cancel and shows a red delete button on the right.
 */
package cn.lanlarex.yfkb.view.activity

import android.graphics.Color
import android.view.View
import cn.lanlarex.yfkb.databinding.DialogBinding
import dog.abcd.nicedialog.NiceDialogFragment

internal object DeleteConfirmDialog : (NiceDialogFragment<DialogBinding>) -> Unit {
    override fun invoke(dialog: NiceDialogFragment<DialogBinding>) {
        dialog.binding.tvTitle.text = "确定删除该地址？"
        dialog.binding.tvMessage.visibility = View.GONE
        dialog.binding.btnLeft.text = "取消"
        dialog.binding.btnRight.text = "删除"
        dialog.binding.btnRight.setTextColor(Color.parseColor("#FF3737"))
    }
}
