/*
 * Saves an image for the web page. It parses the bridge JSON, reads "imgUrl" and starts a Glide
 * bitmap load into an ImageSaveTarget. The target saves the file and answers later through the
 * callback kept in JSBridgeHelper.function.
 */
package cn.lanlarex.yfkb.utils

import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.github.lzyzsd.jsbridge.BridgeHandler
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.CallBackFunction

class ImageSaveHandler(val bridgeWebView: BridgeWebView) : BridgeHandler {
    override fun handler(data: String, function: CallBackFunction) {
        // The callback goes into a shared slot because the target replies after this method has
        // returned. A later save call replaces it, so the newer callback gets whatever result
        // arrives next.
        JSBridgeHelper.function = function
        try {
            val json = JSON.parseObject(data)
            val imgUrl = json.getString("imgUrl")
            Glide.with(bridgeWebView)
                .asBitmap()
                .load(imgUrl)
                .into(
                    ImageSaveTarget(
                        this,
                        imgUrl,
                        bridgeWebView
                    )
                )
        } catch (e: java.lang.Exception) {
            // Reached only for errors while parsing or setting up the load. Download failures
            // arrive later in ImageSaveTarget.onLoadFailed.
            e.printStackTrace()
            function.onCallBack("false")
        }
    }
}
