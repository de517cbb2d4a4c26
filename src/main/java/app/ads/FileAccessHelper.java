/*
 * Declares the permission checks the app needs: whether a permission is granted, whether to show a
 * rationale, and an Intent that requests it.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

public interface FileAccessHelper {

    boolean shouldShowRationale(@NonNull Activity activity, @NonNull String permission);

    boolean isPermissionGranted(@NonNull Context context, @NonNull String permission);

    Intent createPermissionIntent(@NonNull Context context, @NonNull String permission);
}
