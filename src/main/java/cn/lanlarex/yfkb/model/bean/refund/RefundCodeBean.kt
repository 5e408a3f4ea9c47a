package cn.lanlarex.yfkb.model.bean.refund

/**
 * The SMS code request of a refund.
 */
class RefundCodeBean
