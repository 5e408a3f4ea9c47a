package cn.lanlarex.yfkb.model.bean.kt.home

/**
 * The Kt shop's home page.
 */
class KtHomeBean
