package app.ads;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fentalix.inland.sdk.adcontent.R;

/** Builds the news entry with a small image at the end of the row, in code. */
public class SmallImgViewCreator extends NewsCardViewFactory {
    @Override
    public ViewGroup createImageGroup(Context context) {
        LinearLayout group = new LinearLayout(context);
        group.setOrientation(LinearLayout.HORIZONTAL);
        group.addView(image(context, R.id.iad_i_iv_img, 112, 74));
        return group;
    }
}
