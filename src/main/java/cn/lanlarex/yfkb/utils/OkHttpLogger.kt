/*
 * Routes OkHttp's HttpLoggingInterceptor lines to the Logger library at debug level.
 */
package cn.lanlarex.yfkb.utils

import com.orhanobut.logger.Logger

import okhttp3.logging.HttpLoggingInterceptor

/**
 * 网络请求日志
 */
class OkHttpLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        Logger.d(message)
    }
}
