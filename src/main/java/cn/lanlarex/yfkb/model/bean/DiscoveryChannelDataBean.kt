package cn.lanlarex.yfkb.model.bean

import cn.lanlarex.yfkb.model.bean.home_data.HomeDataItemBean

/**
 * Generated equals, hashCode and copy cover all six fields, including the lists.
 */
data class DiscoveryChannelDataBean(
    val channelId: String,
    val channelName: String,
    val bannerList: List<HomeDataItemBean>,
    val industryCategoryList: List<DiscoveryChannelCategoryBean>,
    val status: String,
    val pictureList: List<HomeDataItemBean>?
)
