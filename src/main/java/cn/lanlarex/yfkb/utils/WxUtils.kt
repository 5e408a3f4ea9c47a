package cn.lanlarex.yfkb.utils

import android.content.Context

import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import app.config2.WechatConfig

object WxUtils {
    /**
     * 判断微信是否安装并支持
     */
    fun isWxAppInstalledAndSupported(context: Context): Boolean {
        // Creates a WeChat API handle with the configured app id on every call, then reports
        // whether the WeChat app is installed.
        val api: IWXAPI = WXAPIFactory.createWXAPI(context, WechatConfig.getWechatAppId())
        return api.isWXAppInstalled
    }
}
