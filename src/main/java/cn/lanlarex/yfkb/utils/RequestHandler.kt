/*
 * Sends HTTP requests for the web page through the shared AppModule.okHttpClient. The JSON names
 * the url, method, params, headers, body and needToken. A non-empty "file" diverts the call to
 * JSBridgeHelper.uploadFile. Otherwise params go into both a query string and a form body, headers
 * are copied, and the call is enqueued with a RequestCallback that answers the page.
 */
package cn.lanlarex.yfkb.utils

import androidx.appcompat.app.AppCompatActivity
import app.di.AppModule
import com.alibaba.fastjson.JSON
import com.github.lzyzsd.jsbridge.BridgeHandler
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.orhanobut.logger.Logger
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.net.URLEncoder

class RequestHandler(private val activity: AppCompatActivity) :
    BridgeHandler {
    override fun handler(data: String, function: CallBackFunction) {
        Logger.i(data)
        val json = JSON.parseObject(data)
        if (json.containsKey("file")) {
            //包含file参数，表示上传文件
            if (json.getString("file").length > 0) {
                JSBridgeHelper.uploadFile(
                    json,
                    function,
                    activity
                )
                return
            }
        }
        val formBuilder = FormBody.Builder()
        val strBuilder = StringBuilder()
        if (json.containsKey("params")) {
            val params = json.getJSONObject("params")
            // Example: params {"a":"1","b":"x y"} give "?a=1&b=x+y&", because URLEncoder turns a
            // space into "+" and the trailing "&" is kept. The form body gets the raw, unencoded
            // values.
            strBuilder.append("?")
            for (key in params.keys) {
                strBuilder.append(URLEncoder.encode(key, "UTF-8")).append("=")
                    .append(URLEncoder.encode(params.getString(key), "UTF-8")).append("&")
                val value = params.getString(key)
                formBuilder.add(key, value)
            }
        }
        val formBody = formBuilder.build()
        // The query string is appended whatever the method, so for a POST the params travel both
        // in the URL and in the form body.
        val url = json.getString("url") + strBuilder.toString()
        val builder = Request.Builder().url(url)
        if (json.containsKey("headers")) {
            val headers = json.getJSONObject("headers")
            for (key in headers.keys) {
                val value = headers.getString(key)
                builder.addHeader(key, value)
            }
        }
        // Drop the Authorization header unless the page explicitly asks for the token
        if (!json.containsKey("needToken") || !json.getBoolean("needToken")) {
            builder.removeHeader("Authorization")
        }
        val okRequest: Request
        // The comparison is exact and case-sensitive. Anything else, including "get" or a missing
        // method, becomes a POST.
        if ("GET" == json.getString("method")) {
            okRequest = builder.get().build()
        } else if (json.containsKey("body")) {
            val bodyStr = json.getString("body")
            // A non-empty body is sent as JSON text exactly as given. An empty one falls back to
            // the form body built from params.
            if (bodyStr.isNotEmpty()) {
                val body = json.getString("body")
                    .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                okRequest = builder.post(body).build()
            } else {
                okRequest = builder.post(formBody).build()
            }
        } else {
            okRequest = builder.post(formBody).build()
        }
        // The call runs asynchronously. RequestCallback holds this handler and the callback and
        // sends the page its reply when the response arrives.
        AppModule.okHttpClient.newCall(okRequest).enqueue(RequestCallback(this, function))
    }

}
