package cn.lanlarex.yfkb.model.bean

/**
 * A bank cards can be bound from, with its limits; "0" means no limit.
 */
data class SupportBankBean(
    val bankName: String,
    val bankLogo: String,
    val singleMaxAmount: String,
    val dayMaxAmount: String
)
