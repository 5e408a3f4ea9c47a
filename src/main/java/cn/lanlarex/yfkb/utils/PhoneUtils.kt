/*
 * Reads the current display width in pixels from the context's resources.
 */
package cn.lanlarex.yfkb.utils

import android.content.Context

object PhoneUtils {
    /**
     * 获取屏幕宽度
     */
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
