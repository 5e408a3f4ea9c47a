/*
 * Binder that sets a fixed title text on an alert dialog's binding.
 */
package cn.lanlarex.yfkb.view.activity

import cn.lanlarex.yfkb.databinding.DialogAlertBinding
import dog.abcd.nicedialog.NiceDialogFragment

internal val AlertTitleBinder: (NiceDialogFragment<DialogAlertBinding>) -> Unit = {
    it.binding.dialogTitle.text = "提示"
}
