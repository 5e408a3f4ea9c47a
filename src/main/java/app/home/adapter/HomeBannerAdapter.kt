package app.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import app.config.inject.BindingViewHolder

import cn.bingoogolapple.bgabanner.BGABanner
import cn.lanlarex.yfkb.databinding.ItemHomeMainBannerBinding
import cn.lanlarex.yfkb.model.bean.HomeComplexBean

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * Single-row home header that holds the banner and the scan and search entry points.
 */
class HomeBannerAdapter(
    val context: Context,
) :
    DelegateAdapter.Adapter<BindingViewHolder<ItemHomeMainBannerBinding>>() {
    val bannerBeans = ArrayList<HomeComplexBean.BannerBean>()
    val imageUrls: MutableList<String> = mutableListOf()
    val bannerTitles: MutableList<String> = mutableListOf()

    override fun onCreateLayoutHelper(): LayoutHelper {
        return SingleLayoutHelper()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BindingViewHolder<ItemHomeMainBannerBinding> {
        val viewBinding= ItemHomeMainBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BindingViewHolder(viewBinding)
    }


    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemHomeMainBannerBinding>,
        position: Int,
    ) {
        // The banner adapter and click delegate only need to be set up once per banner view
        if (holder.binding.banner.tag != true) {
            holder.binding.banner.setAdapter { _, itemView, model, _ ->
                if (itemView != null) {
                    if (itemView is ImageView) {
                        val imageView = itemView as ImageView
                        val options = RequestOptions
                            .bitmapTransform(RoundedCorners(AutoSizeUtils.dp2px(context, 6F)))
                        // The 17.5dp side padding insets each slide. The 6dp corner radius is
                        // applied to the loaded bitmap, not the view.
                        itemView.setPadding(
                            AutoSizeUtils.dp2px(context, 17.5F),
                            0,
                            AutoSizeUtils.dp2px(context, 17.5F),
                            0
                        )
                        imageView.scaleType = ImageView.ScaleType.FIT_XY
                        Glide.with(context)
                            .load(model)
                            .centerCrop()
                            .apply(options)
                            .dontAnimate()
                            .into(imageView)
                    }
                }
            }
            // The clicked position indexes the beans that have an image URL, matching imageUrls.
            holder.binding.banner.setDelegate { _, _, _, position ->
                val bean = bannerBeans.filter { it.imageUrl != null }.getOrNull(position)
                    ?: return@setDelegate

                ARouter.getInstance().build("/main/activity/web")
                    .withString("url", bean.link)
                    .withString("title", bean.name)
                    .navigation()
            }
            // The tag marks this banner view, so a newly created holder gets its own adapter and
            // delegate.
            holder.binding.banner.tag = true
        }
        // With no URLs, setData is skipped and the banner keeps whatever it showed before.
        if (imageUrls.isNotEmpty()) {
            holder.binding.banner.setData(imageUrls,bannerTitles)
        }

        // Autoplay starts only when there are at least two images.
        if (imageUrls.size > 1) {
            holder.binding.banner.startAutoPlay()
        }

        holder.binding.ivItemScan.setOnClickListener(HomeScanClickListener)
        holder.binding.rlItemSearch.setOnClickListener(HomeSearchClickListener)
    }

    /**
     * Always one row, matching SingleLayoutHelper.
     */
    override fun getItemCount(): Int = 1


    /**
     * Rebuilds all three lists but does not notify. The banner takes the new data on its next
     * bind.
     */
    fun updateBanners(bannerBeans: List<HomeComplexBean.BannerBean>) {
        this.bannerBeans.clear()
        this.imageUrls.clear()
        this.bannerTitles.clear()

        this.bannerBeans.addAll(bannerBeans)
        this.bannerBeans.forEach {
            it.imageUrl?.let { url ->
                // CRLF pairs are removed from URLs. A bean without imageUrl adds nothing to either
                // list and a missing name becomes an empty title, so the two lists stay the same
                // length but can end up shorter than bannerBeans.
                imageUrls.add(url.replace("\r\n",""))
                bannerTitles.add(it.name ?: "")
            }
        }

    }
}
