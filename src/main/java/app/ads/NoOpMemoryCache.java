package app.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A memory cache that stores nothing and reports every put resource as removed.
 */
public class NoOpMemoryCache implements MemoryCache {
    public MemoryCache.ResourceListener listener;

    @Override
    public long getCurrentSize() {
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
    public Resource<?> remove(@NonNull CacheKey key) {
        return null;
    }

    @Override
    @Nullable
    public Resource<?> put(@NonNull CacheKey key, @Nullable Resource<?> resource) {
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
    public void setResourceRemovedListener(@NonNull MemoryCache.ResourceListener listener) {
        this.listener = listener;
    }
}
