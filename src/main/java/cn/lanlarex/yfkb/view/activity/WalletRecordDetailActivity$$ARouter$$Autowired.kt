/*
 * Copies launch-intent extras into a WalletRecordDetailActivity when ARouter injects it, reading
 * the integer "type" and the string "orderNo" from the activity's own intent, so injection has to
 * run once that intent is set, as onCreate does.
 */
package cn.lanlarex.yfkb.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WalletRecordDetailActivity$$ARouter$$Autowired` : ISyringe {
    @JvmField
    var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as WalletRecordDetailActivity
        // Passing the field's current value as the default keeps 0 when no "type" extra was sent.
        substitute.walletDetailType = substitute.intent.getIntExtra("type", substitute.walletDetailType)

        // A missing extra leaves orderNo uninitialized, which onCreate treats as absent
        substitute.intent.getStringExtra("orderNo")?.let { substitute.orderNo = it }
    }
}
