package cn.lanlarex.yfkb.model.bean.refund

/**
 * The details of a refund.
 */
data class RefundDetailBean(
    val userCardViolateReturnId: String,
    val userCardId: String,
    val cardLogo: String,
    val cardName: String,
    val cardType: String,
    val cardNo: String,
    val equityName: String,
    val storeName: String,
    val refundAmount: String,
    val returnReason: String,
    val description: String,
    val status: String,
    val statusLabel: String,
    val createTime: String,
    val applyTime: String,
    val finishTime: String
)
