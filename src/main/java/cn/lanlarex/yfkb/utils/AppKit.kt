package cn.lanlarex.yfkb.utils

import android.content.Context

object AppKit {
    /**
     * The versionName of the installed app, e.g. "rc 1.6.6".
     */
    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
}
