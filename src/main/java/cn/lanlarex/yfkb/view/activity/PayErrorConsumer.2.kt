package cn.lanlarex.yfkb.view.activity

import cn.lanlarex.yfkb.utils.DialogHelper
import io.reactivex.functions.Consumer

/**
 * 查询支付结果，出错对话框回调
 */
class PayErrorConsumer<T: Any>(private val activity: PayByStoreValueActivity, private val orderId: String): Consumer<Throwable> {
    /**
     * A failed query hides progress and offers a retry that re-queries the same orderId;
     * dismissing does nothing.
     */
    override fun accept(it: Throwable) {
        it.printStackTrace()

        activity.hideProgress()
        DialogHelper.showNetErrorDialog(activity, activity.TAG, EmptyAction, PayCheckRetryAction(this))
    }

    class PayCheckRetryAction(private val consumer: PayErrorConsumer<*>): () -> Unit{
        override fun invoke() = consumer.activity.payCheck(consumer.orderId)
    }

    object EmptyAction: () -> Unit {
        override fun invoke() {
        }
    }
}
