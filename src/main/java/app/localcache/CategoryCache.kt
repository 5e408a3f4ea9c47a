/*
 * Stores the category list as Gson JSON through AntiDataSave under one file and key, and parses it
 * back into an ArrayList of CategoriesBean.
 */
package app.localcache

import android.content.Context
import cn.lanlarex.yfkb.model.bean.CategoriesBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dog.abcd.lib.utils.AntiDataSave
import java.util.ArrayList

object CategoryCache {
    const val FILE_NAME = "FILE_CATEGORY"
    const val KEY_CATEGORY = "KEY_LIST"

    fun saveCategories(context: Context?, value: ArrayList<CategoriesBean>) {
        AntiDataSave(context).save(FILE_NAME, KEY_CATEGORY, Gson().toJson(value))
    }

    fun getCategories(context: Context?): ArrayList<CategoriesBean>? {
        // Any exception while reading or parsing is caught and turned into null, so callers must
        // handle a null list for bad data.
        return try {
            Gson().fromJson(
                AntiDataSave(context).read(FILE_NAME, KEY_CATEGORY, ""),
                object : TypeToken<ArrayList<CategoriesBean>>() {}.type
            )
        } catch (e: Exception) {
            null
        }
    }
}
