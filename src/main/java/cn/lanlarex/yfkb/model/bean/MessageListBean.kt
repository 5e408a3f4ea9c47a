package cn.lanlarex.yfkb.model.bean

/**
 * One message of a message module. createTime is in seconds; status "0" is unread.
 */
class MessageListBean(
    val messageId: String,
    val title: String,
    val content: String,
    val imageLink: String?,
    val createTime: String,
    val status: String
)
