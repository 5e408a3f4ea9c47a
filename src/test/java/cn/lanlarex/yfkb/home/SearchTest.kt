package cn.lanlarex.yfkb.home

import android.widget.EditText
import app.localcache.SearchHistoryCache
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.testing.AppTestRunner
import cn.lanlarex.yfkb.testing.open
import cn.lanlarex.yfkb.view.activity.SearchResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import cn.lanlarex.yfkb.testing.waitForText
import cn.lanlarex.yfkb.testing.rowOf
import cn.lanlarex.yfkb.testing.nextScreen
import cn.lanlarex.yfkb.testing.visibleTexts

@RunWith(AppTestRunner::class)
class SearchTest {

    /** A hot word is searched and kept in the history; an empty box searches the hint word. */
    @Test
    fun aHotWordIsSearchedAndRemembered() {
        val search = open("/main/activity/search", "hotWords" to arrayListOf("健身", "咖啡"), "alertInterval" to 3)
        assertEquals("健身", search.findViewById<EditText>(R.id.etSearch).hint)
        rowOf(search.waitForText("咖啡")).performClick()
        assertEquals("咖啡", (nextScreen() as SearchResultActivity).intent.getStringExtra("searchWord"))
        search.findViewById<android.view.View>(R.id.tvSearch).performClick()
        assertEquals(listOf("健身", "咖啡"), SearchHistoryCache.getSearchHistory(search))
        search.findViewById<android.view.View>(R.id.tvClearHistory).performClick()
        assertEquals(emptyList<String>(), SearchHistoryCache.getSearchHistory(search))
    }

    /** Without words from the home page the server's hot words are shown. */
    @Test
    fun theServersHotWordsAreShownWithoutTheHomePage() {
        val search = open("/main/activity/search")
        search.waitForText("小面")
    }

    /** The results are the stores matching the word. */
    @Test
    fun theResultsMatchTheWord() {
        val result = open("/main/activity/search/result", "searchWord" to "面馆")
        result.waitForText("小满面馆(武侯祠店)")
        assertFalse(visibleTexts(result).contains("禾木咖啡(春熙路店)"))
    }

    /** A word no store matches shows the empty state. */
    @Test
    fun noMatchShowsTheEmptyState() {
        val result = open("/main/activity/search/result", "searchWord" to "火星")
        result.waitForText(result.getString(R.string.empty_no_data))
    }
}
