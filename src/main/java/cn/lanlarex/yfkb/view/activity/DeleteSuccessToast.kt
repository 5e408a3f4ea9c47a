/*
 * Sets the toast dialog's message to a deletion-success notice and changes nothing else.
 */
package cn.lanlarex.yfkb.view.activity

import cn.lanlarex.yfkb.databinding.DialogToastBinding
import dog.abcd.nicedialog.NiceDialogFragment

internal object DeleteSuccessToast :
    (NiceDialogFragment<DialogToastBinding>) -> Unit {
    override fun invoke(dialog: NiceDialogFragment<DialogToastBinding>) {
        dialog.binding.tvMessage.text = "删除成功"
    }
}
