package cn.lanlarex.yfkb.model.bean

/**
 * A delivery address of the user. defaulted is "1" for the default address; tag may be empty.
 */
data class UserAddressInfoBean(
    val userAddressId: String,
    val contactName: String,
    val contactMobile: String,
    val province: String,
    val provinceCode: String,
    val city: String,
    val cityCode: String,
    val district: String,
    val districtCode: String,
    val address: String,
    val addressDetail: String,
    val tag: String?,
    val defaulted: String
)
