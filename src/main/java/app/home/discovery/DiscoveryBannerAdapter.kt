/*
 * Shows a list of HomeDataItemBean images as one swiping banner row inside a vlayout page. The
 * whole list becomes a single adapter item. setItems replaces the list and requests a rebind,
 * which hands the list to the banner again.
 */
package app.home.discovery

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import cn.bingoogolapple.bgabanner.BGABanner
import cn.lanlarex.yfkb.databinding.ItemDiscoveryBannerBinding
import cn.lanlarex.yfkb.model.bean.home_data.HomeDataItemBean

import app.config.inject.BindingViewHolder

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * Banner
 */
class DiscoveryBannerAdapter(val context: Context) : DelegateAdapter.Adapter<BindingViewHolder<ItemDiscoveryBannerBinding>>() {

    private val items: ArrayList<HomeDataItemBean> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ItemDiscoveryBannerBinding> {
        return BindingViewHolder(ItemDiscoveryBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ItemDiscoveryBannerBinding>, position: Int) {
        // Gives each banner page 10dp side padding and a stretched image with 2dp rounded corners,
        // loaded by Glide from imageLink; pages that are not ImageView, or models that are not
        // HomeDataItemBean, are left as they are.
        holder.binding.banner.setAdapter { banner, itemView, model, position ->
            if (itemView is ImageView && model is HomeDataItemBean) {
                val options = RequestOptions.bitmapTransform(RoundedCorners(AutoSizeUtils.dp2px(context, 2f)))
                itemView.setPadding(AutoSizeUtils.dp2px(context, 10f), 0, AutoSizeUtils.dp2px(context, 10f), 0)
                itemView.scaleType = ImageView.ScaleType.FIT_XY
                Glide.with(itemView).load(model.imageLink).apply(options).into(itemView)
            }
        }
        holder.binding.banner.setDelegate(BGABanner.Delegate<View, Any> { _, _, model, _ ->
            // ItemClick
            if (model is HomeDataItemBean) {
                model.handleClick()
            }
        })

        // Auto-play is turned on only with two or more images, so a single image stays still.
        holder.binding.banner.setAutoPlayAble(items.size > 1)
        holder.binding.banner.setData(items, ArrayList())
    }

    fun setItems(items: List<HomeDataItemBean>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Returns zero rows while the list is empty, so no blank banner takes up space; otherwise
     * exactly one row holds all the images.
     */
    override fun getItemCount(): Int = if (items.isNotEmpty()) 1 else 0


    override fun onCreateLayoutHelper(): LayoutHelper {
        return SingleLayoutHelper().apply {
            setBgColor(Color.WHITE)
        }
    }

}
