/*
 * Supplies a one-row section to a vlayout DelegateAdapter. SingleLayoutHelper places that row,
 * onCreateViewHolder inflates the recommendation title layout into a BindingViewHolder, and every
 * bind goes through bindTitle.
 */
package app.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView

import app.config.inject.BindingViewHolder

import cn.lanlarex.yfkb.databinding.ItemHomeMainRecommendTitleBinding

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper

class RecommendTitleAdapter(val context: Context) :
    DelegateAdapter.Adapter<BindingViewHolder<ItemHomeMainRecommendTitleBinding>>() {

    var itemClickListener: AdapterView.OnItemClickListener? = null
    var titleStyle = 1
    /**
     * SingleLayoutHelper lays out exactly one item, which matches getItemCount returning 1.
     */
    override fun onCreateLayoutHelper(): LayoutHelper {
        return SingleLayoutHelper()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BindingViewHolder<ItemHomeMainRecommendTitleBinding> {
        // Inflating with the parent but without attaching lets the parent's layout params apply
        // and leaves attaching to the RecyclerView.
        val viewBinding =
            ItemHomeMainRecommendTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BindingViewHolder(viewBinding)
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemHomeMainRecommendTitleBinding>,
        position: Int,
    ) {
        bindTitle(holder)
    }

    override fun getItemCount(): Int = 1

    private fun bindTitle(holder: BindingViewHolder<ItemHomeMainRecommendTitleBinding>) {
    }

    /**
     * Non-null way to set itemClickListener; it replaces any listener set before.
     */
    fun setItemClickListenerRequired(itemClickListener: AdapterView.OnItemClickListener) {
        this.itemClickListener = itemClickListener
    }
}
