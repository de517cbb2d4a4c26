// Stand-in for XXPermissions' PermissionFragment (com.hjq.permissions): a headless fragment that asks the system and reads the answer.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

/**
 * Special permissions go through their settings page first, then the others through the
 * system dialog; the interceptor then hears what was granted and denied.
 */
@SuppressWarnings("deprecation")
public final class PermissionFragment extends Fragment {
    private static final int CODE_SPECIAL = 1024;
    private static final int CODE_REQUEST = 1025;
    private static final int CODE_SETTINGS = 1026;

    private List<String> permissions = new ArrayList<>();
    private IPermissionInterceptor interceptor;
    private OnPermissionCallback callback;
    private OnPermissionPageCallback pageCallback;
    private boolean started;

    public static void launch(Activity activity, List<String> permissions, IPermissionInterceptor interceptor,
                              OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = new ArrayList<>(permissions);
        fragment.interceptor = interceptor;
        fragment.callback = callback;
        activity.getFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    static void openSettings(Activity activity, List<String> permissions, OnPermissionPageCallback pageCallback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = new ArrayList<>(permissions);
        fragment.pageCallback = pageCallback;
        activity.getFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (started) return;
        started = true;
        if (interceptor == null && pageCallback == null) {
            detach();
        } else if (pageCallback != null) {
            List<String> denied = XXPermissions.getDeniedPermissions(getActivity(), permissions);
            openPage(denied.isEmpty() ? null : denied.get(0), CODE_SETTINGS);
        } else {
            for (String permission : permissions) {
                if (XXPermissions.isSpecialPermission(permission) && !XXPermissions.isGrantedPermission(getActivity(), permission)) {
                    openPage(permission, CODE_SPECIAL);
                    return;
                }
            }
            requestOthers();
        }
    }

    private void openPage(String permission, int requestCode) {
        Uri app = Uri.parse("package:" + getActivity().getPackageName());
        String action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS;
        if (android.Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permission)) action = Settings.ACTION_MANAGE_OVERLAY_PERMISSION;
        else if (android.Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) action = Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION;
        else if (android.Manifest.permission.WRITE_SETTINGS.equals(permission)) action = Settings.ACTION_MANAGE_WRITE_SETTINGS;
        else if (android.Manifest.permission.REQUEST_INSTALL_PACKAGES.equals(permission)) action = Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES;
        try {
            startActivityForResult(new Intent(action, app), requestCode);
        } catch (ActivityNotFoundException e) {
            onActivityResult(requestCode, Activity.RESULT_CANCELED, null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CODE_SPECIAL) {
            requestOthers();
        } else if (requestCode == CODE_SETTINGS) {
            if (XXPermissions.getDeniedPermissions(getActivity(), permissions).isEmpty()) pageCallback.onGranted();
            else pageCallback.onDenied();
            detach();
        }
    }

    private void requestOthers() {
        List<String> ask = new ArrayList<>();
        for (String permission : permissions) {
            if (!XXPermissions.isSpecialPermission(permission) && !XXPermissions.isGrantedPermission(getActivity(), permission)) {
                ask.add(permission);
            }
        }
        if (ask.isEmpty()) report();
        else requestPermissions(ask.toArray(new String[0]), CODE_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == CODE_REQUEST) report();
    }

    private void report() {
        Activity activity = getActivity();
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (String permission : permissions) {
            if (XXPermissions.isGrantedPermission(activity, permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
                if (!XXPermissions.isSpecialPermission(permission) && !activity.shouldShowRequestPermissionRationale(permission)) never = true;
            }
        }
        if (!granted.isEmpty()) interceptor.grantedPermissionRequest(activity, permissions, granted, denied.isEmpty(), callback);
        if (!denied.isEmpty()) interceptor.deniedPermissionRequest(activity, permissions, denied, never, callback);
        interceptor.finishPermissionRequest(activity, permissions, false, callback);
        detach();
    }

    private void detach() {
        if (getFragmentManager() != null) getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
