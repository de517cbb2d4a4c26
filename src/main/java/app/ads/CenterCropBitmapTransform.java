/*
 * A Glide bitmap transformation that center-crops through TransformationUtils: it scales the
 * bitmap to fill outWidth by outHeight and crops what overflows.
 */
package app.ads;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public class CenterCropBitmapTransform extends BitmapTransformation
{
    public static final String ID = "com.bumptech.glide.load.resource.bitmap.CenterCrop";

    public static final byte[] ID_BYTES = ID.getBytes(Key.CHARSET);

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight)
    {
        return TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object other)
    {
        // Any two instances are equal and share one fixed hash, and the disk cache key is only the
        // ID bytes, so every instance has the same cache identity.
        return other instanceof CenterCropBitmapTransform;
    }

    @Override
    public int hashCode()
    {
        return -599754482;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest)
    {
        messageDigest.update(ID_BYTES);
    }
}
