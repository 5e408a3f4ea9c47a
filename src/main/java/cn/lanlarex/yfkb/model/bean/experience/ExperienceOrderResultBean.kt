/*
 * Holds one order result as eleven strings, with data-class equality and copy.
 */
package cn.lanlarex.yfkb.model.bean.experience

/**
 * No field is nullable or has a default, so all eleven must be given.
 */
data class ExperienceOrderResultBean(
    val buyStoreId: String,
    val count: String,
    val inviteCode: String,
    val merchantActivityPlanId: String,
    val merchantCardId: String,
    val mobile: String,
    val orderNo: String,
    val payment: String,
    val userBankCardId: String,
    val userBankId: String,
    val userId: String
)
