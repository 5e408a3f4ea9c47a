/*
 * Immutable data class holding one advert's image size and link, jump settings, product id and
 * sort value; every field is required.
 */
package cn.lanlarex.yfkb.model.bean.kt.home

data class Advert(
    val groupId: String,
    val imageHeight: String,
    val imageLink: String,
    val imageWidth: String,
    val isFirst: Int,
    val isJump: Int,
    val jumpRelationId: String,
    val jumpType: Int,
    val pageStatus: Int,
    val productId: String,
    val sort: Int,
    val jumpLink: String
)
