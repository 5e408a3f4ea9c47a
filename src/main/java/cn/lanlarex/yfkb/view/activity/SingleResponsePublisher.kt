package cn.lanlarex.yfkb.view.activity

import cn.lanlarex.yfkb.model.bean.BaseResponse

import io.reactivex.Flowable
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber

class SingleResponsePublisher<T>(private val response: BaseResponse<*>) : Publisher<T> {
    override fun subscribe(s: Subscriber<in T>) {
        // Unchecked cast: a T not compatible with BaseResponse fails in the subscriber, not here.
        // The subscriber gets its subscription first, then the value once it asks, then completion.
        @Suppress("UNCHECKED_CAST")
        Flowable.just(response as T).subscribe(s)
    }
}
