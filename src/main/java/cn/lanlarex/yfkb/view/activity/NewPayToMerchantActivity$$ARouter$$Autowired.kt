/*
 * Fills NewPayToMerchantActivity's store and merchant fields from the launching intent's string
 * extras when ARouter injects the target, after first fetching the serialization service.
 */
package cn.lanlarex.yfkb.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter 按类名反射加载此注入类，类名不可更改
class `NewPayToMerchantActivity$$ARouter$$Autowired` : ISyringe {
  @JvmField
  var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws if target is not a NewPayToMerchantActivity, and any missing extra leaves
    // its field null.
    var substitute = target as NewPayToMerchantActivity
    substitute.storeId = substitute.intent.getStringExtra("storeId")
    substitute.merchantId = substitute.intent.getStringExtra("merchantId")
    substitute.storeName = substitute.intent.getStringExtra("storeName")
    substitute.storeLogo = substitute.intent.getStringExtra("storeLogo")
    substitute.storeAddress = substitute.intent.getStringExtra("storeAddress")
  }
}
