/*
 * Gives read and write access to orderNo on one WalletRecordDetailActivity through the
 * kotlin.reflect mutable property interfaces, casting the held receiver back to that activity on
 * every call.
 */
package app.di.activity

import cn.lanlarex.yfkb.view.activity.WalletRecordDetailActivity
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Wraps orderNo on the given activity; the value is a String.
 */
class WalletRecordDetailOrderNoProperty(activity: WalletRecordDetailActivity) : MutablePropertyReference0(activity) {
    override fun get(): Any? = (receiver as WalletRecordDetailActivity).orderNo
    /**
     * set(null) throws here because the cast target is the non-null String type.
     */
    override fun set(v: Any?) { (receiver as WalletRecordDetailActivity).orderNo = v as String }
    override val name: String get() = "orderNo"
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(WalletRecordDetailActivity::class.java)
    override fun getSignature(): String = "getOrderNo()Ljava/lang/String;"
}
