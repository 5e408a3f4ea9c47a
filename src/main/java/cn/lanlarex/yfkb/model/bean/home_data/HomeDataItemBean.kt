package cn.lanlarex.yfkb.model.bean.home_data

import cn.lanlarex.yfkb.model.bean.JumpDataBean

/**
 * A picture on the home or discovery page: a banner, icon, picture slot, channel slot or ad.
 * sort names its slot; jumpData says where a tap leads.
 */
data class HomeDataItemBean(
    val imageLink: String,
    val sort: String,
    val jumpData: JumpDataBean?
) {
    /**
     * An item without jumpData does nothing.
     */
    fun handleClick() {
        jumpData?.handleClick()
    }
}
