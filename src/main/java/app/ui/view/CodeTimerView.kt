/*
 * View contract for a code flow: start the timer, toggle code input, show send state, read the
 * code and reach the submit button.
 */
package app.ui.view

import android.view.View
import app.config.inject.BaseView

interface CodeTimerView : BaseView {
    fun startTimer()
    fun setCodeEnable(enable: Boolean)
    fun showSend(send: Boolean)
    fun getCodeString(): String
    fun getBtnSubmit(): View
}
