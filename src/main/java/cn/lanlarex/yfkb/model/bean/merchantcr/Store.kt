package cn.lanlarex.yfkb.model.bean.merchantcr

/**
 * The store of a recommended card.
 */
class Store
