/*
 * Formats a numeric metre string for display: above 1000 as kilometres, below 100 as <100m,
 * otherwise with m appended; non-numeric text comes back unchanged.
 */
package cn.lanlarex.yfkb.utils

import java.math.BigDecimal
import java.math.RoundingMode

fun String.toDistanceFormat(): String {
    var distanceFormat = this
    val bigDecimal: BigDecimal? = this@toDistanceFormat.toBigDecimalOrNull()
    if (bigDecimal != null) {
        // 1234 gives 1.234, rounded up to 1.3km.
        if (bigDecimal > 1000L.toBigDecimal()) {
            distanceFormat =
                bigDecimal.divide(1000L.toBigDecimal(), 1, RoundingMode.UP).toPlainString() + "km"
        } else if (bigDecimal < 100.toBigDecimal()) {
            distanceFormat = "<100m"
        } else {
            distanceFormat = this@toDistanceFormat + "m"
        }
    }
    return distanceFormat
}
