/*
 * Contract that screens implement: progress indicators, closing the activity, showing AstiAlert
 * dialogs, and access to the context, arguments and lifecycle owner, each of which may be null.
 */
package app.config.inject

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import dog.abcd.lib.alert.AstiAlertBase

interface BaseView {

    fun showProgress(cancelable: Boolean = false)
    fun showProgress(message: String, cancelable: Boolean = false)
    fun hideProgress()
    fun finishActivity()
    fun fixShowAstiAlert(alert: AstiAlertBase)

    fun getContext(): Context?
    fun getBundle(): Bundle?
    fun getLifecycleOwner(): LifecycleOwner?
}
