/*
 * Shows one full-width row that holds a horizontally scrolling list of recommended stores, inside
 * a vlayout DelegateAdapter. The outer adapter always reports a single item. Binding that item
 * gives the row's RecyclerView a horizontal LinearLayoutManager and the inner StoreItemAdapter.
 * The inner adapter is built over `data`, so updateData refills that list and then notifies both
 * adapters. The click listener stored on the outer adapter is read by the inner adapter only when
 * it binds a store.
 */
package app.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager

import app.config.inject.BindingViewHolder
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.databinding.ItemHomeMainStoreRecyclerBinding
import cn.lanlarex.yfkb.model.bean.HomeComplexBean

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import me.jessyan.autosize.utils.AutoSizeUtils

class HomeStoreAdapter(val context:Context):DelegateAdapter.Adapter<BindingViewHolder<ItemHomeMainStoreRecyclerBinding>>() {
    /**
     * StoreItemAdapter is built over this instance at construction, so updateData clears and
     * refills it in place rather than assigning a new list.
     */
    val data: MutableList<HomeComplexBean.RecommandStoreBean> = ArrayList()
    var clickListener:AdapterView.OnItemClickListener?=null

    /**
     * Created once with the outer adapter, so each bind of the row attaches this same inner
     * adapter.
     */
    val adapter = StoreItemAdapter(R.layout.item_home_main_store,data)
    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemHomeMainStoreRecyclerBinding>,
        position: Int
    ) {
        // A new horizontal layout manager is created and set every time the row is bound.
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        holder.binding.recyclerView.layoutManager = layoutManager
        holder.binding.recyclerView.adapter = adapter
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ItemHomeMainStoreRecyclerBinding> {
        val binding = ItemHomeMainStoreRecyclerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BindingViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // There is always exactly one row, whatever the store count, so an empty list still gives
        // an empty horizontal strip.
        return 1
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        val layoutHelper = SingleLayoutHelper()
        return layoutHelper
    }

    /**
     * Notifying the outer adapter rebinds the row, and notifying the inner adapter redraws every
     * store cell from the refilled list.
     */
    fun updateData(list:List<HomeComplexBean.RecommandStoreBean>){
        data.clear()
        data.addAll(list)
        this.notifyDataSetChanged()

        adapter.notifyDataSetChanged()
    }

    fun setItemClickListener(itemClickListener: AdapterView.OnItemClickListener){
        clickListener = itemClickListener
    }

    inner class StoreItemAdapter(layoutResId:Int,list:MutableList<HomeComplexBean.RecommandStoreBean>?):BaseQuickAdapter<HomeComplexBean.RecommandStoreBean,BaseViewHolder>(layoutResId,list){
        override fun convert(helper: BaseViewHolder, item: HomeComplexBean.RecommandStoreBean) {
            helper.let{
                val image = it.getView<ImageView>(R.id.item_img)
                Glide.with(it.itemView)
                    .load(item.indexImage)
                    .into(image)

                // the first and the last item get a wider outer padding
                val start = when(it.layoutPosition){
                0 -> AutoSizeUtils.dp2px(context,17f)
                else -> AutoSizeUtils.dp2px(context,10f)
            }
                // With three stores, position 0 gets 17dp start padding, positions 1 and 2 get
                // 10dp, and position 2, which equals data.size-1, also gets 17dp end padding; a
                // single store gets 17dp on both sides.
                val end = when(it.layoutPosition){
                    data.size-1 -> AutoSizeUtils.dp2px(context,17f)
                    else -> 0
                }
                it.itemView.setPadding(start,0,end,0)

                // The listener is checked when a cell is bound, so a listener set later reaches a
                // cell only after it is bound again; the callback gets null parent and view, an id
                // of -1, and the position read when the click happens.
                if (clickListener != null){
                    image.setOnClickListener(object : View.OnClickListener{
                        override fun onClick(p0: View?) {
                            clickListener!!.onItemClick(null,null,helper.layoutPosition,-1)
                        }
                    })
                }
            }
        }
    }

}
