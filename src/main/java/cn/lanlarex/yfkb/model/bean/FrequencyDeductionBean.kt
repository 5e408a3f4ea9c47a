package cn.lanlarex.yfkb.model.bean

/**
 * One step of a count card's deduction table; isNow marks the step the card is on.
 */
data class FrequencyDeductionBean(
    val no: String,
    val unit: String,
    val subAmount: String,
    val remindAmount: String,
    val isNow: Boolean
)
