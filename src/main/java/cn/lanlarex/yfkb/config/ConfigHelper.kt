/*
 * Supplies service configuration strings by calling JNI functions whose bodies live in a native
 * library.
 */
package cn.lanlarex.yfkb.config

object ConfigHelper {
    init {
        // Runs on first access, so the library loads before any external call.
        System.loadLibrary("config")
    }

    external fun wechatConfigAppId(): String
    external fun wechatConfigAppSecret(): String
    external fun v5ConfigAppId(): String
    external fun v5ConfigSiteNo(): String
    external fun buglyConfigAppId(): String
    external fun buglyConfigAppKey(): String
    external fun umConfigAppKey(): String
    external fun umMessageSecret(): String
    external fun alicomConfigAuthSdkInfo(): String
}
