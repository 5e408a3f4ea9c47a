/*
 * Stateless click handler, shared through a single instance, that ignores which view was clicked
 * and opens the verification page route through ARouter.
 */
package cn.lanlarex.yfkb.view.activity

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter

class BankCardBindClickListener private constructor() : View.OnClickListener {
    companion object {
        val instance = BankCardBindClickListener()
    }

    override fun onClick(view: View?) {
        ARouter
                .getInstance()
                .build("/main/activity/auth/verify_page")
                .navigation()
    }
}
