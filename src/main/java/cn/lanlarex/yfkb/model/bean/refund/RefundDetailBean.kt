package cn.lanlarex.yfkb.model.bean.refund

/**
 * The details of a refund.
 */
class RefundDetailBean
