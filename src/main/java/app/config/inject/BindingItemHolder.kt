package app.config.inject

import androidx.databinding.ViewDataBinding
import f.c.a.b.a.f_2

/**
 * Passes the binding root as the item view.
 */
class BindingItemHolder<T : ViewDataBinding>(val binding: T) : f_2(binding.root)
