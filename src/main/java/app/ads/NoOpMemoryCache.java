/*
 * Gives Glide a memory cache with zero capacity: nothing is ever held, so remove always misses and
 * the trim and clear calls have nothing to act on.
 */
package app.ads;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.cache.MemoryCache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A memory cache that stores nothing and reports every put resource as removed.
 */
public class NoOpMemoryCache implements MemoryCache {
    public MemoryCache.ResourceRemovedListener listener;

    @Override
    public long getCurrentSize() {
        // Both sizes report 0, matching a cache that never holds an entry.
        return 0;
    }

    @Override
    public long getMaxSize() {
        return 0;
    }

    @Override
    public void trimMemory(int level) {
        // Do nothing.
    }

    @Override
    public void setSizeMultiplier(float multiplier) {
        // Do nothing.
    }

    @Override
    @Nullable
    public Resource<?> remove(@NonNull Key key) {
        return null;
    }

    @Override
    @Nullable
    public Resource<?> put(@NonNull Key key, @Nullable Resource<?> resource) {
        // The listener must have been set through setResourceRemovedListener before a non-null
        // put, otherwise this throws NullPointerException.
        if (resource != null) {
            listener.onResourceRemoved(resource);
        }
        return null;
    }

    @Override
    public void clearMemory() {
        // Do nothing.
    }

    @Override
    public void setResourceRemovedListener(@NonNull MemoryCache.ResourceRemovedListener listener) {
        this.listener = listener;
    }
}
