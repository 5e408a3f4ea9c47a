/*
 * Checks whether WeChat is installed by scanning the installed package list for its package name.
 */
package cn.lanlarex.yfkb.utils

import android.content.Context

object ShareUtils {
    /**
     * 判断微信客户端是否安装
     */
    fun isWeixinAvilible(context: Context): Boolean {
        return context.packageManager.getInstalledPackages(0).any { it.packageName == "com.tencent.mm" }
    }
}
