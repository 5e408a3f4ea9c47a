/*
 * Shared click listener that navigates through ARouter to the add-bank-card route.
 */
package cn.lanlarex.yfkb.view.activity

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

internal val AddBankCardClickListener = View.OnClickListener {
    ARouter.getInstance()
        .build("/main/activity/auth/verify/bankcard/add")
        .navigation()
}
