/*
 * Tests the collections screen against the server. Top-level helpers call paymentService directly
 * and block on the first emission, so a test can seed collections and check the result without
 * going through the UI.
 */
package cn.lanlarex.yfkb.merchant

import android.view.View
import app.di.AppModule
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.testing.rowOf
import cn.lanlarex.yfkb.testing.signIn
import cn.lanlarex.yfkb.testing.waitForText
import cn.lanlarex.yfkb.testing.AppTestRunner
import cn.lanlarex.yfkb.testing.open
import cn.lanlarex.yfkb.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import cn.lanlarex.yfkb.testing.lastToast

/** The user's collected stores, asked of the server directly. */
fun collectedStores() = AppModule.paymentService.getCollectionList("{}").blockingFirst().data.records.map { it.storeId }

/** Collects a store for the user, through the server directly. */
fun collect(storeId: String) = AppModule.paymentService.addCollection("{\"storeId\":\"$storeId\"}").blockingFirst()

@RunWith(AppTestRunner::class)
class CollectionsTest {

    // Each test runs signed in as 13800000001, because collections belong to a user.
    @Before
    fun setUp() = signIn("13800000001")

    /** The collected stores are listed; selected ones are removed. */
    @Test
    fun selectedCollectionsAreRemoved() {
        // Seeded through the service, so the screen has one row when it opens.
        collect("50003")
        val screen = open("/main/activity/auth/collections")
        val row = rowOf(screen.waitForText("青柠健身(天府广场店)"))
        screen.findViewById<View>(R.id.tvEdit).performClick()
        screen.findViewById<View>(R.id.btnDelete).performClick()
        // Edit mode with no row selected refuses the delete and shows a toast.
        assertEquals("请选择要取消收藏的门店", lastToast())
        row.performClick()
        screen.findViewById<View>(R.id.btnDelete).performClick()
        // Success is checked on the server first; the screen must then show the empty-list text.
        waitFor { collectedStores().isEmpty() }
        screen.waitForText(screen.getString(R.string.empty_no_data))
    }
}
