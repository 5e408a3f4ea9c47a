/*
 * Keeps up to 20 recent search strings, newest first, as Gson JSON through AntiDataSave; clearing
 * drops the whole history file.
 */
package app.localcache

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dog.abcd.lib.utils.AntiDataSave
import java.util.ArrayList

object SearchHistoryCache {
    const val FILE_NAME = "history"
    const val KEY_SEARCH_HISTORY = "searchHistory"

    fun addSearchHistory(context: Context, value: String) {
        val history = getSearchHistory(context)
        // Removing any earlier copy before inserting at index 0 moves a repeated search to the
        // front instead of listing it twice.
        history.remove(value)
        history.add(0, value)
        // A single add can push the size to 21 at most, so dropping index 20 removes the oldest
        // entry and restores the cap.
        if (history.size > 20) {
            history.removeAt(20)
        }
        AntiDataSave(context).save(FILE_NAME, KEY_SEARCH_HISTORY, Gson().toJson(history))
    }

    fun clearSearchHistory(context: Context) {
        AntiDataSave(context).clearData(FILE_NAME)
    }

    fun getSearchHistory(context: Context): ArrayList<String> {
        return try {
            Gson().fromJson(
                AntiDataSave(context).read(FILE_NAME, KEY_SEARCH_HISTORY, ""),
                object : TypeToken<ArrayList<String>>() {}.type
            )
        } catch (e: Exception) {
            arrayListOf()
        }
    }
}
