package cn.lanlarex.yfkb.model.bean

import com.alibaba.android.arouter.launcher.ARouter

/**
 * Where an ad or a home item leads: jumpType "1" opens jumpUrl in the web page, "2" opens the app
 * route jumpUrl. jumpParams go along as string extras.
 */
data class JumpDataBean(
    val jumpType: String,
    val jumpUrl: String,
    val jumpParams: Map<String, String>?
) {
    /**
     * Any other jumpType does nothing.
     */
    fun handleClick() {
        val postcard = when (jumpType) {
            "1" -> ARouter.getInstance().build("/main/activity/web").withString("url", jumpUrl)
            "2" -> ARouter.getInstance().build(jumpUrl)
            else -> return
        }
        jumpParams?.forEach { (key, value) -> postcard.withString(key, value) }
        postcard.navigation()
    }
}
