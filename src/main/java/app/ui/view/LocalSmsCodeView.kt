/*
 * Callers report send results with an error text, read the code, amount and local type, start the
 * countdown, and get the status text and commit button.
 */
package app.ui.view

import android.widget.Button
import android.widget.TextView
import app.config.inject.BaseView

/**
 * 本地验证码视图
 */
interface LocalSmsCodeView : BaseView {
    fun showSend(send: Boolean, rxhttpException: String)

    fun getCode(): String

    fun countDown()

    fun getAmount(): String

    fun getLocalType(): Int

    fun getTvStatus(): TextView

    fun getBtnCommit(): Button

    fun showSuccess(msg: String)
}
