/*
 * Dialog binder that sets the alert's title to a store-delisted message and its confirm button
 * text to a return label.
 */
package cn.lanlarex.yfkb.view.activity

import cn.lanlarex.yfkb.databinding.DialogAlertBinding
import dog.abcd.nicedialog.NiceDialogFragment

object DelistedDialogBinder : (NiceDialogFragment<DialogAlertBinding>) -> Unit {
    override fun invoke(dialogFragment: NiceDialogFragment<DialogAlertBinding>) {
        dialogFragment.binding.dialogTitle.text = "该门店已下架"
        dialogFragment.binding.dialogOk.text = "返回"
    }
}
