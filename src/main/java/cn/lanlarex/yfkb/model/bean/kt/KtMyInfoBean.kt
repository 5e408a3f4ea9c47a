package cn.lanlarex.yfkb.model.bean.kt

/**
 * The user's Kt shop account; type 1 or 2 means verified, ktName is the verified name.
 */
data class KtMyInfoBean(
    val balance: String,
    val reward: String,
    val type: Int,
    val ktName: String
)
