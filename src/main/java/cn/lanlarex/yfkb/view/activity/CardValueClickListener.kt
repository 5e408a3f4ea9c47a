/*
 * Click handler that opens the ARouter route "/main/activity/auth/vip/card/value", passing the
 * bound order's userCardId as the "userCardId" string extra; the clicked view itself is ignored.
 */
package cn.lanlarex.yfkb.view.activity

import android.view.View

import cn.lanlarex.yfkb.model.bean.order.OrderDetailsBean

import com.alibaba.android.arouter.launcher.ARouter

class CardValueClickListener(
        private val bean: OrderDetailsBean
) : View.OnClickListener {
    override fun onClick(v: View?) {
        ARouter.getInstance()
                .build("/main/activity/auth/vip/card/value")
                .withString("userCardId", bean.userCardId)
                .navigation()
    }
}
