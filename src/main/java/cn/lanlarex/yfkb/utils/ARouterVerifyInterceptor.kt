/*
 * Gates ARouter navigation for paths under the verify prefix and lets every other route pass
 * unchanged. A gated route continues only when a cached user has isIdentify "1". Otherwise it is
 * interrupted, and the ready_verify page opens instead.
 */
package cn.lanlarex.yfkb.utils

import android.content.Context

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.alibaba.android.arouter.launcher.ARouter
import com.orhanobut.logger.Logger

import app.localcache.UserCache

/**
 * Describe 路由认证拦截器
 */
@Interceptor(name = "verify", priority = 2)
class ARouterVerifyInterceptor : IInterceptor {
    override fun init(context: Context?) {
        Logger.e("init!!!")
    }

    override fun process(postcard: Postcard, callback: InterceptorCallback) {
        // 获取路由前缀判断是否拦截
        val path = postcard.path
        // Prefix check: "/main/activity/auth/ready_verify" does not match, so the redirect target
        // is never gated and the redirect cannot loop.
        if (!path.startsWith("/main/activity/auth/verify/")) {
            callback.onContinue(postcard)
            return
        }
        // 获取当前是否已登录
        if (UserCache.instance.hasUserInfo()) {
            // 当前用户信息
            val userInfo = UserCache.instance.getUserInfo()
            if (userInfo != null) {
                // Compared as a string, so any value other than "1" counts as not yet verified.
                if (userInfo.isIdentify == "1") {//认证通过
                    callback.onContinue(postcard)
                } else {//待认证
                    callback.onInterrupt(Throwable("认证拦截一二"))
                    //                跳转到认证就绪
                    ARouter.getInstance().build("/main/activity/auth/ready_verify").navigation()
                }
            } else {//无用户信息
                callback.onInterrupt(Throwable("认证拦截一二"))
                //                跳转到认证就绪
                ARouter.getInstance().build("/main/activity/auth/ready_verify").navigation()
            }
        } else {
            // Reached when no user is cached; this gets the same interrupt and redirect as an
            // unverified user.
            Logger.e("过分自信了")
            callback.onInterrupt(Throwable("认证拦截一二"))
            //                跳转到认证就绪
            ARouter.getInstance().build("/main/activity/auth/ready_verify").navigation()
        }
    }
}
