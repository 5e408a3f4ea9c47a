/*
 * Publisher that gives each subscriber a do-nothing subscription and then fails it at once with a
 * bare Throwable, whatever it requests.
 */
package cn.lanlarex.yfkb.view.activity

import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

class ErrorResponsePublisher<T> : Publisher<T> {
    override fun subscribe(s: Subscriber<in T>) {
        s.onSubscribe(object : Subscription {
            override fun request(n: Long) {}
            override fun cancel() {}
        })
        s.onError(Throwable())
    }
}
