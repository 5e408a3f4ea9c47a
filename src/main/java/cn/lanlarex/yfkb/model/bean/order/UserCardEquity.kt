package cn.lanlarex.yfkb.model.bean.order

/**
 * The user's card plan an order used.
 */
class UserCardEquity
