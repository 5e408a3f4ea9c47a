package cn.lanlarex.yfkb.model.bean

/**
 * Whether the user has unread messages.
 */
class MessageExistBean(val exist: Boolean = false)
