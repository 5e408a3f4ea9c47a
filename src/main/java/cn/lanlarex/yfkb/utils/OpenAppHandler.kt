/*
 * Opens another app at the page's request. It reads "appUrlSchemes" from the bridge JSON, fires an
 * ACTION_VIEW intent for that URI, and answers "true" once startActivity returns or "false" on any
 * error.
 */
package cn.lanlarex.yfkb.utils

import android.content.Intent
import android.net.Uri
import com.alibaba.fastjson.JSON
import com.github.lzyzsd.jsbridge.BridgeHandler
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.CallBackFunction
import dog.abcd.lib.utils.AntiToast

class OpenAppHandler(private val bridgeWebView: BridgeWebView) : BridgeHandler {
    override fun handler(data: String, function: CallBackFunction) {
        try {
            val json = JSON.parseObject(data)
            val uri = Uri.parse(json.getString("appUrlSchemes"))
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // The web view's context need not be an activity, and starting an activity from a
            // non-activity context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The inner try handles the case where starting the intent throws, for example when no
            // app matches, and shows a toast as well. Parse errors reach the outer catch, which
            // only answers "false".
            try {
                bridgeWebView.context.startActivity(intent)
                function.onCallBack("true")
            } catch (e: Exception) {
                e.printStackTrace()
                AntiToast.show(bridgeWebView.context, "没有匹配的APP，请下载安装")
                function.onCallBack("false")
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            function.onCallBack("false")
        }
    }
}
