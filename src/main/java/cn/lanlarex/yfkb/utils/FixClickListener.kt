package cn.lanlarex.yfkb.utils

import android.os.SystemClock
import android.view.View

/**
 * Each call wraps this listener in a new FixClickListener.
 */
fun View.OnClickListener.fix(): FixClickListener {
    return FixClickListener(this)
}

/**
 * Passes a click on only when at least 500 ms have passed since the last one it passed on, so a
 * fast double tap runs the listener once.
 */
class FixClickListener(private val listener: View.OnClickListener) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < 500) {
            return
        }
        lastClickTime = now
        listener.onClick(v)
    }
}
