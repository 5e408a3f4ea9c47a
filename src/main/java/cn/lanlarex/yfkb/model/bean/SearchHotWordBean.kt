package cn.lanlarex.yfkb.model.bean

/**
 * The hot search words.
 */
class SearchHotWordBean
