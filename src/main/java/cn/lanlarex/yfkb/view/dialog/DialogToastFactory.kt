/*
 * Shows a full-screen, transparent dialog that cannot be cancelled and works like a toast: it
 * zooms in, waits, zooms out, then dismisses itself and calls `next("")`. `config` sets the window
 * size, the clear background and the non-cancelable flag. `binder` runs on the dialog fragment to
 * set dark status-bar text and turn off dimming, then starts the zoom-in and schedules the
 * zoom-out. Because back and outside touches cannot close it, the shown code only ends it when the
 * zoom-out animation finishes.
 */
package cn.lanlarex.yfkb.view.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.databinding.DialogToastBinding
import com.gyf.immersionbar.ImmersionBar
import dog.abcd.nicedialog.NiceDialogConfig
import dog.abcd.nicedialog.NiceDialogFactory
import dog.abcd.nicedialog.NiceDialogFragment

class DialogToastFactory(context: Context) : NiceDialogFactory<DialogToastBinding, String, String>(context) {

    override fun config(): NiceDialogConfig.() -> Unit = {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        gravity = Gravity.CENTER
        backgroundDrawable = ColorDrawable(Color.TRANSPARENT)
        isCancelable = false
    }

    override fun binder(): NiceDialogFragment<DialogToastBinding>.() -> Unit {
        return {
            ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .fitsSystemWindows(false)
                .init()

            // A zero dim amount keeps the screen behind from darkening, which matches the
            // transparent background.
            dialog?.window?.setDimAmount(0f)
            // Shows for 1.5 seconds, then zooms out and reports completion
            binding.root.postOnAnimationDelayed({
                binding.root.startAnimation(AnimationUtils.loadAnimation(context, R.anim.zoom_out).apply {
                    setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation?) {

                        }

                        // Dismissal and `next` wait for the zoom-out to end, so the caller's
                        // callback runs only after the toast has left the screen.
                        override fun onAnimationEnd(animation: Animation?) {
                            dismiss()
                            this@DialogToastFactory.next("")
                        }

                        override fun onAnimationRepeat(animation: Animation?) {
                        }

                    })
                })
            }, 1500)
            // Starts at once, while the zoom-out is queued for 1500 ms later.
            binding.root.startAnimation(AnimationUtils.loadAnimation(context, R.anim.zoom_in))
        }
    }

}
