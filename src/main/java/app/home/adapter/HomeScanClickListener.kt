/*
 * Shared click handler that ignores the clicked view and opens the QR code scan screen through
 * ARouter.
 */
package app.home.adapter

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter

object HomeScanClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        ARouter.getInstance().build("/main/activity/qrcode_zbar").navigation()
    }
}
