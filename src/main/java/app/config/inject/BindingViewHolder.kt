/*
 * Plain RecyclerView holder that keeps its row's data binding and uses the binding root as the
 * item view.
 */
package app.config.inject

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder<T : ViewDataBinding>(val binding: T) : RecyclerView.ViewHolder(binding.root)
