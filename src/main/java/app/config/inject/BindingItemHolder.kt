/*
 * Quick-adapter holder that keeps its row's data binding and uses the binding root as the view.
 */
package app.config.inject

import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseViewHolder

class BindingItemHolder<T : ViewDataBinding>(val binding: T) : BaseViewHolder(binding.root)
