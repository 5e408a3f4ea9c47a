/*
 * Base for BaseQuickAdapter lists whose rows are data-binding layouts: when the library asks for a
 * default holder, the subclass's createBinding supplies the binding whose root becomes the row.
 */
package app.config.inject

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 条目的 ViewDataBinding 由子类通过 createBinding 创建
 */
abstract class BaseBindingAdapter<T, K : ViewDataBinding>(data: List<T>?) : BaseQuickAdapter<T, BindingItemHolder<K>>(data)
{

    constructor() : this(null)


    override fun onCreateDefViewHolder(
        parent: ViewGroup?, viewType: Int
    ): BindingItemHolder<K> {
        val binding: K = createBinding(parent!!)
        return BindingItemHolder<K>(binding)
    }

    abstract fun createBinding(parent: ViewGroup): K

}
