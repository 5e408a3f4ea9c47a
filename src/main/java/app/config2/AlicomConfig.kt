/*
 * Loads the auth SDK info once from ConfigHelper when the object is first used, and exposes it as
 * both a field and a property.
 */
package app.config2

import cn.lanlarex.yfkb.config.ConfigHelper

/**
 * 阿里云认证 SDK信息
 *
 */
object AlicomConfig {
    @JvmField
    val ALICOM_AUTH_SDK_INFO = ConfigHelper.alicomConfigAuthSdkInfo()

    val alicomAuthSdkInfo: String
        get() = ALICOM_AUTH_SDK_INFO
}
