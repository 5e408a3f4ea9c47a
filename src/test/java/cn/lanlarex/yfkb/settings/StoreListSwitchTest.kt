/*
 * Checks that the discovery tab's grid/list switch flips the SettingsCache flag at once, posts the
 * new value on the "staggered" event, and flips the flag back on a second click.
 */
package cn.lanlarex.yfkb.settings

import android.view.View
import app.localcache.SettingsCache
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.testing.AppTestRunner
import cn.lanlarex.yfkb.testing.waitFor
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import cn.lanlarex.yfkb.testing.mainScreen
import cn.lanlarex.yfkb.testing.relayout

@RunWith(AppTestRunner::class)
class StoreListSwitchTest {

    /** The switch on the discovery tab's store list flips grid and list, kept and announced. */
    @Test
    fun theSwitchFlipsGridAndList() {
        val main = mainScreen(R.id.tabDiscovery)
        var switch: View? = null
        // The switch can be found only after the list is laid out again, which may take several
        // passes, hence the longer wait.
        waitFor(8000) {
            relayout(main.window.decorView)
            switch = main.findViewById(R.id.ibSwitchStaggeredOrList)
            switch?.isShown == true
        }
        val before = SettingsCache.isStaggered()
        var announced: Boolean? = null
        // Observed before the click so the post cannot be missed; HostDevice clears the event bus
        // after each test.
        LiveEventBus.get("staggered", Boolean::class.java).observeForever { announced = it }
        switch!!.performClick()
        assertEquals(!before, SettingsCache.isStaggered())
        waitFor { announced == !before }
        switch!!.performClick()
        assertTrue(SettingsCache.isStaggered() == before)
    }
}
