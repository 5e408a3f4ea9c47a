/*
 * Persists app-wide settings in Hawk key-value storage: agreement acceptance, first launch, and
 * the last known location. Each getter returns a default for a key that was never written, so
 * reads work before any setter has run.
 */
package cn.lanlarex.yfkb.model.cache

import com.amap.api.location.AMapLocation
import com.orhanobut.hawk.Hawk

object AppConfigModel {
    const val KEY_AGREEMENT_OPEN: String = "KEY_AGREEMENT_OPEN"
    const val KEY_FIRST_OPEN: String = "firstOpen"
    const val KEY_LOCATION: String = "location"

    fun agreementOpen(): Boolean = Hawk.get(KEY_AGREEMENT_OPEN, false)

    fun setAgreementOpen(open: Boolean) {
        Hawk.put(
            KEY_AGREEMENT_OPEN,
            open
        )
    }

    fun firstOpen(): Boolean = Hawk.get<Boolean>(KEY_FIRST_OPEN, true)

    fun setFirstOpen(firstOpen: Boolean) {
        Hawk.put(
            KEY_FIRST_OPEN,
            firstOpen
        )
    }

    /**
     * Falls back to a fixed coordinate and region when no location has been saved yet.
     */
    fun getLocation(): AMapLocation {
        return Hawk.get<AMapLocation>(
            KEY_LOCATION, defaultLocation()
        )
    }

    fun setLocation(location: AMapLocation) {
        // Only longitude, latitude, city and province are copied into a new object, so these four
        // fields are all that a later getLocation returns.
        val copyLocation = AMapLocation("lbs")
        copyLocation.longitude = location.longitude
        copyLocation.latitude = location.latitude
        copyLocation.city = location.city
        copyLocation.province = location.province
        Hawk.put(KEY_LOCATION, copyLocation)
    }

    private fun defaultLocation(): AMapLocation {
        val location: AMapLocation = AMapLocation("lbs")
        location.longitude = 104.063545
        location.latitude = 30.578497
        location.city = "成都市"
        location.province = "四川省"
        return location
    }
}
