/*
 * Builds the home-page alert as a centered dialog with 42 dp side padding. binder fills the title
 * and content, hides the image when imageLink is null or empty and loads it otherwise. OK
 * dismisses the dialog and then runs the alert's jump, if there is one; the close button only
 * dismisses.
 */
package cn.lanlarex.yfkb.view.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import cn.lanlarex.yfkb.databinding.DialogAdMainBinding
import cn.lanlarex.yfkb.model.bean.homealert.HomeAlertBean
import com.bumptech.glide.Glide
import dog.abcd.nicedialog.NiceDialogConfig
import dog.abcd.nicedialog.NiceDialogFactory
import dog.abcd.nicedialog.NiceDialogFragment
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * The user alert of the home page: title, text and picture; the button follows its jump.
 */
class DialogAdMainFactory(
    val context: Context,
    val alert: HomeAlertBean
) : NiceDialogFactory<DialogAdMainBinding, Unit, Unit>(context) {

    /**
     * Full width minus the padding, with height set by the content.
     */
    override fun config(): NiceDialogConfig.() -> Unit = {
        gravity = Gravity.CENTER
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.MATCH_PARENT
        paddingLeft = AutoSizeUtils.dp2px(this@DialogAdMainFactory.context, 42f)
        paddingRight = AutoSizeUtils.dp2px(this@DialogAdMainFactory.context, 42f)
    }

    override fun binder(): NiceDialogFragment<DialogAdMainBinding>.() -> Unit = {
        binding.tvTitle.text = alert.title
        binding.tvContent.text = alert.content
        binding.ivImage.visibility = if (alert.imageLink.isNullOrEmpty()) View.GONE else View.VISIBLE
        Glide.with(binding.ivImage).load(alert.imageLink).into(binding.ivImage)
        binding.btnOk.setOnClickListener {
            // Dismissed first, so the jump's target opens with the dialog already gone.
            dismiss()
            // With no jumpData the button only closes the dialog.
            alert.jumpData?.handleClick()
        }
        binding.ibClose.setOnClickListener { dismiss() }
    }
}
