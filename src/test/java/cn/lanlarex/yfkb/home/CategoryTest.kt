package cn.lanlarex.yfkb.home

import android.content.Intent
import app.localcache.CategoryCache
import cn.lanlarex.yfkb.testing.AppTestRunner
import cn.lanlarex.yfkb.testing.waitFor
import cn.lanlarex.yfkb.view.activity.AllCategoriesActivity
import cn.lanlarex.yfkb.view.activity.ChannelCategoryActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import cn.lanlarex.yfkb.testing.waitForText
import cn.lanlarex.yfkb.testing.rowOf
import cn.lanlarex.yfkb.testing.visibleTexts

@RunWith(AppTestRunner::class)
class CategoryTest {

    /** B8: the grouped categories are shown and cached; a child is posted and closes the screen. */
    @Test
    fun pickingACategoryPostsIt() {
        val screen = Robolectric.buildActivity(AllCategoriesActivity::class.java).setup().get()
        var picked: String? = null
        LiveEventBus.get(AllCategoriesActivity.categoriesIdKey, String::class.java).observeForever { picked = it }
        screen.waitForText("休闲")
        rowOf(screen.waitForText("茶饮")).performClick()
        waitFor { picked == "2002" }
        assertTrue(screen.isFinishing)
        assertEquals(3, CategoryCache.getCategories(screen)!!.size)
    }

    /** B11: a category's page lists its stores only. */
    @Test
    fun aCategoryListsItsStores() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ChannelCategoryActivity::class.java)
            .putExtra("categoryId", "3001").putExtra("categoryName", "健身")
        val screen = Robolectric.buildActivity(ChannelCategoryActivity::class.java, intent).setup().get()
        screen.waitForText("青柠健身(天府广场店)")
        assertFalse(visibleTexts(screen).any { it.startsWith("禾木咖啡") })
    }
}
