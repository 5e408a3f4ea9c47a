package cn.lanlarex.yfkb.model.bean.vipcard

/**
 * A recharge plan: pay amount, get gift.
 */
data class Equity(
    val amount: String,
    val gift: String
) {
    var select: Boolean = false
}
