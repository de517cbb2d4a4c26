// Stand-in for XXPermissions' IPermissionInterceptor (com.hjq.permissions): the steps of a request an app may take over.
package com.hjq.permissions;

import android.app.Activity;

import java.util.List;

public interface IPermissionInterceptor {

    /** Starts the system request (through PermissionFragment). */
    default void launchPermissionActivity(Activity activity, List<String> allPermissions, OnPermissionCallback callback) {
        PermissionFragment.launch(activity, allPermissions, this, callback);
    }

    default void grantedPermissionRequest(Activity activity, List<String> allPermissions, List<String> grantedPermissions,
                                          boolean all, OnPermissionCallback callback) {
        if (callback != null) callback.onGranted(grantedPermissions, all);
    }

    default void deniedPermissionRequest(Activity activity, List<String> allPermissions, List<String> deniedPermissions,
                                         boolean never, OnPermissionCallback callback) {
        if (callback != null) callback.onDenied(deniedPermissions, never);
    }

    /** The request is over; skipped when every permission was granted already. */
    default void finishPermissionRequest(Activity activity, List<String> allPermissions, boolean skipped,
                                         OnPermissionCallback callback) {
    }
}
