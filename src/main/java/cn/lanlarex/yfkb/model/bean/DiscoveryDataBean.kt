package cn.lanlarex.yfkb.model.bean

/**
 * The discovery tab's data.
 */
class DiscoveryDataBean
