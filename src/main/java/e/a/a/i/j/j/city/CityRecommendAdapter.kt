/*
 * Shows recommended cities as a four-column grid section in a vlayout list. setCities replaces the
 * list and rebinds, and each cell forwards taps with its position to an
 * AdapterView.OnItemClickListener.
 */
package e.a.a.i.j.j.city

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView
import cn.lanlarex.yfkb.databinding.ItemCityRecommendBinding
import cn.lanlarex.yfkb.model.bean.CitySearchBean
import app.config.inject.BindingViewHolder
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import me.jessyan.autosize.utils.AutoSizeUtils

class CityRecommendAdapter(val context: Context) :
    DelegateAdapter.Adapter<BindingViewHolder<ItemCityRecommendBinding>>() {
    val cities: MutableList<CitySearchBean.DatCnAreaVoListBean> = mutableListOf()
    var itemClickListener: AdapterView.OnItemClickListener? = null
    override fun getItemCount(): Int = cities.size
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ItemCityRecommendBinding> {
        return BindingViewHolder(ItemCityRecommendBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    fun setCities(data: List<CitySearchBean.DatCnAreaVoListBean>) {
        cities.clear()
        cities.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * This only stores the listener; cells read itemClickListener at tap time, so a change applies
     * at once without a rebind.
     */
    fun updateItemClickListener(itemClickListener: AdapterView.OnItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemCityRecommendBinding>,
        position: Int
    ) {
        holder.binding.tvCityRecommend.text = cities[position].name
        // Parent and view are null and the id is -1, so the receiver must look up cities by
        // position.
        holder.binding.tvCityRecommend.setOnClickListener {
            //处理点击事件
            itemClickListener?.onItemClick(null, null, position, -1)
        }
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        // With 4 columns, 6 cities form rows of 4 and 2; with autoExpand off, the last 2 cells
        // keep column width instead of stretching. Padding is 16.5 dp on the left and 40 dp on the
        // right.
        return GridLayoutHelper(4).apply {
            paddingLeft = AutoSizeUtils.dp2px(context, 16.5f)
            paddingRight = AutoSizeUtils.dp2px(context, 40f)
            setAutoExpand(false)
        }
    }

}
