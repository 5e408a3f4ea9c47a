/*
 * Shared click handler that ignores the clicked view and opens the search screen through ARouter.
 */
package app.home.adapter

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter

object HomeSearchClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        ARouter.getInstance().build("/main/activity/search").navigation()
    }
}
