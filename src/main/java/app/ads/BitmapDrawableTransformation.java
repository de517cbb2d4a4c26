/*
 * Adapts a Glide Bitmap transformation to BitmapDrawable resources. It wraps the transformation in
 * a DrawableTransformation and recasts the resource types on the way in and out. Disk cache key,
 * equality and hashing all come from that wrapped DrawableTransformation, so two instances act
 * alike in caches when their delegates are equal.
 */
package app.ads;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.DrawableTransformation;
import com.bumptech.glide.util.Preconditions;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

/**
 * 针对 {@link BitmapDrawable} 的转换逻辑，委托给 Drawable 的转换实现。
 */
@Deprecated
public class BitmapDrawableTransformation implements Transformation<BitmapDrawable>
{
    public final Transformation<Drawable> delegate;

    public BitmapDrawableTransformation(Transformation<Bitmap> wrapped)
    {
        this.delegate = Preconditions.checkNotNull(new DrawableTransformation(
                wrapped,
                false
        ));
    }

    @Override
    @NonNull
    public Resource<BitmapDrawable> transform(@NonNull Context context, @NonNull Resource<BitmapDrawable> resource, int outWidth, int outHeight)
    {
        // The casts only relabel the resource. The result is checked on the way out, so a delegate
        // that returns another Drawable type makes transform throw IllegalArgumentException.
        Resource<Drawable> oldDrawable = asDrawable(resource);

        Resource<Drawable> transformDrawable = delegate.transform(context, oldDrawable, outWidth, outHeight);

        return asBitmapDrawable(transformDrawable);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest digest)
    {
        delegate.updateDiskCacheKey(digest);
    }

    @Override
    public boolean equals(Object o)
    {
        if (o instanceof BitmapDrawableTransformation)
        {
            BitmapDrawableTransformation other = (BitmapDrawableTransformation) o;
            return delegate.equals(other.delegate);
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        return delegate.hashCode();
    }

    public static Resource<Drawable> asDrawable(Resource<BitmapDrawable> resource)
    {
        // The cast through raw Resource is unchecked; generics are erased, so nothing is checked
        // at run time here.
        return (Resource<Drawable>) (Resource) resource;
    }

    public static Resource<BitmapDrawable> asBitmapDrawable(Resource<Drawable> resource)
    {
        // The check looks at the wrapped Drawable itself, because the resource's type argument
        // cannot be checked after erasure.
        if (!(resource.get() instanceof BitmapDrawable))
            throw new IllegalArgumentException("Wrapped transformation unexpectedly returned a non BitmapDrawable resource: " + resource.get());

        return (Resource<BitmapDrawable>) (Resource) resource;
    }
}
