/*
 * Checks the store details page: its loaded name, address and card appear, and a signed-in user's
 * collect tap ends with the server listing that store as the user's only collection.
 */
package cn.lanlarex.yfkb.merchant

import android.view.View
import app.di.AppModule
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.testing.waitForText
import cn.lanlarex.yfkb.testing.AppTestRunner
import cn.lanlarex.yfkb.testing.nextScreen
import cn.lanlarex.yfkb.testing.waitFor
import cn.lanlarex.yfkb.view.activity.MerchantDetailsActivity
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import cn.lanlarex.yfkb.testing.signIn

@RunWith(AppTestRunner::class)
class MerchantDetailsTest {

    /**
     * Starts the page through ARouter with only storeId, so no fromScan extra is passed.
     */
    private fun openStore(storeId: String): MerchantDetailsActivity {
        ARouter.getInstance().build("/main/activity/merchant/details").withString("storeId", storeId).navigation()
        return nextScreen() as MerchantDetailsActivity
    }

    /** The store's page shows its name, address and cards. */
    @Test
    fun theStoreIsShown() {
        val screen = openStore("50001")
        screen.waitForText("禾木咖啡(春熙路店)")
        // The expected address comes from the loaded storeInfo rather than a fixed string.
        screen.waitForText(screen.storeInfo!!.storeAddress)
        screen.waitForText("禾木咖啡储值卡")
    }

    /** A signed-in user collects the store; the server keeps it among the user's collections. */
    @Test
    fun collectingTheStoreIsRecorded() {
        signIn("13800000001")
        val screen = openStore("50001")
        waitFor { screen.storeInfo != null }
        screen.findViewById<View>(R.id.ibCollect).performClick()
        // Waits until isCollect is 1 and no collect request is still running, so the server read
        // below sees the result.
        waitFor { screen.storeInfo!!.isCollect == 1 && !screen.isCollecting }
        val collected = AppModule.paymentService.getCollectionList("{}").blockingFirst().data.records
        // The list must equal exactly 50001, so any earlier collection by this user would fail the
        // test.
        assertEquals(listOf("50001"), collected.map { it.storeId })
    }
}
