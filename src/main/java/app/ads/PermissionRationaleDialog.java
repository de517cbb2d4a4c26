/*
 * Serves as the permission library's interceptor: launchPermissionActivity chooses between asking
 * at once and asking after a modal explanation. The library then calls grantedPermissionRequest or
 * deniedPermissionRequest and finishPermissionRequest on this same object. The requesting flag
 * links launch and finish so that a delayed rationale is dropped once the request is over, and the
 * dialog field holds the single pinned rationale dialog that finish dismisses. A denial that won't
 * be asked again leads to a settings dialog; any other denial gets a toast naming what was
 * refused.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.OnPermissionPageCallback;
import com.hjq.permissions.PermissionFragment;
import com.hjq.permissions.XXPermissions;
import com.mb.router.R;

import java.util.List;

/**
 * Permission interceptor that explains a request and reports results to an OnPermissionCallback. In
 * portrait with no ungranted special permission, PermissionFragment.launch is called at once and a
 * top-pinned rationale follows. Every other case shows a modal dialog first and calls
 * PermissionFragment.launch only after "允许".
 */
public class PermissionRationaleDialog implements IPermissionInterceptor {

    /**
     * Static and bound to the main looper, so the delayed rationale runs on the UI thread and one
     * handler serves every instance.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Created once by showRationaleDialog and reused; finishPermissionRequest dismisses it through
     * dismissDialog.
     */
    @Nullable
    public AlertDialog dialog;  // 可空
    /**
     * Filled from the first denied list when empty and then kept, so later requests on this
     * instance show the same text.
     */
    @Nullable
    public String rationaleText;
    /**
     * True from launchPermissionActivity until finishPermissionRequest; showPendingRationale
     * checks it.
     */
    public boolean requesting;

    public PermissionRationaleDialog() {
        this(null);
    }

    public PermissionRationaleDialog(@Nullable String rationaleText) {
        this.rationaleText = rationaleText;
    }

    @Override
    public void launchPermissionActivity(@NonNull Activity activity, @NonNull List<String> allPermissions, @Nullable OnPermissionCallback callback) {
        requesting = true;

        // Taken before the request starts; it feeds the generated text and is what the cancel
        // button reports.
        List<String> permissionList = XXPermissions.getDeniedPermissions(activity, allPermissions);
        // TextUtils.isEmpty 兼容 null
        if (TextUtils.isEmpty(rationaleText)) {
            rationaleText = buildRationaleText(activity, permissionList);
        }

        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();

        // 竖屏且没有未授予的特殊权限时直接请求，并在顶部显示权限说明
        boolean requestDirectly = false;
        int orientation = activity.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            requestDirectly = true;
        }
        // Example: an ungranted MANAGE_EXTERNAL_STORAGE on API 29 fails the last test and is
        // skipped, so portrait still asks directly, while on API 30 the same permission forces the
        // modal path. Landscape never asks directly, because this loop can only clear the flag.
        for (String permission : allPermissions) {
            if (XXPermissions.isSpecialPermission(permission)
                    && !XXPermissions.isGrantedPermission(activity, permission)
                    && (Build.VERSION.SDK_INT >= 30
                    || !TextUtils.equals("android.permission.MANAGE_EXTERNAL_STORAGE", permission))) {
                requestDirectly = false;
                break;
            }
        }

        if (requestDirectly) {
            PermissionFragment.launch(activity, allPermissions, this, callback);

            // Runs 100 ms after PermissionFragment.launch is called. showPendingRationale drops it if
            // the request has finished or the activity is going away.
            mainHandler.postDelayed(() -> showPendingRationale(activity, root), 100);
        } else {
            new AlertDialog.Builder(activity, R.style.CustomAlertDialog)
                    .setTitle("权限说明")
                    .setMessage(rationaleText)
                    .setCancelable(false)  // 不可取消
                    .setPositiveButton("允许", (d, which) -> onRationaleConfirmed(activity, allPermissions, callback, d, which))
                    .setNegativeButton("取消", (d, which) -> onRationaleCancelled(callback, permissionList, d, which))
                    .show();
        }
    }

    /**
     * Reads the rationaleText field when the delay ends rather than a captured copy.
     */
    private void showPendingRationale(Activity activity, ViewGroup root) {
        if (!requesting) return;
        if (activity.isFinishing() || activity.isDestroyed()) return;
        showRationaleDialog(activity, root, rationaleText);
    }

    /**
     * Dismisses the modal first, then starts the real request with this object as interceptor, so
     * the library reports results back through the methods below.
     */
    private void onRationaleConfirmed(Activity activity, @NonNull List<String> allPermissions, @Nullable OnPermissionCallback callback, DialogInterface d, int which) {
        d.dismiss();
        PermissionFragment.launch(activity, allPermissions, this, callback);
    }

    /**
     * Reports never = false with the list taken before the request. PermissionFragment.launch is not
     * called on this path.
     */
    public static void onRationaleCancelled(@Nullable OnPermissionCallback callback, @NonNull List<String> permissionList, DialogInterface d, int which) {
        d.dismiss();
        if (callback == null) return;
        callback.onDenied(permissionList, false);
    }

    @Override
    public void finishPermissionRequest(@NonNull Activity activity, @NonNull List<String> allPermissions, boolean skipped, @Nullable OnPermissionCallback callback) {
        // Clearing the flag first stops a still-pending delayed rationale from showing; skipped is
        // not used.
        requesting = false;
        dismissDialog();
    }

    @Override
    public void grantedPermissionRequest(@NonNull Activity activity, @NonNull List<String> allPermissions, @NonNull List<String> grantedPermissions, boolean all, @Nullable OnPermissionCallback callback) {
        if (callback == null) return;
        callback.onGranted(grantedPermissions, all);
    }

    /**
     * The caller's callback hears the denial before any extra UI. When never is true, anything
     * except a single ACCESS_MEDIA_LOCATION denial opens the settings dialog.
     */
    @Override
    public void deniedPermissionRequest(@NonNull Activity activity, @NonNull List<String> allPermissions, @NonNull List<String> deniedPermissions, boolean never, @Nullable OnPermissionCallback callback) {
        if (callback != null) {
            callback.onDenied(deniedPermissions, never);
        }
        if (never) {
            if (deniedPermissions.size() == 1 && "android.permission.ACCESS_MEDIA_LOCATION".equals(deniedPermissions.get(0))) {
                ToastUtils.showLong("获取媒体位置权限失败\n请清除应用数据后重试");
            } else {
                showManualSettingsDialog(activity, allPermissions, deniedPermissions, callback);
            }
        } else {
            // A single background-location or background-sensors denial gets its own toast with
            // the background option label and returns before the generic hint.
            if (deniedPermissions.size() == 1) {
                String item = deniedPermissions.get(0);
                String backgroundOptionLabel = getBackgroundOptionLabel(activity);
                if ("android.permission.ACCESS_BACKGROUND_LOCATION".equals(item)) {
                    ToastUtils.showLong(activity.getString(R.string.common_permission_background_location_fail_hint, backgroundOptionLabel));
                    return;
                }
                if ("android.permission.BODY_SENSORS_BACKGROUND".equals(item)) {
                    ToastUtils.showLong(activity.getString(R.string.common_permission_background_sensors_fail_hint, backgroundOptionLabel));
                    return;
                }
            }

            String hint;
            // When labels are found the hint names them; an empty label list falls back to the
            // generic message.
            List<String> permissionsNameGroup = PermissionLabels.toPermissionLabels(activity, deniedPermissions);
            if (!permissionsNameGroup.isEmpty()) {
                String permissionsName = PermissionLabels.joinLabels(activity, permissionsNameGroup);
                hint = activity.getString(R.string.common_permission_fail_assign_hint, permissionsName);
            } else {
                hint = activity.getString(R.string.common_permission_fail_hint);
            }

            ToastUtils.showLong(hint);
        }
    }

    /**
     * Public and non-final, so a subclass can supply its own text; by default it delegates to
     * PermissionMessages.
     */
    public String buildRationaleText(Context context, @NonNull List<String> permissionList) {
        return PermissionMessages.buildPermissionText(context, permissionList);
    }

    public final void dismissDialog() {
        if (dialog == null) return;
        if (!dialog.isShowing()) return;
        dialog.dismiss();
    }

    @NonNull
    public final String getBackgroundOptionLabel(Context context) {
        String backgroundPermissionOptionLabel = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            backgroundPermissionOptionLabel = String.valueOf(context.getPackageManager().getBackgroundPermissionOptionLabel());
        }
        if (TextUtils.isEmpty(backgroundPermissionOptionLabel)) {
            backgroundPermissionOptionLabel = context.getString(R.string.common_permission_background_default_option_label);
        }
        return backgroundPermissionOptionLabel;
    }

    /**
     * Does nothing if the activity is null, finishing or destroyed. The hint's order of choice is:
     * the special text for a single background-location or sensors permission, then the joined
     * labels, then the generic manual text when no label is known.
     */
    public final void showManualSettingsDialog(Activity activity, List<String> allPermissions, @NonNull List<String> deniedPermissions, @Nullable OnPermissionCallback callback) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
        String manualAssignFailHint = null;

        List<String> permissionsNameGroup = PermissionLabels.toPermissionLabels(activity, deniedPermissions);
        if (!permissionsNameGroup.isEmpty()) {
            if (deniedPermissions.size() == 1) {
                String item = deniedPermissions.get(0);
                if ("android.permission.ACCESS_BACKGROUND_LOCATION".equals(item)) {
                    manualAssignFailHint = activity.getString(R.string.common_permission_manual_assign_fail_background_location_hint, getBackgroundOptionLabel(activity));
                } else if ("android.permission.BODY_SENSORS_BACKGROUND".equals(item)) {
                    manualAssignFailHint = activity.getString(R.string.common_permission_manual_assign_fail_background_sensors_hint, getBackgroundOptionLabel(activity));
                }
            }

            if (TextUtils.isEmpty(manualAssignFailHint)) {
                String permissionsName = PermissionLabels.joinLabels(activity, permissionsNameGroup);
                manualAssignFailHint = activity.getString(R.string.common_permission_manual_assign_fail_hint, permissionsName);
            }
        } else {
            manualAssignFailHint = activity.getString(R.string.common_permission_manual_fail_hint);
        }

        // Only a positive button is set and setCancelable(false) is not called, so the user can
        // also dismiss it with back.
        new AlertDialog.Builder(activity, R.style.CustomAlertDialog)
                .setTitle(R.string.common_permission_alert)
                .setMessage(manualAssignFailHint)
                .setPositiveButton(R.string.common_permission_goto_setting_page, (d, which) -> onManualSettingsConfirmed(activity, deniedPermissions, callback, allPermissions, d, which))
                .show();
    }

    private void onManualSettingsConfirmed(Activity activity, @NonNull List<String> deniedPermissions, @Nullable OnPermissionCallback callback, @NonNull List<String> allPermissions, DialogInterface d, int which) {
        d.dismiss();
        // On return, onGranted reports allPermissions with all set to true, not just the denied
        // ones. onDenied only shows a toast, since the callback already received onDenied for this
        // request.
        XXPermissions.openSettingsPage(activity, deniedPermissions, new OnPermissionPageCallback() {
            @Override
            public void onGranted() {
                if (callback == null) return;
                callback.onGranted(allPermissions, true);
            }

            @Override
            public void onDenied() {
                ToastUtils.showLong("" + activity.getString(R.string.common_permission_manual_fail_hint));
            }
        });
    }

    /**
     * The builder is made on every call but used only while dialog is null; later calls show the
     * existing instance with the message and top placement it was created with.
     */
    public final void showRationaleDialog(Activity activity, ViewGroup root, String rationaleText) {
        AlertDialog.Builder b = new AlertDialog.Builder(activity);
        b.setTitle("权限说明");
        b.setMessage(rationaleText);
        if (dialog == null) {
            dialog = b.create();
            // Pins the window to the top of the screen with a rounded white background drawable.
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(activity.getDrawable(R.drawable.shape_radius_white_16));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.TOP;
            window.setAttributes(lp);
        }
        dialog.show();
    }


}
