package cn.lanlarex.yfkb.model.bean

/**
 * One of the user's cards in the cards tab; cardType "1" stored value, "2" count, "3" experience.
 * Amounts and counts are text.
 */
data class HomeVipCardBean(
    val userCardId: String,
    val cardType: String,
    val cardName: String,
    val cardLogo: String,
    val equityName: String,
    val amount: String,
    val gift: String,
    val remainNumber: String,
    val unit: String,
    val refunding: Boolean,
    val storeId: String,
    val storeName: String,
    val storeAddress: String,
    val storeCategoryName: String,
    val storeDistance: String
)
