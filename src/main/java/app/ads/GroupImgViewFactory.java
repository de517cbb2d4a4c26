/*
 * Supplies the image row of a three-image news entry: a horizontal LinearLayout holding three
 * image views built by the inherited image helper.
 */
package app.ads;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fentalix.inland.sdk.adcontent.R;

/** Builds the news entry with three images side by side, in code. */
public class GroupImgViewFactory extends NewsCardViewFactory {
    @Override
    public ViewGroup createImageGroup(Context context) {
        LinearLayout group = new LinearLayout(context);
        // Horizontal, so the three images sit side by side, added in id order img, img2, img3.
        group.setOrientation(LinearLayout.HORIZONTAL);
        group.addView(image(context, R.id.iad_i_iv_img, 0, 74));
        group.addView(image(context, R.id.iad_i_iv_img2, 0, 74));
        group.addView(image(context, R.id.iad_i_iv_img3, 0, 74));
        return group;
    }
}
