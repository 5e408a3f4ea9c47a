/*
 * Handles the server's reply to a nickname update. It always hides the progress indicator first.
 * On success it reloads both profile data sets through getData. Otherwise it shows a network-error
 * dialog whose retry resends the same nickname.
 */
package cn.lanlarex.yfkb.view.activity

import cn.lanlarex.yfkb.model.bean.BaseResponse
import cn.lanlarex.yfkb.utils.DialogHelper
import io.reactivex.functions.Consumer

class NickNameSavedConsumer(val activity: SettingActivity, val nickName: String) : Consumer<BaseResponse<Any>>{
    override fun accept(response: BaseResponse<Any>?) {
        activity.hideProgress()
        if (response!!.success) {
            activity.getData()
        } else {
            DialogHelper.showNetErrorDialog(
                activity, activity.TAG,
                NickNameSavedEmptyAction,
                NickNameSavedRetryAction(this)
            )
        }
    }
}
