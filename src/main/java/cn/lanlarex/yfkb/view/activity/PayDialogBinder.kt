/*
 * Fills the shared dialog layout with the WeChat payment confirmation texts: title, prompt, a
 * cancel button on the left and success on the right.
 */
package cn.lanlarex.yfkb.view.activity

import cn.lanlarex.yfkb.databinding.DialogBinding

import dog.abcd.nicedialog.NiceDialogFragment

object PayDialogBinder : (NiceDialogFragment<DialogBinding>) -> Unit{
    override fun invoke(ndf: NiceDialogFragment<DialogBinding>) {
        ndf.binding.tvTitle.text = "支付确认"
        ndf.binding.tvMessage.text = "确认通过微信支付成功，或取消支付"
        ndf.binding.btnLeft.text = "支付取消"
        ndf.binding.btnRight.text = "支付成功"
    }
}
