/*
 * Immutable value holder for one presale product, with its prices and URL kept as strings.
 */
package cn.lanlarex.yfkb.model.bean.kt.home

data class ProductPreSell(
    val description: String,
    val groupId: String,
    val hostUrl: String,
    val marketPrice: String,
    val productId: String,
    val productName: String,
    val saleSrice: String,
    val startTime: Long
)
