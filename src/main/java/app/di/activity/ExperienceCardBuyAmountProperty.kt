/*
 * Exposes the amount property of one ExperienceCardBuyActivity as a bound, mutable property
 * reference, so callers can read and write it through the kotlin.reflect property interfaces.
 */
package app.di.activity

import cn.lanlarex.yfkb.view.activity.ExperienceCardBuyActivity
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class ExperienceCardBuyAmountProperty(activity: ExperienceCardBuyActivity) : MutablePropertyReference0(activity) {
    override fun get(): Any? = (receiver as ExperienceCardBuyActivity).amount
    /**
     * The non-null cast makes set(null), or any value that is not a String, throw instead of
     * storing it.
     */
    override fun set(v: Any?) { (receiver as ExperienceCardBuyActivity).amount = v as String }
    override val name: String get() = "amount"
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(ExperienceCardBuyActivity::class.java)
    override fun getSignature(): String = "getAmount()Ljava/lang/String;"
}
