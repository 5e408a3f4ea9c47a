/*
 * When ARouter calls inject, it copies the themeColor string extra from a
 * UserAddressEditActivity's launch intent into that activity's themeColor property. A missing
 * extra yields null.
 */
package cn.lanlarex.yfkb.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `UserAddressEditActivity$$ARouter$$Autowired` : ISyringe {
    var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // Passing any other kind of object makes this cast throw a ClassCastException.
        val substitute = `object` as UserAddressEditActivity
        //themeColor
        substitute.themeColor = substitute.intent.getStringExtra("themeColor")
    }
}
