/*
 * Builds a centred, full-width dialog with 42 dp side margins; its left button dismisses it and
 * calls finish, and its right button dismisses it and calls next, each with an empty string.
 */
package cn.lanlarex.yfkb.view.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import cn.lanlarex.yfkb.databinding.DialogBinding
import dog.abcd.nicedialog.NiceDialogConfig
import dog.abcd.nicedialog.NiceDialogFactory
import dog.abcd.nicedialog.NiceDialogFragment
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * Two-button dialog; callers fill in the texts with bind.
 */
class DialogFactory(
    val context: Context
) : NiceDialogFactory<DialogBinding, String, String>(context) {

    override fun config(): NiceDialogConfig.() -> Unit = {
        gravity = Gravity.CENTER
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.MATCH_PARENT
        paddingLeft = AutoSizeUtils.dp2px(this@DialogFactory.context, 42f)
        paddingRight = AutoSizeUtils.dp2px(this@DialogFactory.context, 42f)
    }

    override fun binder(): NiceDialogFragment<DialogBinding>.() -> Unit = {
        binding.btnLeft.setOnClickListener {
            // Both buttons dismiss first and then report, so the dialog is already closing when
            // the caller's handler runs.
            dismiss()
            this@DialogFactory.finish("")
        }
        binding.btnRight.setOnClickListener {
            dismiss()
            this@DialogFactory.next("")
        }
    }

}
