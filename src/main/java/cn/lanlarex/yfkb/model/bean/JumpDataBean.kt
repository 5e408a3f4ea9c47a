package cn.lanlarex.yfkb.model.bean

import com.alibaba.android.arouter.launcher.ARouter

/**
 * Where an ad or a home item leads: jumpType "1" a web page (jumpLink is the url), "2" an app route
 * (jumpLink is the path), "3" a store, "4" an industry category, "5" a channel ("magic") page;
 * jumpLink is the id and title the name for the last three.
 */
data class JumpDataBean(
    val jumpType: String,
    val jumpLink: String,
    val title: String?
) {
    /**
     * Any other jumpType does nothing.
     */
    fun handleClick() {
        when (jumpType) {
            "1" -> ARouter.getInstance().build("/main/activity/web")
                .withString("url", jumpLink).withString("title", title).navigation()
            "2" -> ARouter.getInstance().build(jumpLink).navigation()
            "3" -> ARouter.getInstance().build("/main/activity/merchant/details")
                .withString("storeId", jumpLink).withString("storeName", title).navigation()
            "4" -> ARouter.getInstance().build("/main/activity/channel/category")
                .withString("categoryId", jumpLink).withString("categoryName", title).navigation()
            "5" -> ARouter.getInstance().build("/main/activity/magic")
                .withString("channelId", jumpLink).withString("channelName", title).navigation()
        }
    }
}
