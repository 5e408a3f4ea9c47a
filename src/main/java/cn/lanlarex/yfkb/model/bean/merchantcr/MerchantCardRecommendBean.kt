/*
 * Holds one recommended merchant card's display text together with its Equity and Store values,
 * with no logic of its own.
 */
package cn.lanlarex.yfkb.model.bean.merchantcr

data class MerchantCardRecommendBean(
    val cardLogo: String,
    val cardName: String,
    val cardType: String,
    val categoryName: String,
    val equity: Equity,
    val merchantCardId: String,
    val recommendId: String,
    val store: Store
)
