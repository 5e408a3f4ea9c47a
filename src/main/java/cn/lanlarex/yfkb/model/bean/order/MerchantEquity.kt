package cn.lanlarex.yfkb.model.bean.order

/**
 * The plan bought by an order.
 */
data class MerchantEquity(
    val equityName: String,
    val amount: String,
    val gift: String,
    val number: String,
    val unit: String
)
