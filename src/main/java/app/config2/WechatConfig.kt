package app.config2

import cn.lanlarex.yfkb.config.ConfigHelper

/**
 * 微信SDK相关配置
 */
object WechatConfig {
    
    /**
     * 微信AppID
     */
    val WECHAT_APP_ID: String = ConfigHelper.wechatConfigAppId()
    
    /**
     * 微信AppSecret
     */
    val WECHAT_APP_SECRET: String = ConfigHelper.wechatConfigAppSecret()
    
    /**
     * 微信原始ID
     */
    var WECHAT_ORIGIN_ID = "YOUR_WECHAT_ORIGIN_ID"
    
    /**
     * 获取微信AppID
     */
    fun getWechatAppId(): String = WECHAT_APP_ID
    
    /**
     * 获取微信AppSecret
     */
    fun getWechatAppSecret(): String = WECHAT_APP_SECRET
    
    /**
     * 获取微信原始ID
     */
    fun getWechatOriginId(): String = WECHAT_ORIGIN_ID
}
