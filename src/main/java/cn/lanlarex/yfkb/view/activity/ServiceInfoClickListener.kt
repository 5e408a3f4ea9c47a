/*
 * Opens the merchant service-info screen through ARouter, with the store's business time, opening
 * date, area, facilities list and name as extras.
 */
package cn.lanlarex.yfkb.view.activity

import android.view.View
import cn.lanlarex.yfkb.model.bean.store.StoreInfoBean
import com.alibaba.android.arouter.launcher.ARouter

class ServiceInfoClickListener(private val bean: StoreInfoBean) : View.OnClickListener {
    override fun onClick(v: View) {
        // These key names are the ones the destination must use to read the values back.
        ARouter.getInstance().build("/main/activity/merchant/service_info").withString("businessTime", bean.businessTime)
                .withString("openDate", bean.openDate)
                .withString("storeArea", bean.storeArea)
                .withStringArrayList("facilities", bean.facilities)
                .withString("storeName", bean.storeName)
                .navigation()
    }
}
