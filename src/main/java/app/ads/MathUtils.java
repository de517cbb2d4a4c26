/*
 * Static float helpers for slopes, rectangle aspect ratios and linear scaling. Each one is a
 * single arithmetic expression with no range or divisor checks.
 */
package app.ads;

import android.graphics.Rect;

public final class MathUtils {
    public MathUtils() {
        // Construction always throws, so the class can only be used through its static methods.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }
    public static float slopeBetween(float x1, float y1, float x2, float y2) {
        // Equal x values give a float infinity or NaN, not an exception. For example, (0,0) to
        // (2,4) gives 4/2 = 2.
        return (y2 - y1) / (x2 - x1);
    }

    public static float aspectRatio(Rect rect) {
        return rect.width() / (float) rect.height();
    }

    public static float mapFromRange(float inMin, float outMin, float value, float inRange) {
        return outMin + (value - inMin) / inRange;
    }

    public static float normalizeValue(float min, float value, float range) {
        return (value - min) / range;
    }

    public static float reverseLerp(float min, float max, float value, float t) {
        return max - t * (value - min);
    }

    public static float lerp(float start, float end, float progress, float base) {
        // Computes base*(progress-end)+start. For example, start 1, end 2, progress 4 and base 3
        // give 3*2+1 = 7.
        return base * (progress - end) + start;
    }

    public static float unmapValue(float min, float value, float range, float unit) {
        return range - (value - min) / unit;
    }

    public static float scaledDelta(float start, float end, float coefficient) {
        return coefficient * (end - start);
    }
}
