package cn.lanlarex.yfkb.view.activity

import cn.lanlarex.yfkb.model.bean.store.card.CardInfoBean

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ExperienceCardBuyActivity$$ARouter$$Autowired` : ISyringe {
    @JvmField
    var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as ExperienceCardBuyActivity
        // A missing "number" extra keeps the field's current value rather than resetting it to
        // zero.
        target.number = target.intent.getLongExtra("number",target.number)
        // getStringExtra gives null when the extra is absent, so these fields are overwritten with
        // null.
        target.amount = target.intent.getStringExtra("amount")
        target.storeId = target.intent.getStringExtra("storeId")
        target.storeName = target.intent.getStringExtra("storeName")
        target.storeAddress = target.intent.getStringExtra("storeAddress")
        target.merchantId = target.intent.getStringExtra("merchantId")
        // A missing "cardDetail" leaves the field unset, which the activity checks for.
        (target.intent.getSerializableExtra("cardDetail") as CardInfoBean?)?.let { target.cardDetail = it }
    }
}
