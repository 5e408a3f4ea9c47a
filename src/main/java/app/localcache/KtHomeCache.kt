/*
 * Keeps one KtHomeBean in Hawk under a private key, and getKtHome returns null until saveKtHome
 * has stored one.
 */
package app.localcache

import cn.lanlarex.yfkb.model.bean.kt.home.KtHomeBean
import com.orhanobut.hawk.Hawk

object KtHomeCache {
    private const val KT_HOME_CACHE_KEY = "ktHomeCache"

    fun getKtHome(): KtHomeBean? {
        return if (Hawk.contains(KT_HOME_CACHE_KEY)) Hawk.get(KT_HOME_CACHE_KEY) else null
    }

    fun saveKtHome(data: KtHomeBean) {
        Hawk.put(KT_HOME_CACHE_KEY, data)
    }
}
