/*
 * An image target for bitmap loads that returns the loaded Bitmap unchanged and passes its
 * listener on to BaseImageTarget.
 */
package app.ads;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public class BitmapIdentityTarget extends BaseImageTarget<Bitmap> {
    public BitmapIdentityTarget(@NonNull ImageLoadListener<Drawable> success) {
        super(success);
    }

    @NonNull
    @Override
    public Bitmap convert(@NonNull Bitmap resource) {
        return resource;
    }

}
