package cn.lanlarex.yfkb.model.bean.store.card

import java.io.Serializable

/**
 * A purchase plan of a card: pay amount, get gift (stored value) or remainNumber units (count and
 * experience cards).
 */
data class PreferentialTerms(
    val merchantActivityPlanId: String?,
    val amount: String,
    val gift: String,
    val remainNumber: String,
    val unit: String,
    val unitPrice: String
) : Serializable {
    var select: Boolean = false
}
