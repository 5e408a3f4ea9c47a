/*
 * Callers report send results with an error text, read the code, amount and type, count down, and
 * reach the status text and commit button.
 */
package app.ui.view

import android.widget.Button
import android.widget.TextView
import app.config.inject.BaseView

interface SmsCodeView : BaseView {
    fun showSend(send: Boolean, rxhttpException: String)
    fun getCode(): String
    fun countDown()
    fun getAmount(): String
    fun getType(): Int
    fun getTvStatus(): TextView
    fun getBtnCommit(): Button
    fun showSuccess(msg: String)
}
