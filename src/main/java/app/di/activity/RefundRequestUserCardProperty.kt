/*
 * Wraps userCardId of one RefundRequestActivity as a bound mutable property reference, so code
 * holding only the reference can read or replace that ID.
 */
package app.di.activity

import cn.lanlarex.yfkb.view.activity.RefundRequestActivity
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/** userCardId*/
class RefundRequestUserCardProperty(activity: RefundRequestActivity) : MutablePropertyReference0(activity) {
    override fun get(): Any? = (receiver as RefundRequestActivity).userCardId
    /**
     * The String? cast accepts null; anything that is not a String throws.
     */
    override fun set(v: Any?) { (receiver as RefundRequestActivity).userCardId = v as String? }
    override val name: String get() = "userCardId"
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(RefundRequestActivity::class.java)
    override fun getSignature(): String = "getUserCardId()Ljava/lang/String;"
}
