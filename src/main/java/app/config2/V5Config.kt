package app.config2

import cn.lanlarex.yfkb.config.ConfigHelper

/**
 * V5 相关配置
 */
object V5Config {
    
    /**
     * V5站点编号
     */
    val SITE_NO: String = ConfigHelper.v5ConfigSiteNo()
    
    /**
     * V5应用ID
     */
    val APP_ID: String = ConfigHelper.v5ConfigAppId()
    
    /**
     * 获取站点编号
     */
    fun getSiteNo(): String = SITE_NO
    
    /**
     * 获取应用ID
     */
    fun getAppId(): String = APP_ID
}
