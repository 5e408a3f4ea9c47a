/*
 * Builds a fixed-width, non-cancelable dialog for entering a phone verification code and runs its
 * resend countdown. A one-second Handler loop lowers the shared time field and relabels the retry
 * button, then re-enables the button once the count is exhausted; the loop is cancelled when the
 * root view detaches. A completed code goes to finish and a retry tap goes to next with an empty
 * string; callers then use hideProgress, showError, enableInput or countDown to restore the
 * dialog.
 */
package cn.lanlarex.yfkb.view.dialog

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation

import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.databinding.DialogVerifyCodeBinding
import cn.lanlarex.yfkb.widget.VerificationCodeInput

import dog.abcd.nicedialog.NiceDialogConfig
import dog.abcd.nicedialog.NiceDialogFactory
import dog.abcd.nicedialog.NiceDialogFragment

import me.jessyan.autosize.utils.AutoSizeUtils

class VerifyCodeDialogFactory(
    private val context: Context,
    private val phoneNumber: String,
    private val lastTime: Int = 0,
    private val lastDismissTime: Long = System.currentTimeMillis(),
    private val createTime: Long = System.currentTimeMillis()
) : NiceDialogFactory<DialogVerifyCodeBinding, String, String>(context) {
    var time = 0
    /**
     * Handler() binds to the Looper of the thread that constructs the factory, so every countdown
     * tick runs on that thread.
     */
    private val countDownHandler = Handler()
    private val countDownRunnable = object : Runnable {
        override fun run() {
            // The decrement comes before the check, so from 60 the button reads 59s after one
            // second and 0s after sixty; the next tick drops to -1, resets to 0 and re-enables the
            // button.
            time -= 1
            if (time >= 0) {
                dialog.binding.btnRetry.let {
                    it.text = "重新发送（${time}s）"
                    countDownHandler.postDelayed(this, 1000)
                }
            } else {
                time = 0
                dialog.binding.btnRetry.let {
                    it.text = "重新发送"
                    it.isEnabled = true
                    it.setTextColor(Color.parseColor("#428FFF"))
                }
            }
        }
    }

    private fun shake(view: View) {
        // Moves the view up to 10 px right and back over 500 ms; CycleInterpolator(5f) repeats
        // that swing five times, producing a horizontal shake.
        val translateAnimation = TranslateAnimation(0f, 10f, 0f, 0f).apply {
            interpolator = CycleInterpolator(5f)
            duration = 500
        }
        view.startAnimation(translateAnimation)
    }

    override fun binder(): NiceDialogFragment<DialogVerifyCodeBinding>.() -> Unit {
        return {
            binding.verificationCodeInput.setTextSize(14f)
            binding.verificationCodeInput.setOnCompleteListener(object :
                VerificationCodeInput.OnCodeInputListener {
                override fun onComplete(content: String?) {
                    // Null content is ignored; otherwise input is locked until showError or
                    // enableInput unlocks it.
                    content?.let {
                        showProgress()
                        binding.verificationCodeInput.isEnabled = false
                        finish(it)
                    }
                }

                override fun onChange(content: String?) {
                    // The message is cleared only while an error is showing, so the first edit
                    // after showError hides it.
                    if (binding.verificationCodeInput.isError) {
                        binding.verificationCodeInput.clearError()
                        binding.tvCodeError.visibility = View.INVISIBLE
                    }
                }
            })
            binding.tvPhone.text = "验证码已发送至$phoneNumber"

            binding.ibClose.setOnClickListener(DismissClickListener(this))

            binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {}

                override fun onViewDetachedFromWindow(v: View) {
                    // Stops the pending tick so the runnable does not keep reposting and touching
                    // the binding after the dialog leaves the window.
                    countDownHandler.removeCallbacks(countDownRunnable)
                }
            })

            // Seconds left of the previous countdown, less the seconds since the last dismissal
            val diff = lastTime - (createTime / 1000 - lastDismissTime / 1000)
            // Both times are cut to whole seconds first: lastTime 40, dismissed at 100 s, created
            // at 115 s gives diff 25 and the countdown resumes at 25; after 40 s or more a fresh
            // 60-second countdown starts.
            if (diff > 0) {
                countDown(diff.toInt())
            } else {
                countDown()
            }


            // This handler does not restart the countdown; the caller must call countDown after a
            // successful resend.
            binding.btnRetry.setOnClickListener {
                showProgress()
                next("")
            }
        }
    }

    fun showProgress() {
        dialog.binding.apply {
            btnRetry.visibility = View.INVISIBLE
            progressBar.visibility = View.VISIBLE
            // Closing is disabled while a request is pending.
            ibClose.isEnabled = false
        }
    }

    fun hideProgress() {
        dialog.binding.apply {
            btnRetry.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
            ibClose.isEnabled = true
        }
    }

    fun showError(msg: String) {
        dialog.binding.verificationCodeInput.showError()
        dialog.binding.tvCodeError.let {
            it.visibility = View.VISIBLE
            it.text = msg
        }
        shake(dialog.binding.verificationCodeInput)
        shake(dialog.binding.tvCodeError)
        // Re-enables the input that onComplete disabled so the user can retype.
        enableInput()
    }

    override fun config(): NiceDialogConfig.() -> Unit {
        return {
            // Back presses and outside taps do not dismiss the dialog.
            isCancelable = false
            width = AutoSizeUtils.dp2px(context, 270f)
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER
            animatorStyleRes = R.style.NiceDialog_Animation_SlideBottom
        }
    }

    fun countDown(time: Int = 60) {
        dialog.binding.btnRetry.let {
            it.isEnabled = false
            this.time = time
            it.text = "重新发送（${this.time}s）"
            it.setTextColor(Color.parseColor("#999999"))
            // The first tick is delayed one second, so the starting value stays visible for a full
            // second.
            countDownHandler.postDelayed(countDownRunnable, 1000)
        }
    }

    fun enableInput() {
        dialog.binding.verificationCodeInput.isEnabled = true
    }
}
