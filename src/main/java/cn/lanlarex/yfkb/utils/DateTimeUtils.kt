/*
 * Turns epoch-millisecond times into short Chinese labels for message lists, bucketing each by how
 * many local days it lies before now. For gaps of 3 to 6 days both formatters ask isSameWeek,
 * which snaps both times to their week's Monday midnight with fixDay before comparing, and then
 * name the weekday from WEEK_CHINESE.
 */
package cn.lanlarex.yfkb.utils

import dog.abcd.lib.utils.AntiDateUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * Milliseconds in one day, 86,400,000; dividing a local-clock time by it gives a local day number.
 */
const val MILLIMETER_OF_DAY = 1000 * 60 * 60 * 24L

/**
 * This time as the clock in the default time zone reads it, so whole days count from local
 * midnight.
 */
private fun Long.onLocalClock() = this + TimeZone.getDefault().getOffset(this)
val WEEK_CHINESE = listOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")

//返回从当天回退到本周一需要加上的天数（周日算作一周的最后一天）
fun fixDay(weekDay: Int): Int {
    val day = weekDay - 1
    // Calendar numbers Sunday 1 to Saturday 7, so Monday gives 0, Saturday gives -5 and Sunday
    // gives -6, which makes Sunday end the week.
    return 1 - (if (day == 0) 7 else day)
}

//判断两个时间是否是同一个自然周（周一为开始）
fun isSameWeek(now: Long, otherTime: Long): Boolean {
    val calendar = Calendar.getInstance()
    // Each time is cut back to the start of its day in the default time zone, where Calendar
    // reads the fields.
    calendar.time = Date(now - now.onLocalClock() % MILLIMETER_OF_DAY)
    val calendarOther = Calendar.getInstance()
    calendarOther.time = Date(otherTime - otherTime.onLocalClock() % MILLIMETER_OF_DAY)
    // Adding the negative offset moves each midnight back to the Monday of its week.
    calendar.add(Calendar.DAY_OF_WEEK, fixDay(calendar.get(Calendar.DAY_OF_WEEK)))
    calendarOther.add(
        Calendar.DAY_OF_WEEK,
        fixDay(calendarOther.get(Calendar.DAY_OF_WEEK))
    )
    // compareTo looks at the millisecond instants, so equality means both times share the same
    // Monday midnight.
    return calendar.compareTo(calendarOther) == 0
}

//当天的记录显示为 时:分
//前一天的记录显示为 昨天 时:分
//前两天的记录显示为 前天 时:分
//三到六天前且在同一周内的记录显示为 周几时:分
//其余显示为 年-月-日 时:分
fun Long.toDateFormatStringMessageList(now: Long = System.currentTimeMillis()): String {
    val time = this
    val day = time.onLocalClock() / MILLIMETER_OF_DAY
    val nowDay = now.onLocalClock() / MILLIMETER_OF_DAY
    // Day numbers are local, so 23:00 Tuesday against 10:00 Wednesday gives 1, not 0; a time after
    // now gives a negative difference and falls through to the full date.
    val dayDiff = nowDay - day
    if (dayDiff == 0L) {
        return AntiDateUtils.convertToString(time, SimpleDateFormat("HH:mm"))
    } else if (dayDiff == 1L) {
        return "昨天 ${AntiDateUtils.convertToString(time, SimpleDateFormat("HH:mm"))}"
    } else if (dayDiff == 2L) {
        return "前天 ${AntiDateUtils.convertToString(time, SimpleDateFormat("HH:mm"))}"
    } else if (dayDiff == 3L || dayDiff == 4L || dayDiff == 5L || dayDiff == 6L) {
        // Only a now of Thursday to Sunday can share a week with a time 3 to 6 days back; Sunday
        // against the Wednesday before gives 4 and a weekday label.
        if (isSameWeek(time, now)) {
            val calendar = Calendar.getInstance()
            calendar.time = Date(day * MILLIMETER_OF_DAY)
            return WEEK_CHINESE[calendar.get(Calendar.DAY_OF_WEEK) - 1] +
                    AntiDateUtils.convertToString(time, SimpleDateFormat("HH:mm"))
        } else {
            return AntiDateUtils.convertToString(time, SimpleDateFormat("yyyy-MM-dd HH:mm"))
        }
    } else {
        return AntiDateUtils.convertToString(time, SimpleDateFormat("yyyy-MM-dd HH:mm"))
    }
}

//与消息列表相同的分段，但昨天、前天和周几不带时间，较早的记录只显示日期
fun Long.toDateFormatStringMessageModule(now: Long = System.currentTimeMillis()): String {
    val time = this
    val day = time.onLocalClock() / MILLIMETER_OF_DAY
    val nowDay = now.onLocalClock() / MILLIMETER_OF_DAY
    val dayDiff = nowDay - day
    if (dayDiff == 0L) {
        return AntiDateUtils.convertToString(time, SimpleDateFormat("HH:mm"))
    } else if (dayDiff == 1L) {
        return "昨天"
    } else if (dayDiff == 2L) {
        return "前天"
    } else if (dayDiff == 3L || dayDiff == 4L || dayDiff == 5L || dayDiff == 6L) {
        if (isSameWeek(time, now)) {
            val calendar = Calendar.getInstance()
            calendar.time = Date(day * MILLIMETER_OF_DAY)
            return WEEK_CHINESE[calendar.get(Calendar.DAY_OF_WEEK) - 1]
        } else {
            return AntiDateUtils.convertToString(time, AntiDateUtils.yyyyMMdd)
        }
    } else {
        return AntiDateUtils.convertToString(time, AntiDateUtils.yyyyMMdd)
    }
}
