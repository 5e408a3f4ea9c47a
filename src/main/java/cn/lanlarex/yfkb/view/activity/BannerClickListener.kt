/*
 * Opens a full-screen preview of the store's banner images when a banner item is tapped, starting
 * at the tapped image.
 */
package cn.lanlarex.yfkb.view.activity

import android.view.View
import cn.bingoogolapple.bgabanner.BGABanner
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.model.bean.store.StoreInfoBean
import cn.lanlarex.yfkb.utils.GlideEngine
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import app.config.inject.BindingViewHolder
import java.util.ArrayList

class BannerClickListener(private val bean: StoreInfoBean, private val host: MerchantDetailsActivity.BannerActions, private val holder: BindingViewHolder<*>) : BGABanner.Delegate<View, Any> {
    override fun onBannerItemClick(banner: BGABanner, itemView: View, model: Any?, position: Int) {
        // The preview list is rebuilt from bean.bannerList on every click; the clicked model is
        // ignored and only position is used.
        val list = ArrayList<LocalMedia>()
        for (item in bean.bannerList) {
            val image = LocalMedia()
            image.path = item.bannerUrl
            list.add(image)
        }
        // position indexes into this list, so the banner's item order must match bannerList;
        // tapping the third item (position 2) opens the preview at bannerList[2].
        PictureSelector.create(host.activity)
                .themeStyle(R.style.picture_default_style)
                .isNotPreviewDownload(true)//是否可预览下载功能
                .loadImageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(position, list)
    }

}
