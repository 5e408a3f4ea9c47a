package cn.lanlarex.yfkb.model.bean

/**
 * The window (pop-up and pendant) ads of a location.
 */
data class WindowAdDataBean(
    val windowLocation: String,
    val channelId: String?,
    val windowList: List<WindowAdBean>
)
