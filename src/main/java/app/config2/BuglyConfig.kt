/*
 * Fetches the Bugly app id and key once from ConfigHelper when the object is first used. The
 * @JvmField fields let Java read them directly, and the Kotlin getters return the same cached
 * strings.
 */
package app.config2

import cn.lanlarex.yfkb.config.ConfigHelper

/**
 * bugly配置信息
 *
 */
object BuglyConfig {

    @JvmField
    val BUGLY_APP_ID = ConfigHelper.buglyConfigAppId()
    @JvmField
    val BUGLY_APP_KEY = ConfigHelper.buglyConfigAppKey()

    val buglyAppId: String
        get() = BUGLY_APP_ID

    val buglyAppKey: String
        get() = BUGLY_APP_KEY
}
