/*
 * A Glide Key that adds nothing to the disk cache key, so a resource that carries it is cached
 * only under its other key parts. One shared instance is exposed for reuse.
 */
package app.ads;

import com.bumptech.glide.load.Key;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public final class EmptySignature implements Key {
    /**
     * The class does not override equals, so two keys compare equal only when they are the same
     * object; using this instance keeps them equal.
     */
    public static final EmptySignature INSTANCE = new EmptySignature();

    @NonNull
    public static EmptySignature getInstance() {
        return INSTANCE;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Do nothing.
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
