/*
 * Shows a save-success notice in the toast dialog's message, which is the same text as
 * SaveSuccessNotice, and changes nothing else.
 */
package cn.lanlarex.yfkb.view.activity

import cn.lanlarex.yfkb.databinding.DialogToastBinding
import dog.abcd.nicedialog.NiceDialogFragment

internal object SaveSuccessToast : (NiceDialogFragment<DialogToastBinding>) -> Unit {
    override fun invoke(dialog: NiceDialogFragment<DialogToastBinding>) {
        dialog.binding.tvMessage.text = "保存成功"
    }
}
