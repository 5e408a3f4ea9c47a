/*
 * Dialog action that ignores both the dialog and the passed string and routes to the login-ready
 * screen through ARouter.
 */
package cn.lanlarex.yfkb.view.activity

import cn.lanlarex.yfkb.databinding.DialogBinding
import com.alibaba.android.arouter.launcher.ARouter
import dog.abcd.nicedialog.NiceDialogFragment

object LoginReadyAction : (NiceDialogFragment<DialogBinding>, String) -> Unit {
    override fun invoke(dialogFragment: NiceDialogFragment<DialogBinding>, data: String) {
        ARouter.getInstance().build("/main/activity/login/ready").navigation()
    }
}
