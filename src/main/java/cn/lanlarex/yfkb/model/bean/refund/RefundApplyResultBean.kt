package cn.lanlarex.yfkb.model.bean.refund

/**
 * The result of a refund application.
 */
data class RefundApplyResultBean(
    val userCardViolateReturnId: String,
    val userCardId: String,
    val status: String,
    val refundAmount: String
)
