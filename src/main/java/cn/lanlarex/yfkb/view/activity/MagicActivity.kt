/*
 * Shows a channel page: a banner carousel, a pendant ad and a ViewPager2 of store pages with
 * matching tabs. Two requests run at start. loadChannel fills the title, banners and categories,
 * and loadPendantAd shows or hides the pendant image. Page 0 is always present and passes an empty
 * categoryId. Each later page maps to categories[position - 1], and the tab titles use the same
 * mapping.
 */
package cn.lanlarex.yfkb.view.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import api.DiscoveryApi
import api.SearchAdApi
import cn.bingoogolapple.bgabanner.BGABanner
import app.di.DaggerAppComponent
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity
import cn.lanlarex.yfkb.model.bean.DiscoveryChannelCategoryBean
import cn.lanlarex.yfkb.model.bean.DiscoveryChannelDataBean
import cn.lanlarex.yfkb.model.bean.home_data.HomeDataItemBean
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayoutMediator
import dog.abcd.lib.utils.AntiToast
import kotlinx.android.synthetic.main.activity_magic.*
import javax.inject.Inject

/**
 * 频道 ("magic") page: the channel's banners, a pendant ad and one store page per industry
 * category, the first page holding all of them.
 */
@Route(path = "/main/activity/magic")
class MagicActivity : BaseActivity() {

    @Inject
    lateinit var homeApi: DiscoveryApi

    @Inject
    lateinit var commonApi: SearchAdApi

    /**
     * The intent's name is kept if present; the server's name is used only when this is null or
     * empty.
     */
    var channelName: String? = null
    var channelId: String = ""
    /**
     * Filled by showChannel; the pager and the tabs index into it with an offset of one.
     */
    val categories = ArrayList<DiscoveryChannelCategoryBean>()

    override fun layoutId() = R.layout.activity_magic

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerAppComponent.create().injectMagicActivity(this)
        channelId = intent.getStringExtra("channelId") ?: ""
        channelName = intent.getStringExtra("channelName")
        tvTitle.text = channelName
        btnBack.setOnClickListener { finish() }
        ibMap.setOnClickListener {
            ARouter.getInstance().build("/main/activity/channel/map").withString("channelId", channelId).navigation()
        }
        // An image is loaded only for ImageView items whose model is a HomeDataItemBean.
        banner.setAdapter(BGABanner.Adapter<View, Any> { _, itemView, model, _ ->
            if (itemView is ImageView && model is HomeDataItemBean) {
                Glide.with(itemView).load(model.imageLink).into(itemView)
            }
        })
        banner.setDelegate(BGABanner.Delegate<View, Any> { _, _, model, _ ->
            (model as? HomeDataItemBean)?.handleClick()
        })
        viewPager.adapter = object : FragmentStateAdapter(this) {
            // One more page than there are categories, so before categories load only the
            // all-categories page exists.
            override fun getItemCount() = categories.size + 1

            override fun createFragment(position: Int): Fragment = ARouter.getInstance().build("/main/fragment/magic")
                .withString("channelId", channelId)
                .withString("categoryId", if (position == 0) "" else categories[position - 1].industryCategoryId)
                .navigation() as Fragment
        }
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = if (position == 0) getString(R.string.all_categories) else categories[position - 1].industryCategoryName
        }.attach()
        loadChannel()
        loadPendantAd()
    }

    private fun loadChannel() {
        add(homeApi.getDiscoveryChannel(channelId).subscribe({
            if (it.success) showChannel(it.data) else AntiToast.show(this, it.msg)
        }, {
            it.printStackTrace()
            AntiToast.show(this, getString(R.string.net_error))
        }))
    }

    private fun showChannel(data: DiscoveryChannelDataBean) {
        if (channelName.isNullOrEmpty()) {
            channelName = data.channelName
            tvTitle.text = channelName
        }
        // Hidden when there are no banners; auto-play runs only with two or more, so a single
        // banner stays still.
        banner.visibility = if (data.bannerList.isEmpty()) View.GONE else View.VISIBLE
        banner.setAutoPlayAble(data.bannerList.size > 1)
        banner.setData(data.bannerList, ArrayList())
        categories.clear()
        categories.addAll(data.industryCategoryList)
        // The pager and tab titles are refreshed after categories is replaced.
        viewPager.adapter?.notifyDataSetChanged()
    }

    /** The channel's pendant ad: its first window ad, tapped to follow it. */
    private fun loadPendantAd() {
        add(commonApi.getPendantAd("CHANNEL", channelId).subscribe({
            // A failed response or a missing window ad hides the pendant image. A network error
            // only prints the stack trace and leaves the image as it is.
            val ad = if (it.success) it.data.windowList.firstOrNull() else null
            ivPendant.visibility = if (ad == null) View.GONE else View.VISIBLE
            ad?.let { bean ->
                Glide.with(ivPendant).load(bean.imageLink).into(ivPendant)
                ivPendant.setOnClickListener { bean.jumpData.handleClick() }
            }
        }, { it.printStackTrace() }))
    }
}
