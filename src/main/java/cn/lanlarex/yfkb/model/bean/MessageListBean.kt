package cn.lanlarex.yfkb.model.bean

/**
 * One message of a message module.
 */
class MessageListBean
