package cn.lanlarex.yfkb.utils

import android.view.View

/**
 * Each call wraps this listener in a new FixClickListener.
 */
fun View.OnClickListener.fix(): FixClickListener {
    return FixClickListener(this)
}
