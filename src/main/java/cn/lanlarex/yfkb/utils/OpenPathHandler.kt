/*
 * Reads "path" from the bridge JSON and hands it, with the callback, to JSBridgeHelper.openByPath.
 * An exception from parsing or opening yields "false".
 */
package cn.lanlarex.yfkb.utils

import com.alibaba.fastjson.JSON
import com.github.lzyzsd.jsbridge.BridgeHandler
import com.github.lzyzsd.jsbridge.CallBackFunction

object OpenPathHandler : BridgeHandler {
    override fun handler(data: String, function: CallBackFunction) {
        try {
            val json = JSON.parseObject(data)
            val href = json.getString("path")
            JSBridgeHelper.openByPath(href, function)
            // "true" here means only that openByPath returned without throwing.
            function.onCallBack("true")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            function.onCallBack("false")
        }
    }
}
