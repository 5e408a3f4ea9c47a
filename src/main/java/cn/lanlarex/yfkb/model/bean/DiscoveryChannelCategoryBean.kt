/*
 * An industry category's id, name and icon, all as text.
 */
package cn.lanlarex.yfkb.model.bean

data class DiscoveryChannelCategoryBean(
    val industryCategoryIcon: String,
    val industryCategoryId: String,
    val industryCategoryName: String
)
