/*
 * A menu-style entry that pairs a text with an optional Drawable icon. Constructors resolve icons
 * from resource ids, either through ContextCompat with a given Context or through ResourceUtils
 * without one. Setters return this so calls can be chained, and fromTexts builds text-only entries
 * in input order.
 */
package app.ads;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ResourceUtils;

public class TextIconItem {
    public Drawable icon;
    public CharSequence text;

    public TextIconItem(CharSequence charSequence) {
        this.text = charSequence;
    }

    public static TextIconItem[] fromTexts(CharSequence[] charSequenceArr) {
        // The output array has the same length as the input, and a null input array throws
        // NullPointerException.
        TextIconItem[] textIconItemArr = new TextIconItem[charSequenceArr.length];
        for (int i = 0; i < charSequenceArr.length; i++) {
            textIconItemArr[i] = new TextIconItem(charSequenceArr[i]);
        }
        return textIconItemArr;
    }

    public Drawable getIcon() {
        return this.icon;
    }

    public CharSequence getText() {
        return this.text;
    }

    public TextIconItem setIcon(Drawable drawable) {
        this.icon = drawable;
        return this;
    }

    public TextIconItem setText(CharSequence charSequence) {
        this.text = charSequence;
        return this;
    }

    @Override
    @NonNull
    public String toString() {
        // Throws NullPointerException when text is null.
        return this.text.toString();
    }

    public TextIconItem(Context context, CharSequence charSequence, int i) {
        this(charSequence, ContextCompat.getDrawable(context, i));
    }

    public TextIconItem(Context context, int i, int i2) {
        this(context.getString(i), ContextCompat.getDrawable(context, i2));
    }

    public TextIconItem(CharSequence charSequence, Drawable drawable) {
        this.text = charSequence;
        this.icon = drawable;
    }

    public TextIconItem(CharSequence charSequence, int i) {
        // Resolves the drawable without a Context, through the ResourceUtils helper.
        this(charSequence, ResourceUtils.getDrawable(i));
    }

    public static TextIconItem create(CharSequence charSequence) {
        return new TextIconItem(charSequence);
    }
}
