/*
 * Shows a list of type names with BaseQuickAdapter, coloring the row whose adapter position equals
 * selectedPosition with colorPrimary and every other row with text_333.
 */
package cn.lanlarex.yfkb.ui.typeselect

import cn.lanlarex.yfkb.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class TypeSelectAdapter(var layoutResId: Int) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {

    var selectedPosition = -1

    override fun convert(helper: BaseViewHolder, item: String) {
        val tv = helper.setText(R.id.textType, item)
        //当前位置&&还在当前位置的控件变颜色&&防止滑动item会产生的问题
        if (helper.adapterPosition == selectedPosition) {
            tv.setTextColor(R.id.textType, mContext.resources.getColor(R.color.colorPrimary))
        } else {
            tv.setTextColor(R.id.textType, mContext.resources.getColor(R.color.text_333))
        }
    }

    fun setDataAndSelect(data: List<String>, position: Int) {
        // Stored before setNewData so the rebind that call triggers already colors the chosen row.
        this.selectedPosition = position
        this.setNewData(data)
    }

}
