package app.ads;

import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

public class BitmapDrawableResource extends ResourceWrapper<BitmapDrawable> implements RecyclableResource {
    public final BitmapPool2 bitmapPool;

    public BitmapDrawableResource(BitmapDrawable drawable, BitmapPool2 bitmapPool) {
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
        return BitmapUtil.getBitmapSize(drawable.getBitmap());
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
