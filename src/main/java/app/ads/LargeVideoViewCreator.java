/*
 * Supplies the image area of a video news entry: a RelativeLayout holding the cover image
 * iad_i_iv_img.
 */
package app.ads;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fentalix.inland.sdk.adcontent.R;

/** Builds the news entry with the video cover image, in code. */
public class LargeVideoViewCreator extends NewsCardViewFactory {
    @Override
    public ViewGroup createImageGroup(Context context) {
        RelativeLayout group = new RelativeLayout(context);
        ImageView cover = image(context, R.id.iad_i_iv_img, -1, 180);
        // The cover gets new RelativeLayout params that fill the width and copy the height from
        // the layout params the image already carries.
        group.addView(cover, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cover.getLayoutParams().height));
        return group;
    }
}
