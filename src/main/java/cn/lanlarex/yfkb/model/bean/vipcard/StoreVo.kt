/*
 * Immutable store record whose distance, coordinates and phone are all held as strings.
 */
package cn.lanlarex.yfkb.model.bean.vipcard

data class StoreVo(
    val distance: String,
    val storeAddress: String,
    val storeId: String,
    val storeLat: String,
    val storeLng: String,
    val storeName: String,
    val storeTel: String
)
