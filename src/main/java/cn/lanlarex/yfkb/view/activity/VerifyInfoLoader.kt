/*
 * Acts as the source of a Flowable: both service calls run synchronously, one after the other, on
 * whichever thread subscribes, so callers must subscribe off the main thread, as
 * VerifyStatusActivity does with the IO scheduler.
 */
package cn.lanlarex.yfkb.view.activity

import cn.lanlarex.yfkb.model.bean.UserInfoBean
import cn.lanlarex.yfkb.model.bean.UserVerifyInfoBean

import app.di.AppModule

import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe

// Loads the user info and the verification info together; fails if either request fails.
class VerifyInfoLoader private constructor() : FlowableOnSubscribe<Pair<UserInfoBean, UserVerifyInfoBean>> {
    companion object {
        val instance = VerifyInfoLoader()
    }

    override fun subscribe(emitter: FlowableEmitter<Pair<UserInfoBean, UserVerifyInfoBean>>) {
        // Both requests are always made, even when the first one fails; success is only checked
        // after both return.
        val userInfoResponse = AppModule.paymentService.getUserInfoSync()
        val userVerifyInfoResponse = AppModule.paymentService.getVerifyInfoSync()
        if (userInfoResponse.success && userVerifyInfoResponse.success) {
            // The data fields are asserted non-null, so a successful response with null data
            // throws here instead of emitting, and that reaches the subscriber as an error.
            emitter.onNext(Pair(userInfoResponse.data!!, userVerifyInfoResponse.data!!))
            emitter.onComplete()
        } else {
            emitter.onError(Throwable())
            emitter.onComplete()
        }
    }
}
