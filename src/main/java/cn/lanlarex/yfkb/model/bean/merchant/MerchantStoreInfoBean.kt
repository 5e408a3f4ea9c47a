/*
 * Holds one merchant store's details as an immutable value; values such as lat, lng, status and
 * totalStoreCount are plain strings, so callers must parse them.
 */
package cn.lanlarex.yfkb.model.bean.merchant

/**
 * Only facilities and detailPhoto are nullable and need null checks; the Any-typed fields must
 * have their runtime type checked before use.
 */
data class MerchantStoreInfoBean(
    val address: String,
    val businessTime: String,
    val industryCategoryName: String,
    val city: String,
    val createTime: String,
    val deleteTime: Any,
    val description: String,
    val district: String,
    val districtCode: Any,
    val facilities: ArrayList<String>?,
    val images: List<Image>,
    val industryCategoryId: String,
    val isDeleted: String,
    val lat: String,
    val lng: String,
    val location: String,
    val merchantId: String,
    val modifyTime: Any,
    val openDate: String,
    val province: String,
    val serviceTel: String,
    val status: String,
    val storeArea: String,
    val storeId: String,
    val storeLogo: String,
    val storeName: String,
    val storeNo: String,
    val totalStoreCount: String,
    val trafficInfo: Any,
    val vipCards: List<VipCard>,
    val detailPhoto: String?
)
