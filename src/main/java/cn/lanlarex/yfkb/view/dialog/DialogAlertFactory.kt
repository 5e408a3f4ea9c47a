/*
 * Builds a centered dialog with 42 dp side padding that shows message. Its single button dismisses
 * the dialog and then sends Unit through next, so whoever waits on the factory learns that the
 * user confirmed.
 */
package cn.lanlarex.yfkb.view.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import cn.lanlarex.yfkb.databinding.DialogAlertBinding
import dog.abcd.nicedialog.NiceDialogConfig
import dog.abcd.nicedialog.NiceDialogFactory
import dog.abcd.nicedialog.NiceDialogFragment
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * One-button dialog showing message; callers may change the title and button text with bind.
 */
class DialogAlertFactory(
    val context: Context,
    val message: String
) : NiceDialogFactory<DialogAlertBinding, Unit, Unit>(context) {

    override fun config(): NiceDialogConfig.() -> Unit = {
        gravity = Gravity.CENTER
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.MATCH_PARENT
        paddingLeft = AutoSizeUtils.dp2px(this@DialogAlertFactory.context, 42f)
        paddingRight = AutoSizeUtils.dp2px(this@DialogAlertFactory.context, 42f)
    }

    /**
     * Only the message and the button are set here.
     */
    override fun binder(): NiceDialogFragment<DialogAlertBinding>.() -> Unit = {
        binding.dialogMessage.text = message
        binding.dialogOk.setOnClickListener {
            dismiss()
            // Sent after dismiss, so the caller's follow-up runs with the dialog closed.
            this@DialogAlertFactory.next(Unit)
        }
    }

}
