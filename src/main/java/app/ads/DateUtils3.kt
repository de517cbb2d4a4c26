/*
 * Turns the system clock and date strings into formatted text, weekday and period codes, and day
 * or time-unit counts, all as stateless calls on one shared object. Most methods read
 * System.currentTimeMillis() and format it with a fresh SimpleDateFormat in the default time zone,
 * so no formatter state is shared between calls. Interval methods parse a date string, subtract
 * the current time or a second parsed date, and divide by a millisecond unit through
 * intervalCount. The week-date methods move a Monday-first Calendar to one weekday of the current
 * week. The wrappers at the end give alternative names that call the methods above.
 */
package app.ads

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

/**
 * Every call builds its own Calendar or SimpleDateFormat, so calls from different threads do not
 * share a formatter.
 */
object DateUtils3 {
    /** Whole units of unitMillis from start to end, truncated toward zero. */
    private fun intervalCount(end: Long, start: Long, unitMillis: Int): Long = (end - start) / unitMillis
    /**
     * Public entry to the same truncating division; with unitMillis 86,400,000, a 36-hour gap
     * gives 1 and a −36-hour gap gives −1.
     */
    fun unitsBetween(end: Long, start: Long, unitMillis: Int): Long = intervalCount(end, start, unitMillis)

    /**
     * 获取当前时间 yyyy-MM-dd HH:mm:ss
     */
    fun getCurrentDateTime(): String {
        // Formats the clock in the JVM's default time zone and locale.
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            .format(Date(System.currentTimeMillis().toString().toLong()))
    }

    /**
     * 获取明天时间 yyyy-MM-dd HH:mm:ss
     */
     fun getTomorrowDateTime(): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val date = Date()
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Adding to DATE rolls over month and year ends, so Dec 31 becomes Jan 1 of the next year.
        calendar.add(Calendar.DATE, 1)
        return sdf.format(calendar.time)
    }

    /**
     * 获取8时区小时
     */
    fun getHourGmt8(): Int {
        val timestamp = System.currentTimeMillis()
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp
        // Setting the zone after the millis makes the next get recompute the fields for GMT+8,
        // whatever the default zone is.
        val timeZone = TimeZone.getTimeZone("GMT+8:00")
        calendar.timeZone = timeZone
        // Calendar.HOUR is the 12-hour field (0–11), so 15:30 in GMT+8 returns 3.
        return calendar.get( Calendar.HOUR)
    }

    /**
     * 获取当前小时分钟
     */
     fun getCurrentHourMinute(): String {
        return SimpleDateFormat("HH:mm")
            .format(Date(System.currentTimeMillis().toString().toLong()))
    }

    /**
     * 获取8时区分钟
     */
    fun getMinuteGmt8(): Int {
        val timestamp = System.currentTimeMillis()
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp
        val timeZone = TimeZone.getTimeZone("GMT+8:00")
        calendar.timeZone = timeZone
        // MINUTE does not depend on the zone's hour offset, so this usually equals the local
        // minute.
        return calendar.get( Calendar.MINUTE)
    }


    /**
     * 按指定格式获取当前时间
     */
    fun formatNow(sdf: String): String {
        // The pattern is taken as given; an invalid pattern makes the SimpleDateFormat constructor
        // throw IllegalArgumentException.
        return SimpleDateFormat(sdf)
            .format(Date(System.currentTimeMillis().toString().toLong()))
    }

    /**
     * 获取当前年的总天数
     */
     fun getDaysInYear(): Int {
        val currentYear = getCurrentYear()
        // Gregorian leap rule: 2024 and 2000 give 366, 1900 and 2023 give 365.
        return if (currentYear % 4 == 0 && currentYear % 100 != 0 || currentYear % 400 == 0) 366 else 365
    }

    /**
     * 获取星期三单签日期 MM月dd日
     */
     fun getWednesdayDate(): String {
        val timestamp = System.currentTimeMillis()
        val dateFormat = SimpleDateFormat("MM月dd日", Locale.CHINA)
        val calendar = Calendar.getInstance(Locale.CHINA)
        // With Monday as the first day, setting DAY_OF_WEEK stays inside the Monday–Sunday week
        // that contains today, so on a Sunday this returns the Wednesday three days earlier.
        calendar.firstDayOfWeek = Calendar.MONDAY
        calendar.timeInMillis = timestamp
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.WEDNESDAY)
        return dateFormat.format(Date(calendar.time.time.toString().toLong()))
    }

    /**
     * 当前时间的星期几 (中文)
     */
     fun getChineseWeekdayToday(): String {
        val weekDays = listOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")
        val c = Calendar.getInstance()
        c.time = Date(System.currentTimeMillis())
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, which matches the list order
        // starting at 周日.
        var w = c[Calendar.DAY_OF_WEEK]
        if (w <= 0) w = 1
        return weekDays[w - 1]
    }

    /**
     * 计算日期是哪天(中文)
     */
     fun getChineseWeekdayOf(data1: String?): String {
        // A null input returns an empty string and does not parse.
        data1 ?: return ""
        val weekDays = listOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        val c = Calendar.getInstance()
        // Unparseable text makes parse throw ParseException to the caller; for example,
        // "2023-06-20" gives 周二.
        c.time = Date(sdf.parse(data1).time)
        var weekIndex = c[Calendar.DAY_OF_WEEK]
        if (weekIndex <= 0) weekIndex = 1
        return weekDays[weekIndex - 1]
    }

    /**
     * 获取当前星期
     */
    fun getWeekIndex(): Int {
        val timestamp = System.currentTimeMillis()
        val calendar = Calendar.getInstance()
        calendar.time = Date(timestamp)
        calendar.timeInMillis = timestamp
        val index = calendar[Calendar.DAY_OF_WEEK]
        // Remaps Sunday-first 1..7 to Monday-first 1..7: Sunday (1) becomes 7, Monday (2) becomes
        // 1.
        return (if (index==1) 8 else index) - 1
    }
    /**
     * Saturday is 6 and Sunday is 7 under getWeekIndex; the two calls each read the clock.
     */
    fun isWeekend(): Boolean = getWeekIndex() == 6 || getWeekIndex() == 7
    /**
     * 获取当前时间 yyyy-MM-dd
     */
    fun getCurrentDate(): String {
        return SimpleDateFormat("yyyy-MM-dd")
            .format(Date(System.currentTimeMillis().toString().toLong()))
    }

    /**
     * 获取当前年
     */
     fun getCurrentYear(): Int {
        return SimpleDateFormat("yyyy")
            .format(Date(System.currentTimeMillis().toString().toLong())).toInt()
    }

    /**
     * 时间戳型转化为字符串类型时间
     */
     fun formatDate(ms: Long): String {
        val date = Date(ms)
        val simpleDateFormat = SimpleDateFormat(
            "yyyy-MM-dd",
            Locale.getDefault()
        )
        return simpleDateFormat.format(date)
    }

    /**
     * 转化日期格式
     * @param date
     * @param startSdf 要转化的日期格式
     * @param endSdf 要转化的日期格式
     */
    fun convertDateFormat(date: String, startSdf: String, endSdf: String): String {
        // If startSdf cannot parse the date, parseMillis returns the current time, so the result
        // is now in endSdf; for example, "2023.06.20", "yyyy.MM.dd" to "yyyy-MM-dd" gives
        // "2023-06-20".
        val milis = parseMillis(startSdf, date)
        val sdf = SimpleDateFormat(endSdf)

        return sdf.format(Date(milis))
    }

    /**
     * 获取时间戳
     * @param fomat 日期格式
     * @param dateStr 日期
     * @return 时间戳
     */
    fun parseMillis(fomat: String, dateStr: String): Long {
        val simpleDateFormat = SimpleDateFormat(fomat)
        // Starts as the current time, so on a ParseException the stack trace is printed and the
        // method returns roughly now, and callers then see an interval near zero.
        var date = Date()
        try {
            date = simpleDateFormat.parse(dateStr)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return date.time
    }

    /**
     * 计算距本年年底一共还剩多少天
     */
    fun getDaysUntilYearEnd(): Int {
        // Dec 31 of the current year, parsed at midnight.
        val endTime = getCurrentYear()
            .toString() + "-12-31"
        val startTime = System.currentTimeMillis()
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val endLong = sdf.parse(endTime)
        // Formatting today and parsing it back drops the time of day, so both ends sit at midnight
        // and the division gives whole days; Dec 30 gives 1 and Dec 31 gives 0.
        val starLong = sdf.parse(sdf.format(Date(startTime.toString().toLong())))
        return abs(
            intervalCount(endLong.time, starLong.time, 1000 * 3600 * 24).toInt()
        )
    }

    /**
     * 计算距离周年日还剩多少天
     * @param data yyyy.MM.dd
     */
    fun getDaysUntilAnniversary(data: String): Int {
        return try {
            val dateFormat = SimpleDateFormat("yyyy.MM.dd")
            val parse = dateFormat.parse(data)
            val sdf = SimpleDateFormat("MM-dd")
            val format = sdf.format(parse.time)
            // Negative when this year's month-day has already passed.
            val x = getDaysUntilThisYearMonthDay(format)
            // A passed anniversary moves to next year: for 2010.03.05 checked on 2023-06-20, the
            // target is 2024-03-05; the same day gives 0.
            val nianfen = if (x < 0) {
                getCurrentYear() + 1
            } else {
                getCurrentYear()
            }
            val time = "$nianfen-$format"
            val startTime = System.currentTimeMillis()
            val daySdf = SimpleDateFormat("yyyy-MM-dd")
            val endLong = daySdf.parse(time)
            val starLong = daySdf.parse(daySdf.format(Date(startTime.toString().toLong())))
            intervalCount(endLong.time, starLong.time, 1000 * 3600 * 24)
                .toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    /**
     * 获取当前月份天数
     * @param currentMonth
     */
     fun getDaysInMonth(currentMonth: Int): Int {
        // Only divisibility by 4 decides February here, so a year such as 2024 gives 29.
        if (getCurrentYear() % 4 == 0) {
            if (currentMonth == 2) {
                return 29
            } else if (currentMonth == 1 || currentMonth == 3 || currentMonth == 5 ||
                currentMonth == 10 || currentMonth == 12 || currentMonth == 7 || currentMonth == 8
            ) {
                return 31
            }
        } else {
            if (currentMonth == 1) {
                return 31
            } else if (currentMonth == 2) {
                return 28
            } else if (currentMonth == 3 || currentMonth == 5 || currentMonth == 10 || currentMonth == 12 ||
                currentMonth == 7 || currentMonth == 8
            ) {
                return 31
            }
        }
        // Months 4, 6, 9 and 11, and any value not matched above, including out-of-range ones, get
        // 30.
        return 30
    }

    /**
     * 获取天数间隔 yyyy.MM.dd
     */
     fun getDaysBetweenDot(date: String): Int {
        val startTime = System.currentTimeMillis()
        val stringTime = parseMillis("yyyy.MM.dd", date)
        // The target is midnight of the parsed date but now keeps its time of day, so the raw
        // count is truncated toward zero.
        val days = intervalCount(stringTime, startTime, 1000 * 3600 * 24)
        val timeDifference = stringTime- startTime
        val secondDifference = timeDifference / 1000
        val dayDifference = (secondDifference / (24 * 3600)).toInt()
        val hourDifference = ((secondDifference % (24 * 3600)) / 3600).toInt()
        // A target later within 24 hours counts as 1: at 15:00, tomorrow's date is 9 hours ahead,
        // days is 0 and hourDifference is 9, so it returns 1; a past date uses abs, so yesterday
        // gives 1 and today's own date gives 0.
        return if (dayDifference == 0 && hourDifference > 0) {
            1
        } else {
            abs(days.toInt())
        }
    }

    /**
     * 获取天数间隔 yyyy年MM月dd日
     */
     fun getDaysBetweenChinese(date: String): Int {
        val startTime = System.currentTimeMillis()
        // Same rule as getDaysBetweenDot, but the text is read as yyyy年MM月dd日.
        val stringTime = parseMillis("yyyy年MM月dd日", date)
        val days = intervalCount(stringTime, startTime, 1000 * 3600 * 24)
        val timeDifference = stringTime- startTime
        val secondDifference = timeDifference / 1000
        val dayDifference = (secondDifference / (24 * 3600)).toInt()
        val hourDifference = (secondDifference % (24 * 3600) / 3600).toInt()
        return if (dayDifference == 0 && hourDifference > 0) {
            1
        } else {
            abs(days.toInt())
        }
    }

    /**
     * 获取天数间隔 yyyy-MM-dd
     */
     fun getDaysBetweenDash(date: String): Int {
        val startTime =System.currentTimeMillis()
        // Same rule as getDaysBetweenDot, but the text is read as yyyy-MM-dd.
        val stringTime = parseMillis("yyyy-MM-dd", date)
        val days = intervalCount(stringTime, startTime, 1000 * 3600 * 24)
        val timeDifference = stringTime-startTime
        val secondDifference = timeDifference / 1000
        val dayDifference = (secondDifference / (24 * 3600)).toInt()
        val hourDifference = (secondDifference % (24 * 3600) / 3600).toInt()
        return if (dayDifference == 0 && hourDifference > 0) {
            1
        } else {
            abs(days.toInt())
        }
    }

    /**
     * 获取天数间隔 yyyy.MM.dd
     */
     fun getDaysUntilDot(date: String): Int {
        val startTime = System.currentTimeMillis()
        val stringTime = parseMillis("yyyy.MM.dd", date)
        val days = intervalCount(stringTime, startTime, 1000 * 3600 * 24)
        // Signed and with no 1-day rounding: at 15:00, tomorrow's date gives 0 and a date ten days
        // ago gives −9.
        return days.toInt()
    }

    /**
     * 获取天数间隔 yyyy-MM-dd
     */
     fun getDaysUntilDash(date: String): Int {
        val startTime = System.currentTimeMillis()
        val stringTime = parseMillis("yyyy-MM-dd", date)
        val days = intervalCount(stringTime, startTime, 1000 * 3600 * 24)
        return days.toInt()
    }

    /**
     * 获取天数间隔 MM-dd
     */
     fun getDaysUntilMonthDay(date: String): Int {
        val startTime = System.currentTimeMillis()
        // Prefixes the current year, so "03-05" asked in June gives a negative count.
        val stringTime = parseMillis("yyyy-MM-dd", getCurrentYear().toString() + "-" + date)
        val days = intervalCount(stringTime, startTime, 1000 * 3600 * 24)
        return days.toInt()
    }

    /**
     * 计算当前月还剩几天执行
     * @param date 每月的第几日
     */
     fun getDaysUntilNextOccurrence(date: String): Int {
        var nianfen = getCurrentYear()
        var yuefen = getCurrentMonth().toInt()
        val ridate = getCurrentDay().toInt()
        // If the given day is at or past the length of this month, the target moves to the next
        // month, and from December into January of the next year.
        if (yuefen == 12 && date.toInt() >= getDaysInMonth(yuefen)) {
            nianfen = nianfen + 1
            yuefen = 1
        } else {
            if (date.toInt() >= getDaysInMonth(yuefen)) {
                yuefen = yuefen + 1
            }
        }
        var riqi = getDaysInMonth(yuefen)
        // A day already passed this month moves to the next month; for example, on June 20 with
        // "10", the month becomes 7 and riqi becomes 10, giving "2023.7.10".
        if (date.toInt() <= riqi) {
            if (date.toInt() < ridate) {
                yuefen = yuefen + 1
                if (yuefen > 12) {
                    nianfen = nianfen + 1
                    yuefen = 1
                }
                riqi = if (date.toInt() > riqi) {
                    riqi
                } else {
                    date.toInt()
                }
            } else {
                riqi = date.toInt()
            }
        }
        // Month and day are not zero-padded, which the numeric fields of yyyy.MM.dd still parse.
        val time = "$nianfen.$yuefen.$riqi"
        val endTime = parseMillis("yyyy.MM.dd", time)
        val startTime = System.currentTimeMillis()
        val days = intervalCount(endTime, startTime, 1000 * 3600 * 24)
        val timeDifference = endTime- startTime
        val secondDifference = timeDifference / 1000
        val dayDifference = (secondDifference / (24 * 3600)).toInt()
        val hourDifference = ((secondDifference % (24 * 3600)) / 3600).toInt()
        // Applies the same 1-day rounding and abs as getDaysBetweenDot to the chosen target.
        return if (dayDifference == 0 && hourDifference > 0) {
            1
        } else {
            abs(days.toInt())
        }
    }



    /**
     * 计算两个时间点之间的时间
     * @param time 格式：yyyy-MM-dd HH:mm:ss
     */
    fun getTimeLeftFromNow(time: String): IntArray {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val btime = format.format(Date(System.currentTimeMillis()))
        // Now is passed as the end, so the parts are now minus time: a moment 1 day 2 hours ago
        // gives [1, 2, 0, 0], and a future time gives zero or negative parts.
        return getTimeLeftParts(time, btime)
    }

    /**
     * 相对于现在时间，计算传入时间间隔多久
     * @param date 格式：00:00:00
     * @return {@link Long}
     */
    fun getMillisUntilTime(date: String ):Long{
        val atime = getCurrentDate() + " " + date
        val startTime=System.currentTimeMillis()
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // Negative once the given time of day has already passed today; an unparseable time throws
        // ParseException.
        return format.parse(atime).time-startTime
    }

    /**
     * 获取自定义时间间隔
     * @param time 开始时间"yyyy-MM-dd HH:mm:ss"
     * @param endTime 结束时间
     * @return IntArray[0]:天 [1]：时 [2]：分 [3]：秒
     */
    fun getTimeLeftParts(time: String, endTime: String): IntArray {
        val intArray = IntArray(4)
        var day = 0
        var hour: Long = 0
        var minute: Long = 0
        var second: Long = 0
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        try {
            // Each later part is the remainder after the larger units; for a difference of
            // 93,784,000 ms the result is [1, 2, 3, 4].
            val endMillis = format.parse(endTime).time - format.parse(time).time
            day = (endMillis / (1000 * 60 * 60 * 24)).toInt()
            hour = endMillis % (1000 * 60 * 60 * 24) / (1000 * 60 * 60)
            minute = endMillis % (1000 * 60 * 60 * 24) % (1000 * 60 * 60) / (1000 * 60)
            second = endMillis % (1000 * 60 * 60 * 24) % (1000 * 60 * 60) % (1000 * 60) / 1000
            intArray[0] = day
            intArray[1] = hour.toInt()
            intArray[2] = minute.toInt()
            intArray[3] = second.toInt()
        } catch (e: ParseException) {
            // On a parse failure the array stays all zeros.
            e.printStackTrace()
        }
        return intArray
    }

    /**
     * 相对于时间，计算传入时间间隔多久
     * @param currentData 格式：yyyy-MM-dd HH:mm:ss
     */
    fun getMillisUntilDateTime(currentData: String): Long {
        val startTime=System.currentTimeMillis()
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // Signed: negative for a past moment, and an unparseable string throws ParseException.
        return (format.parse(currentData).time-startTime)
    }


    fun getDaysFromToday(time: String): Int {
        val startTime1 = SimpleDateFormat(
            "yyyy-MM-dd"
        ).format(Date(System.currentTimeMillis()))

        // Today is the end, so past dates give positive counts and future dates negative ones.
        return getDaysBetween(time, startTime1)
    }

    /**
     * 是否是刚刚
     * @param currentData 传入时间
     */
     fun isJustNow(currentData: String): Boolean {
        val startTime = Date(System.currentTimeMillis())
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var day: Long = 0
        var hour: Long = 0
        var min: Long = 0
        var second: Long = 0
        try {
            val endTime = format.parse(currentData)
            day = (endTime.time - startTime.time) / (1000 * 60 * 60 * 24)
            hour = (endTime.time - startTime.time) % (1000 * 60 * 60 * 24) / (1000 * 60 * 60)
            min =
                (endTime.time - startTime.time) % (1000 * 60 * 60 * 24) % (1000 * 60 * 60) / (1000 * 60)
            second =
                ((endTime.time - startTime.time) % (1000 * 60 * 60 * 24) % (1000 * 60 * 60) % (1000 * 60) / 1000
                        )
        } catch (e: ParseException) {
            e.printStackTrace()
            return false
        }
        // Compares only the hour, minute and second remainders of parsed minus now; any of them
        // take the sign of the difference.
        return hour < 1 && min < 1 && second < 3
    }

    /**
     * 获取天数间隔
     * @param time 开始时间"yyyy-MM-dd"
     * @param endTime 结束时间
     */
    fun getDaysBetween(time: String, endTime: String): Int {
        var day = 0
        val format = SimpleDateFormat("yyyy-MM-dd")
        try {
            val endMillis = format.parse(endTime).time - format.parse(time).time
            // Truncated toward zero; a parse failure in either string leaves 0.
            day = (endMillis / (1000 * 60 * 60 * 24)).toInt()
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return day
    }

    /**
     * 计算本年查询时间剩余时间
     * @param date MM-dd
     */
    @Throws(ParseException::class)
    fun getDaysUntilThisYearMonthDay(date: String): Int {
        val endTime = getCurrentYear().toString() + "-" + date
        val startTime = System.currentTimeMillis()
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val endLong = sdf.parse(endTime)
        // Today is reparsed at midnight, so the result is exact whole days: past dates are
        // negative and today is 0.
        val starLong = sdf.parse(sdf.format(Date(startTime.toString().toLong())))
        return intervalCount(endLong.time,starLong.time, 1000 * 3600 * 24)
            .toInt()
    }

    /**
     * @param time
     * @return 判断时间是否是今天
     */
     fun isToday(time: Long): Boolean {
        var flag = false
        val sdf1 = SimpleDateFormat("yyyy-MM-dd")
        val sdf2 =
            SimpleDateFormat("yyyy-MM-dd")
        // Formatting and reparsing cuts both moments to local midnight, so they compare as
        // calendar dates.
        val beforeDaydata: Date = sdf1.parse(sdf1.format(Date(time)))
        val nowData = Date()
        val nowDataflag: Date = sdf2.parse(sdf2.format(nowData))
        // Any moment on today's date gives 0; yesterday gives 1 and tomorrow −1.
        val days = (nowDataflag.time- beforeDaydata.time) / 86400000
        if (days == 0L) {
            flag = true
        }
        return flag
    }

    /**
     * @return 当前中文日期
     */
     fun getCurrentChineseDate(): String {
        return SimpleDateFormat("yyyy年MM月dd日")
            .format(Date(System.currentTimeMillis().toString().toLong()))
    }

    /**
     * @return 当前英文日期
     */
     fun getEnglishDate(): String {
        // For example "20 June", with the month name in English whatever the default locale.
        return SimpleDateFormat("d MMMM", Locale.ENGLISH)
            .format(Date(System.currentTimeMillis().toString().toLong()))
    }

    /**
     * 格式化：yy/MM/dd
     * @param data1 yyyy-MM-dd
     */
     fun formatShortDate(data1: String): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        val t: Date = Date(sdf.parse(data1).time)
        val formatter = SimpleDateFormat("yy/MM/dd")
        // "2023-06-20" becomes "23/06/20"; unparseable input throws ParseException.
        return formatter.format(t)
    }

    /**
     * @return 当前月日中文日期
     */
     fun getCurrentMonthDayChinese(): String {
        return SimpleDateFormat("MM月dd日")
            .format(Date(System.currentTimeMillis().toString().toLong()))
    }

    /**
     * @return 获取当前时间段：早安（0）/下午好（1）/晚上好（2）
     */
     fun getPeriodOfDayShort(): Int {
        val dateFormat = SimpleDateFormat("HH")
        val hour = dateFormat.format(Date(System.currentTimeMillis().toString().toLong()))
        // Hours 6–10 give 0 and 11–15 give 1; everything else, including midnight to 05:59, gives
        // 2.
        return if (6 <= hour.toInt() && hour.toInt() < 11) {
            0
        } else if (11 <= hour.toInt() && hour.toInt() < 16) {
            1
        } else {
            2
        }
    }

    /**
     * @return 当前时间段：6：00-12：00 上午
     * @return 当前时间段：12：00-16：00 下午
     * @return 当前时间段：16：00-21：00 晚上
     * @return 当前时间段：21-6 深夜
     */
     fun getDayPeriod(): Int {
        val dateFormat = SimpleDateFormat("HH")
        val hour = dateFormat.format(Date(System.currentTimeMillis().toString().toLong())).toInt()
        // Boundaries are half-open: 12:00 is already 1, 16:00 is 2 and 21:00 through 05:59 is 3.
        return if (6 <= hour && hour < 12) {
            0 //上午
        } else if (12 <= hour && hour < 16) {
            1 //下午
        } else if (16 <= hour && hour < 21) {
            2 //晚上
        } else {
            3 // 深夜
        }
    }

    /**
     * @return 当前日 string型日期 dd
     */
     fun getCurrentDay(): String {
        return SimpleDateFormat("dd")
            .format(Date(System.currentTimeMillis().toString().toLong()))
    }
    /**
     * @return 当前日 int 型日期 dd
     */
     fun getCurrentDayOfMonth():Int {
        // Parsing "dd" as an Int drops the leading zero, so "05" becomes 5.
        return SimpleDateFormat("dd")
            .format(Date(System.currentTimeMillis().toString().toLong())).toInt()
    }


    /**
     * 获取星期五单签日期 MM月dd日
     */
    fun getFridayDate(): String {
        val timestamp = System.currentTimeMillis()
        val dateFormat = SimpleDateFormat("MM月dd日", Locale.CHINA)
        val calendar = Calendar.getInstance(Locale.CHINA)
        calendar.firstDayOfWeek = Calendar.MONDAY
        calendar.timeInMillis = timestamp
        // Friday of the Monday-first week holding today, so on a Sunday it lies two days back.
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY)
        return dateFormat.format(Date(calendar.time.time.toString().toLong()))
    }

    /**
     * 按样式获取当前时间
     * @return 0：yyyy-MM-dd HH:mm:ss
     *        1：yyyy-MM-dd
     *        2：yyyy年MM月dd日 HH:mm:ss
     *        3：yyyy年MM月dd日 HH:mm
     *        4：yyyy年MM月dd日 HH:mm:ss
     *        其他：yyyy-MM-dd HH:mm:ss
     */
     fun formatNowByStyle(forId: Int): String {
        val timestamp = System.currentTimeMillis()
        val sdf = when (forId) {
            0 -> SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            1 -> SimpleDateFormat("yyyy-MM-dd")
            2 -> SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss")
            3 -> SimpleDateFormat("yyyy年MM月dd日 HH:mm")
            // Gives the same pattern as style 2.
            4 -> SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss")
            else -> SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        }
        return sdf.format(Date(timestamp.toString().toLong()))
    }


    /**
     * 获取当前小时
     */
    fun getCurrentHour(): Int {
        return SimpleDateFormat("HH")
            .format(Date(System.currentTimeMillis().toString().toLong())).toInt()
    }

    /**
     * 获取星期一单签日期 MM月dd日
     */
    fun getMondayDate(): String {
        val timestamp = System.currentTimeMillis()
        val dateFormat = SimpleDateFormat("MM月dd日", Locale.CHINA)
        val calendar = Calendar.getInstance(Locale.CHINA)
        calendar.firstDayOfWeek = Calendar.MONDAY
        calendar.timeInMillis = timestamp
        // Monday of the current Monday-first week; on a Sunday that is six days earlier.
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        return dateFormat.format(Date(calendar.time.time.toString().toLong()))
    }

    /**
     * @return 当前月 string型日期 MM
     */
    fun getCurrentMonth(): String {
        return SimpleDateFormat("MM")
            .format(Date(System.currentTimeMillis().toString().toLong()))
    }
    /**
     * @return 当前月 int型日期 MM
     */
    fun getCurrentMonthNumber(): Int {
        return SimpleDateFormat("MM")
            .format(Date(System.currentTimeMillis().toString().toLong())).toInt()
    }


    /**
     * 获取星期六单签日期 MM月dd日
     */
    fun getSaturdayDate(): String {
        val timestamp = System.currentTimeMillis()
        val dateFormat = SimpleDateFormat("MM月dd日", Locale.CHINA)
        val calendar = Calendar.getInstance(Locale.CHINA)
        calendar.firstDayOfWeek = Calendar.MONDAY
        calendar.timeInMillis = timestamp
        // Saturday of the current Monday-first week, which can be today or one day back on a
        // Sunday.
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY)
        return dateFormat.format(Date(calendar.time.time.toString().toLong()))
    }

    /**
     * 获取星期日单签日期 MM月dd日
     */
     fun getSundayDate(): String {
        val timestamp = System.currentTimeMillis()
        val dateFormat = SimpleDateFormat("MM月dd日", Locale.CHINA)
        val calendar = Calendar.getInstance(Locale.CHINA)
        calendar.firstDayOfWeek = Calendar.MONDAY
        calendar.timeInMillis = timestamp
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
        // Sunday is the last day of the Monday-first week, so from Monday this returns a date six
        // days ahead.
        return dateFormat.format(Date(calendar.time.time.toString().toLong()))
    }

    /**
     * 按当前月份分段 0：1-3月 1：4-6月 2：7-9月 3：10-12月
     */
    fun getSeasonIndex():Int{
        val dateFormat = SimpleDateFormat("MM")
        val hour = dateFormat.format(Date(System.currentTimeMillis().toString().toLong()))
        // Months 1–3 give 0, 4–6 give 1, 7–9 give 2 and 10–12 give 3.
        return if (1 <= hour.toInt() && hour.toInt() < 4) {
            0
        } else if (4 <= hour.toInt() && hour.toInt() < 7) {
            1
        } else if (7 <= hour.toInt() && hour.toInt() < 10) {
            2
        } else {
            3
        }
    }

    /**
     * 指定星期几的日期
     * value 1-7
     * 1-7 周日,周一,周二,周三,周四,周五,周六
     */
     fun getDayOfMonthForWeekday(value: Int): String {
        val timestamp = System.currentTimeMillis()
        val dateFormat = SimpleDateFormat("dd", Locale.CHINA)
        val calendar = Calendar.getInstance(Locale.CHINA)
        calendar.firstDayOfWeek = Calendar.MONDAY
        calendar.timeInMillis = timestamp
        // value uses Calendar's numbering, 1 for Sunday to 7 for Saturday, and Sunday falls at the
        // end of the Monday-first week; only the day of month is returned, for example "05".
        calendar.set(Calendar.DAY_OF_WEEK, value)
        return dateFormat.format(Date(calendar.time.time.toString().toLong()))
    }

    /**
     * @return 当前月 string型日期 MM月
     */
     fun getCurrentMonthChinese(): String {
        return SimpleDateFormat("MM月")
            .format(Date(System.currentTimeMillis().toString().toLong()))
    }

    /**
     * 获取星期四单签日期 MM月dd日
     */
    fun getThursdayDate(): String {
        val timestamp = System.currentTimeMillis()
        val dateFormat = SimpleDateFormat("MM月dd日", Locale.CHINA)
        val calendar = Calendar.getInstance(Locale.CHINA)
        calendar.firstDayOfWeek = Calendar.MONDAY
        calendar.timeInMillis = timestamp
        calendar.set(
            Calendar.DAY_OF_WEEK,
            Calendar.THURSDAY)
        return dateFormat.format(Date(calendar.time.time.toString().toLong()))
    }

    /**
     * 获取星期二单签日期 MM月dd日
     */
    fun getTuesdayDate(): String {
        val timestamp = System.currentTimeMillis()
        val dateFormat = SimpleDateFormat("MM月dd日", Locale.CHINA)
        val calendar = Calendar.getInstance(Locale.CHINA)
        calendar.firstDayOfWeek = Calendar.MONDAY
        calendar.timeInMillis = timestamp
        calendar.set(
            Calendar.DAY_OF_WEEK,
            Calendar.TUESDAY
        )
        return dateFormat.format(Date(calendar.time.time.toString().toLong()))
    }

    // The names the widget renderers call.

    /** Today as yyyy.MM.dd, the form the anniversary widgets show their dates in. */
    fun getCurrentDateText(): String = formatNow("yyyy.MM.dd")

    /**
     * Same count as getDaysBetweenDot, including the 1-day rounding and the absolute value.
     */
    fun getDaysSinceDotDate(date: String): Int = getDaysBetweenDot(date)

    /** Today's weekday as 周一 .. 周日. */
    fun getWeekName(): String = getChineseWeekdayToday()

    // The names the per-type widget providers (widgets/provider) call.
    fun getWeekdayName(): String = getChineseWeekdayToday()
    /**
     * Monday is 1 and Sunday is 7.
     */
    fun weekdayIndex(): Int = getWeekIndex()
    /**
     * Unsigned, so past and future dates give the same count.
     */
    fun daysSince(date: String): Int = getDaysBetweenDot(date)
    fun countDays(date: String): Int = getDaysBetweenDot(date)
    /**
     * Reads the date as yyyy年MM月dd日.
     */
    fun countDaysCn(date: String): Int = getDaysBetweenChinese(date)
    fun lunarText(): String = LunarCalendar.getLunarDate()
    /**
     * These five return Monday to Friday of the current Monday-first week.
     */
    fun weekDate1(): String = getMondayDate()
    fun weekDate2(): String = getTuesdayDate()
    fun weekDate3(): String = getWednesdayDate()
    fun weekDate4(): String = getThursdayDate()
    fun weekDate5(): String = getFridayDate()
}
