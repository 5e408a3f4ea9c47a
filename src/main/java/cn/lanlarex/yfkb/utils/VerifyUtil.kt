/*
 * Gates actions on a logged-in user whose cached info has its identity flag set to "1".
 * doWithVerify runs the callback only in that case. It routes to the verification screen when
 * cached info is null or unverified, and does nothing when no user info is cached. isVerify
 * returns the same check as a boolean.
 */
package cn.lanlarex.yfkb.utils

import cn.lanlarex.yfkb.model.bean.UserInfoBean

import com.alibaba.android.arouter.launcher.ARouter

import app.localcache.UserCache

/**
 * 身份认证工具类
 */
object VerifyUtil {
    /**
     * 带身份验证的方法
     *
     * @param run 执行方法
     */
    fun doWithVerify(run: () -> Unit) {
        if (UserCache.instance.hasUserInfo()) {//判断登录
            val bean: UserInfoBean? = UserCache.instance.getUserInfo()
            if (bean != null) {
                // This is a string comparison, so any other value, including null, counts as
                // unverified.
                if (bean.isIdentify == "1") {//判断是否有身份认证
                    run()
                } else {
                    // 没有通过身份认证
                    ARouter.getInstance().build("/main/activity/auth/ready_verify").navigation()
                }
            } else {
                ARouter.getInstance().build("/main/activity/auth/ready_verify").navigation()
            }
        }
    }

    /**
     * 是否通过认证
     */
    fun isVerify(): Boolean {
        val b = if (UserCache.instance.hasUserInfo()) {
            UserCache.instance.getUserInfo()?.isIdentify == "1"
        } else {
            false
        }
        return b
    }
}
