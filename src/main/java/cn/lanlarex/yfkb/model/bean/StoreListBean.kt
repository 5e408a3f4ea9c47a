package cn.lanlarex.yfkb.model.bean

import com.alibaba.android.arouter.launcher.ARouter

/**
 * A store in the store lists and on the map. distance is in metres, as text.
 */
data class StoreListBean(
    val storeId: String,
    val storeName: String,
    val storePic: String,
    val storeIcon: String,
    val score: String,
    val address: String,
    val distance: String,
    val discount: String,
    val label: List<String>,
    val cardList: List<StoreListCardBean>,
    val lat: String?,
    val lng: String?
) {
    /**
     * Opens the store's details.
     */
    fun handleClick() {
        ARouter.getInstance().build("/main/activity/merchant/details")
            .withString("storeId", storeId)
            .withString("storeName", storeName)
            .navigation()
    }
}
