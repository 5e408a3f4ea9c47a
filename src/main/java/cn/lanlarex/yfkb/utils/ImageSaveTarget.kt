/*
 * Receives the bitmap that Glide loads for ImageSaveHandler and writes it with SaveBitmapUtils
 * under a name taken from the URL. It reports "true" or "false" through the callback that the
 * handler stored in JSBridgeHelper.function.
 */
package cn.lanlarex.yfkb.utils

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.github.lzyzsd.jsbridge.BridgeWebView

class ImageSaveTarget(
    private val handler: ImageSaveHandler,
    private val imgUrl: String,
    view: BridgeWebView
) :
    CustomViewTarget<BridgeWebView, Bitmap>(view) {
    /**
     * Name example: "a/b/photo.png?w=1" becomes "a/b/photo.png", then "photo.png", then "photo".
     * replace drops every ".png", not just a trailing one.
     */
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        try {
            // File name: last path segment of the URL without query and ".png"
            SaveBitmapUtils.saveBitmap(
                handler.bridgeWebView.context,
                resource,
                imgUrl.split("?").first().split("/").last().replace(".png", "")
            )
            // Reached only if saveBitmap returns without throwing. Any exception from it is
            // reported as "false".
            JSBridgeHelper.function?.onCallBack("true")
        } catch (e: Exception) {
            JSBridgeHelper.function?.onCallBack("false")
        }
    }

    /**
     * Glide calls this when the download or decode fails, so the page learns of the failure here
     * rather than in the handler.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        JSBridgeHelper.function?.onCallBack("false")
    }

    override fun onResourceCleared(placeholder: Drawable?) {
    }
}
