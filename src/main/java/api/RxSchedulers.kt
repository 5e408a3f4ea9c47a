/*
 * Subscribes a Flowable on AppModule.ioScheduler and delivers its emissions on the Android main
 * thread.
 */
package api

import app.di.AppModule
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * RxJava 工具方法：在网络线程订阅，在主线程观察
 */
fun <K : Any> Flowable<K>.applySchedulers(): Flowable<K> {
    val scheduler = subscribeOn(AppModule.ioScheduler)
    return scheduler.observeOn(AndroidSchedulers.mainThread())
}
