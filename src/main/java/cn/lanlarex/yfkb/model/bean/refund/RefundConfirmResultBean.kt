package cn.lanlarex.yfkb.model.bean.refund

import java.io.Serializable

/**
 * The refund the server works out for a card; passed on to the confirm page as a Serializable.
 */
data class RefundConfirmResultBean(
    val userCardViolateReturnId: String,
    val userCardId: String,
    val refundAmount: String,
    val mobile: String
) : Serializable
