/*
 * Feeds a vlayout DelegateAdapter section that shows at most one picture card. replacePictures
 * swaps the whole list and refreshes, getItemCount turns that list into zero or one item, and
 * binding loads the image with Glide and forwards card taps to the bean's handleClick. The layout
 * helper adds 10dp side padding, converted with AutoSizeUtils, on a white background.
 */
package app.home.discovery

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import app.config.inject.BindingViewHolder
import cn.lanlarex.yfkb.databinding.ItemDiscoveryPictureBinding
import cn.lanlarex.yfkb.model.bean.home_data.HomeDataItemBean

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper

import com.bumptech.glide.Glide

import me.jessyan.autosize.utils.AutoSizeUtils

class DiscoveryPictureAdapter(val context: Context) : DelegateAdapter.Adapter<BindingViewHolder<ItemDiscoveryPictureBinding>>() {

    /**
     * Only replacePictures changes this list, so getItemCount and onBindViewHolder stay in step
     * after its notifyDataSetChanged.
     */
    private val pictures: ArrayList<HomeDataItemBean> = ArrayList()

    override fun onBindViewHolder(holder: BindingViewHolder<ItemDiscoveryPictureBinding>, position: Int) {
        // There is at most one item, so position is always 0 here and the first entry's image and
        // click handler are the ones bound.
        Glide.with(holder.itemView).load(pictures[position].imageLink).into(holder.binding.image)
        holder.binding.cardView.setOnClickListener {
            pictures[position].handleClick()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ItemDiscoveryPictureBinding> {
        return BindingViewHolder(ItemDiscoveryPictureBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    fun replacePictures(list: List<HomeDataItemBean>) {
        pictures.clear()
        pictures.addAll(list)
        notifyDataSetChanged()
    }

    // A single item holds all pictures, shown only when there are any
    override fun getItemCount(): Int = if (pictures.isNotEmpty()) 1 else 0

    override fun onCreateLayoutHelper(): LayoutHelper {
        return SingleLayoutHelper().apply {
            setPaddingLeft(AutoSizeUtils.dp2px(context, 10f))
            setPaddingRight(AutoSizeUtils.dp2px(context, 10f))
            setBgColor(Color.WHITE)
        }
    }

}
