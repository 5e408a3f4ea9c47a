/*
 * Shows a retry dialog for network errors through DialogFactory. The two shorter overloads fill in
 * defaults and delegate downward: the first supplies the net_error_retry string as the message,
 * and the second supplies "是否重试？" as the title. The full overload builds, configures, binds and
 * shows the dialog under the caller's tag.
 */
package cn.lanlarex.yfkb.utils

import androidx.fragment.app.FragmentActivity
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.view.dialog.DialogFactory

object DialogHelper {

    fun showNetErrorDialog(activity: FragmentActivity, tag: String, onCancel: () -> Unit, onRetry: () -> Unit) {
        showNetErrorDialog(activity, tag, onCancel, onRetry, activity.getString(R.string.net_error_retry))
    }

    fun showNetErrorDialog(activity: FragmentActivity, tag: String, onCancel: () -> Unit, onRetry: () -> Unit, message: String) {
        showNetErrorDialog(activity, tag, onCancel, onRetry, "是否重试？", message)
    }

    /**
     * Not cancelable: the left button runs onCancel, the right one (retry) runs onRetry, and
     * either closes the dialog first. The dialog is shown under tag.
     */
    fun showNetErrorDialog(
        activity: FragmentActivity,
        tag: String,
        onCancel: () -> Unit,
        onRetry: () -> Unit,
        title: String,
        message: String
    ) {
        // Both callbacks are registered before create(). Because isCancelable is false, back
        // presses and outside taps do not dismiss the dialog, so the user leaves only through the
        // two buttons.
        DialogFactory(activity)
            .onFinish { _ -> onCancel() }
            .onNext { _ -> onRetry() }
            .create()
            .config { isCancelable = false }
            .bind {
                binding.tvTitle.text = title
                binding.tvMessage.text = message
                // Only the right button's text is set here, while the title and message come from
                // the caller.
                binding.btnRight.text = getString(R.string.retry)
            }
            .show(activity.supportFragmentManager, tag)
    }
}
