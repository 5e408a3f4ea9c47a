package cn.lanlarex.yfkb.model.bean.merchantcr

/**
 * The plan of a recommended card.
 */
class Equity
