package cn.lanlarex.yfkb.view.activity

import cn.lanlarex.yfkb.base.BaseActivity
import cn.lanlarex.yfkb.utils.DialogHelper
import io.reactivex.functions.Consumer

/**
 * 查询支付结果，出错对话框回调: a failed result query hides progress and offers a retry that
 * re-queries the same order; dismissing does nothing. Serves the merchant payment
 * (NewPayToMerchantActivity) and the stored-value payment (PayByStoreValueActivity).
 */
internal class PayErrorConsumer private constructor(
    private val activity: BaseActivity,
    private val orderNo: String,
    private val payCheck: (String) -> Unit
) : Consumer<Throwable> {

    constructor(activity: NewPayToMerchantActivity, orderNo: String) : this(activity, orderNo, activity::payCheck)

    constructor(activity: PayByStoreValueActivity, orderId: String) : this(activity, orderId, activity::payCheck)

    override fun accept(t: Throwable) {
        t.printStackTrace()
        activity.hideProgress()
        // After a request error, the dialog's retry action reruns payCheck for the same order.
        DialogHelper.showNetErrorDialog(activity, activity.TAG, EmptyAction, PayCheckRetryAction(this))
    }

    class PayCheckRetryAction(private val consumer: PayErrorConsumer) : () -> Unit {
        override fun invoke() = consumer.payCheck(consumer.orderNo)
    }

    object EmptyAction : () -> Unit {
        override fun invoke() {
        }
    }
}
