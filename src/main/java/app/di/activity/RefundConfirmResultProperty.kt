/*
 * Exposes refundConfirmResult of one RefundConfirmActivity as a bound mutable property reference
 * whose get and set forward to that activity, with metadata naming the property and its owning
 * class.
 */
package app.di.activity

import cn.lanlarex.yfkb.model.bean.refund.RefundConfirmResultBean
import cn.lanlarex.yfkb.view.activity.RefundConfirmActivity
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class RefundConfirmResultProperty(activity: RefundConfirmActivity) : MutablePropertyReference0(activity) {
    override fun get(): Any? = (receiver as RefundConfirmActivity).refundConfirmResult
    /**
     * Null passes this nullable cast and is stored; a value of another type throws.
     */
    override fun set(v: Any?) { (receiver as RefundConfirmActivity).refundConfirmResult = v as RefundConfirmResultBean? }
    override val name: String get() = "refundConfirmResult"
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(RefundConfirmActivity::class.java)
    override fun getSignature(): String = "getRefundConfirmResult()Lcn/lanlarex/yfkb/model/bean/refund/RefundConfirmResultBean;"
}
