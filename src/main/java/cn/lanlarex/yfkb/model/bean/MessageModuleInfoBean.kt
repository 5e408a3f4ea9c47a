/*
 * Carries one message module's text, image size and metadata, with every value held as a string.
 */
package cn.lanlarex.yfkb.model.bean

data class MessageModuleInfoBean(
    val content: String,
    val createTime: String,
    val imageHeight: String,
    val imageLink: String,
    val imageScale: String,
    val imageWidth: String,
    val moduleId: String,
    val moduleName: String,
    var status: String
)
