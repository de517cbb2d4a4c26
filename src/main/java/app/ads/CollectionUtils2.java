/*
 * Null-tolerant collection helpers: a null collection counts as empty, with size 0, no valid index
 * and nothing to clear.
 */
package app.ads;

import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.List;

public final class CollectionUtils2 {

    public CollectionUtils2() {
        // Always throws, so these static helpers are used without an instance.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static <E> boolean isEmpty(Collection<E> collection) {
        return collection == null || collection.isEmpty();
    }

    public static <E> int size(Collection<E> collection) {
        return collection == null ? 0 : collection.size();
    }

    @Nullable
    public static <E> E getOrNull(List<E> list, int index) {
        // For a list of size 3, index 3 or -1 yields null instead of an IndexOutOfBoundsException.
        return isIndexValid(list, index) ? list.get(index) : null;
    }

    public static <E> void clear(Collection<E> collection) {
        if (isEmpty(collection)) return;
        collection.clear();
    }

    public static <E> boolean isIndexValid(Collection<E> collection, int index) {
        return collection != null && index >= 0 && index < collection.size();
    }
}
