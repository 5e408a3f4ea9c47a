package cn.lanlarex.yfkb.home

import android.content.Intent
import android.view.View
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.testing.AppTestRunner
import cn.lanlarex.yfkb.testing.waitFor
import cn.lanlarex.yfkb.view.activity.FindRecommendMapActivity
import cn.lanlarex.yfkb.view.activity.MagicActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import cn.lanlarex.yfkb.testing.waitForText
import cn.lanlarex.yfkb.testing.mainScreen
import cn.lanlarex.yfkb.testing.visibleTexts
import cn.lanlarex.yfkb.testing.lastToast

@RunWith(AppTestRunner::class)
class DiscoveryTest {

    /** B9 and B10: the discovery tab shows the channels; the first channel's page shows its categories and stores. */
    @Test
    fun theDiscoveryTabShowsChannelsAndTheirStores() {
        val main = mainScreen(R.id.tabDiscovery)
        main.waitForText("运动")
        main.waitForText("咖啡")
        main.waitForText("小满面馆(武侯祠店)")
        assertFalse(visibleTexts(main).contains("青柠健身(天府广场店)"))
    }

    /** B12: a channel page shows its categories as pages, its stores and its pendant ad. */
    @Test
    fun aChannelPageShowsItsCategoriesAndStores() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MagicActivity::class.java).putExtra("channelId", "c1").putExtra("channelName", "吃喝")
        val magic = Robolectric.buildActivity(MagicActivity::class.java, intent).setup().get()
        magic.waitForText("咖啡")
        magic.waitForText("禾木咖啡(宽窄巷子店)")
        waitFor { magic.findViewById<View>(R.id.ivPendant).visibility == View.VISIBLE }
    }

    /** B12: a channel the server does not know shows its message. */
    @Test
    fun anUnknownChannelSaysSo() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MagicActivity::class.java).putExtra("channelId", "c9")
        Robolectric.buildActivity(MagicActivity::class.java, intent).setup()
        waitFor { lastToast() == "频道不存在" }
    }

    /** B13: the channel's stores are put on the map, stores close together under one marker. */
    @Test
    fun theMapShowsTheChannelsStores() {
        val intent = Intent(RuntimeEnvironment.getApplication(), FindRecommendMapActivity::class.java).putExtra("channelId", "c2")
        val map = Robolectric.buildActivity(FindRecommendMapActivity::class.java, intent).setup().get()
        map.waitForText("2家门店")
        assertEquals(2, map.clusters.sumOf { it.size })
    }
}
