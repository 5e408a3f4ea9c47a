/*
 * Sets up a ViewPager2 of channel pages whose count, ids and tab titles are all read from the
 * shared channels list, which loadChannels fills once the view exists. Each page is a routed
 * fragment given its channelId, and the all-channels popup moves the pager to a chosen position.
 * Hot words arrive as a sticky LiveEventBus event; they become the search hint and are passed to
 * the search screen.
 */
package cn.lanlarex.yfkb.view.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import api.DiscoveryApi
import app.di.DaggerAppComponent
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseFragment
import cn.lanlarex.yfkb.model.bean.DiscoveryChannelBean
import cn.lanlarex.yfkb.model.bean.home_data.HomeDataHotSearchBean
import cn.lanlarex.yfkb.widget.PopDiscoveryAllChannel
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus
import dog.abcd.lib.utils.AntiToast
import javax.inject.Inject

/**
 * 发现 tab: one page per channel, an "all channels" popup, and the search box with the home page's
 * hot words.
 */
@Route(path = "/main/fragment/home/discovery")
class DiscoveryFragment : BaseFragment() {

    @Inject
    lateinit var homeApi: DiscoveryApi

    /**
     * Replaced in place and never reassigned, so the pager adapter, the tab mediator and the popup
     * all keep reading the current channels.
     */
    val channels = ArrayList<DiscoveryChannelBean>()
    var hotWords: HomeDataHotSearchBean? = null

    override fun layoutId() = R.layout.fragment_discovery

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerAppComponent.create().injectDiscoveryFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewPager = view.findViewById<ViewPager2>(R.id.viewPager)
        viewPager.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun getItemCount() = channels.size

            // Ids come from channelId, and containsItem uses the same formula, so after a reload
            // FragmentStateAdapter keeps the pages whose channel is still present and drops the
            // rest.
            override fun getItemId(position: Int) = channels[position].channelId.hashCode().toLong()

            override fun containsItem(itemId: Long) = channels.any { it.channelId.hashCode().toLong() == itemId }

            // This route is DiscoveryPageFragment's, and that fragment reads channelId from its
            // arguments.
            override fun createFragment(position: Int): Fragment =
                ARouter.getInstance().build("/main/fragment/home/discovery/page")
                    .withString("channelId", channels[position].channelId)
                    .navigation() as Fragment
        }
        TabLayoutMediator(view.findViewById<TabLayout>(R.id.tabLayout), viewPager) { tab, position ->
            tab.text = channels[position].channelName
        }.attach()

        val popup = PopDiscoveryAllChannel(context)
        view.findViewById<View>(R.id.ibAllChannel).setOnClickListener {
            popup.show(it, channels) { position -> viewPager.currentItem = position }
        }

        // observeSticky also delivers an event posted before this view existed; with no words the
        // hint falls back to R.string.search.
        LiveEventBus.get("discoveryHotWords", HomeDataHotSearchBean::class.java).observeSticky(viewLifecycleOwner, Observer {
            hotWords = it
            view.findViewById<TextView>(R.id.tvSearch).hint = it?.alertContent?.firstOrNull() ?: getString(R.string.search)
        })
        view.findViewById<View>(R.id.layoutSearch).setOnClickListener {
            // alertInterval arrives as text: "5" passes 5, while null or "abc" passes 10.
            ARouter.getInstance().build("/main/activity/search")
                .withStringArrayList("hotWords", ArrayList(hotWords?.alertContent ?: listOf()))
                .withInt("alertInterval", hotWords?.alertInterval?.toIntOrNull() ?: 10)
                .navigation()
        }
        loadChannels()
    }

    private fun loadChannels() {
        add(homeApi.getDiscoveryData().subscribe({
            if (it.success) {
                channels.clear()
                channels.addAll(it.data.channelList)
                // Notifying the adapter makes the pager and, through the mediator, the tabs
                // re-read channels; on failure the old list stays.
                requireView().findViewById<ViewPager2>(R.id.viewPager).adapter?.notifyDataSetChanged()
            } else {
                AntiToast.show(context, it.msg)
            }
        }, {
            it.printStackTrace()
            AntiToast.show(context, getString(R.string.net_error))
        }))
    }
}
