package cn.lanlarex.yfkb.model.bean.order

/**
 * The card product of an order; cardType "1" stored value, "2" count, "3" experience.
 */
data class MerchantCard(
    val cardLogo: String,
    val cardName: String,
    val cardType: String
)
