/*
 * Exposes themeColor of one UserAddressEditActivity as a bound mutable property reference, reading
 * and writing it on the activity passed to the constructor.
 */
package app.di.activity

import cn.lanlarex.yfkb.view.activity.UserAddressEditActivity
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class UserAddressEditThemeColorProperty(activity: UserAddressEditActivity) : MutablePropertyReference0(activity) {
    override fun get(): Any? = (receiver as UserAddressEditActivity).themeColor
    /**
     * The non-null String cast makes set(null), or a non-String value, throw.
     */
    override fun set(v: Any?) { (receiver as UserAddressEditActivity).themeColor = v as String }
    override val name: String get() = "themeColor"
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(UserAddressEditActivity::class.java)
    override fun getSignature(): String = "getThemeColor()Ljava/lang/String;"
}
