/*
 * Stateless click handler, shared through a single instance, that opens the same verification page
 * route as BankCardBindClickListener through ARouter.
 */
package cn.lanlarex.yfkb.view.activity

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter

class IdCardClickListener private constructor() : View.OnClickListener {
    companion object {
        val instance = IdCardClickListener()
    }
    override fun onClick(view: View?) {
        ARouter
                .getInstance()
                .build("/main/activity/auth/verify_page")
                .navigation()
    }
}
