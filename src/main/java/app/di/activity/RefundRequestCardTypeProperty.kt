/*
 * Exposes cardType of one RefundRequestActivity as a bound mutable property reference, with get
 * and set acting on the activity given to the constructor.
 */
package app.di.activity

import cn.lanlarex.yfkb.view.activity.RefundRequestActivity
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class RefundRequestCardTypeProperty(activity: RefundRequestActivity) : MutablePropertyReference0(activity) {
    override fun get(): Any? = (receiver as RefundRequestActivity).cardType
    /**
     * Null passes the nullable cast and is stored; non-String values throw.
     */
    override fun set(v: Any?) { (receiver as RefundRequestActivity).cardType = v as String? }
    override val name: String get() = "cardType"
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(RefundRequestActivity::class.java)
    override fun getSignature(): String = "getCardType()Ljava/lang/String;"
}
