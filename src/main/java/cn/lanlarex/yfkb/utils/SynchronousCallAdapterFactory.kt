/*
 * Lets Retrofit service methods return the body type directly. For any return type other than Call
 * or an RxJava type, the adapter runs the call on the calling thread and returns its body.
 */
package cn.lanlarex.yfkb.utils

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit

import java.lang.reflect.Type

/**
 * 同步请求：接口直接返回响应体（如 BaseResponse<T>）时，在调用线程执行请求并返回响应体
 */
class SynchronousCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        val rawType = getRawType(returnType)
        // Returning null for these types makes Retrofit ask the next registered factory, so Call
        // and Rx methods keep their usual adapters.
        if (rawType == Call::class.java || rawType == Flowable::class.java || rawType == Observable::class.java
                || rawType == Single::class.java || rawType == Maybe::class.java || rawType == Completable::class.java) {
            return null
        }
        return object : CallAdapter<Any, Any?> {
            override fun responseType(): Type = returnType

            override fun adapt(call: Call<Any>): Any? {
                // execute blocks, so methods adapted here must not be called on the main thread. A
                // non-2xx response throws HttpException, and body() can still be null.
                val response = call.execute()
                if (!response.isSuccessful) {
                    throw HttpException(response)
                }
                return response.body()
            }
        }
    }

    companion object {
        fun create(): SynchronousCallAdapterFactory = SynchronousCallAdapterFactory()
    }
}
