/*
 * Copies four string extras from the launching intent into a PayByStoreValueActivity: card id,
 * store id, store name and store address. inject must get that activity, or the cast throws.
 */
package cn.lanlarex.yfkb.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * PayByStoreValueActivity 的 ARouter 参数注入对象（类名供 ARouter 按名称查找）
 */
class `PayByStoreValueActivity$$ARouter$$Autowired`: ISyringe {
    var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        var substitute = target as PayByStoreValueActivity
        // getStringExtra returns null for a missing extra, so any of these four fields can end up
        // null.
        substitute.userCardId =
            substitute.intent.getStringExtra("userCardId")
        substitute.storeId = substitute.intent.getStringExtra("storeId")
        substitute.storeName = substitute.intent.getStringExtra("storeName")
        substitute.storeAddress = substitute.intent.getStringExtra("storeAddress")
    }
}
