/*
 * Builds a centered dialog 300 dp wide whose content is an image. The image URL comes from
 * RemoteConfigStrings, and the single button only dismisses the dialog.
 */
package cn.lanlarex.yfkb.view.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import app.config2.RemoteConfigStrings
import cn.lanlarex.yfkb.databinding.DialogAssetSafeDescriptionBinding
import com.bumptech.glide.Glide
import dog.abcd.nicedialog.NiceDialogConfig
import dog.abcd.nicedialog.NiceDialogFactory
import dog.abcd.nicedialog.NiceDialogFragment
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 资金安全说明: the picture the server names (assetSafeDescription) and a button that closes it.
 */
class DialogAssetSafeDescriptionFactory(private val context: Context) :
    NiceDialogFactory<DialogAssetSafeDescriptionBinding, Unit, Unit>(context) {

    /**
     * Fixed width, with height following the loaded image.
     */
    override fun config(): NiceDialogConfig.() -> Unit = {
        gravity = Gravity.CENTER
        width = AutoSizeUtils.dp2px(context, 300f)
        height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * If the URL is null or empty, Glide loads nothing and the picture stays blank.
     */
    override fun binder(): NiceDialogFragment<DialogAssetSafeDescriptionBinding>.() -> Unit = {
        Glide.with(binding.ivContent).load(RemoteConfigStrings.getAssetSafeDescriptionImageUrl()).into(binding.ivContent)
        binding.btnOk.setOnClickListener { dismiss() }
    }
}
