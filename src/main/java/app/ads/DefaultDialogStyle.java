/*
 * A fixed dialog look built on ScaledStyle. The sizes are given in dp and sp and changed into
 * pixels by the base class's converters, so they follow the device's screen density and font
 * scale.
 */
package app.ads;

import android.content.Context;

public class DefaultDialogStyle extends ScaledStyle {

    public DefaultDialogStyle(Context context) {
        super(context);
    }

    @Override
    public int getPaddingStart() {
        return dpToPx(24);
    }

    @Override
    public int getPaddingTop() {
        return dpToPx(16);
    }

    @Override
    public float getTextSize() {
        return spToPx(14);
    }

    @Override
    public int getCornerRadius() {
        return dpToPx(8);
    }

    @Override
    public int getBackgroundColor() {
        // ARGB with alpha 0x88, that is 136 of 255: black at a little over half opacity.
        return 0x88000000;
    }

    @Override
    public int getTextColor() {
        // ARGB with alpha 0xEE: nearly opaque white text.
        return 0xEEFFFFFF;
    }

}
