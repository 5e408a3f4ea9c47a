/*
 * Fetches the U-Message app key and message secret once from ConfigHelper when the object is first
 * used. The @JvmField fields serve Java callers, and the properties return the same cached
 * strings.
 */
package app.config2

import cn.lanlarex.yfkb.config.ConfigHelper

/**
 * U-Message配置信息
 *
 */
object UmengConfig {
    @JvmField
    val UM_APP_KEY = ConfigHelper.umConfigAppKey()
    @JvmField
    val UM_MESSAGE_SECRET = ConfigHelper.umMessageSecret()

    val umAppKey: String
        get() = UM_APP_KEY

    val umMessageSecret: String
        get() = UM_MESSAGE_SECRET

}
