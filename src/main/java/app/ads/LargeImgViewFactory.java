/*
 * Supplies the image row of a large-image news entry: a horizontal LinearLayout holding the single
 * image iad_i_iv_img, built by the inherited image helper with -1 and 180.
 */
package app.ads;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fentalix.inland.sdk.adcontent.R;

/** Builds the news entry with one large image, in code. */
public class LargeImgViewFactory extends NewsCardViewFactory {
    @Override
    public ViewGroup createImageGroup(Context context) {
        LinearLayout group = new LinearLayout(context);
        group.setOrientation(LinearLayout.HORIZONTAL);
        group.addView(image(context, R.id.iad_i_iv_img, -1, 180));
        return group;
    }
}
