/*
 * Serves as the dialog's confirm action. It ignores both arguments and navigates through ARouter
 * to the login-ready route.
 */
package cn.lanlarex.yfkb.utils

import cn.lanlarex.yfkb.databinding.DialogBinding
import com.alibaba.android.arouter.launcher.ARouter
import dog.abcd.nicedialog.NiceDialogFragment

object LoginAskNext : Function2<NiceDialogFragment<DialogBinding>, String, Unit> {
    override fun invoke(dialog: NiceDialogFragment<DialogBinding>, it: String) {
        ARouter.getInstance().build("/main/activity/login/ready").navigation()
    }
}
