/*
 * Opens the merchant map screen through ARouter, with the store's latitude and longitude as Double
 * extras and its name, address and logo as string extras.
 */
package cn.lanlarex.yfkb.view.activity

import android.view.View
import cn.lanlarex.yfkb.model.bean.store.StoreInfoBean
import com.alibaba.android.arouter.launcher.ARouter

class MapClickListener(private val bean: StoreInfoBean) : View.OnClickListener {
    override fun onClick(v: View) {
        ARouter.getInstance().build("/main/activity/merchant/map").withDouble("lat", bean.storeLat.toDouble())
                .withDouble("lng", bean.storeLng.toDouble())
                .withString("title", bean.storeName)
                .withString("address", bean.storeAddress)
                .withString("logo", bean.storeLogo)
                .navigation()
    }
}
