/*
 * Groups seven read-only lists into one value: five share the same item type, while store
 * recommendations and hot searches each use their own type.
 */
package cn.lanlarex.yfkb.model.bean.home_data

data class HomeDataBean(
    val bannerList: List<HomeDataItemBean>,
    val kingKongList: List<HomeDataItemBean>,
    val porcelainList: List<HomeDataItemBean>,
    val channelRecommendList: List<HomeDataItemBean>,
    val fixedAdvertList: List<HomeDataItemBean>,
    val storeRecommendList: List<HomeDataStoreBean>,
    val hotSearchList: List<HomeDataHotSearchBean>
)
