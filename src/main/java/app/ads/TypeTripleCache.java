package app.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Caches lists of classes keyed by a triple of classes.
 */
public class TypeTripleCache {
    public final AtomicReference<MultiClassKey> lastKey = new AtomicReference<>();
    public final ArrayMap<MultiClassKey, List<Class<?>>> cache = new ArrayMap<>();

    public void clear() {
        synchronized (cache) {
            cache.clear();
        }
    }

    /**
     * Returns the cached list of types, or null if none is cached.
     *
     * @param first The first class of the key.
     * @param second The second class of the key.
     * @param third The third class of the key.
     */
    @Nullable
    public List<Class<?>> get(
            @NonNull Class<?> first, @NonNull Class<?> second, @NonNull Class<?> third) {
        MultiClassKey key = lastKey.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey(first, second, third);
        } else {
            key.assign(first, second, third);
        }

        final List<Class<?>> result;
        synchronized (cache) {
            result = cache.get(key);
        }
        lastKey.set(key);
        return result;
    }

    /**
     * @param first The first class of the key.
     * @param second The second class of the key.
     * @param third The third class of the key.
     * @param types The list to cache.
     */
    public void put(
            @NonNull Class<?> first,
            @NonNull Class<?> second,
            @NonNull Class<?> third,
            @NonNull List<Class<?>> types) {
        synchronized (cache) {
            cache.put(new MultiClassKey(first, second, third), types);
        }
    }
}
