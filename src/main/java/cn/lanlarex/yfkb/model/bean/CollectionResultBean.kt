/*
 * Carries a collection status as an Int along with store and user identifiers.
 */
package cn.lanlarex.yfkb.model.bean

data class CollectionResultBean(
    val isCollect: Int,
    val storeIdStr: String,
    val userId: String
)
