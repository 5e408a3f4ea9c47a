/*
 * Shared stateless click listener that opens the search screen through an ARouter route.
 */
package cn.lanlarex.yfkb.ui.vipcard

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter

object SearchClickListener : View.OnClickListener {
    override fun onClick(v: View?) {

        ARouter.getInstance().build("/main/activity/search").navigation()

    }

}
