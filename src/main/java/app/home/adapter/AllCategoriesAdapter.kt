/*
 * Binds a mixed list of category headings and icon items: an item of type 0 shows only the item's
 * name, and an item of type 1 also loads the item's icon into an image view through Glide.
 */
package app.home.adapter

import androidx.appcompat.widget.AppCompatImageView

import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.model.bean.AllCategoriesBean

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class AllCategoriesAdapter(data: MutableList<AllCategoriesBean>?) : BaseMultiItemQuickAdapter<AllCategoriesBean, BaseViewHolder>(data) {
    init {
        addItemType(1, R.layout.item_home_all_categories)
        addItemType(0, R.layout.item_home_all_categories_title)
    }

    override fun convert(helper: BaseViewHolder, bean: AllCategoriesBean?) {
        // The view type comes from each bean's item type, so a bean whose type is neither 0 nor 1
        // gets nothing bound.
        when (helper.itemViewType) {
            0 -> {
                helper.setText(R.id.textTitle, bean?.itemBean?.name)
            }
            1 -> {
                helper.setText(R.id.textTitle, bean?.itemBean?.name)
                val imageView = helper.getView(R.id.imgContent) as AppCompatImageView
                Glide.with(imageView)
                    .load(bean?.itemBean?.icon)
                    .into(imageView)
            }
        }
    }
}
