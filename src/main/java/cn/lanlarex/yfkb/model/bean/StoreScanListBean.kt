package cn.lanlarex.yfkb.model.bean

/**
 * What a store's scan code offers: the store and the user's cards that can pay there.
 */
data class StoreScanListBean(
    val storeId: String,
    val storeName: String,
    val storeLogo: String,
    val distance: String?,
    val cardList: List<PayWayBean>
)
