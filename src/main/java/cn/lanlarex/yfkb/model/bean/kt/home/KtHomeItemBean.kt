package cn.lanlarex.yfkb.model.bean.kt.home

/**
 * A product of a Kt shop product type.
 */
data class KtHomeItemBean(
    val productId: String,
    val groupTypeId: String,
    val productName: String,
    val productImage: String,
    val salePrice: String,
    val marketPrice: String
)
