package cn.lanlarex.yfkb.utils

import androidx.appcompat.app.AppCompatActivity
import app.di.AppModule
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.CallBackFunction
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * The native side of the H5 pages: the handlers every web page of the app may call.
 */
object JSBridgeHelper {

    /**
     * The page callback of the image being saved (ImageSaveHandler), answered when Glide is done.
     */
    var function: CallBackFunction? = null

    fun register(webView: BridgeWebView, activity: AppCompatActivity) {
        webView.registerHandler("openApp", OpenAppHandler(webView))
        webView.registerHandler("openPath", OpenPathHandler)
        webView.registerHandler("request", RequestHandler(activity))
        webView.registerHandler("share", ShareHandler(activity))
        webView.registerHandler("saveImage", ImageSaveHandler(webView))
    }

    /**
     * A web link opens in the app's web page, anything else is an app route. An unknown route
     * answers "false" to the page.
     */
    fun openByPath(path: String, function: CallBackFunction) {
        if (path.startsWith("http")) {
            ARouter.getInstance().build("/main/activity/web").withString("url", path).navigation()
            return
        }
        ARouter.getInstance().build(path).navigation(null, object : NavCallback() {
            override fun onArrival(postcard: Postcard?) {
            }

            override fun onLost(postcard: Postcard?) {
                function.onCallBack("false")
            }
        })
    }

    /**
     * Uploads the local file named by "file" to "url" as the multipart part "file", with the
     * "params" as further parts and the "headers"; the answer goes to the page as RequestHandler's
     * does.
     */
    fun uploadFile(json: JSONObject, function: CallBackFunction, activity: AppCompatActivity) {
        val file = File(json.getString("file"))
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
        json.getJSONObject("params")?.let { params ->
            for (key in params.keys) {
                body.addFormDataPart(key, params.getString(key))
            }
        }
        val builder = Request.Builder().url(json.getString("url")).post(body.build())
        json.getJSONObject("headers")?.let { headers ->
            for (key in headers.keys) {
                builder.addHeader(key, headers.getString(key))
            }
        }
        AppModule.okHttpClient.newCall(builder.build())
            .enqueue(RequestCallback(RequestHandler(activity), function))
    }
}
