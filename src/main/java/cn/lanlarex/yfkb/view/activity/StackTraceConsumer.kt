/*
 * Swallows an Rx error after printing its stack trace.
 */
package cn.lanlarex.yfkb.view.activity

import io.reactivex.functions.Consumer

internal object StackTraceConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}
