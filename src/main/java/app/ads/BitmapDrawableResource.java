/*
 * Wraps a BitmapDrawable as a Glide resource. Its size is the bitmap's byte count, initialize
 * calls prepareToDraw on the bitmap before display, and recycle hands the bitmap back to the
 * BitmapPool so it can be reused instead of freed.
 */
package app.ads;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.drawable.DrawableResource;
import com.bumptech.glide.util.Util;

import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

public class BitmapDrawableResource extends DrawableResource<BitmapDrawable> implements Initializable {
    public final BitmapPool bitmapPool;

    public BitmapDrawableResource(BitmapDrawable drawable, BitmapPool bitmapPool) {
        super(drawable);
        this.bitmapPool = bitmapPool;
    }

    @NonNull
    @Override
    public Class<BitmapDrawable> getResourceClass() {
        return BitmapDrawable.class;
    }

    @Override
    public int getSize() {
        return Util.getBitmapByteSize(drawable.getBitmap());
    }

    @Override
    public void initialize() {
        super.drawable.getBitmap().prepareToDraw();
    }

    @Override
    public void recycle() {
        bitmapPool.put(drawable.getBitmap());
    }
}
