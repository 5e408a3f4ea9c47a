package cn.lanlarex.yfkb.model.bean

/**
 *弹窗广告的Bean
 */
data class WindowAdBean (

    val createTime: String,
    val deleteTime: Any,
    val imageHeight: String,
    val imageLink: String,
    val imageScale: String,
    val imageWidth: String,
    val isDeleted: String,
    val modifyTime: Any,
    val templateParamId: String,
    val windowExpandId: String,
    val windowId: String,
    val jumpData: JumpDataBean
)
