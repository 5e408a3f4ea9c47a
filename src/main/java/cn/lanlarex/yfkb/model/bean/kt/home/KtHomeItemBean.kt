package cn.lanlarex.yfkb.model.bean.kt.home

/**
 * A product of a Kt shop product type.
 */
class KtHomeItemBean
