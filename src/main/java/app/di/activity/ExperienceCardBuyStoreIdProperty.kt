/*
 * Wraps the storeId property of one ExperienceCardBuyActivity as a bound mutable property
 * reference; get and set reach the activity through the receiver passed to the constructor.
 */
package app.di.activity

import cn.lanlarex.yfkb.view.activity.ExperienceCardBuyActivity
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class ExperienceCardBuyStoreIdProperty(activity: ExperienceCardBuyActivity) : MutablePropertyReference0(activity) {
    override fun get(): Any? = (receiver as ExperienceCardBuyActivity).storeId
    /**
     * A null or non-String value fails this cast and throws.
     */
    override fun set(v: Any?) { (receiver as ExperienceCardBuyActivity).storeId = v as String }
    override val name: String get() = "storeId"
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(ExperienceCardBuyActivity::class.java)
    override fun getSignature(): String = "getStoreId()Ljava/lang/String;"
}
