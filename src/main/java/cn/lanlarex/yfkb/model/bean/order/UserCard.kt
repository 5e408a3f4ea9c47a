/*
 * Holds one user's card record, with amounts, gifts, scores and their totals as strings, while
 * lastPurchaseTime is typed Any.
 */
package cn.lanlarex.yfkb.model.bean.order

/**
 * Equality, hashCode and copy cover all nineteen properties, and componentN follows declaration
 * order.
 */
data class UserCard(
    val amount: String,
    val buyStoreId: String,
    val cardNo: String,
    val cardType: String,
    val createTime: String,
    val gift: String,
    val isDeleted: String,
    val lastPurchaseTime: Any,
    val merchantCardId: String,
    val merchantId: String,
    val score: String,
    val status: String,
    val totalAmount: String,
    val totalGift: String,
    val totalScore: String,
    val totalpurchaseCount: String,
    val userCardId: String,
    val userId: String,
    val walletId: String
)
