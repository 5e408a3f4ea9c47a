/*
 * Handles a failed WeChat payment status request: hides progress and shows a network error dialog
 * whose retry reruns checkStatusForWx with the same keepOpen flag.
 */
package cn.lanlarex.yfkb.view.activity

import cn.lanlarex.yfkb.utils.DialogHelper
import io.reactivex.functions.Consumer

internal class WxPayErrorConsumer(
    private val activity: NewPayToMerchantActivity,
    private val keepOpen: Boolean
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
        activity.hideProgress()
        DialogHelper.showNetErrorDialog(activity, activity.TAG, {}, {
            activity.checkStatusForWx(keepOpen)
        })
    }
}
