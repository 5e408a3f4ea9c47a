/*
 * Fills an ExperienceCardBuyActivity's fields from the extras of its launch intent, through
 * ARouter's ISyringe inject hook. The object passed in must be that activity, or the cast throws
 * ClassCastException. The number extra falls back to the field's current value when absent, while
 * string and cardDetail extras are assigned only when present.
 */
package cn.lanlarex.yfkb.view.activity

import cn.lanlarex.yfkb.model.bean.store.card.CardInfoBean

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ExperienceCardBuyActivity$$ARouter$$Autowired` : ISyringe {
    @JvmField
    var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        // Resolved from ARouter on every inject call and kept in the public field.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as ExperienceCardBuyActivity
        target.number = target.intent.getLongExtra("number",target.number)
        // An absent extra leaves its field unset, which the activity checks for.
        target.intent.getStringExtra("amount")?.let { target.amount = it }
        target.intent.getStringExtra("storeId")?.let { target.storeId = it }
        target.intent.getStringExtra("storeName")?.let { target.storeName = it }
        target.intent.getStringExtra("storeAddress")?.let { target.storeAddress = it }
        target.intent.getStringExtra("merchantId")?.let { target.merchantId = it }
        // A missing "cardDetail" leaves the field unset, which the activity checks for.
        (target.intent.getSerializableExtra("cardDetail") as CardInfoBean?)?.let { target.cardDetail = it }
    }
}
