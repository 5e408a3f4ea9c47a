package cn.lanlarex.yfkb.utils

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import api.RefundService
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity
import cn.lanlarex.yfkb.view.dialog.DialogFactory
import dog.abcd.lib.utils.AntiToast
import javax.inject.Inject

/**
 * Withdraws a card's pending refund. Screens observe it: the id of the card whose refund was
 * withdrawn is posted on success.
 */
class RefundCancelUtils @Inject constructor(val refundService: RefundService) : MutableLiveData<String>() {

    /** confirm: ask the user first. Any screen may ask; a BaseActivity also shows the progress. */
    fun cancel(activity: FragmentActivity, confirm: Boolean, userCardId: String) {
        if (!confirm) {
            recall(activity, userCardId)
            return
        }
        DialogFactory(activity)
            .onNext { _ -> recall(activity, userCardId) }
            .create()
            .bind {
                binding.tvTitle.text = "撤销退卡"
                binding.tvMessage.text = "该卡退卡审核中，是否撤销退卡申请？"
                binding.btnLeft.text = "取消"
                binding.btnRight.text = "撤销退卡"
            }
            .show(activity.supportFragmentManager, "refundCancel")
    }

    private fun recall(activity: FragmentActivity, userCardId: String) {
        val host = activity as? BaseActivity
        host?.showProgress()
        val d = refundService.getCardRefundInfo(userCardId).subscribe({
            host?.hideProgress()
            if (it.success) {
                AntiToast.show(activity, "已撤销退卡申请")
                value = userCardId
            } else {
                AntiToast.show(activity, it.msg)
            }
        }, {
            it.printStackTrace()
            host?.hideProgress()
            AntiToast.show(activity, activity.getString(R.string.net_error))
        })
        host?.addDisposable(d)
    }
}
