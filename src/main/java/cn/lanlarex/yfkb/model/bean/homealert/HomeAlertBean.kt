package cn.lanlarex.yfkb.model.bean.homealert

import cn.lanlarex.yfkb.model.bean.JumpDataBean

/**
 * The alert shown to the user on the home page; show is false once the user has seen it.
 */
data class HomeAlertBean(
    val alertId: String?,
    val title: String?,
    val content: String?,
    val imageLink: String?,
    val jumpData: JumpDataBean?,
    val show: Boolean
)
