/*
 * Static entry points for key-value storage. Every operation comes in two forms, one using the
 * current backend and one taking a backend explicitly, and the first form just passes getCurrent
 * to the second.
 */
package app.ads;

import androidx.annotation.NonNull;

public final class StorageFacade
{
    public static StorageBackend current;

    // backend

    public static StorageBackend getCurrent()
    {
        // With no backend set, each call uses StorageBackend.getDefault(); setting null brings
        // that fallback back.
        return current == null ? StorageBackend.getDefault() : current;
    }

    public static void setCurrent(StorageBackend storage)
    {
        // The backend is one static field shared by all callers.
        current = storage;
    }

    // putValue

    public static void putValue(@NonNull String key, Object value)
    {
        putValueIn(key, value, getCurrent());
    }

    public static void putValueIn(@NonNull String key, Object value, @NonNull StorageBackend backend)
    {
        backend.put(key, value);
    }

    public static void putValueTagged(@NonNull String key, Object value, int expiry)
    {
        putValueTaggedIn(key, value, expiry, getCurrent());
    }

    public static void putValueTaggedIn(@NonNull String key, Object value, int expiry, @NonNull StorageBackend backend)
    {
        // The expiry goes to the backend as given; how it is applied is left to the backend.
        backend.putTagged(key, value, expiry);
    }

    // getValue

    public static <T> T getValue(@NonNull String key)
    {
        return getValueFrom(key, getCurrent());
    }

    public static <T> T getValueFrom(@NonNull String key, @NonNull StorageBackend backend)
    {
        return backend.get(key);
    }

    public static <T> T getValueOrDefault(@NonNull String key, T defaultValue)
    {
        return getValueOrDefaultFrom(key, defaultValue, getCurrent());
    }

    public static <T> T getValueOrDefaultFrom(@NonNull String key, T defaultValue, @NonNull StorageBackend backend)
    {
        return backend.getOrDefault(key, defaultValue);
    }

    public static Object getObject(@NonNull String key)
    {
        return getObjectIn(key, getCurrent());
    }

    public static Object getObjectIn(@NonNull String key, @NonNull StorageBackend backend)
    {
        return backend.getObject(key);
    }

    // other

    public static int sizeOfCurrent()
    {
        return sizeOf(getCurrent());
    }

    public static int sizeOf(@NonNull StorageBackend backend)
    {
        return backend.size();
    }

    public static void clearCurrent()
    {
        clearStorage(getCurrent());
    }

    public static void clearStorage(@NonNull StorageBackend backend)
    {
        backend.clear();
    }
}
