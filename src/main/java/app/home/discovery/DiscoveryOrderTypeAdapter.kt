/*
 * Provides one sticky sort-order row whose view reports changes through the constructor callback;
 * orderType reads the current choice straight from that view.
 */
package app.home.discovery

import android.view.LayoutInflater
import android.view.ViewGroup

import cn.lanlarex.yfkb.databinding.ItemDiscoveryOrderTypeBinding

import app.config.inject.BindingViewHolder

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.StickyLayoutHelper

/**
 * 排序类型
 */
class DiscoveryOrderTypeAdapter(private val onChangeListener: (Int) -> Unit) : DelegateAdapter.Adapter<BindingViewHolder<ItemDiscoveryOrderTypeBinding>>() {

    /**
     * Set on bind, so orderType returns 0 until the row has been bound at least once.
     */
    var binding: ItemDiscoveryOrderTypeBinding? = null

    val orderType: Int
        get() {
            return binding?.storeOrderView?.orderType ?: 0
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ItemDiscoveryOrderTypeBinding> {
        return BindingViewHolder(ItemDiscoveryOrderTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ItemDiscoveryOrderTypeBinding>, position: Int) {
        binding = holder.binding
        // Passes the callback to the view on every bind, so a newly created holder is wired as
        // well.
        holder.binding.storeOrderView.onChangeListener = onChangeListener
    }


    override fun onCreateLayoutHelper(): LayoutHelper {
        return StickyLayoutHelper()
    }

    /**
     * 一个条目固定
     */
    override fun getItemCount(): Int = 1

}
