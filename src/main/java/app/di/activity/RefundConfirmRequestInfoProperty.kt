/*
 * Wraps requestInfo of one RefundConfirmActivity as a bound mutable property reference; name,
 * owner class and getter signature describe that property to reflection callers.
 */
package app.di.activity

import cn.lanlarex.yfkb.model.bean.refund.RefundRequestBean
import cn.lanlarex.yfkb.view.activity.RefundConfirmActivity
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class RefundConfirmRequestInfoProperty(activity: RefundConfirmActivity) : MutablePropertyReference0(activity) {
    override fun get(): Any? = (receiver as RefundConfirmActivity).requestInfo
    /**
     * The cast target is nullable, so set(null) stores null; any object that is not a
     * RefundRequestBean makes the cast throw.
     */
    override fun set(v: Any?) { (receiver as RefundConfirmActivity).requestInfo = v as RefundRequestBean? }
    override val name: String get() = "requestInfo"
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(RefundConfirmActivity::class.java)
    override fun getSignature(): String = "getRequestInfo()Lcn/lanlarex/yfkb/model/bean/refund/RefundRequestBean;"
}
