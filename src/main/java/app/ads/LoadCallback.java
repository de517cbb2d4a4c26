/*
 * Callback for a load: a value on success, otherwise a code, message and optional data.
 */
package app.ads;

import androidx.annotation.Nullable;

public interface LoadCallback<T>
{
    void onSuccess(T value);
    void onError(int code, String message, @Nullable T data);
}
