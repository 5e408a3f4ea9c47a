/*
 * Forwards a click on a pay-success list item to that item's card view, so both run the same
 * handler.
 */
package cn.lanlarex.yfkb.view.activity

import android.view.View
import cn.lanlarex.yfkb.databinding.ItemPaySuccessCardBinding
import app.config.inject.BindingViewHolder

/**
 * 点击条目时触发卡片视图的点击
 */
class CardViewClickListener(private val holder: BindingViewHolder<*>): View.OnClickListener {
    override fun onClick(v: View?) {
        // Throws ClassCastException if the holder's binding is another type.
        with(holder.binding as ItemPaySuccessCardBinding) {
            cardView.callOnClick()
        }
    }
}
