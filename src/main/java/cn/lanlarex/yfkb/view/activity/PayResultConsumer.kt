/*
 * Handles the server's reply to a merchant-payment result query for one order. Success hides
 * progress, closes the screen through finishFromPay, posts paySuccess on the event bus and opens
 * the success page with the etAmount text and the order number. A code of 8000 schedules another
 * query. Any other failure hides progress and shows an error dialog with the server message.
 */
package cn.lanlarex.yfkb.view.activity

import android.os.Handler
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.model.bean.BaseResponse
import cn.lanlarex.yfkb.model.bean.PayChannelBean
import cn.lanlarex.yfkb.utils.DialogHelper
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import dog.abcd.lib.views.AstiClearEditText
import io.reactivex.functions.Consumer

internal class PayResultConsumer(
    private val activity: NewPayToMerchantActivity,
    private val orderNo: String
) : Consumer<BaseResponse<Any>> {
    override fun accept(t: BaseResponse<Any>) {
        if (t.success) {
            activity.hideProgress()
            NewPayToMerchantActivity.finishFromPay(activity)
            LiveEventBus.get("paySuccess", Boolean::class.java).post(true)
            // Type is 15 when the selected channel is VIP and 9 otherwise; selectedChannel must be
            // set by now or the !! throws.
            ARouter.getInstance().build("/main/activity/auth/pay/success")
                .withInt("type", if (activity.adapter.selectedChannel!!.payType == PayChannelBean.PayType.VIP) 15 else 9)
                .withString("amount", activity.findViewById<AstiClearEditText>(R.id.etAmount).text.toString())
                .withString("orderId", orderNo).navigation()
        } else {
            // On "8000" progress stays shown and payCheck reruns after 5000 ms, with no retry
            // limit while the screen lives.
            if (t.code == "8000") {
                //返回8000时，5秒后重新查询结果
                Handler().postDelayed(object:Runnable{
                    override fun run() {
                        // The destroyed check stops a delayed query from running against a screen
                        // that is gone.
                        if (!activity.isDestroyed) activity.payCheck(orderNo)
                    }
                },5000)
            } else {
                activity.hideProgress()
                // Dismissing does nothing; retry queries the same order again.
                DialogHelper.showNetErrorDialog(activity, activity.TAG, {}, {
                    activity.payCheck(orderNo)
                }, "提示信息", t.msg)
            }
        }

    }
}
