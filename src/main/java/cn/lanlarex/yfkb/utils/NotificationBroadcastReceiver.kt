package cn.lanlarex.yfkb.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter

/**
 * A tapped push notification. Its "action" is a web link (opened in the web page) or an app
 * route; without one, or with an unknown route, the main screen opens.
 */
class NotificationBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.getStringExtra("action")
        val postcard = when {
            action.isNullOrEmpty() -> ARouter.getInstance().build("/main/activity")
            action.startsWith("http") -> ARouter.getInstance().build("/main/activity/web").withString("url", action)
            else -> ARouter.getInstance().build(action)
        }
        postcard.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation(context, object : NavCallback() {
            override fun onArrival(postcard: Postcard?) {
            }

            override fun onLost(postcard: Postcard?) {
                ARouter.getInstance().build("/main/activity")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation(context)
            }
        })
    }
}
