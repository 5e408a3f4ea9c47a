/*
 * Exposes channelName of one MagicActivity as a bound mutable property reference, reading and
 * writing it on the activity held as receiver.
 */
package app.di.activity

import cn.lanlarex.yfkb.view.activity.MagicActivity
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class MagicChannelNameProperty(activity: MagicActivity) : MutablePropertyReference0(activity) {
    override fun get(): Any? = (receiver as MagicActivity).channelName
    /**
     * The nullable String cast lets set(null) clear channelName, while a non-String value still
     * throws.
     */
    override fun set(v: Any?) { (receiver as MagicActivity).channelName = v as String? }
    override val name: String get() = "channelName"
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(MagicActivity::class.java)
    override fun getSignature(): String = "getChannelName()Ljava/lang/String;"
}
