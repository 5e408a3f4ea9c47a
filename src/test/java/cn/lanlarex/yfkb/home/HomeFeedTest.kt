/*
 * Checks the main screen's first tab. It shows the server's feed and store tabs, stores the feed
 * in HomeCache, and opens a store page from a store card and a channel page from a channel slot.
 */
package cn.lanlarex.yfkb.home

import android.widget.ImageView
import app.localcache.HomeCache
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.testing.AppTestRunner
import cn.lanlarex.yfkb.testing.waitFor
import cn.lanlarex.yfkb.view.activity.MagicActivity
import cn.lanlarex.yfkb.view.activity.MerchantDetailsActivity
import android.view.View
import androidx.cardview.widget.CardView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import cn.lanlarex.yfkb.testing.waitForText
import cn.lanlarex.yfkb.testing.mainScreen
import cn.lanlarex.yfkb.testing.nextScreen

@RunWith(AppTestRunner::class)
class HomeFeedTest {

    /** Tab 0 shows the server's home feed, its store tabs and the first tab's stores; the feed is cached. */
    @Test
    fun theHomeTabShowsTheFeedAndStores() {
        val main = mainScreen()
        main.waitForText("休闲运动")
        main.waitForText("禾木咖啡(春熙路店)")
        // The feed is expected in HomeCache with three recommended stores.
        waitFor { HomeCache.getHomeData()?.storeRecommendList?.size == 3 }
        // The store name is a text inside its card, so the walk goes up through parents to the
        // first CardView, which takes the click.
        generateSequence<View>(main.waitForText("禾木咖啡(春熙路店)")) { it.parent as? View }.first { it is CardView }.performClick()
        assertEquals("50001", (nextScreen() as MerchantDetailsActivity).storeId)
    }

    /** A channel slot of the feed opens its channel page. */
    @Test
    fun aChannelSlotOpensTheChannel() {
        val main = mainScreen()
        main.waitForText("休闲运动")
        // ivMagic1 is the first channel slot; it is expected to open MagicActivity for channel c1.
        main.findViewById<ImageView>(R.id.ivMagic1).performClick()
        val magic = nextScreen() as MagicActivity
        assertEquals("c1", magic.channelId)
        magic.waitForText("面馆")
    }
}
