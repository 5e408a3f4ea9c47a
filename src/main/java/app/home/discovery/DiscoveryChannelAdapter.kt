/*
 * Lays out industry categories as a four-column grid of icon-and-name cells. Each tap routes to
 * the category screen with that category's id and name. setItems replaces the list and rebinds all
 * cells.
 */
package app.home.discovery

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import cn.lanlarex.yfkb.databinding.ItemDiscoveryChannelBinding
import cn.lanlarex.yfkb.model.bean.DiscoveryChannelCategoryBean

import app.config.inject.BindingViewHolder

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.GridLayoutHelper

import com.bumptech.glide.Glide

import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 领域频道
 */
class DiscoveryChannelAdapter(val context: Context) :
        DelegateAdapter.Adapter<BindingViewHolder<ItemDiscoveryChannelBinding>>() {

    private val items: ArrayList<DiscoveryChannelCategoryBean> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ItemDiscoveryChannelBinding> {
        return BindingViewHolder(ItemDiscoveryChannelBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ItemDiscoveryChannelBinding>, position: Int) {
        // The click lambda captures this item and is set again on each bind, so a reused cell
        // always routes to the category it currently shows.
        val item = items[position]
        Glide.with(holder.itemView).load(item.industryCategoryIcon).into(holder.binding.image)
        holder.binding.textView.text = item.industryCategoryName
        holder.binding.cardView.setOnClickListener {
            ARouter.getInstance().build("/main/activity/channel/category")
                    .withString("categoryId", item.industryCategoryId)
                    .withString("categoryName", item.industryCategoryName)
                    .navigation()
        }
    }

    fun setItems(items: List<DiscoveryChannelCategoryBean>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateLayoutHelper(): LayoutHelper {
        // Four columns with 25dp side padding on a white background; auto-expand is off, so the
        // cells of a short last row keep the column width instead of stretching to fill it.
        return GridLayoutHelper(4).apply {
            setPaddingLeft(AutoSizeUtils.dp2px(context, 25f))
            setPaddingRight(AutoSizeUtils.dp2px(context, 25f))
            setAutoExpand(false)
            setBgColor(Color.WHITE)
        }
    }

}
