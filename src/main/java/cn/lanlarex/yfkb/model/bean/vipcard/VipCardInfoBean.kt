package cn.lanlarex.yfkb.model.bean.vipcard

/**
 * A merchant's member card product.
 */
class VipCardInfoBean
