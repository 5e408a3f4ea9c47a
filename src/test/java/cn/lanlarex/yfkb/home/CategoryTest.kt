/*
 * Checks the all-categories screen and a single category's page. Picking a child category posts
 * its id on the LiveEventBus key AllCategoriesActivity.categoriesIdKey and closes the screen. The
 * loaded categories are also stored in CategoryCache.
 */
package cn.lanlarex.yfkb.home

import app.localcache.CategoryCache
import cn.lanlarex.yfkb.testing.AppTestRunner
import cn.lanlarex.yfkb.testing.open
import cn.lanlarex.yfkb.testing.waitFor
import cn.lanlarex.yfkb.view.activity.AllCategoriesActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import cn.lanlarex.yfkb.testing.waitForText
import cn.lanlarex.yfkb.testing.rowOf
import cn.lanlarex.yfkb.testing.visibleTexts

@RunWith(AppTestRunner::class)
class CategoryTest {

    /** The grouped categories are shown and cached; a child is posted and closes the screen. */
    @Test
    fun pickingACategoryPostsIt() {
        val screen = open("/main/activity/all_categories")
        var picked: String? = null
        // The observer is registered before any click so the posted id is caught; observeForever
        // needs no lifecycle owner.
        LiveEventBus.get(AllCategoriesActivity.categoriesIdKey, String::class.java).observeForever { picked = it }
        screen.waitForText("休闲")
        rowOf(screen.waitForText("茶饮")).performClick()
        // The 茶饮 row is expected to post id 2002.
        waitFor { picked == "2002" }
        assertTrue(screen.isFinishing)
        // The loaded list is expected in CategoryCache with three entries.
        assertEquals(3, CategoryCache.getCategories(screen)!!.size)
    }

    /** A category's page lists its stores only. */
    @Test
    fun aCategoryListsItsStores() {
        val screen = open("/main/activity/channel/category", "categoryId" to "3001", "categoryName" to "健身")
        screen.waitForText("青柠健身(天府广场店)")
        // A negative check: no visible text may start with the name of a store from another
        // category.
        assertFalse(visibleTexts(screen).any { it.startsWith("禾木咖啡") })
    }
}
