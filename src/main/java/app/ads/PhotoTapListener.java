/*
 * Callback that receives the tapped ImageView and two float values.
 */
package app.ads;

import android.widget.ImageView;

public interface PhotoTapListener {
    void onPhotoTap(ImageView imageView, float f, float f2);
}
