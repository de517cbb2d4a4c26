// Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions): the result of a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** Some permissions were granted; all tells whether every requested one was. */
    void onGranted(List<String> permissions, boolean all);

    /** Some permissions were denied; never tells whether the system will no longer ask. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
