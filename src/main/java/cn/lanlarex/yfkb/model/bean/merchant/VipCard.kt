/*
 * Immutable card record whose values are all strings except merchantId, typed Any, and userCardId,
 * the only nullable field.
 */
package cn.lanlarex.yfkb.model.bean.merchant

/**
 * As a data class it gets equals, hashCode, copy and toString built from all sixteen constructor
 * values.
 */
data class VipCard(
    val amount: String,
    val buyerLimit: String,
    val cardDescription: String,
    val cardLogo: String,
    val cardName: String,
    val cardType: String,
    val equityName: String,
    val gift: String,
    val initQuantity: String,
    val issuedQuantity: String,
    val merchantCardId: String,
    val merchantId: Any,
    val number: String,
    val unit: String,
    val unitPrice: String,
    val userCardId: String?
)
