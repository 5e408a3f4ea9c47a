/*
 * Toast dialog binder that sets only the message text, to a success label; the rest of the layout
 * is left as it is.
 */
package cn.lanlarex.yfkb.view.activity

import cn.lanlarex.yfkb.databinding.DialogToastBinding
import dog.abcd.nicedialog.NiceDialogFragment

object SuccessToastBinder : (NiceDialogFragment<DialogToastBinding>) -> Unit {
    override fun invoke(dialogFragment: NiceDialogFragment<DialogToastBinding>) {
        dialogFragment.binding.tvMessage.text = "助力成功"
    }
}
