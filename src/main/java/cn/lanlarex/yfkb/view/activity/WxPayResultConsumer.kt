/*
 * Handles the reply to a WeChat payment status check. Success closes the screen through
 * finishFromPay, posts paySuccess and opens the success page with type 9 and the etAmount text,
 * but no order id. Code 8000 polls again, and any other failure is handled according to keepOpen.
 */
package cn.lanlarex.yfkb.view.activity

import android.os.Handler
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.model.bean.BaseResponse
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonObject
import com.jeremyliao.liveeventbus.LiveEventBus
import dog.abcd.lib.views.AstiClearEditText
import io.reactivex.functions.Consumer

internal class WxPayResultConsumer(
    private val activity: NewPayToMerchantActivity,
    private val keepOpen: Boolean
) : Consumer<BaseResponse<JsonObject>> {
    override fun accept(t: BaseResponse<JsonObject>) {
        if (t.success) {
            // Unlike the merchant query path, progress is not hidden before the screen finishes.
            NewPayToMerchantActivity.finishFromPay(activity)
            LiveEventBus.get("paySuccess", Boolean::class.java).post(true)
            ARouter.getInstance().build("/main/activity/auth/pay/success")
                .withInt("type", 9)
                .withString("amount", activity.findViewById<AstiClearEditText>(R.id.etAmount).text.toString())
                .navigation()
        } else {
            // On "8000" the status check repeats after 1000 ms with no limit while the screen lives;
            // return skips the failure handling below.
            if (t.code == "8000") {
                //返回8000时，1秒后重新查询
                Handler().postDelayed(object:Runnable{
                    override fun run() {
                        // Each repeated check carries the same keepOpen flag.
                        if (!activity.isDestroyed) activity.checkStatusForWx(keepOpen)
                    }
                },1000)
                return
            }
            // With keepOpen the screen stays with progress hidden; otherwise it closes and the
            // WeChat pending page opens.
            if (keepOpen) {
                activity.hideProgress()
            } else {
                activity.finish()
                ARouter.getInstance().build("/main/activity/auth/wx/pending").navigation()
            }
        }
    }
}
