/*
 * Gates ARouter navigation on login. Any route whose path contains "/auth/" goes on only while
 * UserCache reports a token. Otherwise the navigation is interrupted and the login-ready page
 * opens instead.
 */
package cn.lanlarex.yfkb.utils

import android.content.Context

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.alibaba.android.arouter.launcher.ARouter

import app.localcache.UserCache

/**
 * Describe 路由登录拦截器：/auth/ 下的页面需要登录
 */
@Interceptor(name = "login", priority = 1)
class ARouterLoginInterceptor : IInterceptor {
    override fun init(context: Context?) {
    }

    override fun process(postcard: Postcard, callback: InterceptorCallback) {
        // Paths without "/auth/" always pass. For example, "/main/activity/web" continues even
        // when the user is logged out.
        if (!postcard.path.contains("/auth/") || UserCache.hasToken()) {
            callback.onContinue(postcard)
            return
        }
        callback.onInterrupt(Throwable("登录拦截"))
        // 跳转到登录
        ARouter.getInstance().build("/main/activity/login/ready").navigation()
    }
}
