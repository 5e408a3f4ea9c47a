/*
 * Binder for the unbind confirmation dialog. It hides the title, sets the warning message, and
 * labels the left button unbind and the right button cancel.
 */
package cn.lanlarex.yfkb.view.activity

import android.view.View
import cn.lanlarex.yfkb.databinding.DialogBinding
import dog.abcd.nicedialog.NiceDialogFragment

internal val UnbindDialogBinder: (NiceDialogFragment<DialogBinding>) -> Unit = {
    it.binding.tvTitle.visibility = View.GONE
    it.binding.tvMessage.text = "解绑银行卡后，\n该银行卡将不能用于支付，确定解绑？"
    it.binding.btnLeft.text = "解绑"
    it.binding.btnRight.text = "取消"
}
