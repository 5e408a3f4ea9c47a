package cn.lanlarex.yfkb.view.activity

import cn.lanlarex.yfkb.model.bean.BaseResponse

import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber

class SingleResponsePublisher<T>(private val response: BaseResponse<*>) : Publisher<T> {
    override fun subscribe(s: Subscriber<in T>) {
        // Unchecked cast: a T not compatible with BaseResponse fails in the subscriber, not here.
        @Suppress("UNCHECKED_CAST")
        s.onNext(response as T)
        s.onComplete()
    }
}
