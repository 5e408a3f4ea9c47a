package cn.lanlarex.yfkb.model.bean.refund

/**
 * The SMS code request of a refund.
 */
data class RefundCodeBean(
    val userCardViolateReturnId: String,
    val mobile: String
)
