package app.config.inject

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import f.c.a.b.a.c_2

/**
 * 条目的 ViewDataBinding 由子类通过 createBinding 创建
 */
abstract class BaseBindingAdapter<T, K : ViewDataBinding>(data: List<T>?) : c_2<T, BindingItemHolder<K>>(data)
{

    /**
     * Starts with null data.
     */
    constructor() : this(null)


    override fun F(
        parent: ViewGroup?, viewType: Int
    ): BindingItemHolder<K> {
        // parent must not be null. The subclass creates the binding.
        val binding: K = createBinding(parent!!)
        return BindingItemHolder<K>(binding)
    }

    abstract fun createBinding(parent: ViewGroup): K

}
