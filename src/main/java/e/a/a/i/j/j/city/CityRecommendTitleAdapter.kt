/*
 * Single-row vlayout section that inflates the recommended-city title layout. It holds no data, so
 * binding has nothing to set.
 */
package e.a.a.i.j.j.city

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import cn.lanlarex.yfkb.databinding.ItemCityRecommendTitleBinding
import app.config.inject.BindingViewHolder
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper

class CityRecommendTitleAdapter(val context: Context) :
    DelegateAdapter.Adapter<BindingViewHolder<ItemCityRecommendTitleBinding>>() {
    /**
     * Always exactly one row, whatever data the other sections hold.
     */
    override fun getItemCount(): Int = 1
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ItemCityRecommendTitleBinding> {
        return BindingViewHolder(ItemCityRecommendTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * Left empty because the title content comes entirely from the inflated layout.
     */
    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemCityRecommendTitleBinding>,
        position: Int
    ) {

    }

    /**
     * SingleLayoutHelper lays out this one row on its own, apart from the grid and list sections.
     */
    override fun onCreateLayoutHelper(): LayoutHelper {
        return SingleLayoutHelper()
    }
}
