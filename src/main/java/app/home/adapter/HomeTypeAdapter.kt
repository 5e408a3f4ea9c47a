/*
 * Shows the home categories as a white five-column grid with 10dp side padding, inside a vlayout
 * DelegateAdapter. Each cell loads the category icon with Glide and shows its title. updateData
 * replaces the whole list and redraws every cell. Clicks are reported through an
 * AdapterView.OnItemClickListener that receives only the position.
 */
package app.home.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import app.config.inject.BindingViewHolder
import cn.lanlarex.yfkb.databinding.ItemHomeMainTypeBinding
import cn.lanlarex.yfkb.model.bean.HomeComplexBean

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.bumptech.glide.Glide

import me.jessyan.autosize.utils.AutoSizeUtils

class HomeTypeAdapter(val context: Context): DelegateAdapter.Adapter<BindingViewHolder<ItemHomeMainTypeBinding>>() {

    val data: MutableList<HomeComplexBean.CategoryBean> = ArrayList()
    var clickListener:AdapterView.OnItemClickListener?=null
    override fun onCreateLayoutHelper(): LayoutHelper {
        // Five cells per row, so 12 categories give two full rows and a third row with two cells.
        val layoutHelper = GridLayoutHelper(5)
        layoutHelper.bgColor = Color.WHITE
        layoutHelper.paddingLeft = AutoSizeUtils.dp2px(context,10f)
        layoutHelper.paddingRight = AutoSizeUtils.dp2px(context,10f)
        return layoutHelper
    }

    override fun getItemCount(): Int {
        // The item count follows the list, so an empty list shows no cells.
        return data.size
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemHomeMainTypeBinding>,
        position: Int
    ) {
        Glide.with(holder.itemView)
            .load(data[position].icon)
            .into(holder.binding.imgContent)
        holder.binding.textTitle.text = data[position].title
        // The click handler is attached only if a listener exists when the cell is bound, and it
        // reports the position passed to this bind, with null parent and view and an id of -1.
        if (clickListener != null){
            holder.binding.item.setOnClickListener(object :View.OnClickListener{
                override fun onClick(p0: View?) {
                    clickListener!!.onItemClick(null, null, position, -1)
                }
            })
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ItemHomeMainTypeBinding> {
        val binding = ItemHomeMainTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BindingViewHolder(binding)
    }

    /**
     * This is a full refresh: every cell is rebound from the new list.
     */
    fun updateData(list:List<HomeComplexBean.CategoryBean>){
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    fun setItemClickListener(itemClickListener: AdapterView.OnItemClickListener){
        clickListener = itemClickListener
    }
}
