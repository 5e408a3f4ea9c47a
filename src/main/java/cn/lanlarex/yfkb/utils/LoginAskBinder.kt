/*
 * Fills the shared dialog layout with the login prompt: a title, a centred two-line message
 * stretched to full width, and labels for the refuse and login buttons. ShareHandler binds it when
 * a share needs a logged-in user.
 */
package cn.lanlarex.yfkb.utils

import android.view.Gravity
import android.view.ViewGroup.LayoutParams
import cn.lanlarex.yfkb.databinding.DialogBinding
import dog.abcd.nicedialog.NiceDialogFragment

object LoginAskBinder : Function1<NiceDialogFragment<DialogBinding>, Unit> {
    override fun invoke(dialog: NiceDialogFragment<DialogBinding>) {
        dialog.binding.apply {
            tvTitle.text = "立即登录？"
            // Reassigning the params through the setter, rather than only mutating them, lets the
            // view apply the new width.
            tvMessage.layoutParams = tvMessage.layoutParams.apply {
                width = LayoutParams.MATCH_PARENT
            }
            tvMessage.text = "该操作需要登录账号进行操作\n立即登录？"
            tvMessage.gravity = Gravity.CENTER_HORIZONTAL
            btnLeft.text = "残忍拒绝"
            btnRight.text = "立即登录"
        }
    }
}
