/*
 * Chains the launch pop-ups. show requests the home window ad, shows the first one and starts
 * showAlert from its onFinish; with no ad, an unsuccessful response or an error it goes straight
 * to showAlert. showAlert fetches the user alert on the io scheduler and shows it only when the
 * server marks it to be shown.
 */
package cn.lanlarex.yfkb.view.dialog

import api.SearchAdApi
import app.di.AppModule
import app.localcache.UserCache
import cn.lanlarex.yfkb.base.BaseActivity
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * What pops up over the main screen when the app opens: the home window ad, then, for a signed-in
 * user, the user alert the server has not shown them yet.
 */
object HomePopups {
    const val WINDOW_LOCATION_HOME = "HOME"

    fun show(activity: BaseActivity, commonApi: SearchAdApi) {
        activity.add(commonApi.getPendantAd(WINDOW_LOCATION_HOME).subscribe({ response ->
            val ad = if (response.success) response.data.windowList.firstOrNull() else null
            if (ad == null) {
                showAlert(activity)
            } else {
                DialogWindowAdFactory(activity, ad)
                    .onFinish { _ -> showAlert(activity) }
                    .create()
                    .show(activity.supportFragmentManager, "windowAd")
            }
        }, {
            it.printStackTrace()
            showAlert(activity)
        }))
    }

    private fun showAlert(activity: BaseActivity) {
        // Signed-out users get no request; isFinishing is checked again when the response lands,
        // because the activity may close while the request runs.
        if (!UserCache.hasToken() || activity.isFinishing) return
        activity.add(AppModule.cardService.getUserAlert()
            .subscribeOn(AppModule.ioScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.success && response.data.show && !activity.isFinishing) {
                    DialogAdMainFactory(activity, response.data).create()
                        .show(activity.supportFragmentManager, "userAlert")
                }
            }, { it.printStackTrace() }))
    }
}
