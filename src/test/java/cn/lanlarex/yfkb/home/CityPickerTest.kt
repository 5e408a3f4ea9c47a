/*
 * Checks that choosing a city in CityPickerActivity stores it as CityCache's current city and as
 * the only entry of its visit history, then closes the picker.
 */
package cn.lanlarex.yfkb.home

import app.localcache.CityCache
import cn.lanlarex.yfkb.testing.AppTestRunner
import cn.lanlarex.yfkb.view.activity.CityPickerActivity
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import cn.lanlarex.yfkb.testing.waitForText
import cn.lanlarex.yfkb.testing.nextScreen

@RunWith(AppTestRunner::class)
class CityPickerTest {

    /** The server's cities are listed; picking one makes it the current city and the visited one. */
    @Test
    fun pickingACityMakesItCurrent() {
        // Started through ARouter instead of open(), so nextScreen() has to pick up the activity
        // that was launched.
        ARouter.getInstance().build("/main/activity/city_picker").navigation()
        val picker = nextScreen() as CityPickerActivity
        picker.waitForText("绵阳市").performClick()
        // The picked row's area code 510700000000 becomes the current city's areaCode.
        assertEquals("510700000000", CityCache.getCurrentCity(picker).areaCode)
        assertEquals("绵阳市", CityCache.getVisitHistory(picker).single().name)
        assertTrue(picker.isFinishing)
    }
}
