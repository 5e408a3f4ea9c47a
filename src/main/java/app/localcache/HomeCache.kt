/*
 * Caches two home-screen payloads in separate stores: the complex bean goes as Gson JSON through
 * AntiDataSave, which needs a Context, and the home data bean goes straight into Hawk, which does
 * not. The getters return null rather than throwing when nothing usable is stored.
 */
package app.localcache

import android.content.Context
import cn.lanlarex.yfkb.model.bean.HomeComplexBean
import cn.lanlarex.yfkb.model.bean.home_data.HomeDataBean
import com.google.gson.Gson
import com.orhanobut.hawk.Hawk
import dog.abcd.lib.utils.AntiDataSave

object HomeCache {
    val instance: HomeCache get() = this

    const val FILE_NAME = "FILE_HOME_COM"
    const val KEY_HOME_COM = "KEY_HOME_COM"
    const val KEY_HOME_DATA = "homeDataV2"

    fun saveHomeComplex(context: Context?, value: HomeComplexBean) {
        AntiDataSave(context).save(FILE_NAME, KEY_HOME_COM, Gson().toJson(value))
    }

    fun getHomeComplex(context: Context?): HomeComplexBean? {
        return try {
            Gson().fromJson(
                AntiDataSave(context).read(FILE_NAME, KEY_HOME_COM, ""),
                HomeComplexBean::class.java
            )
        } catch (e: Exception) {
            null
        }
    }

    fun getHomeData(): HomeDataBean? {
        // Checking contains first makes an absent key give null explicitly.
        return if (Hawk.contains(KEY_HOME_DATA)) Hawk.get(KEY_HOME_DATA) else null
    }

    fun saveHomeData(data: HomeDataBean) {
        Hawk.put(KEY_HOME_DATA, data)
    }
}
