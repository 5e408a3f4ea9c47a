package cn.lanlarex.yfkb.model.bean

/**
 * The logged-in user. isIdentify is "1" once the real name is verified.
 */
data class UserInfoBean(
    val userId: String,
    val nickname: String,
    val avatarurl: String,
    val realname: String,
    val isIdentify: String,
    val bankCardCount: String,
    val country: String,
    val province: String,
    val city: String
)
