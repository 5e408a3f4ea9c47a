/*
 * Keeps the login token, the user info and the push device token in Hawk. Changes to the token and
 * the user info are posted on LiveEventBus channels named by their keys, and clearing is split
 * between clearSession and clearUserInfo.
 */
package app.localcache

import cn.lanlarex.yfkb.base.MyApplication
import cn.lanlarex.yfkb.model.bean.UserInfoBean
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orhanobut.hawk.Hawk

object UserCache {
    val instance: UserCache get() = this

    const val KEY_TOKEN = "mm.tencent.wechat.test"
    const val KEY_USER_INFO = "amap.location.latlng"
    const val KEY_DEVICE_TOKEN = "umengPushDeviceToken"
    const val KEY_CLEAN_TOKEN = "obkCleanToken"

    /**
     * Only the token is deleted; KEY_USER_INFO stays until clearUserInfo. All of VerifyCache
     * is also wiped, including the saved location, and then KEY_CLEAN_TOKEN observers are
     * notified.
     */
    fun clearSession() {
        Hawk.delete(KEY_TOKEN)
        VerifyCache.clearAll(MyApplication.instance.applicationContext)
        LiveEventBus.get(KEY_CLEAN_TOKEN, Boolean::class.java).post(true)
    }

    fun clearUserInfo() {
        Hawk.delete(KEY_USER_INFO)
    }

    fun getDeviceToken(): String {
        return Hawk.get(KEY_DEVICE_TOKEN, "")
    }

    fun hasToken(): Boolean {
        // This checks only that the key is present, so a saved empty token still counts, while
        // getToken would return "".
        return Hawk.contains(KEY_TOKEN)
    }

    fun hasUserInfo(): Boolean {
        return Hawk.contains(KEY_USER_INFO)
    }

    fun getToken(): String {
        return Hawk.get(KEY_TOKEN, "")
    }

    fun getUserInfo(): UserInfoBean? {
        // With no default passed, this gives null when nothing has been saved under KEY_USER_INFO.
        return Hawk.get(KEY_USER_INFO)
    }

    fun saveToken(token: String) {
        // The new token is posted on the KEY_TOKEN channel right after it is stored.
        Hawk.put(KEY_TOKEN, token)
        LiveEventBus.get(KEY_TOKEN, String::class.java).post(token)
    }

    fun saveUserInfo(userInfoBean: UserInfoBean) {
        Hawk.put(KEY_USER_INFO, userInfoBean)
        LiveEventBus.get(KEY_USER_INFO, UserInfoBean::class.java).post(userInfoBean)
    }

    fun saveDeviceToken(deviceToken: String) {
        Hawk.put(KEY_DEVICE_TOKEN, deviceToken)
    }
}
