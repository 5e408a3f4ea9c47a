package cn.lanlarex.yfkb.model.bean.kt.home

/**
 * The Kt shop's home page: adverts, pre-sale products and the product types.
 */
data class KtHomeBean(
    val advertList: List<Advert>,
    val preSellList: List<ProductPreSell>,
    val productTypeList: List<ProductType>
)
