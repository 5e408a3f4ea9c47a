/*
 * Opens the share dialog for the web page. It reads the share fields from the bridge JSON and, if
 * "needUserId" is true, appends the logged-in user's id to the url. If the user lacks a token or
 * user info, it shows the login prompt built from LoginAskBinder and LoginAskNext and answers
 * "false" without sharing.
 */
package cn.lanlarex.yfkb.utils

import androidx.appcompat.app.AppCompatActivity
import cn.lanlarex.yfkb.view.dialog.DialogFactory
import cn.lanlarex.yfkb.view.dialog.ShareDialog
import com.alibaba.fastjson.JSON
import com.github.lzyzsd.jsbridge.BridgeHandler
import com.github.lzyzsd.jsbridge.CallBackFunction
import app.localcache.UserCache

class ShareHandler(private val activity: AppCompatActivity) :
    BridgeHandler {
    override fun handler(data: String, function: CallBackFunction) {
        try {
            val json = JSON.parseObject(data)
            var url = json.getString("url")
            // getBoolean gives a nullable Boolean, so the comparison with true below treats a
            // missing key as false.
            val needUserId = json.getBoolean("needUserId")
            if (needUserId == true) {
                if (UserCache.instance.hasToken() && UserCache.instance.hasUserInfo()) {
                    // The id is concatenated directly. For example, url "share?uid=" with userId
                    // 42 becomes "share?uid=42".
                    url += UserCache.instance.getUserInfo()?.userId
                } else {
                    DialogFactory(activity)
                        .onNext(LoginAskNext)
                        .create()
                        .bind(LoginAskBinder)
                        .show(activity.supportFragmentManager, "loginAsk")
                    // "false" here means the share was withheld for login, not that parsing
                    // failed.
                    function.onCallBack("false")
                    return
                }
            }
            ShareDialog
                .create(
                    json.getString("title"),
                    json.getString("description"),
                    url,
                    json.getString("imgUrl"),
                    json.getString("miniId"),
                    json.getString("miniPath"),
                    json.getString("miniImgUrl")
                )
                .show(activity.supportFragmentManager, "shareDialog")
            // "true" reports only that the dialog was shown, not that the user completed a share.
            function.onCallBack("true")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            function.onCallBack("false")
        }
    }
}
