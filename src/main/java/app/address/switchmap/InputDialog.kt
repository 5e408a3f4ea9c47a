/*
 * Shows a modal text-input dialog on top of AstiAlertBase. show() first closes any dialog left
 * from an earlier call, then builds a new AlertDialog whose window content is the inflated input
 * layout, and registers the dialog with AstiAlertManager. The right button passes the current text
 * to InputConfirmListener.validate and closes only when it returns true, while the left button
 * always closes. About 300 ms after showing, focus moves to the field, the caret goes to the end
 * of the prefilled content, and the soft keyboard is requested. The view field is set only by
 * createView, so getInputView must not run before show.
 */
package app.address.switchmap

import android.app.AlertDialog
import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import cn.lanlarex.yfkb.R
import dog.abcd.lib.alert.AstiAlertBase
import dog.abcd.lib.alert.AstiAlertManager
import me.jessyan.autosize.utils.AutoSizeUtils

class InputDialog(context: Context?, theme: String?, val title: String, val hint: String, val content: String, val onConfirmListener: InputConfirmListener) : AstiAlertBase(context, theme) {

    /**
     * Reassigned by every createView call; after show it holds the layout given to
     * window.setContentView, which the buttons, getInputView and the delayed keyboard task read.
     */
    lateinit var view: View
    /**
     * Null until the first show, so cancel and dismiss do nothing before then, while getDialog and
     * getWindow throw.
     */
    var alertDialog: AlertDialog? = null

    /**
     * Returning false from validate keeps the dialog open, so the caller can reject the entered
     * text.
     */
    interface InputConfirmListener{
        fun validate(content: String):Boolean
    }

    fun getInputView(): AppCompatEditText{
        return view.findViewById(R.id.etInput)
    }

    override fun cancel() {
        // Any exception from cancelling is discarded, so cancel never throws.
        try {
            alertDialog?.cancel()
        } catch (e: Exception) {
        }
    }

    override fun createView(): View {
        view = LayoutInflater.from(context).inflate(R.layout.layout_alert_input, null)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        tvTitle.text = title
        val etInput = view.findViewById<EditText>(R.id.etInput)
        etInput.hint = hint
        // The caret is later placed at content.length, which matches this prefilled text.
        view.findViewById<AppCompatEditText>(R.id.etInput).setText(content)
        view.findViewById<Button>(R.id.btn_left).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dismiss()
            }
        })
        view.findViewById<Button>(R.id.btn_right).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (onConfirmListener.validate(getInputView().text.toString())) {
                    dismiss()
                }
            }
        })
        return view
    }

    /**
     * show passes this to setCancelable, so the back key and outside taps do not close the dialog;
     * only the buttons do.
     */
    override fun cancelable(): Boolean {
        return false
    }

    override fun dismiss() {
        try {
            alertDialog?.dismiss()
        } catch (e: Exception) {
        }
    }

    override fun getDialog(): AlertDialog {
        return alertDialog!!
    }

    override fun getWindow(): Window {
        return alertDialog?.window!!
    }

    override fun show() {
        // Closing the previous dialog first means repeated show calls replace the dialog rather
        // than stacking several.
        dismiss()
        try {
            alertDialog = AlertDialog.Builder(context).create()
            alertDialog?.setView(createView())
            alertDialog?.show()
            val window = alertDialog?.window
            alertDialog?.setCancelable(cancelable())
            // A second inflation replaces view, so the buttons and getInputView act on the copy
            // that is actually displayed.
            window?.setContentView(createView())
            window?.setBackgroundDrawableResource(R.color.alpha)

            // Handler() with no Looper binds to the calling thread's looper, so show must run on a
            // thread that has one, normally the main thread.
            val handler = Handler()
            handler.postDelayed(object : Runnable {
                override fun run() { // 在Runnable的run()中实现延时打开键盘的操作
                    getInputView().requestFocus()
                    getInputView().setSelection(content.length)
                    val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.showSoftInput(getInputView(), 0)
                }
            }, 300L)
            if (window != null && window.decorView != null) {
                val attributes = window.decorView.layoutParams
                if (attributes != null) {
                    // Fixes the dialog width at 320 dp, converted to pixels by AutoSizeUtils.
                    attributes.width = AutoSizeUtils.dp2px(context, 320f)
                }
            }
            // This overrides the background set from R.color.alpha a few lines above.
            window?.setBackgroundDrawableResource(R.color.transparent)
            AstiAlertManager.getInstance().add(this)
        } catch (e: Exception) {
            // A failure anywhere in show is only printed, so the dialog can be left partly built.
            e.printStackTrace()
        }
    }

}
