package cn.lanlarex.yfkb.view.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this class by its name.
class `InvalidCardListFragment$$ARouter$$Autowired` : ISyringe {
  var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as InvalidCardListFragment
    // A fragment's extras are its arguments; a missing one keeps the field's value.
    substitute.invalidStatus = substitute.arguments?.getInt("invalidStatus", substitute.invalidStatus) ?: substitute.invalidStatus
  }
}
