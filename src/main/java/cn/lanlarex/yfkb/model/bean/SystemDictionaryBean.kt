package cn.lanlarex.yfkb.model.bean

/**
 * The server's dictionary of settings: key to text or link, kept in Hawk under the same keys.
 */
class SystemDictionaryBean : HashMap<String, String>()
