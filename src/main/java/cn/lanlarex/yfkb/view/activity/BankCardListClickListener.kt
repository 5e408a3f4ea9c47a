/*
 * Stateless click handler, shared through a single instance, that ignores the clicked view and
 * opens the bank card list route through ARouter.
 */
package cn.lanlarex.yfkb.view.activity

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter

class BankCardListClickListener private constructor() : View.OnClickListener {
    companion object {
        val instance = BankCardListClickListener()
    }

    override fun onClick(view: View?) {
        ARouter
                .getInstance()
                .build("/main/activity/auth/verify/bankcard/list")
                .navigation()
    }

}
