/*
 * Builds a centered, full-width confirmation dialog with a 42 dp inset on each side and a height
 * that wraps its content. The close button only dismisses the dialog. The left button dismisses
 * and calls `finish(Unit)`, and the right button dismisses and calls `next(Unit)`, so callers tell
 * the two choices apart by which callback fires.
 */
package cn.lanlarex.yfkb.view.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import cn.lanlarex.yfkb.databinding.DialogConfirmStoreBinding
import dog.abcd.nicedialog.NiceDialogConfig
import dog.abcd.nicedialog.NiceDialogFactory
import dog.abcd.nicedialog.NiceDialogFragment
import me.jessyan.autosize.utils.AutoSizeUtils

class DialogConfirmStoreFactory(
    val context: Context
) : NiceDialogFactory<DialogConfirmStoreBinding, Unit, Unit>(context) {
    override fun config(): NiceDialogConfig.() -> Unit = {
        gravity = Gravity.CENTER
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.MATCH_PARENT
        paddingLeft = AutoSizeUtils.dp2px(this@DialogConfirmStoreFactory.context, 42f)
        paddingRight = AutoSizeUtils.dp2px(this@DialogConfirmStoreFactory.context, 42f)
    }

    override fun binder(): NiceDialogFragment<DialogConfirmStoreBinding>.() -> Unit = {
        binding.ibClose.setOnClickListener { dismiss() }
        binding.btnLeft.setOnClickListener {
            dismiss()
            this@DialogConfirmStoreFactory.finish(Unit)
        }
        binding.btnRight.setOnClickListener {
            dismiss()
            this@DialogConfirmStoreFactory.next(Unit)
        }
    }

}
