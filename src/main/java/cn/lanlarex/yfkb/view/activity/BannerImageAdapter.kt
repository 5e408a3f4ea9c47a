/*
 * Fills each banner page by loading the model's bannerUrl into it with Glide, center-cropped to
 * fill the view.
 */
package cn.lanlarex.yfkb.view.activity

import android.view.View
import android.widget.ImageView
import cn.bingoogolapple.bgabanner.BGABanner
import cn.lanlarex.yfkb.model.bean.store.Banner
import com.bumptech.glide.Glide

object BannerImageAdapter : BGABanner.Adapter<View, Any> {
    override fun fillBannerItem(banner: BGABanner?, itemView: View?, model: Any?, position: Int) {
        // Views that are not ImageViews, and models that are not Banner (null included), are left
        // untouched.
        if (itemView is ImageView && model is Banner) {
            itemView.scaleType = ImageView.ScaleType.CENTER_CROP
            Glide.with(itemView)
                    .load(model.bannerUrl)
                    .into(itemView)
        }
    }

}
