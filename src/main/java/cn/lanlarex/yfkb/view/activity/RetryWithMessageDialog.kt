/*
 * Builds a retry prompt for one failed response, which is held from construction. The response's
 * msg goes in front of the retry question on the message line, and the right button uses the retry
 * string resource.
 */
package cn.lanlarex.yfkb.view.activity

import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.databinding.DialogBinding
import cn.lanlarex.yfkb.model.bean.BaseResponse
import dog.abcd.nicedialog.NiceDialogFragment

internal class RetryWithMessageDialog(private val response: BaseResponse<*>) :
    (NiceDialogFragment<DialogBinding>) -> Unit {
    override fun invoke(dialog: NiceDialogFragment<DialogBinding>) {
        dialog.binding.tvTitle.text = "是否重试？"
        dialog.binding.tvMessage.text = "${response.msg}是否重试？"
        dialog.binding.btnRight.text = dialog.getString(R.string.retry)
    }
}
