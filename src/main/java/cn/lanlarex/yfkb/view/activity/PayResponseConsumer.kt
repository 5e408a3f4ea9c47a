/*
 * Handles each pay-result query on the stored-value screen. On success it closes the screen,
 * broadcasts "paySuccess" and opens the success page. Code "8000" schedules another payCheck. Any
 * other failure shows a dialog whose retry also calls payCheck with the same orderId.
 */
package cn.lanlarex.yfkb.view.activity

import android.os.Handler
import android.widget.EditText
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.model.bean.BaseResponse
import cn.lanlarex.yfkb.utils.DialogHelper
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import io.reactivex.functions.Consumer

/**
 * 储值支付，支付结果查询回调
 */
class PayResponseConsumer<T: Any>(private val activity: PayByStoreValueActivity, private val orderId: String): Consumer<BaseResponse<T>> {
    override fun accept(it: BaseResponse<T>) {
        if (it.success) { // 支付成功
            activity.hideProgress()
            activity.finish()
            // Other screens that observe the "paySuccess" event receive true.
            LiveEventBus.get("paySuccess", Boolean::class.java).post(true)

            ARouter.getInstance().build("/main/activity/auth/pay/success")
                .withInt("type", 15)
                .withString("amount", activity.findViewById<EditText>(R.id.etAmount).text.toString())
                .withString("orderId", orderId)
                .navigation()
        } else { //查询支付结果
            if (it.code == "8000") { // 支付中，5 秒后再次查询
                // Re-queries the same orderId every 5 seconds for as long as the code stays
                // "8000" and the screen lives.
                Handler().postDelayed(RetryPayCheckRunnable(this), 5000)
            } else {
                activity.hideProgress()
                // The first action does nothing and the second queries again; it.msg is the dialog
                // body.
                DialogHelper.showNetErrorDialog(activity, activity.TAG, NoOpAction, PayCheckAction(this), "提示信息", it.msg)
            }
        }
    }

    /**
     * Skips the query if the activity was destroyed during the five-second delay.
     */
    class RetryPayCheckRunnable(private val consumer: PayResponseConsumer<*>): Runnable {
        override fun run() {
            if (!consumer.activity.isDestroyed) consumer.activity.payCheck(consumer.orderId)
        }
    }

    object NoOpAction: () -> Unit {
        override fun invoke() {
        }
    }

    class PayCheckAction(private val consumer: PayResponseConsumer<*>): () -> Unit {
        override fun invoke() = consumer.activity.payCheck(consumer.orderId)
    }
}
