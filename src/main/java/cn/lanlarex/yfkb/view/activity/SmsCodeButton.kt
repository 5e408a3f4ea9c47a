/*
 * Wraps a TextView as a send-code button. send disables the button, runs the request on the io
 * scheduler and handles the reply on the main thread. On success a 60-second countdown writes the
 * remaining seconds into the button and re-enables it at the end. Any failure re-enables it at
 * once and shows the server message or the network error text. The disposable is registered with
 * the activity, and the owner calls cancel when it is destroyed so the timer stops.
 */
package cn.lanlarex.yfkb.view.activity

import android.os.CountDownTimer
import android.widget.TextView
import app.di.AppModule
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity
import cn.lanlarex.yfkb.model.bean.BaseResponse
import dog.abcd.lib.utils.AntiToast
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import retrofit2.Response

/** The "get code" button of the SMS-code screens: asks the server for a code, then counts down 60 s. */
class SmsCodeButton(private val activity: BaseActivity, private val button: TextView) {
    /**
     * Holds the current countdown so that cancel and a new countdown can stop it.
     */
    private var timer: CountDownTimer? = null

    fun send(request: Flowable<Response<BaseResponse<String>>>) {
        // Disabled before subscribing, so repeated taps cannot send a second request while one is
        // in flight.
        button.isEnabled = false
        activity.addDisposable(request
            .subscribeOn(AppModule.ioScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val body = it.body()
                // A 2xx status alone is not enough; the body must also report success.
                if (it.isSuccessful && body != null && body.success) {
                    startTimer()
                } else {
                    button.isEnabled = true
                    AntiToast.show(activity, body?.msg ?: activity.getString(R.string.net_error))
                }
            }, {
                it.printStackTrace()
                button.isEnabled = true
                AntiToast.show(activity, activity.getString(R.string.net_error))
            }))
    }

    private fun startTimer() {
        // Cancelling the earlier timer keeps a single countdown writing to the button.
        timer?.cancel()
        timer = object : CountDownTimer(60_000, 1_000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division drops the fraction, so 42,700 ms left shows 42.
                button.text = activity.getString(R.string.code_count_down, (millisUntilFinished / 1000).toInt())
            }

            override fun onFinish() {
                button.isEnabled = true
                button.text = activity.getString(R.string.get_code_again)
            }
        }.start()
    }

    /**
     * Stops only the countdown; the request's disposable belongs to the activity.
     */
    fun cancel() {
        timer?.cancel()
    }
}
