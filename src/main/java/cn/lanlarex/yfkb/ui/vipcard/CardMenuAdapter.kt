/*
 * Provides a single-item vlayout section holding the card menu, with four menu entries and a
 * search bar. On each bind it runs the slide-in helper with the slideIn flag. If a listener was
 * registered through bindItemClickListener, it wires each entry to call that listener with the
 * entry's own index. The search bar opens the search screen through SearchClickListener whether or
 * not a listener is set.
 */
package cn.lanlarex.yfkb.ui.vipcard

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView

import app.config.inject.BindingViewHolder
import cn.lanlarex.yfkb.databinding.ItemHomeCardMenuBinding
import cn.lanlarex.yfkb.utils.ItemAnimatorUtils

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper

class CardMenuAdapter(val context: Context) : DelegateAdapter.Adapter<BindingViewHolder<ItemHomeCardMenuBinding>>() {


    var slideIn: Boolean = true

    /**
     * Read when the item is bound, so a listener registered after binding is only attached once
     * the item is bound again.
     */
    var itemClickListener: AdapterView.OnItemClickListener? = null

    override fun onBindViewHolder(holder: BindingViewHolder<ItemHomeCardMenuBinding>, position: Int) {
        ItemAnimatorUtils.slideIn(slideIn, holder.itemView)
        // Menu entries report their index through the item click listener
        if (itemClickListener != null) {
            holder.binding.llMenuCheck.setOnClickListener {
                // Only the position argument carries data: the entries pass 0 to 3 in order, with
                // a null parent and view and an id of -1.
                itemClickListener!!.onItemClick(null, null, 0, -1)
            }
            holder.binding.llMenuDetailed.setOnClickListener {
                itemClickListener!!.onItemClick(null, null, 1, -1)
            }
            holder.binding.llMenuAssets.setOnClickListener {
                itemClickListener!!.onItemClick(null, null, 2, -1)
            }
            holder.binding.llMenuRefund.setOnClickListener {
                itemClickListener!!.onItemClick(null, null, 3, -1)
            }
        }


        holder.binding.rlItemSearch.setOnClickListener(SearchClickListener)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ItemHomeCardMenuBinding> {
        return BindingViewHolder(ItemHomeCardMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }


    override fun getItemCount(): Int = 1

    override fun onCreateLayoutHelper(): LayoutHelper {
        return SingleLayoutHelper()
    }

    fun bindItemClickListener(itemClickListener: AdapterView.OnItemClickListener) {
        this@CardMenuAdapter.itemClickListener = itemClickListener
    }
}
