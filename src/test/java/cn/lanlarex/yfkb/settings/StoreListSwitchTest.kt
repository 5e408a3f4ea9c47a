package cn.lanlarex.yfkb.settings

import android.view.View
import app.localcache.SettingsCache
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.account.hostDevice
import cn.lanlarex.yfkb.testing.AppTestRunner
import cn.lanlarex.yfkb.testing.waitFor
import cn.lanlarex.yfkb.view.activity.MainActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AppTestRunner::class)
class StoreListSwitchTest {

    @Before
    fun device() = hostDevice()

    /** J8: the switch on the discovery tab's store list flips grid and list, kept and announced. */
    @Test
    fun theSwitchFlipsGridAndList() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.tabDiscovery).performClick()
        var switch: View? = null
        waitFor(8000) {
            main.window.decorView.apply {
                measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY))
                layout(0, 0, 1080, 2340)
            }
            switch = main.findViewById(R.id.ibSwitchStaggeredOrList)
            switch?.isShown == true
        }
        val before = SettingsCache.isStaggered()
        var announced: Boolean? = null
        LiveEventBus.get("staggered", Boolean::class.java).observeForever { announced = it }
        switch!!.performClick()
        assertEquals(!before, SettingsCache.isStaggered())
        waitFor { announced == !before }
        switch!!.performClick()
        assertTrue(SettingsCache.isStaggered() == before)
    }
}
