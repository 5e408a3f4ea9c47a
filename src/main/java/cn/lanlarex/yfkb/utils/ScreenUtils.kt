package cn.lanlarex.yfkb.utils

import android.content.Context
import android.graphics.Point
import android.view.WindowManager

/**
 * Width and height of the whole display in px, status and navigation bars included.
 */
fun getScreenSize(context: Context): Pair<Int, Int> {
    val point = Point()
    (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealSize(point)
    return Pair(point.x, point.y)
}
