package cn.lanlarex.yfkb.model.bean

/**
 * One pay-result ad; a tap follows jumpData.
 */
data class PayAdListBean(
    val jumpData: JumpDataBean
)
