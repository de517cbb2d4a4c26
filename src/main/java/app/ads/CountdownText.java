/*
 * Holds a text and a start time, and builds a display string by putting the whole minutes elapsed
 * since that start into the placeholder. The label and level fields are only stored and returned,
 * and the setters return this so they can be chained after the constructor.
 */
package app.ads;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Date;

/**
 * Text whose "$" placeholder is replaced by the minutes elapsed since the start time.
 */
public class CountdownText {
    public final static String PLACEHOLDER = "$";
    public final String text;
    public String label;
    public long startTime;
    public int level;

    public CountdownText(String text) {
        this.text = text;
    }

    public CountdownText(String label, String text, long startTime, int level) {
        this.label = label;
        this.text = text;
        this.startTime = startTime;
        this.level = level;
    }

    /**
     * Integer division truncates toward zero, so 150000 ms elapsed gives 2. A time in the future
     * gives a negative count, and a very old time can overflow the int cast.
     */
    public int minutesSince(long time) {
        Date nowTime = now();
        long between = nowTime.getTime() - time;
        long min = between / (60 * 1000);
        return (int) min;
    }

    public Date now() {
        return new Date(System.currentTimeMillis());
    }

    /**
     * Worked out again on each call, so the same object shows a growing number over time. With
     * "waited $ min" and a start three minutes ago it returns "waited 3 min", and String.replace
     * fills every "$". A start time of zero, empty text or text without "$" returns the text
     * unchanged, and that can be null.
     */
    public final String resolveText() {
        if (hasText() && startTime != 0 && text.contains(PLACEHOLDER)) {
            String value = String.valueOf(minutesSince(startTime));
             return text.replace(PLACEHOLDER, value);
        }
        return text;
    }

    public int getLevel() {
        return level;
    }

    public String getLabel() {
        return label;
    }

    public String getText() {
        return text;
    }

    public long getStartTime() {
        return startTime;
    }

    public boolean hasText() {
        return !TextUtils.isEmpty(text);
    }

    public CountdownText setLevel(int level) {
        this.level = level;
        return this;
    }

    public CountdownText setLabel(String label) {
        this.label = label;
        return this;
    }

    public CountdownText setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    @NonNull
    @Override
    public String toString() {
        // Returns the resolved text, so string concatenation and logging show the current minute
        // count, not the raw template.
        return resolveText();
    }
}
