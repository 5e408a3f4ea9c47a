/*
 * Decodes the image file at imagePath, passes the bitmap through AntiImageUtils.comp with 500f by
 * 500f, and emits its base64 text before completing; a null encoding completes without emitting
 * anything.
 */
package cn.lanlarex.yfkb.view.activity

import android.graphics.BitmapFactory

import cn.lanlarex.yfkb.utils.Base64Utils

import dog.abcd.lib.utils.AntiImageUtils

import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe

/**
 * 图片转base64
 */
class ImageBase64Source(private val imagePath: String?) : FlowableOnSubscribe<String> {

    override fun subscribe(it: FlowableEmitter<String>) {
        val base = BitmapFactory.decodeFile(imagePath)
        val bitmap = AntiImageUtils.comp(base, 500f, 500f)
        val base64 = Base64Utils.bitmapToBase64(bitmap)
        if (null != base64) {
            it.onNext(base64)
        }
        it.onComplete()
    }

}
