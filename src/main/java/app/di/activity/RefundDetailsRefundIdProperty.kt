/*
 * Gives read and write access to refundId on one RefundDetailsActivity through a mutable property
 * reference, casting the stored receiver back to that activity on each call.
 */
package app.di.activity

import cn.lanlarex.yfkb.view.activity.RefundDetailsActivity
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/** refundId*/
class RefundDetailsRefundIdProperty(activity: RefundDetailsActivity) : MutablePropertyReference0(activity) {
    override fun get(): Any? = (receiver as RefundDetailsActivity).refundId
    /**
     * The nullable String cast lets null clear refundId; other types throw.
     */
    override fun set(v: Any?) { (receiver as RefundDetailsActivity).refundId = v as String? }
    override val name: String get() = "refundId"
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(RefundDetailsActivity::class.java)
    override fun getSignature(): String = "getRefundId()Ljava/lang/String;"
}
