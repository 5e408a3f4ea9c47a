/*
 * Click handler that opens the ready_verify route, whichever view was clicked.
 */
package cn.lanlarex.yfkb.view.activity

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

internal object ReadyVerifyClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        ARouter.getInstance().build("/main/activity/auth/ready_verify").navigation()
    }
}
