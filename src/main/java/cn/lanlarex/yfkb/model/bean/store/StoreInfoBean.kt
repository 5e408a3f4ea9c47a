package cn.lanlarex.yfkb.model.bean.store

/**
 * A store's details page. isCollect is 1 while the user collects the store; storeLat and storeLng
 * are text.
 */
data class StoreInfoBean(
    val storeId: String,
    val storeName: String,
    val storeLogo: String,
    val storeAddress: String,
    val storeLat: String,
    val storeLng: String,
    val serviceTel: String,
    val categoryName: String,
    val businessTime: String,
    val openDate: String,
    val storeArea: String,
    val facilities: ArrayList<String>,
    val bannerList: List<Banner>,
    var isCollect: Int,
    val merchantId: String,
    val label: List<String>?,
    val description: String?,
    val status: String,
    var assistCount: Int,
    val distance: String?,
    val cardList: List<Card>
)
