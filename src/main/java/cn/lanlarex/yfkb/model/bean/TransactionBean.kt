package cn.lanlarex.yfkb.model.bean

/**
 * One order in the user's transaction list. orderType "PREPAID" is a card purchase; paymentType
 * "TIME" or "EXP" pays with a count or experience card.
 */
data class TransactionBean(
    val orderId: String,
    val orderType: String,
    val orderStatus: String,
    val orderTitle: String,
    val orderContent: String,
    val orderAmount: String,
    val settleAmount: String,
    val productCount: String,
    val unit: String,
    val paymentType: String,
    val storeName: String,
    val storeLogo: String,
    val createTime: String
)
