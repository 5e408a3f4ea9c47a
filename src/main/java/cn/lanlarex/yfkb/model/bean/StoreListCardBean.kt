package cn.lanlarex.yfkb.model.bean

/**
 * A card a listed store sells; cardType "1" stored value, "2" count, "3" experience.
 */
data class StoreListCardBean(
    val cardType: String,
    val cardName: String,
    val standards: String,
    val discount: String
)
