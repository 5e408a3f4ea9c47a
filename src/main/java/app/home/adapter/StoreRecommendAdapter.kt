/*
 * Shows a two-column section of store cards inside a vlayout DelegateAdapter and switches between
 * a staggered grid and a regular grid depending on how many stores it holds. Callers fill stores
 * through replaceStores or appendStores. Each of these notifies the RecyclerView and then calls
 * refreshLayoutHelper, which swaps this section's helper in the shared VirtualLayoutManager's
 * list. On bind, each card's image height comes from imageHeights, a per-position cache that is
 * filled when Glide delivers the image and emptied only by replaceStores. A card click goes to
 * itemClickListener with the card's position.
 */
package app.home.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView

import app.config.inject.BindingViewHolder

import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.databinding.ItemHomeMainRecommendBinding
import cn.lanlarex.yfkb.model.bean.merchant.StoreListInfoBean

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper
import com.orhanobut.logger.Logger

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.DrawableImageViewTarget

import me.jessyan.autosize.utils.AutoSizeUtils

class StoreRecommendAdapter(
    val context: Context,
    val layoutManager: VirtualLayoutManager,
    val backgroundColor: Int = Color.parseColor("#f4f4f4"),
) : DelegateAdapter.Adapter<BindingViewHolder<ItemHomeMainRecommendBinding>>() {
    /**
     * Two columns with a gap and padding converted from dp. Both helpers use the same spacing and
     * background, so swapping one for the other keeps the section's margins.
     */
    val staggeredLayoutHelper: StaggeredGridLayoutHelper =
        StaggeredGridLayoutHelper(2).apply {
            setBgColor(backgroundColor)
            setPaddingTop(AutoSizeUtils.dp2px(context, 10F))
            setPaddingLeft(AutoSizeUtils.dp2px(context, 15F))
            setPaddingRight(AutoSizeUtils.dp2px(context, 15F))
            setGap(AutoSizeUtils.dp2px(context, 9F))
            setPaddingBottom(AutoSizeUtils.dp2px(context, 60F))
        }
    /**
     * setAutoExpand(false) keeps a lone store at a single column's width instead of letting it
     * stretch across the row.
     */
    val gridLayoutHelper = GridLayoutHelper(2).apply {
        setBgColor(backgroundColor)
        setPaddingTop(AutoSizeUtils.dp2px(context, 10F))
        setPaddingLeft(AutoSizeUtils.dp2px(context, 15F))
        setPaddingRight(AutoSizeUtils.dp2px(context, 15F))
        setGap(AutoSizeUtils.dp2px(context, 9F))
        setPaddingBottom(AutoSizeUtils.dp2px(context, 60F))
        setAutoExpand(false)
    }
    val inflater = LayoutInflater.from(context);
    var itemClickListener: AdapterView.OnItemClickListener? = null
    var enabled = true;

    /**
     * Cached image height in pixels for each position, kept index by index with stores; -1 marks a
     * position whose image has not loaded yet.
     */
    val imageHeights = mutableListOf<Int>()
    val stores: MutableList<StoreListInfoBean> = arrayListOf()

    /**
     * The section starts with the staggered helper, and refreshLayoutHelper swaps in
     * gridLayoutHelper once there is one store or none.
     */
    override fun onCreateLayoutHelper(): LayoutHelper {
        return staggeredLayoutHelper
    }

    // Uses the staggered layout for several stores and a plain grid for one or none
    private fun refreshLayoutHelper() {
        val currentHelpers = layoutManager.layoutHelpers
        // Finds whichever of the two helpers is registered right now; if neither is in the
        // manager's list, nothing changes.
        var layoutHelperPosition = currentHelpers.indexOf(staggeredLayoutHelper)
        if (layoutHelperPosition < 0) {
            layoutHelperPosition = currentHelpers.indexOf(gridLayoutHelper)
        }
        if (layoutHelperPosition >= 0) {
            // Example: appending to a single store gives a size of 2, so a grid helper in this
            // slot is replaced by staggeredLayoutHelper, and replacing the data with one store
            // swaps it back.
            if (stores.size > 1) {
                if (currentHelpers[layoutHelperPosition] is GridLayoutHelper) {
                    // The copy changes only this section's slot and keeps the other sections'
                    // helpers in order; notifyDataSetChanged then lays out the items again under
                    // the new helper.
                    val layoutHelpers = arrayListOf<LayoutHelper>()
                    layoutHelpers.addAll(currentHelpers)
                    layoutHelpers[layoutHelperPosition] = staggeredLayoutHelper
                    layoutManager.setLayoutHelpers(layoutHelpers)
                    notifyDataSetChanged()
                    Logger.e("change layout helper")
                }
            } else {
                if (currentHelpers[layoutHelperPosition] is StaggeredGridLayoutHelper) {
                    val layoutHelpers = arrayListOf<LayoutHelper>()
                    layoutHelpers.addAll(currentHelpers)
                    layoutHelpers[layoutHelperPosition] = gridLayoutHelper
                    layoutManager.setLayoutHelpers(layoutHelpers)
                    notifyDataSetChanged()
                    Logger.e("change layout helper")
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int,
    ): BindingViewHolder<ItemHomeMainRecommendBinding> {
        val viewBinding= ItemHomeMainRecommendBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BindingViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ItemHomeMainRecommendBinding>, position: Int) {
        // A cached height is applied before the image loads, so a recycled card takes its earlier
        // size; a cached -1, or a position past the end of the cache, is skipped.
        if (imageHeights.size - 1 >= position && imageHeights[position] >= 0) {
            try {
                val params = holder.binding.imgContent.layoutParams;
                params.height = imageHeights[position];
                holder.binding.imgContent.layoutParams = params
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        Glide.with(holder.binding.imgContent)
            .load(stores[position].indexImage)
            .into(object : DrawableImageViewTarget(holder.binding.imgContent) {
                override fun setResource(resource: Drawable?) {
                    super.setResource(resource)
                    run {
                        resource?.let {
                            // Scale the height to the image's aspect ratio and remember it for this position
                            val maxWidth = view.measuredWidth;
                            val tempWidth = resource.intrinsicWidth;
                            val tempHeight = resource.intrinsicHeight.toDouble();
                            // Height is width times the image's height-to-width ratio; e.g.
                            // measuredWidth 300 with a 400×600 image gives 600/400×300 = 450.
                            val calculateHeight = ((tempHeight / tempWidth) * maxWidth).toInt();
                            val params = view.layoutParams;
                            params.height = calculateHeight;
                            view.layoutParams = params;
                            try {
                                // Earlier positions without a height yet are filled with -1 so the
                                // appended height lands at this position.
                                if (imageHeights.size - 1 >= position) {
                                    imageHeights[position] = calculateHeight;
                                } else {
                                    // Example: a cache of size 2 and position 4 add -1 at indexes
                                    // 2 and 3, then the height at index 4.
                                    while (imageHeights.size < position) imageHeights.add(-1)
                                    imageHeights.add(calculateHeight);
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                imageHeights.add(calculateHeight);
                            }
                        }
                    }
                }
            })

        holder.binding.textTitle.text = stores[position].storeName
        // The distance and sales labels are a fixed prefix followed by the field value as it is,
        // with no unit formatting.
        holder.binding.tvDistance.text = "距离 ${stores[position].distance}"
        holder.binding.tvSalesVolume.text = "销量${stores[position].sale_out_count}"
        // Views are recycled, so the tags from an earlier bind are removed before one tag view is
        // added for each recommend entry.
        holder.binding.astiFlowLayout.removeAllViews();
        stores[position].recommend?.forEach {
            // Inflated without a parent, so the tag layout's root layout params are not applied
            // before addView.
            val view = inflater.inflate(R.layout.layout_store_recommend, null);
            val textRecharge = view.findViewById<TextView>(R.id.textRecharge01);
            textRecharge.text = it;
            holder.binding.astiFlowLayout.addView(view);
        }
        // A store whose recommend is null gets 6dp of bottom padding in place of tags; an empty
        // list counts as present and gets no padding.
        if (stores[position].recommend == null) {
            holder.binding.astiFlowLayout.setPadding(0, 0, 0, AutoSizeUtils.dp2px(context, 6F))
        } else {
            holder.binding.astiFlowLayout.setPadding(0, 0, 0, 0);
        }
        // The listener is attached only if one is set when the card binds, and the click reports
        // the position captured at that bind, with null parent and view and id -1.
        if (itemClickListener != null) {
            holder.binding.cardView.setOnClickListener {
                this@StoreRecommendAdapter.itemClickListener!!.onItemClick(null, null, position, -1)
            }
        }
    }

    override fun getItemCount(): Int {
        return stores.size
    }

    /**
     * Only the new range is announced, starting at the old size; e.g. 4 stores plus 3 new gives an
     * insert at 4 with count 3. imageHeights is kept because the existing positions do not move.
     */
    fun appendStores(data: MutableList<StoreListInfoBean>) {
        stores.addAll(data)
        this.notifyItemRangeInserted(stores.size - data.size, data.size)
        refreshLayoutHelper()
    }

    /**
     * imageHeights is emptied as well, since its heights belong to the old stores at the same
     * positions.
     */
    fun replaceStores(data: MutableList<StoreListInfoBean>) {
        stores.clear()
        stores.addAll(data)
        imageHeights.clear();
        notifyDataSetChanged();
        refreshLayoutHelper()
    }

    fun setItemClickListenerRequired(itemClickListener: AdapterView.OnItemClickListener) {
        this.itemClickListener = itemClickListener
    }
}
