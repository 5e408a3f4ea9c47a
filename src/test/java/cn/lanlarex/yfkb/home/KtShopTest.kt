package cn.lanlarex.yfkb.home

import app.localcache.KtHomeCache
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.testing.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import cn.lanlarex.yfkb.testing.waitForText
import cn.lanlarex.yfkb.testing.mainScreen

@RunWith(AppTestRunner::class)
class KtShopTest {

    /** The shop tab shows the pre-sale and the first type's products; another type shows its own. */
    @Test
    fun theShopTabShowsProductsByType() {
        val main = mainScreen(R.id.tabKt)
        main.waitForText("秋季咖啡礼盒")
        main.waitForText("手工小面礼包")
        assertEquals(2, KtHomeCache.getKtHome()!!.productTypeList.size)
        main.waitForText("运动").performClick()
        main.waitForText("瑜伽垫")
    }
}
