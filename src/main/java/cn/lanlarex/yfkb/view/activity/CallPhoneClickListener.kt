/*
 * Click listener that passes the store's serviceTel to AntiSystemUtils.callPhone, with the host's
 * activity as the context.
 */
package cn.lanlarex.yfkb.view.activity

import android.view.View
import app.config.inject.BindingViewHolder
import cn.lanlarex.yfkb.model.bean.store.StoreInfoBean
import dog.abcd.lib.utils.AntiSystemUtils

class CallPhoneClickListener(private val bean: StoreInfoBean, private val host: MerchantDetailsActivity.ClickActions, private val holder: BindingViewHolder<*>) : View.OnClickListener {
    override fun onClick(v: View) {
        AntiSystemUtils.callPhone(host.activity, bean.serviceTel)
    }
}
