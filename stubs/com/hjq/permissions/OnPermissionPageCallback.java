// Stand-in for XXPermissions' OnPermissionPageCallback (com.hjq.permissions): the result of a visit to the settings page.
package com.hjq.permissions;

public interface OnPermissionPageCallback {
    /** Every permission is granted on return. */
    void onGranted();

    default void onDenied() {
    }
}
