package cn.lanlarex.yfkb.model.bean

/**
 * The answer to a login by SMS code.
 */
data class LoginInfoBean(
    val token: String
)
