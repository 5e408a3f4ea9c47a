/*
 * Fills the generic two-button dialog as a login prompt: a title, a message split over two lines
 * by the newline, and cancel and login button labels.
 */
package cn.lanlarex.yfkb.view.activity

import cn.lanlarex.yfkb.databinding.DialogBinding
import dog.abcd.nicedialog.NiceDialogFragment

object LoginPromptDialogBinder : (NiceDialogFragment<DialogBinding>) -> Unit {
    override fun invoke(dialogFragment: NiceDialogFragment<DialogBinding>) {
        dialogFragment.binding.tvTitle.text = "立即登录"
        dialogFragment.binding.tvMessage.text = "登录后您可以助力商家\n助力成功后收到商家上新通知"
        dialogFragment.binding.btnLeft.text = "取消"
        dialogFragment.binding.btnRight.text = "立即登录"
    }
}
