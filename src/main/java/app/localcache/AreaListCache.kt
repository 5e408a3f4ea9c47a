/*
 * Keeps an area list in Hawk beside the version string it was saved under, so a caller gets the
 * list back only when it asks for that same version.
 */
package app.localcache

import cn.lanlarex.yfkb.model.bean.AddressAreaSelectBean
import com.orhanobut.hawk.Hawk

object AreaListCache {
    val instance: AreaListCache get() = this

    private const val AREA_CACHE_KEY = "areaCacheList"
    private const val AREA_VERSION_KEY = "areaCacheVersion"

    fun clear() {
        Hawk.delete(AREA_VERSION_KEY)
        Hawk.delete(AREA_CACHE_KEY)
    }

    fun getAreaList(version: String): List<AddressAreaSelectBean> {
        // With no saved version the default "0" is compared instead; if version "3" was saved and
        // "4" is asked for, the result is an empty list.
        return if (Hawk.get<String>(AREA_VERSION_KEY, "0") == version) {
            Hawk.get<List<AddressAreaSelectBean>>(AREA_CACHE_KEY)
        } else {
            emptyList()
        }
    }

    fun saveAreaList(version: String, list: List<AddressAreaSelectBean>) {
        Hawk.put(AREA_CACHE_KEY, list)
        Hawk.put(AREA_VERSION_KEY, version)
    }
}
