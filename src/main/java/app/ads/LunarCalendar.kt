/*
 * Formats today's date from Android's ChineseCalendar as a leap mark, a month name, 月 and a day
 * name.
 */
package app.ads

import android.icu.util.ChineseCalendar

/** Today's date in the Chinese lunar calendar, e.g. 腊月廿三 (闰 before a leap month). */
object LunarCalendar {
    /**
     * MONTH counts from 0, so index 0 is the first month.
     */
    private val MONTHS = arrayOf("正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊")
    private val TENS = arrayOf("初", "十", "廿", "三")
    private val UNITS = arrayOf("十", "一", "二", "三", "四", "五", "六", "七", "八", "九")

    fun getLunarDate(): String {
        val calendar = ChineseCalendar()
        val month = calendar.get(ChineseCalendar.MONTH)
        val day = calendar.get(ChineseCalendar.DAY_OF_MONTH)
        val leap = if (calendar.get(ChineseCalendar.IS_LEAP_MONTH) == 1) "闰" else ""
        // Other days read tens then units, e.g. 23 gives 廿三 and 5 gives 初五; 10 and 20 are caught
        // here because that rule would give 十十 and 廿十.
        val dayText = when (day) {
            10 -> "初十"
            20 -> "二十"
            30 -> "三十"
            else -> TENS[day / 10] + UNITS[day % 10]
        }
        return leap + MONTHS[month] + "月" + dayText
    }
}
