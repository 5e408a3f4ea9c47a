/*
 * Decodes the image file at path, passes it to AntiImageUtils.comp with 500 by 500 bounds, and
 * emits its Base64 text once before completing.
 */
package cn.lanlarex.yfkb.view.activity

import android.graphics.BitmapFactory

import cn.lanlarex.yfkb.utils.Base64Utils

import dog.abcd.lib.utils.AntiImageUtils

import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe

class ImageBase64Subscriber<T>(val path: String?) : FlowableOnSubscribe<String> {
    override fun subscribe(it: FlowableEmitter<String>) {
        val comp = AntiImageUtils.comp(BitmapFactory.decodeFile(path), 500F, 500F)
        val base64 = Base64Utils.bitmapToBase64(comp)
        // A null encoding completes the stream with no item, so subscribers get no value.
        if (base64 != null) {
            it.onNext(base64)
        }
        it.onComplete()

    }

}
