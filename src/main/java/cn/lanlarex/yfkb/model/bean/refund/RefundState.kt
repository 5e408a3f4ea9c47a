package cn.lanlarex.yfkb.model.bean.refund

/**
 * The refund state a card carries.
 */
open class RefundState {
    var state: String? = null
}
