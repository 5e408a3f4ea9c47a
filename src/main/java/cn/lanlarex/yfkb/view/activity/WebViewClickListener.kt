/*
 * Opens the in-app web page route on every click, with the customer agreement URL read from
 * RemoteConfigStrings at click time.
 */
package cn.lanlarex.yfkb.view.activity

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter

import app.config2.RemoteConfigStrings

object WebViewClickListener : View.OnClickListener{
    override fun onClick(view: View?) {
        ARouter.getInstance().build("/main/activity/web")
                .withString("url", RemoteConfigStrings.getCustomerAgreementUrl())
                .navigation()
    }
}
