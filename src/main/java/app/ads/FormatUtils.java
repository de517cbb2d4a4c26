package app.ads;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * How the news list writes the times and counts of its entries: the content feed gives times as
 * "yyyy-MM-dd HH:mm:ss" (or epoch milliseconds); a count from ten thousand on is written in tens
 * of thousands ("1.2w").
 */
public final class FormatUtils {
    private static final String FEED_TIME = "yyyy-MM-dd HH:mm:ss";

    private FormatUtils() {
    }

    /** The day of the time, "yyyy-MM-dd"; a time it cannot read is given back as it is. */
    public static String formatDate(String time) {
        Date date = parse(time);
        return date == null ? time : new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }

    /** The day and hour of the time, "MM-dd HH:mm"; a time it cannot read is given back as it is. */
    public static String formatTime(String time) {
        Date date = parse(time);
        return date == null ? time : new SimpleDateFormat("MM-dd HH:mm", Locale.US).format(date);
    }

    public static String formatCount(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        return String.format(Locale.US, "%.1fw", count / 10000f);
    }

    /** A play count, written as {@link #formatCount}. */
    public static String formatPlayCount(int count) {
        return formatCount(count);
    }

    private static Date parse(String time) {
        if (time == null || time.trim().isEmpty()) {
            return null;
        }
        String value = time.trim();
        if (value.matches("\\d{10,13}")) {
            long millis = Long.parseLong(value);
            return new Date(value.length() == 10 ? millis * 1000 : millis);
        }
        try {
            return new SimpleDateFormat(FEED_TIME, Locale.US).parse(value);
        } catch (ParseException e) {
            return null;
        }
    }
}
