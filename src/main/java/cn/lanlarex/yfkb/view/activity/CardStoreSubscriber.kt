/*
 * Makes two blocking calls in turn on whichever thread subscribes: one fetches the card details
 * using the given JSON, the other fetches the store whose id comes from the activity's intent. It
 * emits both results as one pair. The activity subscribes on the I/O scheduler and reads the pair
 * on the main thread.
 */
package cn.lanlarex.yfkb.view.activity

import app.di.AppModule

import cn.lanlarex.yfkb.model.bean.merchant.MerchantStoreInfoBean
import cn.lanlarex.yfkb.model.bean.vipcard.UserVipCardDetailsBean

import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe

import org.json.JSONObject

/**
 * Loads the card details and the store info together and emits them as one pair.
 */
class CardStoreSubscriber(private val json: JSONObject, private val activity: PaymentByFrequencyActivity)
    : FlowableOnSubscribe<Pair<UserVipCardDetailsBean, MerchantStoreInfoBean>> {

    override fun subscribe(emitter: FlowableEmitter<Pair<UserVipCardDetailsBean, MerchantStoreInfoBean>>) {
        val vipCardResponse = AppModule.paymentService.getVipCardDetailsSync(json.toString())
        val storeResponse =
            AppModule.merchantService
                .getMerchantStoreSync(activity.intent.getStringExtra(PaymentByFrequencyActivity.KEY_STORE_ID))
        // Both calls must succeed; if either reports failure, no pair is emitted and the
        // subscriber gets a plain Throwable with no message.
        if (vipCardResponse.success && storeResponse.success) {
            emitter.onNext(Pair(vipCardResponse.data!!, storeResponse.data!!))
            emitter.onComplete()
        } else {
            emitter.onError(Throwable())
            emitter.onComplete()
        }
    }

}
