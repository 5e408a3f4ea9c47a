package cn.lanlarex.yfkb.model.bean.refund

import java.io.Serializable

/**
 * What a card refund can be asked with; passed on to the confirm page as a Serializable.
 */
data class RefundRequestBean(
    val userCardId: String,
    val cardName: String,
    val cardLogo: String,
    val cardType: String,
    val equityName: String,
    val amount: String,
    val gift: String,
    val remainNumber: String,
    val unit: String,
    val buyAmount: String,
    val refundAmount: String,
    val reasonList: List<Reason>?
) : Serializable {
    data class Reason(
        val returnReasonId: String,
        val returnReason: String,
        val returnReasonType: String
    ) : Serializable
}
