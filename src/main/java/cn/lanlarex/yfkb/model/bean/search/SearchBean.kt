package cn.lanlarex.yfkb.model.bean.search

/**
 * A store search result.
 */
class SearchBean
