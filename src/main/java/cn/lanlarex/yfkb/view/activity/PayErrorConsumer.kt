package cn.lanlarex.yfkb.view.activity

import cn.lanlarex.yfkb.utils.DialogHelper
import io.reactivex.functions.Consumer

internal class PayErrorConsumer(
    private val activity: NewPayToMerchantActivity,
    private val orderNo: String
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
        activity.hideProgress()
        // After a request error, the dialog's retry action reruns payCheck for the same orderNo.
        DialogHelper.showNetErrorDialog(activity, activity.TAG, {}, {
            activity.payCheck(orderNo)
        })
    }
}
