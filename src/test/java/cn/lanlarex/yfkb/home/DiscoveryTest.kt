package cn.lanlarex.yfkb.home

import android.view.View
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.testing.AppTestRunner
import cn.lanlarex.yfkb.testing.open
import cn.lanlarex.yfkb.testing.waitFor
import cn.lanlarex.yfkb.view.activity.FindRecommendMapActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import cn.lanlarex.yfkb.testing.waitForText
import cn.lanlarex.yfkb.testing.mainScreen
import cn.lanlarex.yfkb.testing.visibleTexts
import cn.lanlarex.yfkb.testing.lastToast

@RunWith(AppTestRunner::class)
class DiscoveryTest {

    /** The discovery tab shows the channels; the first channel's page shows its categories and stores. */
    @Test
    fun theDiscoveryTabShowsChannelsAndTheirStores() {
        val main = mainScreen(R.id.tabDiscovery)
        main.waitForText("运动")
        main.waitForText("咖啡")
        main.waitForText("小满面馆(武侯祠店)")
        assertFalse(visibleTexts(main).contains("青柠健身(天府广场店)"))
    }

    /** A channel page shows its categories as pages, its stores and its pendant ad. */
    @Test
    fun aChannelPageShowsItsCategoriesAndStores() {
        val magic = open("/main/activity/magic", "channelId" to "c1", "channelName" to "吃喝")
        magic.waitForText("咖啡")
        magic.waitForText("禾木咖啡(宽窄巷子店)")
        waitFor { magic.findViewById<View>(R.id.ivPendant).visibility == View.VISIBLE }
    }

    /** A channel the server does not know shows its message. */
    @Test
    fun anUnknownChannelSaysSo() {
        open("/main/activity/magic", "channelId" to "c9")
        waitFor { lastToast() == "频道不存在" }
    }

    /** The channel's stores are put on the map, stores close together under one marker. */
    @Test
    fun theMapShowsTheChannelsStores() {
        val map = open("/main/activity/channel/map", "channelId" to "c2") as FindRecommendMapActivity
        map.waitForText("2家门店")
        assertEquals(2, map.clusters.sumOf { it.size })
    }
}
