package cn.lanlarex.yfkb.model.bean

/**
 * One pay-result ad; a tap follows jumpData.
 */
data class PayAdListBean(
    val imageLink: String,
    val jumpData: JumpDataBean
)
