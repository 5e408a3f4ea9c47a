/*
 * Fills a DialogBinding dialog for payment confirmation: the message asks the user to confirm
 * WeChat payment success or cancel, with the left button meaning cancelled and the right meaning
 * succeeded.
 */
package cn.lanlarex.yfkb.view.activity

import cn.lanlarex.yfkb.databinding.DialogBinding
import dog.abcd.nicedialog.NiceDialogFragment

internal object PayConfirmDialogBinder : Function1<NiceDialogFragment<DialogBinding>, Unit> {
    override fun invoke(dialog: NiceDialogFragment<DialogBinding>) {
        dialog.binding.tvTitle.setText("支付确认")
        dialog.binding.tvMessage.setText("确认通过微信支付成功，或取消支付")
        dialog.binding.btnLeft.setText("支付取消")
        dialog.binding.btnRight.setText("支付成功")
    }
}
