/*
 * Caches the home screen bean on the device as Gson JSON through AntiDataSave, under one fixed
 * file name and key.
 */
package cn.lanlarex.yfkb.model.cache

import android.content.Context

import cn.lanlarex.yfkb.model.bean.HomeComplexBean

import com.google.gson.Gson

import dog.abcd.lib.utils.AntiDataSave

object HomeComplexCacheModel {
    const val FILE_NAME: String = "FILE_HOME_COM"
    const val KEY_LIST: String = "KEY_HOME_COM"

    fun addHomeComplex(context: Context?, value: HomeComplexBean) {
        val antiDataSave: AntiDataSave = AntiDataSave(context)
        antiDataSave.save(FILE_NAME, KEY_LIST, Gson().toJson(value))
    }

    fun getHomeComplex(context: Context?): HomeComplexBean? {
        // Any exception while reading or parsing is swallowed and turned into null, so callers
        // must treat null as an absent or unusable cache.
        try {
            val antiDataSave: AntiDataSave = AntiDataSave(context)
            val json: String? = antiDataSave.read(FILE_NAME, KEY_LIST, "")
            val list: HomeComplexBean? =
                Gson().fromJson<HomeComplexBean>(json, HomeComplexBean::class.java)
            return list
        } catch (e: Exception) {
            return null
        }
    }
}
