/*
 * Computes great-circle distance in metres between two points given in degrees, longitude first
 * and then latitude.
 */
package cn.lanlarex.yfkb.utils

import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

object GetJuLiUtils {

    private const val EARTH_RADIUS = 6378137.0 // 地球半径（以米为单位）

    /**
     * 根据经纬度，利用汉弗赛公式，获取两个坐标之间的距离
     */
    fun getDistance(longitude: Double, latitue: Double, longitude2: Double, latitue2: Double): Double {
        val radLat1 = rad(latitue)
        val radLat2 = rad(latitue2)
        val a = radLat1 - radLat2
        val b = rad(longitude) - rad(longitude2)
        // Haversine central angle in radians, from the latitude difference a and the longitude
        // difference b.
        var s = 2 * asin(sqrt(sin(a / 2).pow(2) + cos(radLat1) * cos(radLat2) * sin(b / 2).pow(2)))
        s *= EARTH_RADIUS
        // Rounds to four decimals, so 1234.567891 becomes 1234.5679.
        s = Math.round(s * 10000) / 10000.0
        return s
    }

    private fun rad(d: Double): Double {
        return d * Math.PI / 180.0
    }
}
