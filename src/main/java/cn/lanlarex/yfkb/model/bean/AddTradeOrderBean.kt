package cn.lanlarex.yfkb.model.bean

/**
 * A new trade order: consumeId names it, mobile receives its SMS code.
 */
data class AddTradeOrderBean(
    val consumeId: String,
    val mobile: String,
    val userBankId: String
)
