/*
 * Exposes themeColor of one UserAddressActivity as a bound mutable property reference; the name,
 * owner class and getter signature describe it to reflection callers.
 */
package app.di.activity

import cn.lanlarex.yfkb.view.activity.UserAddressActivity
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class UserAddressThemeColorProperty(activity: UserAddressActivity) : MutablePropertyReference0(activity) {
    override fun get(): Any? = (receiver as UserAddressActivity).themeColor
    /**
     * A null or non-String value fails the non-null cast and throws.
     */
    override fun set(v: Any?) { (receiver as UserAddressActivity).themeColor = v as String }
    override val name: String get() = "themeColor"
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(UserAddressActivity::class.java)
    override fun getSignature(): String = "getThemeColor()Ljava/lang/String;"
}
