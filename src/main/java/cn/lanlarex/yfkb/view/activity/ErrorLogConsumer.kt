/*
 * RxJava error consumer that only prints the stack trace.
 */
package cn.lanlarex.yfkb.view.activity

import io.reactivex.functions.Consumer

/**
 * 错误日志处理对象
 */
val ErrorLogConsumer = Consumer<Throwable>{
    it.printStackTrace()
}
