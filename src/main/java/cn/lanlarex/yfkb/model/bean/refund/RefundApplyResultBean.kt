package cn.lanlarex.yfkb.model.bean.refund

/**
 * The result of a refund application.
 */
class RefundApplyResultBean
