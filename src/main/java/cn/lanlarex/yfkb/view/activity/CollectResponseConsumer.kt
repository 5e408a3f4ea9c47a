/*
 * Handles the server's reply to a collect or uncollect request on the merchant page. It first
 * clears the activity's isCollecting flag and hides progress. On success it stores the new state
 * on the bean, swaps the collect button icon and shows a short toast dialog. On failure it shows
 * the response message instead.
 */
package cn.lanlarex.yfkb.view.activity

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageButton
import app.di.activity.ToastDialogAction
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.model.bean.BaseResponse
import cn.lanlarex.yfkb.model.bean.CollectionResultBean
import cn.lanlarex.yfkb.model.bean.store.StoreInfoBean
import cn.lanlarex.yfkb.view.dialog.DialogToastFactory
import dog.abcd.lib.utils.AntiToast
import io.reactivex.functions.Consumer
import me.jessyan.autosize.utils.AutoSizeUtils

class CollectResponseConsumer(private val bean: StoreInfoBean, private val activity: MerchantDetailsActivity) : Consumer<BaseResponse<CollectionResultBean>> {
    override fun accept(response: BaseResponse<CollectionResultBean>) {
        //收藏完成
        activity.isCollecting = false
        activity.hideProgress()
        if (response.success) {
            // Assumes data is present whenever success is true; null data throws here.
            bean.isCollect = response.data!!.isCollect
            // 0 shows the uncollected icon; any other value shows the collected icon.
            activity.findViewById<AppCompatImageButton>(R.id.ibCollect).setImageResource(if (bean.isCollect == 0) R.mipmap.ic_store_collect else R.mipmap.ic_store_collected)


            // Only exactly 1 gets the success toast, so any other non-zero value shows the
            // collected icon but the cancel toast.
            if (bean.isCollect == 1) {
                DialogToastFactory(activity)
                        .create()
                        .bind(ToastDialogAction)
                        .show(activity.supportFragmentManager, "collectSuccessToast")
            } else {
                // Reuses the toast layout for a single line: the header image is hidden, the
                // content is made 40dp tall and the message's top margin is removed.
                DialogToastFactory(activity)
                        .create()
                        .bind {
                            binding.tvMessage.text = "取消收藏"
                            binding.ivHeader.visibility = View.GONE
                            val contentLp = binding.llContent.layoutParams
                            contentLp.height = AutoSizeUtils.dp2px(activity, 40f)
                            binding.llContent.layoutParams = contentLp
                            // The cast requires tvMessage's parent to be a LinearLayout.
                            val messageLp = binding.tvMessage.layoutParams as LinearLayout.LayoutParams
                            messageLp.topMargin = 0
                            binding.tvMessage.layoutParams = messageLp
                        }
                        .show(activity.supportFragmentManager, "collectCancelToast")
            }

        } else {
            AntiToast.show(activity, response.msg)
        }
    }

}
