/*
 * Font lookup hooks. Both return null for any family.
 */
package app.ads;

import android.graphics.Typeface;

public class FontProvider {

    public String getFontFamily(String family) {
        return null;
    }

    public Typeface loadTypeface(String family) {
        return null;
    }

}
