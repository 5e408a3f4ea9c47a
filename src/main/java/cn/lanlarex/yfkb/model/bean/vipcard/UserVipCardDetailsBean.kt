package cn.lanlarex.yfkb.model.bean.vipcard

/**
 * One card of the user. type is the card type ("1" stored value, "2" count, "3" experience);
 * invalidStatus "0" is in use, and invalidLabel tells the other states. startTime may be missing.
 */
data class UserVipCardDetailsBean(
    val userCardId: String,
    val type: String,
    val cardNo: String,
    val cardName: String,
    val cardLogo: String,
    val equityName: String,
    val amount: String,
    val gift: String,
    val remainNumber: String,
    val unit: String,
    val unitPrice: String,
    val startTime: String?,
    val endTime: String,
    val invalidStatus: String,
    val invalidLabel: String,
    val refunding: Boolean,
    val userCardViolateReturnId: String,
    val merchantId: String,
    val merchantCardId: String,
    val storeId: String,
    val storeName: String,
    val storeAddress: String,
    val storeLogo: String,
    val serviceTel: String,
    val lat: String,
    val lng: String,
    val storeVoList: List<StoreVo>
)
