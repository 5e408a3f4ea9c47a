/*
 * Lists cities in a vlayout linear section, with an initial-letter header above each group.
 * setCities replaces the data, bindDataViewHolder decides for each row whether to show the header,
 * and taps are forwarded by position to an AdapterView.OnItemClickListener.
 */
package e.a.a.i.j.j.city

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import cn.lanlarex.yfkb.databinding.ItemCityBinding
import cn.lanlarex.yfkb.model.bean.CitySearchBean
import app.config.inject.BindingViewHolder
import app.empty.adapter.EmptyStateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import me.jessyan.autosize.utils.AutoSizeUtils

class CityListAdapter(val context: Context) :
    EmptyStateAdapter<BindingViewHolder<ItemCityBinding>>() {
    /**
     * This is the backing list; change it through setCities so the adapter is notified.
     */
    val cities: MutableList<CitySearchBean.DatCnAreaVoListBean> = mutableListOf()
    var itemClickListener: AdapterView.OnItemClickListener? = null
    override fun getDataCount(): Int = cities.size
    fun setCities(data: List<CitySearchBean.DatCnAreaVoListBean>) {
        cities.clear()
        cities.addAll(data)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(itemClickListener: AdapterView.OnItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    override fun bindDataViewHolder(
        holder: BindingViewHolder<ItemCityBinding>,
        position: Int
    ) {
        // A header shows only where the initial changes from the row above, so cities must arrive
        // grouped by initial; initials A, A, B show headers at rows 0 and 2.
        if (position > 0 && cities[position].initial == cities[position - 1].initial) {
            holder.binding.tvInitial.visibility = View.GONE
        } else {
            holder.binding.tvInitial.visibility = View.VISIBLE
            holder.binding.tvInitial.text = cities[position].initial
        }
        holder.binding.tvCity.text = cities[position].name
        // The listener gets a null parent and view and an id of -1, so it must use the position to
        // index cities.
        holder.binding.tvCity.setOnClickListener {
            //处理点击事件
            itemClickListener?.onItemClick(null, null, position, -1)
        }
    }

    override fun createDataViewHolder(parent: ViewGroup): BindingViewHolder<ItemCityBinding> {
        return BindingViewHolder(ItemCityBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper().apply {
            //设置底部留白
            paddingBottom = AutoSizeUtils.dp2px(context, 60f)
        }
    }
}
