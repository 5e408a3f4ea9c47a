/*
 * Routes to the bank card add screen through ARouter on every click, with ccEnable set to true.
 */
package cn.lanlarex.yfkb.view.activity

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter

object BankCardAddClickListener : View.OnClickListener{
    override fun onClick(view: View?) {
        ARouter.getInstance().build("/main/activity/auth/verify/bankcard/add")
                .withBoolean("ccEnable",true)
                .navigation()
    }
}
