/*
 * Copies the "themeColor" and "isSelect" intent extras into UserAddressActivity's fields. A
 * missing themeColor leaves the field unset, and a missing isSelect keeps its current value.
 */
package cn.lanlarex.yfkb.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `UserAddressActivity$$ARouter$$Autowired` : ISyringe {
    @JvmField
    var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        // Passing any other type makes this cast throw.
        `object` as UserAddressActivity
        `object`.intent.getStringExtra("themeColor")?.let { `object`.themeColor = it }
        `object`.isSelect =
        `object`.intent.getBooleanExtra("isSelect", `object`.isSelect)
    }
}
