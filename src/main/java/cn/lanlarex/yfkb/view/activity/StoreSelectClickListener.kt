/*
 * Opens the store-picker dialog with the cached store list and the current store id, or an empty
 * id if there is none. Picking a store writes its id, name and address back to the activity and
 * updates the two store labels. When the dialog finishes, its list replaces the activity's cached
 * list in place.
 */
package cn.lanlarex.yfkb.view.activity

import android.view.View
import android.widget.TextView
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.model.bean.vipcard.UserVipCardDetailsBean
import cn.lanlarex.yfkb.view.dialog.DialogExperienceCardStoreSelectFactory

/**
 * 门店点击回调：弹出门店选择对话框
 */
class StoreSelectClickListener(private val bean: UserVipCardDetailsBean, private val activity: PayByStoreValueActivity):
    View.OnClickListener {
    override fun onClick(v: View?) {
        DialogExperienceCardStoreSelectFactory(activity, bean.merchantId, bean.merchantCardId, activity.storeList,
            activity.storeId ?: "",true)
            .onNext { dialog, storeInfoBean ->
                activity.storeId = storeInfoBean.storeId
                activity.storeName = storeInfoBean.storeName
                activity.storeAddress = storeInfoBean.storeAddress
                // These two labels are found through the dialog's host activity; if the dialog is
                // detached, the !! throws.
                dialog.activity!!.findViewById<TextView>(R.id.tvStoreName).text = activity.storeName
                dialog.activity!!.findViewById<TextView>(R.id.tvStoreAddress).text = activity.storeAddress
            }.onFinish {_, list ->
                activity.storeList.also{
                    // Clearing and refilling keeps the same list object, so the next dialog gets
                    // the list loaded this time.
                    it.clear()
                    it.addAll(list)
                }
            }.create().show(activity.supportFragmentManager, "selectStore")
    }
}
