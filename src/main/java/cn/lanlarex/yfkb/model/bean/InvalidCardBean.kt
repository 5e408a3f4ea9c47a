/*
 * Carries the display data of one invalidated user card; every field is a string, and only unit
 * and equityName may be null.
 */
package cn.lanlarex.yfkb.model.bean

/**
 * Equality and copy cover all eleven fields.
 */
data class InvalidCardBean(
    val cardLogo: String, //卡logo
    val cardName: String,//卡名称
    val invalidStatus: String,//失效状态
    val remainAmount: String,//储值卡余额
    val remainNumber: String,//次卡剩余次数
    val storeName: String,
    val userCardId: String,
    val userId: String,
    val cardType: String,//业务类型
    val unit: String?,
    val equityName: String?//权益名称
)
