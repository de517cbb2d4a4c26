/*
 * Pools bitmaps for reuse, keyed by exact width, height and config, so a lookup only matches a
 * bitmap that agrees on all three. Both put and get take a Key from the shared KeyPool, fill it in
 * and use it against the LruCache. removeLast lets the caller evict the entry the cache chooses to
 * drop. The describe methods and toString format keys as "[WxH], config" for logging.
 */
package app.ads;

import android.graphics.Bitmap;

import androidx.annotation.VisibleForTesting;

/**
 Bitmaps are grouped by (width, height, config) triples, see {@link Key}.
 */
public class AttributeStrategy implements BitmapPool {
    public final KeyPool keyPool = new KeyPool();
    public final LruCache<Key, Bitmap> cache = new LruCache<Key, Bitmap>();

    @Override
    public void put(Bitmap bitmap) {
        // The key comes from the KeyPool and is filled in with this bitmap's attributes, so put
        // and get build keys the same way and their lookups compare equal.
        Key key = keyPool.get(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        cache.put(key, bitmap);
    }

    @Override
    public Bitmap get(int width, int height, Bitmap.Config config) {
        Key key = keyPool.get(width, height, config);
        return cache.get(key);
    }

    @Override
    public String describe(Bitmap bitmap) {
        return keyOf(bitmap);
    }

    @Override
    public String describe(int width, int height, Bitmap.Config config) {
        return formatKey(width, height, config);
    }

    @Override
    public int sizeOf(Bitmap bitmap) {
        return BitmapUtil.getSizeInBytes(bitmap);
    }

    @Override
    public String toString() {
        return "AttributeStrategy:\n  " + cache;
    }

    @Override
    public Bitmap removeLast() {
        return cache.removeLast();
    }

    public static String formatKey(int width, int height, Bitmap.Config config) {
        // For example, formatKey(100, 50, ARGB_8888) yields "[100x50], ARGB_8888".
        return "[" + width + "x" + height + "], " + config;
    }

    public static String keyOf(Bitmap bitmap) {
        return formatKey(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
    }

    /* An attribute key component of a bitmap. */
    @VisibleForTesting
    public static class Key implements Poolable {
        public final KeyPool pool;
        public int width;
        public int height;
        public Bitmap.Config config;

        public Key(KeyPool pool) {
            this.pool = pool;
        }

        /* Update the key with new width, height and config to initialize after being retrieved from the
           pool.
         */
        public void init(int width, int height, Bitmap.Config config) {
            this.width = width;
            this.height = height;
            this.config = config;
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof Key) {
                Key other = (Key) o;
                // Bitmap.Config is an enum, so identity comparison is enough, and two null configs
                // also count as equal.
                return width == other.width && height == other.height && config == other.config;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Uses the same three fields as equals, so equal keys hash alike; for example width 2,
            // height 3 and a null config give 2*31+3 = 65, then 65*31+0 = 2015.
            int result = width;
            result = 31 * result + height;
            result = 31 * result + (config != null ? config.hashCode() : 0);
            return result;
        }

        @Override
        public void offer() {
            // Hands this key back to the pool that created it, which is why each key stores its
            // pool.
            pool.put(this);
        }

        @Override
        public String toString() {
            return formatKey(width, height, config);
        }
    }

    /* Factory for instances of {@link Key}. */
    @VisibleForTesting
    public static class KeyPool extends ObjectPool<Key> {
        public Key get(int width, int height, Bitmap.Config config) {
            Key result = get();
            // init overwrites all three fields, so any values a reused key still held are replaced
            // before it is returned.
            result.init(width, height, config);
            return result;
        }

        @Override
        public Key create() {
            // Passes this pool in so that offer on the new key returns it here.
            return new Key(this);
        }
    }
}
