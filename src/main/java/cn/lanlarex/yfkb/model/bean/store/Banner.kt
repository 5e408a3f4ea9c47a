/*
 * One picture link of the banner on a store's details page.
 */
package cn.lanlarex.yfkb.model.bean.store

data class Banner(
    val bannerUrl: String
)
