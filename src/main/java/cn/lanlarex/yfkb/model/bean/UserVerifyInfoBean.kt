package cn.lanlarex.yfkb.model.bean

/**
 * isIdentify "1" once the real name is verified; isOpen "1" once a bank card is bound.
 */
data class UserVerifyInfoBean(
    val isIdentify: String,
    val realname: String,
    val idCardNumber: String,
    val isOpen: String
)
