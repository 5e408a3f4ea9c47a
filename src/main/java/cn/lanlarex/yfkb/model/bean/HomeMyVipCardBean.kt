package cn.lanlarex.yfkb.model.bean

/**
 * A card in the home page's "my cards" carousel; cardType "1" stored value, "2" count, "3"
 * experience.
 */
data class HomeMyVipCardBean(
    val cardLogo: String,
    val cardName: String,
    val cardType: String,
    val storeAddress: String,
    val storeDistance: String,
    val userCardId: String
)
