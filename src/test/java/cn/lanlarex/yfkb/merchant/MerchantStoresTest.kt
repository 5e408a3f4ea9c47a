/*
 * Robolectric tests that open merchant screens by route with the shared `open` helper, then check
 * what they show, which intent they start and which toast they raise. The two map tests share
 * `mapScreen` and `mapDialog`: the first opens the map activity with a store's title, address and
 * coordinates, and the second waits for the "selectMap" dialog. The store-list tests pass
 * merchant, store or card ids as extras. The service-info test passes all of its data as extras.
 */
package cn.lanlarex.yfkb.merchant

import android.content.Intent
import android.content.ComponentName
import android.content.IntentFilter
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.MyApplication
import com.amap.api.location.AMapLocation
import cn.lanlarex.yfkb.testing.viewWithText
import cn.lanlarex.yfkb.testing.waitForText
import cn.lanlarex.yfkb.testing.rowOf
import cn.lanlarex.yfkb.testing.AppTestRunner
import cn.lanlarex.yfkb.testing.open
import cn.lanlarex.yfkb.testing.waitFor
import cn.lanlarex.yfkb.view.activity.MerchantMapActivity
import cn.lanlarex.yfkb.view.dialog.MapSelectDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import cn.lanlarex.yfkb.testing.started
import cn.lanlarex.yfkb.testing.lastToast

@RunWith(AppTestRunner::class)
class MerchantStoresTest {

    /**
     * A getter, so the application is read on each access rather than kept from an earlier run.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private fun mapScreen() = open("/main/activity/merchant/map", "title" to "禾木咖啡(春熙路店)",
        "address" to "成都市锦江区春熙路12号", "lat" to 30.65742, "lng" to 104.08023) as MerchantMapActivity

    private fun mapDialog(map: MerchantMapActivity): MapSelectDialog {
        // The cast is nullable, so this polls through the time before the dialog is added and its
        // view is created; the next line can then cast without `?`.
        waitFor { (map.supportFragmentManager.findFragmentByTag("selectMap") as MapSelectDialog?)?.view != null }
        return map.supportFragmentManager.findFragmentByTag("selectMap") as MapSelectDialog
    }

    /** The store is shown on the map; "go here" asks for a map app and opens it with directions. */
    @Test
    fun directionsOpenTheChosenMapApp() {
        val amap = ComponentName(MapSelectDialog.PACKAGE_AMAP, "Route")
        // This registers an activity under the AMap package and gives it a VIEW filter for the
        // amapuri scheme, so an intent for that app resolves. The Baidu test registers nothing and
        // gets the not-installed toast instead.
        shadowOf(app.packageManager).addActivityIfNotPresent(amap)
        shadowOf(app.packageManager).addIntentFilterForActivity(amap, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("amapuri") })
        val map = mapScreen()
        // The address showing marks the screen as loaded before the button is pressed.
        map.waitForText("成都市锦江区春熙路12号")
        map.findViewById<View>(R.id.btnGoHere).performClick()
        val dialog = mapDialog(map)
        dialog.requireView().findViewById<View>(R.id.tvAMap).performClick()
        // The `!!` fails the test when no launched intent is found.
        val started = started()!!
        assertEquals(MapSelectDialog.PACKAGE_AMAP, started.`package`)
        // 30.65742 is the "lat" extra from `mapScreen`, so the directions carry the store's own
        // coordinates.
        assertTrue(started.data.toString().contains("dlat=30.65742"))
    }

    /** A map app that is not installed is named. */
    @Test
    fun aMissingMapAppIsNamed() {
        val map = mapScreen()
        map.findViewById<View>(R.id.btnGoHere).performClick()
        val dialog = mapDialog(map)
        dialog.requireView().findViewById<View>(R.id.tvBaidu).performClick()
        assertEquals("未安装百度地图", lastToast())
    }

    /** The merchant's stores, the current one first; the phone opens the dialer. */
    @Test
    fun theMerchantsOtherStoresAreListedAndCalled() {
        // Store 50002 is given as the current store, and the next lines check which row sits at
        // adapter position 0.
        val screen = open("/main/activity/merchant/other_store", "merchantId" to "40001", "storeId" to "50002")
        screen.waitForText("禾木咖啡(春熙路店)")
        // `rowOf` climbs from the matched text view to its list row, so the call button is looked
        // up inside that one store's row.
        val first = rowOf(screen.waitForText("禾木咖啡(宽窄巷子店)"))
        assertEquals(0, screen.findViewById<RecyclerView>(R.id.recyclerView).getChildAdapterPosition(first))
        first.findViewById<View>(R.id.llCall).performClick()
        val dial = started()!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // This compares the whole URI, so the number must be passed on exactly as formatted.
        assertEquals("tel:028-80000002", dial.data.toString())
    }

    /** A fix through the location client's listener is kept and moves the nearby stores' distances. */
    @Test
    fun aLocationFixMovesTheDistances() {
        val screen = open("/main/activity/merchant/other_store", "merchantId" to "40001")
        // "8.9km" is the distance shown before any fix arrives.
        screen.waitForText("8.9km")
        // This calls the listener the location client would call. The fix uses the same
        // coordinates as `mapScreen`, and the list is expected to redraw a distance as "0m".
        MyApplication.instance().locationLiveData.onLocation(AMapLocation("gps").apply { latitude = 30.65742; longitude = 104.08023 })
        screen.waitForText("0m")
    }

    /** A card that is not known is reported. */
    @Test
    fun anUnknownCardIsReported() {
        open("/main/activity/merchant/other_store", "cardId" to "99999")
        // Only the toast is checked; no screen is kept.
        waitFor { lastToast() == "会员卡不存在" }
    }

    /** The service information given is shown; a missing area hides its row. */
    @Test
    fun theServiceInformationIsShown() {
        // No "area" extra is passed, which is why `llArea` is expected to be hidden.
        val screen = open("/main/activity/merchant/service_info", "storeName" to "禾木咖啡(春熙路店)",
            "businessTime" to "08:00-22:00", "openDate" to "2021-05-01", "facilities" to arrayListOf("WiFi", "停车位"))
        screen.waitForText("08:00-22:00")
        // Each facility is followed by one space, so two facilities give the trailing space seen
        // here.
        screen.waitForText("WiFi 停车位 ")
        // `isShown` is also false when an ancestor is hidden, not only `llArea` itself.
        assertFalse(screen.findViewById<View>(R.id.llArea).isShown)
        assertTrue(viewWithText(screen.window.decorView, "2021-05-01") != null)
    }
}
