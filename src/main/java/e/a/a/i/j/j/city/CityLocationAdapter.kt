/*
 * Single-row vlayout section for the current location. It shows the located city or a locating
 * hint, shows the history label only when visit history exists, and wires the relocate and
 * city-tap listeners. updateLocation stores a new fix and rebinds, while the listener setters only
 * store the listener, which reaches the views on the next bind.
 */
package e.a.a.i.j.j.city

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.databinding.ItemCityLocationBinding
import app.config.inject.BindingViewHolder
import app.localcache.CityCache
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.amap.api.location.AMapLocation

class CityLocationAdapter(val context: Context) :
    DelegateAdapter.Adapter<BindingViewHolder<ItemCityLocationBinding>>() {
    /**
     * Stays null until the first updateLocation call; while it is null the row shows the locating
     * text.
     */
    var location: AMapLocation? = null
    var relocationListener: View.OnClickListener? = null
    var locationListener: View.OnClickListener? = null
    /**
     * Always one row, whatever the location state.
     */
    override fun getItemCount(): Int = 1
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ItemCityLocationBinding> {
        return BindingViewHolder(ItemCityLocationBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ItemCityLocationBinding>, position: Int) {
        //获取历史记录
        if (CityCache.instance.getVisitHistory(context)
                .isEmpty()
        ) {
            holder.binding.tvHistory.visibility = View.GONE
        } else {
            holder.binding.tvHistory.visibility = View.VISIBLE
        }
        if (location != null) {
            holder.binding.tvCity.text = location?.city
            holder.binding.tvRelocation.text = context.getString(R.string.relocation)
        } else {
            holder.binding.tvCity.text = context.getString(R.string.locating)
            // Empty text leaves the relocate control blank until a location arrives.
            holder.binding.tvRelocation.text = ""
        }
        // Either listener may still be null here, which leaves that view without a click handler.
        holder.binding.tvRelocation.setOnClickListener(relocationListener)
        holder.binding.tvCity.setOnClickListener(locationListener)
    }

    /**
     * 更新定位信息
     */
    fun updateLocation(location: AMapLocation) {
        this.location = location
        notifyDataSetChanged()
    }

    /**
     * 更新”定位“按钮的事件
     */
    fun updateLocationListener(locationListener: View.OnClickListener) {
        this.locationListener = locationListener
    }

    /**
     * 更新重新定位的事件
     */
    fun updateRelocationListener(relocationListener: View.OnClickListener) {
        this.relocationListener = relocationListener
    }


    override fun onCreateLayoutHelper(): LayoutHelper {
        return SingleLayoutHelper()
    }
}
