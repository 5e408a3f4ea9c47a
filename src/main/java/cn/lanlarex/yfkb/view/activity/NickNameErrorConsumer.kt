/*
 * Handles a failed nickname update by hiding the activity's progress indicator, then showing a
 * network-error dialog whose retry resends the same nickname.
 */
package cn.lanlarex.yfkb.view.activity

import cn.lanlarex.yfkb.utils.DialogHelper
import io.reactivex.functions.Consumer

class NickNameErrorConsumer(val activity: SettingActivity, val nickName: String) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        throwable.printStackTrace()
        activity.hideProgress()
        DialogHelper.showNetErrorDialog(
            activity,
            activity.TAG,
            NickNameErrorEmptyAction,
            NickNameErrorRetryAction(this)
        )
    }
}
