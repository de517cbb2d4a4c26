package app.ads;

import java.util.Random;

/**
 A fast Math implementation for float numbers.
 It assumes a low precision.
 */
public final class FloatMath {
    public static Random random = new Random();

    public static float clamp(float that) {
        if (that < -1) return -1;
        if (that > 1) return 1;
        return that;
    }

    // Approximates atan(y / x) with a rational function of the ratio, placed in the quadrant of (x, y).
    public static float atan2(float y, float x) {
        if (x == 0) {
            if (y > 0) return (float) (Math.PI / 2.0);
            if (y == 0) return 0;
            return -(float) (Math.PI / 2.0);
        }
        float atan;
        float r = y / x;
        if (Math.abs(r) < 1) {
            float a = r / (1 + 0.28f * r * r);
            if (x < 0) {
                atan = (a + (y < 0 ? -(float) Math.PI : (float) Math.PI));
            } else {
                atan = a;
            }
        } else {
            float angle = (float) (Math.PI / 2) - r / (r * r + 0.28f);
            if (y < 0) angle -= (float) Math.PI;
            atan = angle;
        }
        return atan;
    }

    /**
     Return true if a float number is within 0.000001 of one.
     */
    public static boolean isNearOne(float d) {
        return Math.abs(d - 1) <= 0.000001f;
    }
}
