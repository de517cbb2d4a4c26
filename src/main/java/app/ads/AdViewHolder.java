/*
 * Holds the container, icon and title views of one ad item for reuse.
 */
package app.ads;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AdViewHolder {
    public LinearLayout container;
    public ImageView icon;
    public TextView title;
}
