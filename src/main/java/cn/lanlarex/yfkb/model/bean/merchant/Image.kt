/*
 * Holds one store resource record as plain values, all of them strings except deleteTime, which
 * accepts any non-null type.
 */
package cn.lanlarex.yfkb.model.bean.merchant

data class Image(
    val createTime: String,
    val deleteTime: Any,
    val isDeleted: String,
    val merchantId: String,
    val modifyTime: String,
    val resourcePath: String,
    val resourceType: String,
    val sortBy: String,
    val status: String,
    val storeId: String,
    val storeResourceId: String
)
