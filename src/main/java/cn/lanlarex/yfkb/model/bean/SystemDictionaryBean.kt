package cn.lanlarex.yfkb.model.bean

/**
 * The server's dictionary of settings.
 */
class SystemDictionaryBean
