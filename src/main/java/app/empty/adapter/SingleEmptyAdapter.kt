/*
 * Supplies a standalone vlayout section holding at most one row, the empty-state view, which is
 * shown or removed as a whole through setVisible. The row is bound from config, which starts as
 * the factory default for the given context; replacing config or toggling visibility both trigger
 * a full rebind.
 */
package app.empty.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.lanlarex.yfkb.databinding.LayoutEmptyBinding
import cn.lanlarex.yfkb.utils.EmptyViewFactory
import app.config.inject.BindingViewHolder
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper

/**
 * 单独显示空状态的适配器
 */
class SingleEmptyAdapter(
    val context: Context
) : DelegateAdapter.Adapter<BindingViewHolder<LayoutEmptyBinding>>() {

    /**
     * Built once at construction from the context; config starts out as this same object.
     */
    val defaultConfig = EmptyViewFactory.createEmptyConfig(context)
    var config: EmptyViewFactory.EmptyConfig = defaultConfig
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private var visible = false
    fun isVisible(): Boolean {
        return visible
    }

    /**
     * Unlike EmptyStateAdapter, this notifies even when the value has not changed.
     */
    fun setVisible(visible: Boolean) {
        this.visible = visible
        notifyDataSetChanged()
    }

    /**
     * Hidden means zero items, so the section takes no space; visible gives exactly one row.
     */
    override fun getItemCount() = if (!visible) 0 else 1

    override fun onCreateLayoutHelper(): LayoutHelper {
        // SingleLayoutHelper lays out this section's single item.
        return SingleLayoutHelper()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<LayoutEmptyBinding> {
        val binding = LayoutEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<LayoutEmptyBinding>, position: Int) {
        if (visible) holder.itemView.visibility = View.VISIBLE
        else holder.itemView.visibility = View.GONE
        holder.binding.tvEmpty.text = config.title
        holder.binding.ivEmpty.setImageResource(config.imageRes)
        // Button text and listener are set only when a listener exists; otherwise the button is
        // INVISIBLE and keeps whatever text and listener it already had.
        if (config.onClickListener == null) {
            holder.binding.btnRetry.visibility = View.INVISIBLE
        } else {
            holder.binding.btnRetry.visibility = View.VISIBLE
            holder.binding.btnRetry.text = config.btnString
            holder.binding.btnRetry.setOnClickListener(config.onClickListener)
        }
    }

}
