/*
 * Decodes android.resource URIs to bitmaps. It first decodes a Drawable with the resource drawable
 * decoder, then converts it with BitmapUtils using the bitmap pool.
 */
package app.ads;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ResourceUriBitmapDecoder implements ResourceDecoder<Uri, Bitmap>
{
    public final ResourceDrawableDecoder drawableDecoder;
    public final BitmapPool2 bitmapPool;

    public ResourceUriBitmapDecoder(ResourceDrawableDecoder drawableDecoder, BitmapPool2 bitmapPool)
    {
        this.drawableDecoder = drawableDecoder;
        this.bitmapPool = bitmapPool;
    }

    @Nullable
    @Override
    public Resource<Bitmap> decode(@NonNull Uri source, int width, int height, @NonNull DecodeOptions options)
    {
        Resource<Drawable> decodeDrawable = drawableDecoder.decode(source, width, height, options);
        // A null from the drawable decoder is passed on as null.
        if (decodeDrawable == null) return null;

        Drawable drawable = decodeDrawable.get();

        return BitmapUtils.fromDrawable(this.bitmapPool, drawable, width, height);
    }

    @Override
    public boolean handles(@NonNull Uri source, @NonNull DecodeOptions options)
    {
        // Only URIs with the android.resource scheme are claimed; a URI with no scheme gives null
        // here and is refused.
        return "android.resource".equals(source.getScheme());
    }
}
