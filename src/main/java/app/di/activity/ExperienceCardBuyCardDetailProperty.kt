/*
 * Binds one ExperienceCardBuyActivity instance and exposes its cardDetail field as a mutable
 * property reference, with get and set forwarding to the activity's accessors.
 */
package app.di.activity

import cn.lanlarex.yfkb.model.bean.store.card.CardInfoBean
import cn.lanlarex.yfkb.view.activity.ExperienceCardBuyActivity
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class ExperienceCardBuyCardDetailProperty(activity: ExperienceCardBuyActivity) : MutablePropertyReference0(activity) {
    override fun get(): Any? = (receiver as ExperienceCardBuyActivity).cardDetail
    /**
     * The cast is to the non-null CardInfoBean type, so set(null) throws rather than clearing the
     * field, and so does any other type.
     */
    override fun set(v: Any?) { (receiver as ExperienceCardBuyActivity).cardDetail = v as CardInfoBean }
    override val name: String get() = "cardDetail"
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(ExperienceCardBuyActivity::class.java)
    override fun getSignature(): String = "getCardDetail()Lcn/lanlarex/yfkb/model/bean/store/card/CardInfoBean;"
}
