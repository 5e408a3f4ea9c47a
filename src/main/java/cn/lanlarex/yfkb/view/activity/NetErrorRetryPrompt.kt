/*
 * Also fills the shared dialog for a network-error retry, with the same title and the same message
 * and right-button string resources as the other two retry setups.
 */
package cn.lanlarex.yfkb.view.activity

import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.databinding.DialogBinding
import dog.abcd.nicedialog.NiceDialogFragment

internal object NetErrorRetryPrompt : (NiceDialogFragment<DialogBinding>) -> Unit {
    override fun invoke(dialog: NiceDialogFragment<DialogBinding>) {
        dialog.binding.tvTitle.text = "是否重试？"
        dialog.binding.tvMessage.text = dialog.getString(R.string.net_error_retry)
        dialog.binding.btnRight.text = dialog.getString(R.string.retry)
    }
}
