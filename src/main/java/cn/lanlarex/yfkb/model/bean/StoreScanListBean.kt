package cn.lanlarex.yfkb.model.bean

/**
 * What a store's scan code offers.
 */
class StoreScanListBean
