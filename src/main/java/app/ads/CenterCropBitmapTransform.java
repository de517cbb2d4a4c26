package app.ads;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public class CenterCropBitmapTransform extends BaseTransformation
{
    public static final String ID = "com.bumptech.glide.load.resource.bitmap.CenterCrop";

    public static final byte[] ID_BYTES = ID.getBytes(CharEncoding.CHARSET);

    @Override
    public Bitmap transform(@NonNull BitmapPool2 pool, @NonNull Bitmap toTransform, int outWidth, int outHeight)
    {
        return FitCenter.transform(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object other)
    {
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
