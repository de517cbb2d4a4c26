/*
 * Permission helper that handles the VPN bind permission. That permission counts as granted once
 * VpnService.prepare returns null, and otherwise the prepare intent is supplied so the user can
 * consent. Any other permission type is reported as granted, never needs a rationale, and maps to
 * the default intent from PermissionIntents.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.VpnService;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(api = 14)
public class VpnPermissionHelper implements FileAccessHelper {

    public static Intent prepareVpnIntent(@NonNull Context context) {
        Intent intent = VpnService.prepare(context);
        // If ContextUtils.canResolve rejects the prepare intent, which is null once consent
        // exists, the default intent is returned instead.
        if (!ContextUtils.canResolve(context, intent)) {
            return PermissionIntents.getDefaultIntent(context);
        }

        return intent;
    }

    public static boolean isVpnPrepared(@NonNull Context context) {
        // In the Android API, a null result from prepare means this app already holds VPN consent.
        return VpnService.prepare(context) == null;
    }

    @Override
    public boolean isPermissionGranted(@NonNull Context context, @NonNull String permissionType) {
        if (ContextUtils.equalsPermission(permissionType, "android.permission.BIND_VPN_SERVICE")) {
            return isVpnPrepared(context);
        }

        return true;
    }

    @Override
    public boolean shouldShowRationale(@NonNull Activity activity, @NonNull String permissionType) {
        return false;
    }

    @Override
    public Intent createPermissionIntent(@NonNull Context context, @NonNull String permissionType) {
        // The same permission check as isPermissionGranted decides which intent to build.
        if (ContextUtils.equalsPermission(permissionType, "android.permission.BIND_VPN_SERVICE")) {
            return prepareVpnIntent(context);
        }

        return PermissionIntents.getDefaultIntent(context);
    }
}
