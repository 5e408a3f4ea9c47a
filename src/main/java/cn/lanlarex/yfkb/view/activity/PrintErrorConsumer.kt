/*
 * RxJava error consumer that only prints the throwable's stack trace.
 */
package cn.lanlarex.yfkb.view.activity

import io.reactivex.functions.Consumer

object PrintErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
