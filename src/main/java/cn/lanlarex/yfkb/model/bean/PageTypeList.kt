package cn.lanlarex.yfkb.model.bean

/**
 * One page of Kt shop items.
 */
class PageTypeList<T>
