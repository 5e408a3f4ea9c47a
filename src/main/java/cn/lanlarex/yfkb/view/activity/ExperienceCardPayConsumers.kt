/*
 * Handles the payment status reply for ExperienceCardBuyActivity: one consumer takes the server
 * response, the other a request error. A successful reply with status "1" finishes the activity,
 * posts paySuccess on LiveEventBus and opens the pay success page. Any other status either stays
 * on the screen or moves to the WeChat pending page, as stayIfUnpaid decides. Failures hide
 * progress and show a network error dialog whose retry calls checkStatusForWx with the same flag,
 * so retries keep the caller's choice.
 */
package cn.lanlarex.yfkb.view.activity

import cn.lanlarex.yfkb.model.bean.BaseResponse
import cn.lanlarex.yfkb.utils.DialogHelper

import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.jeremyliao.liveeventbus.LiveEventBus

import io.reactivex.functions.Consumer

class ExperiencePayResponseConsumer(
    private val activity: ExperienceCardBuyActivity,
    private val stayIfUnpaid: Boolean
) : Consumer<BaseResponse<JsonObject>> {
    override fun accept(response: BaseResponse<JsonObject>?) {
        // A null response throws NullPointerException here; a reply with success false goes to the
        // error dialog with the server's msg.
        if (response!!.success) {
            val isPaySuccess: JsonElement = response.data["status"]
            when (isPaySuccess.asString) {
                "1" -> {
                    // The activity is finished before routing, but its amount and store fields are
                    // still read for the extras below.
                    activity.finish()
                    //支付成功
                    LiveEventBus.get("paySuccess", Boolean::class.java).post(true)
                    ARouter.getInstance().build("/main/activity/auth/pay/success")
                        .withInt("type", 12)
                        .withString("amount", activity.amount)
                        .withString("userCardId", response.data["userCardId"].asString)
                        .withString("storeId", activity.storeId)
                        .withString("storeName", activity.storeName)
                        .withString("storeAddress", activity.storeAddress)
                        .navigation()
                }
                else -> {
                    if (stayIfUnpaid) {
                        activity.hideProgress()
                    } else {
                        activity.finish()
                        ARouter.getInstance().build("/main/activity/auth/wx/pending")
                            .navigation()
                    }
                }
            }
        } else {
            activity.hideProgress()
            DialogHelper.showNetErrorDialog(
                activity,
                activity.TAG,
                {
                },
                {
                    // Retry action of the dialog; the first lambda is left empty.
                    activity.checkStatusForWx(stayIfUnpaid)
                },
                response.msg
            )
        }
    }
}

class ExperiencePayErrorConsumer(
    private val activity: ExperienceCardBuyActivity,
    private val stayIfUnpaid: Boolean
) : Consumer<Throwable> {
    override fun accept(throwable: Throwable?) {
        // A null throwable throws NullPointerException here.
        throwable!!.printStackTrace()
        activity.hideProgress()
        DialogHelper.showNetErrorDialog(activity, activity.TAG, {
        }) {
            activity.checkStatusForWx(stayIfUnpaid)
        }
    }
}
