/*
 * Converts between epoch milliseconds, Date objects and pattern-formatted strings, and derives
 * calendar differences, relative-time phrases, ages, zodiac signs and duration texts. Every method
 * is static, and the ones that parse or format build their own SimpleDateFormat or Calendar on
 * each call, so no formatter state is shared between calls. Calendar work runs in the default time
 * zone and, except where a locale is passed, the default locale. Most string-returning helpers
 * print exceptions and return null, while parseMillis and monthsBetweenStrings rethrow parse
 * failures as IllegalArgumentException. The difference methods chain: minutesBetween builds on
 * hoursBetween, which builds on daysBetweenYearAware.
 */
package app.ads;

import android.annotation.SuppressLint;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Utility functions for dealing with dates.
 */
public class DateUtils2 {

    /**
     * Millisecond unit sizes; hoursUntil, hoursSince and formatDaysHoursMinutes divide by them
     * with integer division, so results truncate toward zero, e.g. 90 minutes of millis divided by
     * MILLIS_PER_HOUR gives 1.
     */
    public static final long MILLIS_PER_MINUTE = 60 * 1000;
    public static final long MILLIS_PER_HOUR = 60 * MILLIS_PER_MINUTE;
    public static final long MILLIS_PER_DAY = 24 * MILLIS_PER_HOUR;

    /**
     * Pattern strings for SimpleDateFormat; todayStartMillis and todayEndMillis format with
     * DATE_PATTERN and parse with DATE_TIME_PATTERN, so the date part produced by the first must
     * keep parsing under the second.
     */
    public static String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static String COMPACT_DATE_TIME_PATTERN = "yyyyMMddHHmmss";
    public static String MONTH_DAY_TIME_PATTERN = "MM-dd HH:mm";
    public static String DATE_PATTERN = "yyyy-MM-dd";
    public static String CHINESE_DATE_PATTERN = "yyyy年MM月dd日";
    public static String CHINESE_DATE_TIME_PATTERN = "yyyy年MM月dd日 HH:mm";
    public static String DATE_MINUTE_PATTERN = "yyyy-MM-dd HH:mm";
    public static String CHINESE_MONTH_DAY_PATTERN = "MM月dd日";
    public static String CHINESE_MONTH_PATTERN = "MM月";

    public static String YEAR_MONTH_PATTERN = "yyyy-MM";
    public static String CHINESE_YEAR_MONTH_PATTERN = "yyyy年MM月";
    public static String SLASH_MONTH_DAY_PATTERN = "MM/dd";
    public static String MONTH_DAY_PATTERN = "MM-dd";
    public static String CHINESE_MONTH_ONLY_PATTERN = "MM月";
    public static String DAY_PATTERN = "dd";
    public static String MONTH_PATTERN = "MM";
    /**
     * Used by formatSmartTime for instants not on the current day; CHINESE_TIME_PATTERN just below
     * is used for instants on the current day.
     */
    public static String CHINESE_MONTH_DAY_TIME_PATTERN = "MM月dd日HH时mm分";
    public static String CHINESE_TIME_PATTERN = "HH时mm分";
    public static String TIME_SECOND_PATTERN = "HH:mm:ss";
    public static String TIME_MINUTE_PATTERN = "HH:mm";
    /**
     * The a letter inserts the locale's AM/PM marker in front of a 24-hour HH, so the hour digits
     * are not converted to a 12-hour clock.
     */
    public static String AM_PM_TIME_PATTERN = "aHH:mm";

    public static String SLASH_DATE_WEEKDAY_PATTERN = "yyyy/MM/dd E";
    public static String SLASH_DATE_PATTERN = "yyyy/MM/dd";

    /**
     * 之后N天的时间字符串
     * 
     * @param days
     * @param formatPattern
     */
    public static String formatDaysFromNow(int days, String formatPattern) {
        // Starts from the current moment, so any time-of-day fields in the pattern show the
        // current time; a negative days value moves backwards. Returns null if SimpleDateFormat
        // rejects the pattern, since the exception is only printed.
        String dateString = null;
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(formatPattern);
            Calendar calendar = new GregorianCalendar();
            calendar.add(Calendar.DATE, days);
            dateString = dateFormat.format(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateString;
    }

    /**
     * 之后N小时的时间字符串
     * 
     * @param hours
     * @param formatPattern
     */
    public static String formatHoursFromNow(int hours, String formatPattern) {
        // Adding HOUR_OF_DAY carries across day, month and year boundaries, e.g. adding 3 hours at
        // 23:00 formats the next day at 02:00.
        String dateString = null;
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(formatPattern);
            Calendar calendar = new GregorianCalendar();
            calendar.add(Calendar.HOUR_OF_DAY, hours);
            dateString = dateFormat.format(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateString;
    }

    /**
     * 之后N个月的时间字符串
     * 
     * @param months
     * @param formatPattern
     */
    public static String formatMonthsFromNow(int months, String formatPattern) {
        // Month addition clamps the day to the target month's length, so adding 1 month on the
        // 31st, when the next month has 30 days, lands on the 30th.
        String dateString = null;
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(formatPattern);
            Calendar calendar = new GregorianCalendar();
            calendar.add(Calendar.MONTH, months);
            dateString = dateFormat.format(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateString;
    }

    /**
     * N个月之后的时间
     * 
     * @param starttime
     * @param months
     * @param formatPattern
     */
    public static String formatShiftedMonths(String starttime, int months, String formatPattern) {
        // The same pattern both parses starttime and formats the result, so fields the pattern
        // omits come out at their defaults after the round trip. Returns null when starttime does
        // not parse.
        String dateString = null;
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(formatPattern);
            Date date = dateFormat.parse(starttime);
            Calendar calendar = new GregorianCalendar();
            calendar.setTime(date);
            calendar.add(Calendar.MONTH, months);
            dateString = dateFormat.format(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateString;
    }

    // ---------------------------------------------------------------
    // 相差
    // --------------------------------------------------------------
    /**
     * 时间戳相隔的天数
     */
    public static int daysBetweenYearAware(long firstTimeStamp, long secondTimeStamp) {
        // Counts calendar-day boundaries, not elapsed 24-hour spans, and is positive when the
        // first timestamp is on a later day. When the years differ, it adds or subtracts the
        // length of the earlier year: first on day 2, second on day 364 of a 365-day year one year
        // before gives 2 - 364 + 365 = 3. The correction adds one year's length however far apart
        // the years are.
        Calendar firstCal = Calendar.getInstance();
        firstCal.setTimeInMillis(firstTimeStamp);
        Calendar secondCal = Calendar.getInstance();
        secondCal.setTimeInMillis(secondTimeStamp);
        int year1 = firstCal.get(Calendar.YEAR);
        int year2 = secondCal.get(Calendar.YEAR);
        int firstStamp = firstCal.get(Calendar.DAY_OF_YEAR);
        int secondStamp = secondCal.get(Calendar.DAY_OF_YEAR);
        int diffYear = year1 - year2;
        if (diffYear > 0) {
            return firstStamp - secondStamp + secondCal.getActualMaximum(Calendar.DAY_OF_YEAR);
        } else if (diffYear < 0) {
            return firstStamp - secondStamp - firstCal.getActualMaximum(Calendar.DAY_OF_YEAR);
        } else {
            return firstStamp - secondStamp;
        }
    }

    /**
     * 距离今天的天数
     */
    public static int daysSinceDate(String date) {
        // Parses date with the fixed yyyy-MM-dd HH:mm:ss pattern via parseMillis, so a mismatched
        // string throws IllegalArgumentException. Applies the day-of-year arithmetic of
        // daysBetweenYearAware with the parsed date first, so a date on a later day than today
        // gives a positive count and yesterday gives -1.
        long yesStamp = parseMillis("yyyy-MM-dd HH:mm:ss", date);
        long todayStamp = System.currentTimeMillis();
        Calendar yesCal = Calendar.getInstance();
        yesCal.setTimeInMillis(yesStamp);
        Calendar todayCal = Calendar.getInstance();
        todayCal.setTimeInMillis(todayStamp);
        int year1 = yesCal.get(Calendar.YEAR);
        int year2 = todayCal.get(Calendar.YEAR);
        int yes = yesCal.get(Calendar.DAY_OF_YEAR);
        int today = todayCal.get(Calendar.DAY_OF_YEAR);
        int diffYear = year1 - year2;
        if (diffYear > 0) {
            return yes - today + todayCal.getActualMaximum(Calendar.DAY_OF_YEAR);
        } else if (diffYear < 0) {
            return yes - today - yesCal.getActualMaximum(Calendar.DAY_OF_YEAR);
        } else {
            return yes - today;
        }
    }

    /**
     * 计算相隔的小时数
     * 
     * @param firstTimeStamp
     * @param secondTimeStamp
     */
    public static int hoursBetween(long firstTimeStamp, long secondTimeStamp) {
        // Adds the hour-of-day difference to 24 times the calendar-day difference, giving crossed
        // hour boundaries rather than elapsed hours: 02:10 against 22:50 on the previous day gives
        // 2 - 22 + 24 = 4, though under 3.5 hours have elapsed.
        Calendar firstCal = Calendar.getInstance();
        firstCal.setTimeInMillis(firstTimeStamp);
        Calendar secondCal = Calendar.getInstance();
        secondCal.setTimeInMillis(secondTimeStamp);
        int hour1 = firstCal.get(Calendar.HOUR_OF_DAY);
        int hour2 = secondCal.get(Calendar.HOUR_OF_DAY);
        int day = daysBetweenYearAware(firstTimeStamp, secondTimeStamp);
        return hour1 - hour2 + 24 * day;
    }

    /**
     * 计算相隔的分钟数
     * 
     * @param firstTimeStamp
     * @param secondTimeStamp
     */
    public static int minutesBetween(long firstTimeStamp, long secondTimeStamp) {
        // Same construction one level down: the minute-of-hour difference plus 60 times
        // hoursBetween, e.g. 10:05 against 09:58 on the same day gives 5 - 58 + 60 = 7.
        Calendar firstCal = Calendar.getInstance();
        firstCal.setTimeInMillis(firstTimeStamp);
        Calendar secondCal = Calendar.getInstance();
        secondCal.setTimeInMillis(secondTimeStamp);
        int minute1 = firstCal.get(Calendar.MINUTE);
        int minute2 = secondCal.get(Calendar.MINUTE);
        int hour = hoursBetween(firstTimeStamp, secondTimeStamp);
        return minute1 - minute2 + 60 * hour;
    }

    /**
     * 计算相隔的月数
     */
    public static int monthsBetweenStrings(String oldtime, String oldtimeFormat, String newtime, String newtimeFormat) {
        // Each string is parsed with its own pattern, and a failure in either is rethrown as
        // IllegalArgumentException. The result is the year difference times 12 plus the month
        // difference, with days ignored, so the last day of one month against the first day of the
        // next gives 1. It is positive when newtime falls in a later month.
        SimpleDateFormat sdf1 = new SimpleDateFormat(oldtimeFormat);
        SimpleDateFormat sdf2 = new SimpleDateFormat(newtimeFormat);
        Date d1 = null, d2 = null;
        try {
            d1 = sdf1.parse(oldtime);
            d2 = sdf2.parse(newtime);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(d1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(d2);
        int year1 = cal1.get(Calendar.YEAR);
        int month1 = cal1.get(Calendar.MONTH);
        int year2 = cal2.get(Calendar.YEAR);
        int month2 = cal2.get(Calendar.MONTH);
        int year = year2 - year1;
        int month = month2 - month1;
        int difference = year * 12 + month;

        long time1 = cal1.getTimeInMillis();
        long time2 = cal2.getTimeInMillis();
        long between_days = (time2 - time1) / (1000 * 3600 * 24);

        return difference;
    }

    /**
     * Same month arithmetic as monthsBetweenStrings on Date values: the calendar-month index
     * difference with days ignored, positive when newtime's month is later.
     */
    public static int monthsBetween(Date oldtime, Date newtime) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(oldtime);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(newtime);
        int year1 = cal1.get(Calendar.YEAR);
        int month1 = cal1.get(Calendar.MONTH);
        int year2 = cal2.get(Calendar.YEAR);
        int month2 = cal2.get(Calendar.MONTH);
        int year = year2 - year1;
        int month = month2 - month1;
        int difference = year * 12 + month;

        long time1 = cal1.getTimeInMillis();
        long time2 = cal2.getTimeInMillis();
        long between_days = (time2 - time1) / (1000 * 3600 * 24);

        return difference;
    }

    /**
     * Elapsed milliseconds divided by one day and truncated toward zero, so 47 hours apart gives
     * 1, and newtime before oldtime gives a negative count. Unlike daysBetweenYearAware, this
     * measures elapsed time rather than calendar-day boundaries.
     */
    public static int daysBetween(Date oldtime, Date newtime) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(oldtime);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(newtime);
        long time1 = cal1.getTimeInMillis();
        long time2 = cal2.getTimeInMillis();
        long between_days = (time2 - time1) / (1000 * 3600 * 24);
        return (int) between_days;
    }

    /**
     * 相差的年数
     */
    public static int yearsBetween(Date oldtime, Date newtime) {
        // Compares only the calendar year fields, so the last day of one year against the first
        // day of the next gives 1.
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(oldtime);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(newtime);
        int year1 = cal1.get(Calendar.YEAR);
        int year2 = cal2.get(Calendar.YEAR);
        int year = year2 - year1;
        return year;
    }

    // ---------------------------------------------
    // Format
    // -----------------------------------------------------

    // 以指定字符串格式，输出毫秒时间
    public static String formatMillis(long millis, String formatPattern) {
        // DateFormat.format accepts a Number and treats it as epoch milliseconds, so millis is
        // passed without wrapping it in a Date. Returns null if the pattern is rejected.
        String dateString = null;
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(formatPattern);
            dateString = dateFormat.format(millis);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateString;
    }

    /**
     * 按指定格式解析并重新格式化日期字符串
     * 
     * @param value
     * @param formatPattern
     */
    public static String normalizeDate(String value, String formatPattern) {
        // Parses and then formats with a fresh formatter of the same pattern, which canonicalises
        // the text. Lenient parsing rolls out-of-range fields over, so month 13 under yyyy-MM-dd
        // becomes January of the following year, and missing zero padding is added. Returns null
        // on any failure.
        String dateString = null;
        try {
            Calendar cal = new GregorianCalendar();
            cal.setTime(new SimpleDateFormat(formatPattern).parse(value));
            dateString = new SimpleDateFormat(formatPattern).format(cal.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateString;
    }

    /**
     * 按指定格式格式化日期
     * 
     * @param date
     * @param formatPattern
     * @return String
     */
    public static String formatDate(Date date, String formatPattern) {
        // The formatter is built outside the try, so an invalid pattern throws to the caller,
        // while a failure inside format is printed and yields null.
        String dateString = null;
        SimpleDateFormat dateFormat = new SimpleDateFormat(formatPattern);
        try {
            dateString = dateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateString;
    }

    /**
     * 给字符串日期加日期，月份，年等格式
     * 
     * @param value
     * @param field
     * @param amount
     */
    public static String addFieldToDateString(String value, String formatPattern, int field, int amount) {
        // field is a Calendar field constant such as Calendar.MONTH, and one pattern both parses
        // and re-formats the value. Only ParseException is caught and gives null; an invalid
        // pattern or field throws to the caller.
        String dateString = null;
        try {
            Calendar cal = new GregorianCalendar();
            SimpleDateFormat dateFormat = new SimpleDateFormat(formatPattern);
            cal.setTime(dateFormat.parse(value));
            cal.add(field, amount);
            dateString = dateFormat.format(cal.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateString;
    }

    /**
     * 给date日期加日期，月份，年等格式
     * 
     * @param date
     * @param field
     * @param amount
     */
    public static String addFieldToDate(Date date, String formatPattern, int field, int amount) {
        // Unlike addFieldToDateString, every exception, including one from an invalid field or
        // pattern, is caught and turned into null.
        String dateString = null;
        try {
            Calendar calendar = new GregorianCalendar();
            SimpleDateFormat dateFormat = new SimpleDateFormat(formatPattern);
            calendar.setTime(date);
            calendar.add(field, amount);
            dateString = dateFormat.format(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateString;
    }

    /**
     * 根据日期值返回中文星期
     * 
     * @param value
     *            date value
     * @return String 星期 eg. 星期五
     */
    public static String chineseWeekdayOf(String value, String formatPattern) {
        // Returns the fixed error text, not null, when parsing fails. DAY_OF_WEEK runs from Sunday
        // as 1 to Saturday as 7, so subtracting 1 maps Sunday to index 0 and Saturday to 6.
        Calendar cal = new GregorianCalendar();
        DateFormat dateFormat = new SimpleDateFormat(formatPattern);
        try {
            cal.setTime(dateFormat.parse(value));
        } catch (Exception e) {
            return "错误";
        }

        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;

        // This default covers indexes outside 0..6; the switch overwrites it for each valid
        // weekday.
        String d = "星期日";

        switch (w) {
            case 0:
                d = "星期日";
                break;
            case 1:
                d = "星期一";
                break;
            case 2:
                d = "星期二";
                break;
            case 3:
                d = "星期三";
                break;
            case 4:
                d = "星期四";
                break;
            case 5:
                d = "星期五";
                break;
            case 6:
                d = "星期六";
                break;
        }
        return d;
    }

    /**
     * 是否为今天
     * 
     * @param day
     *            传入的 时间戳
     * @return true今天 false不是
     */
    public static boolean isToday(long day) {
        // Both instants are rendered as yyyy-MM-dd in the default time zone and compared as text,
        // so any moment from local midnight to the end of the current local day counts as today.
        Date date = new Date(day);
        Date date2 = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String currentDate = sdf.format(date2); // 当期日期
        String paramDate = sdf.format(date); // 传入时间戳时间
        if (currentDate.equals(paramDate)) {
            return true;
        }
        return false;
    }

    /**
     * Parses day with strFormat, then applies the same yyyy-MM-dd text comparison as isToday; an
     * unparseable string leaves date null and yields false.
     */
    public static boolean isTodayString(String day, String strFormat) {
        SimpleDateFormat sdf = new SimpleDateFormat(strFormat);
        Date date = null;
        try {
            date = sdf.parse(day);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date date2 = new Date();
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
        String currentDate = sdf2.format(date2); // 当期日期
        if (date != null && currentDate.equals(sdf2.format(date))) {
            return true;
        }
        return false;
    }

    /**
     * 比较分钟
     * 
     * @param nowDateStr
     * @param intervalMilliTime
     */
    public static int compareMinutes(String nowDateStr, String intervalMilliTime) {
        // Both strings use the fixed yyyy-MM-dd HH:mm pattern, so seconds are ignored. Returns 1
        // when the first is strictly later and -1 when it is earlier or equal. It returns 0 only
        // when parsing fails, so 0 does not mean equal.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

        try {
            long now = format.parse(nowDateStr).getTime();
            long interval = format.parse(intervalMilliTime).getTime();
            long chazhi = now - interval;
            return chazhi > 0 ? 1 : -1;

        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 格式化 时间戳 注意:秒数要乘以1000!!!! 否则会出现时间错误!!
     * @param timestamp 秒级时间戳
     * @return 例如:yyyy-MM-dd HH:mm:ss
     */
    public static String formatUnixSeconds(String pattern, long timestamp) {
        // Zero is treated as no value and gives an empty string. The multiplication turns seconds
        // into milliseconds, e.g. 1 becomes 1000.
        if (timestamp == 0) {
            return "";
        }

        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(new Date(timestamp * 1000));
    }

    /**
     * 格式化 时间戳
     * 
     * @param timestamp 时间戳毫秒
     * @return 例如:yyyy-MM-dd HH:mm:ss
     */
    public static String formatMillisTimestamp(String pattern, long timestamp) {
        // Same as formatUnixSeconds, except that the timestamp is already in milliseconds.
        if (timestamp == 0) {
            return "";
        }

        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(new Date(timestamp));
    }

    /**
     * 改变日期的格式，解析失败时原样返回
     * 
     * @param input
     * @param filter
     * @param output
     */
    public static String convertDateFormat(String input, String filter, String output) {
        // Both formatters use the default locale, so month and weekday names parse and print in
        // it. A ParseException returns the input unchanged, while an invalid pattern still throws
        // to the caller.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(filter, Locale.getDefault());
            Date date = sdf.parse(input);
            sdf = new SimpleDateFormat(output, Locale.getDefault());
            String ret = sdf.format(date);
            return ret;
        } catch (ParseException e) {
            return input;
        }

    }

    /**
     * 将日期转化为相对时间描述 例如 2天前 昨天 50分钟前
     * 
     * @param strfDate
     * @param formatPattern
     * @return 相对时间描述
     */
    public static String relativeTimeText(String strfDate, String formatPattern) {
        // ct starts as the raw input and every exception is swallowed, so an unparseable string
        // comes back unchanged. The day distance is daysBetweenYearAware(now, date), which is
        // positive for past dates; only on the same calendar day does the code fall through to
        // hours and then minutes.
        DateFormat format = new SimpleDateFormat(formatPattern);
        Calendar nowCal = Calendar.getInstance();
        Calendar fCal = Calendar.getInstance();
        String ct = strfDate;
        try {
            Date D = format.parse(strfDate);
            fCal.setTime(D);
            Date now = new Date();
            nowCal.setTime(now);
            int days = daysBetweenYearAware(nowCal.getTimeInMillis(), fCal.getTimeInMillis());
            if (days == 0) {
                // 今天
                int hours = hoursBetween(nowCal.getTimeInMillis(), fCal.getTimeInMillis());
                // Hours come from hoursBetween, which counts hour boundaries, so 10:59 seen at
                // 11:01 gives 1小时前 although only two minutes have passed.
                if (hours > 0) {

                    return hours + "小时前";
                } else if (hours < 0) {
                    return Math.abs(hours) + "小时后";
                } else {
                    // 小时数相同
                    if (hours == 0) {
                        // Reached only when the hour-of-day values match, so minutesBetween here
                        // stays within -59..59.
                        int minutes = minutesBetween(nowCal.getTimeInMillis(), fCal.getTimeInMillis());
                        if (minutes > 0) {
                            return minutes + "分钟前";
                        } else if (minutes < 0) {
                            return Math.abs(minutes) + "分钟后";
                        } else {
                            // 分针一致
                            return "刚刚";
                        }
                    }
                }
            } else if (days > 0) {
                // Distances of 1, 2, -1 and -2 days get named words; larger distances use the
                // number followed by a before or after suffix.
                if (days == 1) {
                    ct = "昨天";
                } else if (days == 2) {
                    ct = "前天";
                } else {
                    ct = days + "天前";
                }
            } else if (days < 0) {
                if (days == -1) {
                    ct = "明天";
                } else if (days == -2) {
                    ct = "后天";
                } else {
                    ct = Math.abs(days) + "天后";
                }
            }
        } catch (Exception e) {
        }

        return ct;
    }

    /**
     * 通过生日计算年龄
     * 
     * @param birthDay
     */
    public static int ageFromBirthday(Date birthDay) {
        // cal starts at the current time, and this check rejects a birthDay later than now with
        // IllegalArgumentException.
        Calendar cal = Calendar.getInstance();

        if (cal.getTime().before(birthDay)) {
            // 出生日期晚于当前时间，无法计算
            throw new IllegalArgumentException("The birthDay is before Now.It's unbelievable!");
        }

        // The current fields must be read before cal is reused for birthDay, so this order has to
        // stay.
        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH) + 1;
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);

        cal.setTime(birthDay);
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH) + 1;
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);

        /*
         * 计算整岁数
         */
        int age = yearNow - yearBirth;

        // The year difference drops by one when this year's birthday has not yet been reached:
        // born month 5 day 10 and now month 5 day 9 gives yearNow - yearBirth - 1, while day 10
        // gives the full difference.
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                // monthNow==monthBirth
                if (dayOfMonthNow < dayOfMonthBirth) {
                    age--;
                }
            } else {
                // monthNow<monthBirth
                age--;
            }
        }

        return age;
    }

    /**
     * 今天只显示时分，否则显示月日时分
     * @param time 精确到毫秒的时间点整数值
     */
    public static String formatSmartTime(long time) {
        // isToday decides, by the default time zone's calendar day, whether only hours and minutes
        // are shown or month and day as well.
        if (isToday(time))
            return formatMillis(time, CHINESE_TIME_PATTERN);
        else
            return formatMillis(time, CHINESE_MONTH_DAY_TIME_PATTERN);
    }

    // 当前时间
    public static String formatNow(String formatPattern) {
        // Formats the current moment; returns null if the pattern is rejected.
        String dateString = null;
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(formatPattern);
            Calendar calendar = new GregorianCalendar();
            dateString = dateFormat.format(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateString;
    }

    // 返回当前时间按指定字段偏移后的时间
    public static String formatOffsetNow(String formatPattern, int calendarFactor, int offset) {
        // calendarFactor is a Calendar field constant and offset may be negative; Calendar.add
        // carries overflow into larger fields, e.g. Calendar.MINUTE with 90 also advances the
        // hour.
        String dateString = null;
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(formatPattern);
            Calendar calendar = new GregorianCalendar();
            calendar.add(calendarFactor, offset);
            dateString = dateFormat.format(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateString;
    }

    public static Date currentDate() {
        Date date = null;
        try {
            date = new Date(System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 字符串的解析日期格式
     * 
     * @param value
     * @param formatPattern
     * @return Date 日期类型
     */
    public static Date parseDate(String value, String formatPattern) {
        // Returns null when the value does not match, so callers such as todayStartMillis must
        // cope with null.
        Date date = null;
        SimpleDateFormat dateFormat = new SimpleDateFormat(formatPattern);
        try {
            date = dateFormat.parse(value);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * date日期加日期，月份，年等格式
     * 
     * @param date
     * @param field
     * @param amount
     * @return Date
     */
    public static Date addToDate(Date date, int field, int amount) {
        // If setTime or add throws, the exception is printed and the calendar's initial value, the
        // moment of the call, is returned in place of an error.
        Calendar cal = new GregorianCalendar();
        try {
            cal.setTime(date);
            cal.add(field, amount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cal.getTime();
    }

    /**
     * 格式化转换
     * 
     * @param formatPattern
     * @param value
     * @return 该时间的毫秒数
     */

    public static long parseMillis(String formatPattern, String value) {
        // Unlike parseDate, a mismatch is rethrown as IllegalArgumentException, so any returned
        // value comes from a successful parse; daysSinceDate relies on this.
        SimpleDateFormat sdf2 = new SimpleDateFormat(formatPattern);
        Date d2 = null;
        try {
            d2 = sdf2.parse(value);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
        return d2.getTime();
    }

    /**
     * 返回当前周 对应的指定星期的日期
     * @param calendarWeeekDay 例如当前周：Calendar.THURSDAY,返回该周四的日期
     */
    public static String formatWeekdayOfWeek(String formatPattern, int calendarWeeekDay) {
        String dateString = null;
        try {
            Calendar calendar = new GregorianCalendar();
            SimpleDateFormat dateFormat = new SimpleDateFormat(formatPattern);
            // 获得当前日期是一个星期的第几天
            int currentDay = calendar.get(Calendar.DAY_OF_WEEK);
            // Calendar numbers Sunday 1 through Saturday 7, but this method treats the week as
            // running from Monday to Sunday.
            if (currentDay == calendarWeeekDay) {
                dateString = dateFormat.format(calendar.getTime());
            } else {
                int dayCount;
                // The plain difference is enough when neither day is Sunday. Asking for Sunday on
                // a Wednesday (4) gives pure -3, so 7 - 3 = 4 days forward. Asking for Monday on a
                // Sunday gives pure 1, so 1 - 7 = -6 days back to the Monday that began this week.
                int dayCountPure = calendarWeeekDay - currentDay;
                // 周日视为一周的最后一天
                if (calendarWeeekDay == Calendar.SUNDAY) {
                    dayCount = 7 - Math.abs(dayCountPure);
                } else if (currentDay == Calendar.SUNDAY) {
                    dayCount = dayCountPure - 7;
                } else {
                    dayCount = dayCountPure;
                }

                calendar.add(Calendar.DATE, dayCount);
                dateString = dateFormat.format(calendar.getTime());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateString;

    }

    // 返回周日的时间
    public static String formatSundayOfWeek(String formatPattern) {
        // Sunday ends the Monday-based week of formatWeekdayOfWeek, so this returns the coming
        // Sunday, or today if today is Sunday.
        return formatWeekdayOfWeek(formatPattern, Calendar.SUNDAY);
    }

    // 返回周一的时间
    public static String formatMondayOfWeek(String formatPattern) {
        // Monday starts that week, so this returns today or an earlier day.
        return formatWeekdayOfWeek(formatPattern, Calendar.MONDAY);
    }

    // 距离指定时间还有多少小时
    @SuppressLint("SimpleDateFormat")
    public static int hoursUntil(String value) {
        // Whole hours until value in yyyy-MM-dd HH:mm:ss, truncated: 90 minutes ahead gives 1 and
        // 30 minutes ahead gives 0. A time that is now or past, or an unparseable string, leaves
        // -1.
        int hours = -1;//默认为-1 因为0会和没有时间表示相混
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date fixTime = dateFormat.parse(value);
            Date now = new Date();
            long interval = fixTime.getTime() - now.getTime();

            if (interval > 0)
                hours = (int) (interval / MILLIS_PER_HOUR);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return hours;
    }

    /**
     * 距离指定时间已经过去多少小时
     * 
     * @param value yyyy-MM-dd HH:mm:ss 格式的时间
     * @return int 小时
     */
    @SuppressLint("SimpleDateFormat")
    public static int hoursSince(String value) {
        // The mirror of hoursUntil for past times: whole elapsed hours, truncated, or -1 when
        // value is not in the past or fails to parse.
        int hours = -1;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date fixTime = dateFormat.parse(value);
            Date now = new Date(System.currentTimeMillis());
            long interval = now.getTime() - fixTime.getTime();

            if (interval > 0) {
                hours = (int) (interval / MILLIS_PER_HOUR);
                double d = Math.floor(interval / MILLIS_PER_HOUR);

            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return hours;
    }

    // 格式化该月开始时间
    public static String formatFirstDayOfMonth(String formatPattern) {
        String dateString = null;
        try {
            // Only the day field changes, so the current time of day is kept and appears if the
            // pattern has time fields.
            Calendar calendar = new GregorianCalendar();
            SimpleDateFormat dateFormat = new SimpleDateFormat(formatPattern);
            // Set the date to the first day of the current month.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            dateString = dateFormat.format(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateString;
    }

    // 格式化该月结束时间
    public static String formatLastDayOfMonth(String formatPattern) {
        String dateString = null;
        try {
            Calendar calendar = new GregorianCalendar();
            SimpleDateFormat dateFormat = new SimpleDateFormat(formatPattern);
            // Set the date to the first day of the current month, then roll back to its last day.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            // roll changes DAY_OF_MONTH without touching the month, so rolling day 1 back by one
            // wraps to the month's last day, e.g. 30 in a 30-day month; add would have moved into
            // the previous month instead.
            calendar.roll(Calendar.DAY_OF_MONTH, -1);
            dateString = dateFormat.format(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateString;
    }

    // 得到这一天起始的时间毫秒数
    public static long todayStartMillis() {
        // Builds today's date text plus a midnight time and parses it back, giving local midnight
        // in the default time zone. If parseDate returns null, getTime throws, the exception is
        // swallowed and -1 is returned.
        long todayMillis = -1;
        try {
            String today = DateUtils2.formatNow(DATE_PATTERN) + " 00:00:00";
            Date todayDate = DateUtils2.parseDate(today, DATE_TIME_PATTERN);
            todayMillis = todayDate.getTime();
        } catch (Exception e) {
        }

        return todayMillis;
    }

    /**
     * 将毫秒时长格式化为天、小时、分钟或秒中最大的非零单位
     * 
     * @param total 时长毫秒
     * @return String 天 小时 分钟 秒
     */
    public static String formatDaysHoursMinutes(long total) {
        // Picks the largest nonzero unit and truncates: 90 minutes gives 1小时 and 2.5 days gives
        // 2天. Anything under one second, including zero and negative input, falls through to 1秒.
        int day = (int) (total / MILLIS_PER_DAY);
        if (day > 0) {
            return day + "天";
        }

        int hour = (int) (total / MILLIS_PER_HOUR);
        if (hour > 0) {
            return hour + "小时";
        }

        int minute = (int) (total / MILLIS_PER_MINUTE);
        if (minute > 0) {
            return minute + "分钟";
        }

        // Reached only for totals under one minute, so the int cast does not lose digits here.
        int second = ((int) total) / 1000;
        if (second > 0) {
            return second + "秒";
        }

        return "1秒";

    }

    /**
     * time is in seconds, and minutes are not wrapped at 60: 125 gives 02:05 and 3725 gives 62:05.
     * Each part is zero-padded to two digits.
     */
    public static String formatMinutesSeconds(long time) {
        String minuteSeconds = "";
        long minute = time / 60;
        if (minute >= 10) {
            minuteSeconds += minute;
        } else {
            minuteSeconds += "0" + minute;
        }

        minuteSeconds += ":";

        long seconds = time % 60;
        long second = seconds / 1;
        if (second >= 10) {
            minuteSeconds += second;
        } else {
            minuteSeconds += "0" + second;
        }

        long ms = seconds % 1;

        return minuteSeconds;
    }

    /**
     * 格式化时间 有分 有秒
     * 
     * @param time 时长秒
     */
    public static String formatMinutesSecondsChinese(long time) {
        // time is in seconds. The minute part is left out when it is zero, while seconds are
        // always two digits: 125 gives 2'05'' and 5 gives 05''.
        String minuteSeconds = "";
        long minute = time / 60;
        if (minute > 0) {
            minuteSeconds += minute + "'";
        }

        long seconds = time % 60;
        long second = seconds / 1;
        if (second >= 10) {
            minuteSeconds += second + "''";
        } else {
            minuteSeconds += "0" + second + "''";
        }

        long ms = seconds % 1;

        return minuteSeconds;
    }

    /**
     * Function: 格式化time显示时:分:秒
     * @param duration 时间毫秒
     * @return -00:00:00
     */
    public static String formatHoursMinutesSeconds(long duration) {
        String hoursMinutesSeconds = "";

        // duration is in milliseconds and is truncated to whole seconds, and the leading minus is
        // added unconditionally: 3725000 gives -01:02:05.
        int total = (int) (duration / 1000);
        hoursMinutesSeconds += "-";

        int hours = total / (60 * 60);
        if (hours >= 10) {
            hoursMinutesSeconds += hours;
        } else {
            hoursMinutesSeconds += "0" + hours;
        }

        hoursMinutesSeconds += ":";

        int mm = total % (60 * 60);
        int minutes = mm / 60;
        if (minutes >= 10) {
            hoursMinutesSeconds += minutes;
        } else {
            hoursMinutesSeconds += "0" + minutes;
        }

        hoursMinutesSeconds += ":";

        int ss = mm % 60;
        int second = ss / 1;
        if (second >= 10) {
            hoursMinutesSeconds += second;
        } else {
            hoursMinutesSeconds += "0" + second;
        }

        int ms = ss % 1;

        return hoursMinutesSeconds;
    }

    // 得到这一天结束（次日零点）的时间毫秒数
    public static long todayEndMillis() {
        long todayMillis = -1;
        try {
            // Hour 24 is out of range, but SimpleDateFormat parses leniently by default and rolls
            // it over to 00:00:00 of the next day, so the result is the next local midnight;
            // failures give -1 as in todayStartMillis.
            String today = DateUtils2.formatNow(DATE_PATTERN) + " 24:00:00";
            Date todayDate = DateUtils2.parseDate(today, DATE_TIME_PATTERN);
            todayMillis = todayDate.getTime();
        } catch (Exception e) {
        }

        return todayMillis;
    }

    /**
     * 根据生日的月和日获取星座
     * 
     * @param month 月份
     * @param day 日
     * @return String 获取的星座
     */
    public static String zodiacSign(int month, int day) {
        // The default applies to any month or day outside the listed ranges, e.g. month 13.
        // Branches are tested in order with inclusive start and end days, and the last branch
        // yields the same value as the default.
        String sign;
        sign = "双鱼座";

        // 白羊座：3.21-4.19
        if ((month == 3 && day >= 21) || (month == 4 && day <= 19)) {
            sign = "白羊座";
        }
        // 金牛座：4.20-5.20
        else if ((month == 4 && day >= 20) || (month == 5 && day <= 20)) {
            sign = "金牛座";
        }
        // 双子座：5.21-6.21
        else if ((month == 5 && day >= 21) || (month == 6 && day <= 21)) {
            sign = "双子座";
        }
        // 巨蟹座：6.22-7.22
        else if ((month == 6 && day >= 22) || (month == 7 && day <= 22)) {
            sign = "巨蟹座";
        }
        // 狮子座：7.23-8.22
        else if ((month == 7 && day >= 23) || (month == 8 && day <= 22)) {
            sign = "狮子座";
        }
        // 处女座：8.23-9.22
        else if ((month == 8 && day >= 23) || (month == 9 && day <= 22)) {
            sign = "处女座";
        }
        // 天秤座：9.23-10.23
        else if ((month == 9 && day >= 23) || (month == 10 && day <= 23)) {
            sign = "天秤座";
        }
        // 天蝎座：10.24-11.22
        else if ((month == 10 && day >= 24) || (month == 11 && day <= 22)) {
            sign = "天蝎座";
        }
        // 射手座：11.23-12.21
        else if ((month == 11 && day >= 23) || (month == 12 && day <= 21)) {
            sign = "射手座";
        }
        // 摩羯座：12.22-1.19
        else if ((month == 12 && day >= 22) || (month == 1 && day <= 19)) {
            sign = "摩羯座";
        }
        // 水瓶座：1.20-2.18
        else if ((month == 1 && day >= 20) || (month == 2 && day <= 18)) {
            sign = "水瓶座";
        }
        // 双鱼座：2.19-3.20
        else if ((month == 2 && day >= 19) || (month == 3 && day <= 20)) {
            sign = "双鱼座";
        }

        return sign;

    }

    /**
     * 判断是否是闰年
     * 
     * @param year
     */
    public static boolean isLeapYear(int year) {
        // Gregorian rule: divisible by 4 but not by 100, or divisible by 400, so 1900 is not a
        // leap year and 2000 is. && binds tighter than ||, so no extra parentheses are needed.
        return year % 4 == 0 && year % 100 != 0 || year % 400 == 0;
    }

}
