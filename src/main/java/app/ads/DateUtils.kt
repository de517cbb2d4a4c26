package app.ads

import app.ads.DateUtils3 as TimeMath
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 时间相关工具类
 */
object DateUtils {
    /**
     * 获取yyyy-MM-dd HH:mm:ss格式日期
     */
    fun formatDateTime(): String {
        val timeMillis: Long = System.currentTimeMillis()
        // The string round trip gives back the same millis. Default locale and time zone apply.
        val times = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(timeMillis.toString().toLong()))
        return times
    }
    /**
     * 获取HH:mm格式日期
     */
    fun formatTime(): String {
        val timeMillis: Long = System.currentTimeMillis()
        val times = SimpleDateFormat("HH:mm").format(Date(timeMillis.toString().toLong()))
        return times
    }

    /**
     * 获取当前日期
     *
     * @return 当前日期
     */
    fun formatDate(): String {
        val timeMillis: Long = System.currentTimeMillis()
        val times = SimpleDateFormat("yyyy-MM-dd").format(Date(timeMillis.toString().toLong()))
        return times
    }

    /**
     * 时间转换成时间戳
     *
     * @param format  时间格式，如：yyyy-MM-dd
     * @param dateStr 时间字符串，如：2023-01-02
     * @return Long 时间戳
     */
    fun parseToMillis(format: String, dateStr: String): Long {
        // On ParseException the error is rethrown to the caller.
        val sdf = SimpleDateFormat(format)
        var d = Date()
        try {
            d = sdf.parse(dateStr)
        } catch (e: ParseException) {
            e.printStackTrace()
            throw e
        }
        return d.time
    }

    /**
     * 日期大小对比yyyy-MM-dd
     */
    fun daysUntil(date: String): Int {
        val date2 = parseToMillis("yyyy-MM-dd", date)
        val date1: Long = System.currentTimeMillis()
        val x = TimeMath.unitsBetween(date2, date1, (1000 * 3600 * 24))
        val diff = date2 - date1
        val days = (diff / (1000 * 60 * 60 * 24)).toInt()
        val hours = (diff % (1000 * 60 * 60 * 24) / (1000 * 60 * 60)).toInt()
        // Returns 1 only when the truncated day count is 0. Otherwise past dates give a negative
        // count.
        return if (days == 0 && hours > 0) {
            1
        } else {
            x.toInt()
        }
    }

    /**
     * 判断是否是今天
     */
    @Throws(ParseException::class)
    fun isToday(time: Long): Boolean {
        val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        val toDay: String = dateFormat.format(Date(time))
        val nowDay: String = dateFormat.format(Date())
        // Both values are truncated to midnight in the default zone. A time on any later day gives
        // a negative difference, which returns false.
        val old = dateFormat.parse(toDay).time
        val now = dateFormat.parse(nowDay).time
        val day = (now - old) / (1000 * 60 * 60 * 24)
        return day == 0L
    }
}
