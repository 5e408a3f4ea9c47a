/*
 * Holds app-wide flags and values in Hawk, and each one is read with a default when its key was
 * never written. Some setters do more than store: saveLocation keeps a trimmed copy and mirrors it
 * as JSON into VerifyCache, and setStaggered also broadcasts the new value on LiveEventBus under
 * the same key. The remaining string keys are declared here but have no getter or setter in this
 * object.
 */
package app.localcache

import cn.lanlarex.yfkb.base.MyApplication
import com.amap.api.location.AMapLocation
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orhanobut.hawk.Hawk
import org.json.JSONObject

object SettingsCache {
    val instance: SettingsCache get() = this

    const val FIRST_OPEN_KEY = "firstOpen"
    const val LOCATION_KEY = "location"
    const val KEY_AGREEMENT_OPEN = "KEY_AGREEMENT_OPEN"
    const val BALANCE_SHOW_STATE_KEY = "balanceShowState"

    const val USER_AGREEMENT_URL_KEY = "userAgreementUrl"
    const val PRIVACY_AGREEMENT_URL_KEY = "privacyAgreementUrl"
    const val WX_BIND_AGREEMENT_URL_KEY = "wxBindAgreementUrl"
    const val CUSTOMER_AGREEMENT_URL_KEY = "customerAgreementUrl"
    const val ABOUT_US_IMAGE_URL_KEY = "aboutUsImageUrl"

    const val USE_CARD_NEED_KNOW_IMAGE_URL_KEY = "useCardNeedKnowImageUrl"

    const val USABLE_BALANCE_DESCRIPTION_KEY = "usableBalanceDescription"
    const val CASH_AMOUNT_REASON_KEY = "cashAmountReason"

    const val AREA_LIST_VERSION_KEY = "areaListVersion"

    // 售后规则
    const val REFUND_VALUE_RULE_KEY = "refundValueRule"
    // 售后时间规则
    const val REFUND_TIME_RULE_KEY = "refundTimeRule"
    // 返券规则
    const val REFUND_DISCOUNT_RECALL_RULE_KEY = "refundDiscountRecallRule"

    const val ASSET_SAFE_DESCRIPTION_KEY = "assetSafeDescription"

    const val STAGGERED_KEY = "staggered"

    /**
     * Used as the Hawk default in getLocation, so this fixed location is reported until
     * saveLocation has run.
     */
    private fun createDefaultLocation(): AMapLocation {
        return AMapLocation("lbs").apply {
            longitude = 104.063545
            latitude = 30.578497
            city = "成都市"
            province = "四川省"
        }
    }

    fun isAgreementOpen(): Boolean {
        return Hawk.get(KEY_AGREEMENT_OPEN, false)
    }

    fun isFirstOpen(): Boolean {
        return Hawk.get(FIRST_OPEN_KEY, true)
    }

    fun getAreaListVersion(): String {
        // "-1" means no area list version has been saved here; this key is separate from
        // AreaListCache's own version key.
        return Hawk.get(AREA_LIST_VERSION_KEY, "-1")
    }

    fun getLocation(): AMapLocation {
        return Hawk.get(LOCATION_KEY, createDefaultLocation())
    }

    fun isStaggered(): Boolean {
        return Hawk.get(STAGGERED_KEY, true)
    }

    fun setAgreementOpen(open: Boolean) {
        Hawk.put(KEY_AGREEMENT_OPEN, open)
    }

    fun setAreaListVersion(version: String) {
        Hawk.put(AREA_LIST_VERSION_KEY, version)
    }

    fun setFirstOpen(firstOpen: Boolean) {
        Hawk.put(FIRST_OPEN_KEY, firstOpen)
    }

    fun saveLocation(location: AMapLocation) {
        // Only longitude, latitude, city and province are copied into the stored object, so other
        // fields of the passed location are not kept.
        val aMapLocation = AMapLocation("lbs").apply {
            longitude = location.longitude
            latitude = location.latitude
            city = location.city
            province = location.province
        }
        Hawk.put(LOCATION_KEY, aMapLocation)

        val obj = JSONObject().apply {
            put("lat", location.latitude.toString())
            put("lng", location.longitude.toString())
            put("name", location.city)
        }
        // The nowLocation entry lives in VerifyCache, which UserCache.clearSession wipes, while
        // the Hawk copy stored above survives that call.
        VerifyCache.putEntry(MyApplication.instance.applicationContext, "nowLocation", obj.toString())
    }

    fun setBalanceShowState(show: Boolean) {
        Hawk.put(BALANCE_SHOW_STATE_KEY, show)
    }

    fun setStaggered(staggered: Boolean) {
        Hawk.put(STAGGERED_KEY, staggered)
        // Observers of STAGGERED_KEY receive the new value after it has been put.
        LiveEventBus.get(STAGGERED_KEY, Boolean::class.java).post(staggered)
    }

    fun isBalanceShowState(): Boolean {
        return Hawk.get(BALANCE_SHOW_STATE_KEY, true)
    }
}
