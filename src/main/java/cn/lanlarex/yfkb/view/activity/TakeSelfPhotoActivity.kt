/*
 * Shows a shoot button that opens PictureSelector's camera for one image with compression and the
 * Glide image engine. The first result's file path is posted on the "takeSelfPhotoShot"
 * LiveEventBus channel, and then the page closes. Cancelling the camera leaves the page open.
 */
package cn.lanlarex.yfkb.view.activity

import android.os.Bundle
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity
import cn.lanlarex.yfkb.utils.GlideEngine
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import kotlinx.android.synthetic.main.activity_take_self_photo.*

/**
 * 拍摄人像: takes a photo with the front camera and posts its file path on "takeSelfPhotoShot"
 * for the H5 page that asked for it.
 */
@Route(path = "/main/activity/take_self_photo")
class TakeSelfPhotoActivity : BaseActivity() {

    override fun layoutId(): Int = R.layout.activity_take_self_photo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // White status bar with dark icons, with content kept below it.
        ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .init()
        btnBack.setOnClickListener { finish() }
        btnShoot.setOnClickListener { shoot() }
    }

    fun shoot() {
        // The result comes back through the listener below rather than onActivityResult.
        PictureSelector.create(this)
            .openCamera(PictureMimeType.ofImage())
            .isCameraAroundState(true)
            .compress(true)
            .minimumCompressSize(200)
            .loadImageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: MutableList<LocalMedia?>?) {
                    // An empty or null result neither posts nor closes.
                    val media = result?.firstOrNull() ?: return
                    // Uses the compressed file first, then the real path, then the raw path.
                    val path = media.compressPath ?: media.realPath ?: media.path
                    // Posted before finish, so a listener receives the path while this page is
                    // still closing.
                    LiveEventBus.get("takeSelfPhotoShot", String::class.java).post(path)
                    finish()
                }

                // Cancel does nothing, so the user can shoot again.
                override fun onCancel() {
                }
            })
    }
}
