/*
 * Shows one WindowAdBean as a centred dialog with 48 dp side margins and a transparent window
 * background, so only the layout's picture and close button are visible. Tapping the picture
 * dismisses the dialog and runs ad.jumpData.handleClick, while the close button dismisses it and
 * calls finish.
 */
package cn.lanlarex.yfkb.view.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import cn.lanlarex.yfkb.databinding.DialogWindowAdBinding
import cn.lanlarex.yfkb.model.bean.WindowAdBean
import com.bumptech.glide.Glide
import dog.abcd.nicedialog.NiceDialogConfig
import dog.abcd.nicedialog.NiceDialogFactory
import dog.abcd.nicedialog.NiceDialogFragment
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * A window (pop-up) ad: its picture, tapped to follow its jump, and a close button.
 */
class DialogWindowAdFactory(
    val context: Context,
    val ad: WindowAdBean
) : NiceDialogFactory<DialogWindowAdBinding, Unit, Unit>(context) {

    override fun config(): NiceDialogConfig.() -> Unit = {
        gravity = Gravity.CENTER
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.MATCH_PARENT
        paddingLeft = AutoSizeUtils.dp2px(this@DialogWindowAdFactory.context, 48f)
        paddingRight = AutoSizeUtils.dp2px(this@DialogWindowAdFactory.context, 48f)
        backgroundDrawable = ColorDrawable(Color.TRANSPARENT)
    }

    override fun binder(): NiceDialogFragment<DialogWindowAdBinding>.() -> Unit = {
        Glide.with(binding.ivAd).load(ad.imageLink).into(binding.ivAd)
        binding.ivAd.setOnClickListener {
            dismiss()
            // This handler calls no finish itself; only the close handler below does.
            ad.jumpData.handleClick()
        }
        binding.ibClose.setOnClickListener {
            dismiss()
            this@DialogWindowAdFactory.finish(Unit)
        }
    }
}
