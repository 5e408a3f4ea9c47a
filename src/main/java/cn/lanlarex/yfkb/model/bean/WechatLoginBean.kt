package cn.lanlarex.yfkb.model.bean

/**
 * A WeChat login: with mobileBind the token logs in; otherwise unionid goes on to binding a mobile.
 */
data class WechatLoginBean(
    val mobileBind: Boolean,
    val token: String,
    val unionid: String
)
