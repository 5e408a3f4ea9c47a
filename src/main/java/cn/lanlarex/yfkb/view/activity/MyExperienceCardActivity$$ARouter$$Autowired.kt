/*
 * Fills the routed argument of MyExperienceCardActivity from its launch intent. When ARouter
 * injects the activity, inject copies the "userCardId" string extra into the activity's field.
 */
package cn.lanlarex.yfkb.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this class by its name.
class `MyExperienceCardActivity$$ARouter$$Autowired` : ISyringe {
  var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as MyExperienceCardActivity
    // The field is assigned only when the extra is present, so a missing extra leaves the lateinit
    // field unassigned.
    substitute.intent.getStringExtra("userCardId")?.let { substitute.userCardId = it }
  }
}
