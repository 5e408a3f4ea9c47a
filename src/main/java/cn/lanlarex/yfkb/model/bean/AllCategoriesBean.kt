package cn.lanlarex.yfkb.model.bean

import cn.lanlarex.yfkb.model.bean.CategoriesBean.IndustryCategoryVoListBean
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A row of the all-categories grid: fieldType 0 is a parent title, 1 a child category.
 */
data class AllCategoriesBean(
    val fieldType: Int,
    val itemBean: IndustryCategoryVoListBean?
) : MultiItemEntity {
    override fun getItemType(): Int = fieldType
}
