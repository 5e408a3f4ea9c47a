/*
 * The search page shows two four-column grids, saved history and hot words, and sends any chosen
 * word to the result screen through ARouter. Hot words come from the intent extras or, when those
 * are missing or empty, from commonApi, sorted by their numeric sort field. showHotWords then
 * fills the hot grid and starts nextHint, which sets the input hint and reposts itself every
 * alertInterval seconds on etSearch. History is reread from SearchHistoryCache in onResume, so a
 * word saved by search is shown on return, and onDestroy removes the pending hint callback.
 */
package cn.lanlarex.yfkb.view.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.GridLayoutManager
import api.SearchAdApi
import app.config.inject.BaseBindingAdapter
import app.config.inject.BindingItemHolder
import app.di.DaggerAppComponent
import app.localcache.SearchHistoryCache
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity
import cn.lanlarex.yfkb.databinding.ItemHistorySearchBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.android.synthetic.main.activity_search.*
import javax.inject.Inject

/**
 * 搜索: a keyword, a hot word or a history entry opens the store results.
 */
@Route(path = "/main/activity/search")
class SearchActivity : BaseActivity() {

    /**
     * Filled by the Dagger call in onCreate; reading it before that throws.
     */
    @Inject
    lateinit var commonApi: SearchAdApi

    /** The hot words, the one shown in the home marquee first. */
    var hotWords: ArrayList<String>? = null

    /** Seconds between two hint words. */
    var alertInterval: Int = 10

    /**
     * Both grids use the same row adapter and differ only in the data each one is given.
     */
    private val historyAdapter = HistoryAdapter()
    private val hotAdapter = HistoryAdapter()
    /**
     * Keeps counting past the list size and is wrapped by the modulo in nextHint; with 3 words, an
     * index of 4 shows words[1].
     */
    private var hintIndex = 0
    /**
     * Each run shows one word and posts itself again, so showHotWords must remove any pending run
     * before starting a new chain.
     */
    private val nextHint = object : Runnable {
        override fun run() {
            // With no words the chain stops and stays stopped until showHotWords runs again.
            val words = hotWords ?: return
            if (words.isEmpty()) return
            etSearch.hint = words[hintIndex % words.size]
            hintIndex++
            etSearch.postDelayed(this, alertInterval * 1000L)
        }
    }

    override fun layoutId() = R.layout.activity_search

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before loadHotWords below, which reads commonApi.
        DaggerAppComponent.create().injectSearchActivity(this)
        @Suppress("UNCHECKED_CAST")
        hotWords = intent.getSerializableExtra("hotWords") as ArrayList<String>?
        alertInterval = intent.getIntExtra("alertInterval", 10)

        btnBack.setOnClickListener { finish() }
        tvSearch.setOnClickListener { search(etSearch.text.toString()) }
        etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search(etSearch.text.toString())
            // Returns true only for the search action, so other IME actions keep their default
            // handling.
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
        // Rereading after the clear empties the grid and disables the clear button at once.
        tvClearHistory.setOnClickListener {
            SearchHistoryCache.clearSearchHistory(this)
            showHistory()
        }
        recyclerViewHistory.layoutManager = GridLayoutManager(this, 4)
        recyclerViewHistory.adapter = historyAdapter
        historyAdapter.setOnItemClickListener { _, _, position -> search(historyAdapter.data[position]) }
        recyclerViewHot.layoutManager = GridLayoutManager(this, 4)
        recyclerViewHot.adapter = hotAdapter
        hotAdapter.setOnItemClickListener { _, _, position -> search(hotAdapter.data[position]) }

        // Hot words passed in the intent skip the network request.
        if (hotWords.isNullOrEmpty()) loadHotWords() else showHotWords()
    }

    override fun onResume() {
        super.onResume()
        showHistory()
    }

    override fun onDestroy() {
        etSearch.removeCallbacks(nextHint)
        super.onDestroy()
    }

    private fun loadHotWords() {
        add(commonApi.getHotSearchWords().subscribe({
            if (it.success) {
                // A sort value that is not a number counts as 0, and sortedBy keeps ties in server
                // order; sorts "2", "x", "1" give the order x, 1, 2.
                hotWords = ArrayList(it.data.sortedBy { word -> word.sort.toIntOrNull() ?: 0 }.map { word -> word.content })
                showHotWords()
            }
        }, { it.printStackTrace() }))
    }

    private fun showHotWords() {
        hotAdapter.setNewData(hotWords)
        // Without this removal a second call would start a second chain, and the hint would change
        // twice as often.
        etSearch.removeCallbacks(nextHint)
        nextHint.run()
    }

    private fun showHistory() {
        val history = SearchHistoryCache.getSearchHistory(this)
        historyAdapter.setNewData(history)
        // The clear button works only while there is history to clear.
        tvClearHistory.isEnabled = history.isNotEmpty()
    }

    /** An empty box searches the hint word shown in it. */
    fun search(keyword: String) {
        // A blank box such as "  " takes the hint currently shown, so the rotating hot word can be
        // searched with one tap; with no hint the search is dropped.
        val word = if (TextUtils.isEmpty(keyword.trim())) etSearch.hint?.toString() ?: "" else keyword.trim()
        if (word.isEmpty()) return
        // Saved before navigating, so the history grid shows the word when onResume runs on
        // return.
        SearchHistoryCache.addSearchHistory(this, word)
        ARouter.getInstance().build("/main/activity/search/result")
            .withString("searchWord", word)
            .navigation()
    }

    class HistoryAdapter : BaseBindingAdapter<String, ItemHistorySearchBinding>() {
        override fun createBinding(parent: ViewGroup): ItemHistorySearchBinding =
            ItemHistorySearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        override fun convert(helper: BindingItemHolder<ItemHistorySearchBinding>, item: String) {
            helper.binding.tvSearch.text = item
        }
    }
}
