package cn.lanlarex.yfkb.home

import android.view.View
import app.localcache.KtHomeCache
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.testing.AppTestRunner
import cn.lanlarex.yfkb.view.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AppTestRunner::class)
class KtShopTest {

    @Before
    fun setUp() = homeTestSetUp()

    /** B14: the shop tab shows the pre-sale and the first type's products; another type shows its own. */
    @Test
    fun theShopTabShowsProductsByType() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.tabKt).performClick()
        main.waitForText("秋季咖啡礼盒")
        main.waitForText("手工小面礼包")
        assertEquals(2, KtHomeCache.getKtHome()!!.productTypeList.size)
        main.waitForText("运动").performClick()
        main.waitForText("瑜伽垫")
    }
}
