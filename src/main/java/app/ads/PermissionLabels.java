/*
 * Turns Android permission names into localized, readable labels and joins them into one display
 * string. toPermissionLabels maps each permission through a switch, picks some labels by SDK level
 * and by which other permissions are in the same list, and drops duplicates through add.
 * joinLabels joins the labels with the ideographic comma, and describePermissions chains the two.
 */
package app.ads;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.mb.router.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限页面文案工具类。
 * <p>
 * 负责把系统权限名映射为用户可读的权限说明，并把权限说明列表用顿号拼接成文案。
 */
public class PermissionLabels {

    /**
     * 把权限标签列表用顿号拼接成用户可读的文案。
     *
     * @param context 上下文，用于读取本地化字符串
     * @param labels  权限显示名列表
     * @return 用于界面展示的权限文案；列表为空时返回“未知权限”文案
     */
    public static String joinLabels(Context context, List<String> labels) {
        // A null or empty list yields the unknown-permission text instead of an empty string.
        if (labels == null || labels.isEmpty()) {
            return context.getString(R.string.common_permission_unknown);
        }
        StringBuilder builder = new StringBuilder();
        for (String label : labels) {
            // The separator goes only between labels: ["Camera", "Microphone"] becomes
            // "Camera、Microphone", and a single label is returned unchanged.
            if (builder.length() == 0) {
                builder.append(label);
                continue;
            }
            builder.append("、").append(label);
        }
        return builder.toString();
    }

    /**
     * 将系统权限名映射为用户可读的权限说明，并按设备版本过滤不适用的项目。
     * <p>
     * 说明：
     * 1. 背景定位、附近设备、后台体感传感器等权限会根据当前系统版本调整文案或显隐；
     * 2. 相同的说明只保留一次。
     *
     * @param context     上下文，用于读取本地化字符串
     * @param permissions 需要展示的权限列表
     * @return 可直接用于界面展示的权限说明列表
     */
    @NonNull
    public static List<String> toPermissionLabels(Context context, List<String> permissions) {
        List<String> labels = new ArrayList<>();
        // A null context or permission list returns an empty list rather than throwing.
        if (context == null) {
            return labels;
        }
        if (permissions == null) {
            return labels;
        }
        // Labels keep the order of first appearance: CAMERA, READ_PHONE_STATE, CALL_PHONE give the
        // camera label and then the phone label once. Elements must be non-null, since a switch on
        // a null String throws NullPointerException.
        for (String permission : permissions) {
            switch (permission) {
                case android.Manifest.permission.CALL_PHONE:
                case android.Manifest.permission.READ_PHONE_STATE:
                case android.Manifest.permission.USE_SIP:
                case android.Manifest.permission.ANSWER_PHONE_CALLS:
                case android.Manifest.permission.READ_PHONE_NUMBERS:
                case android.Manifest.permission.ADD_VOICEMAIL:
                    // All phone-related permissions collapse to one phone label.
                    add(labels, context.getString(R.string.common_permission_phone));
                    break;
                case android.Manifest.permission.READ_CALL_LOG:
                case android.Manifest.permission.WRITE_CALL_LOG:
                case android.Manifest.permission.PROCESS_OUTGOING_CALLS:
                    // From Android 10 the call-log permissions get their own label; before that
                    // they share the phone label and fold into it through the duplicate check.
                    add(labels, Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                            ? context.getString(R.string.common_permission_call_logs)
                            : context.getString(R.string.common_permission_phone));
                    break;
                case android.Manifest.permission.GET_ACCOUNTS:
                case android.Manifest.permission.READ_CONTACTS:
                case android.Manifest.permission.WRITE_CONTACTS:
                    add(labels, context.getString(R.string.common_permission_contacts));
                    break;
                case android.Manifest.permission.READ_CALENDAR:
                case android.Manifest.permission.WRITE_CALENDAR:
                    add(labels, context.getString(R.string.common_permission_calendar));
                    break;
                case android.Manifest.permission.CAMERA:
                    add(labels, context.getString(R.string.common_permission_camera));
                    break;
                case android.Manifest.permission.POST_NOTIFICATIONS:
                    // The notification permission is labelled only on API 33 and above, so a list
                    // holding just this permission yields an empty list on older devices.
                    if (Build.VERSION.SDK_INT >= 33) {
                        add(labels, context.getString(R.string.common_permission_post_notifications));
                    }
                    break;
                case android.Manifest.permission.SEND_SMS:
                case android.Manifest.permission.RECEIVE_SMS:
                case android.Manifest.permission.RECEIVE_MMS:
                case android.Manifest.permission.RECEIVE_WAP_PUSH:
                case android.Manifest.permission.READ_SMS:
                    add(labels, context.getString(R.string.common_permission_sms));
                    break;
                // This and the other literal cases are matched by string rather than by a Manifest
                // constant.
                case "android.permission.NOTIFICATION_SERVICE":
                    add(labels, context.getString(R.string.common_permission_allow_notifications));
                    break;
                case android.Manifest.permission.WRITE_SETTINGS:
                    add(labels, context.getString(R.string.common_permission_modify_system_settings));
                    break;
                case android.Manifest.permission.ACCESS_FINE_LOCATION:
                case android.Manifest.permission.ACCESS_COARSE_LOCATION:
                case android.Manifest.permission.ACCESS_BACKGROUND_LOCATION:
                    // All three location cases read the whole list: the background label is chosen
                    // only on Android 10 and above when neither fine nor coarse is requested.
                    // [ACCESS_BACKGROUND_LOCATION] alone gives the background label;
                    // [ACCESS_FINE_LOCATION, ACCESS_BACKGROUND_LOCATION] gives the plain location
                    // label once.
                    boolean needPreciseLocation = permissions.contains(android.Manifest.permission.ACCESS_FINE_LOCATION)
                            || permissions.contains(android.Manifest.permission.ACCESS_COARSE_LOCATION);
                    boolean showBackgroundLocation = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !needPreciseLocation;
                    add(labels, showBackgroundLocation
                            ? context.getString(R.string.common_permission_location_background)
                            : context.getString(R.string.common_permission_location));
                    break;
                case android.Manifest.permission.ACCESS_MEDIA_LOCATION:
                    // Media location is labelled only from Android 10.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        add(labels, context.getString(R.string.common_permission_access_media_location));
                    }
                    break;
                case android.Manifest.permission.ACTIVITY_RECOGNITION:
                    // Android 11 and above uses the API 30 wording, older versions the API 29
                    // wording.
                    add(labels, Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                            ? context.getString(R.string.common_permission_activity_recognition_api30)
                            : context.getString(R.string.common_permission_activity_recognition_api29));
                    break;
                case android.Manifest.permission.READ_EXTERNAL_STORAGE:
                case android.Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    // Reading and writing external storage share the storage label.
                    add(labels, context.getString(R.string.common_permission_storage));
                    break;
                case android.Manifest.permission.RECORD_AUDIO:
                    add(labels, context.getString(R.string.common_permission_microphone));
                    break;
                case android.Manifest.permission.SYSTEM_ALERT_WINDOW:
                    add(labels, context.getString(R.string.common_permission_display_over_other_apps));
                    break;
                case android.Manifest.permission.MANAGE_EXTERNAL_STORAGE:
                    // All-files access is labelled only from Android 11.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        add(labels, context.getString(R.string.common_permission_all_file_access));
                    }
                    break;
                case android.Manifest.permission.BIND_VPN_SERVICE:
                    add(labels, context.getString(R.string.common_permission_vpn));
                    break;
                case android.Manifest.permission.ACCESS_NOTIFICATION_POLICY:
                    add(labels, context.getString(R.string.common_permission_do_not_disturb_access));
                    break;
                case android.Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS:
                    add(labels, context.getString(R.string.common_permission_ignore_battery_optimize));
                    break;
                case android.Manifest.permission.PACKAGE_USAGE_STATS:
                    add(labels, context.getString(R.string.common_permission_apps_with_usage_access));
                    break;
                case android.Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE:
                    add(labels, context.getString(R.string.common_permission_allow_notifications_access));
                    break;
                case android.Manifest.permission.REQUEST_INSTALL_PACKAGES:
                    add(labels, context.getString(R.string.common_permission_install_unknown_apps));
                    break;
                case android.Manifest.permission.SCHEDULE_EXACT_ALARM:
                    add(labels, context.getString(R.string.common_permission_alarms_reminders));
                    break;
                case "android.permission.PICTURE_IN_PICTURE":
                    add(labels, context.getString(R.string.common_permission_picture_in_picture));
                    break;
                case "com.android.permission.GET_INSTALLED_APPS":
                    add(labels, context.getString(R.string.common_permission_get_installed_apps));
                    break;
                case android.Manifest.permission.BODY_SENSORS:
                case android.Manifest.permission.BODY_SENSORS_BACKGROUND:
                    // The background body-sensor label is used only on Android 13 and above when
                    // BODY_SENSORS itself is absent; otherwise both cases give the plain
                    // body-sensor label, which the duplicate check keeps once.
                    add(labels, Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                            && !permissions.contains(android.Manifest.permission.BODY_SENSORS)
                            ? context.getString(R.string.common_permission_body_sensors_background)
                            : context.getString(R.string.common_permission_body_sensors));
                    break;
                case android.Manifest.permission.READ_MEDIA_AUDIO:
                    // Audio media is labelled only from Android 13.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        add(labels, context.getString(R.string.common_permission_music_and_audio));
                    }
                    break;
                // Images, video and user-selected visual media share one label, shown only from
                // Android 13.
                case android.Manifest.permission.READ_MEDIA_IMAGES:
                case android.Manifest.permission.READ_MEDIA_VIDEO:
                case android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        add(labels, context.getString(R.string.common_permission_image_and_video));
                    }
                    break;
                case android.Manifest.permission.BLUETOOTH_SCAN:
                case android.Manifest.permission.BLUETOOTH_CONNECT:
                case android.Manifest.permission.BLUETOOTH_ADVERTISE:
                    // The Bluetooth permissions show the nearby-devices label from Android 12, and
                    // NEARBY_WIFI_DEVICES shows the same label from Android 13, so both together
                    // give it once.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        add(labels, context.getString(R.string.common_permission_nearby_devices));
                    }
                    break;
                case android.Manifest.permission.NEARBY_WIFI_DEVICES:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        add(labels, context.getString(R.string.common_permission_nearby_devices));
                    }
                    break;
                // Unlisted permissions add no label.
                default:
                    break;
            }
        }
        return labels;
    }

    /**
     * 仅在列表中还没有该说明时才加入，避免重复。
     */
    private static void add(List<String> labels, String label) {
        // The check uses equals through contains, so each label keeps the position where it was
        // first added.
        if (!labels.contains(label)) {
            labels.add(label);
        }
    }

    /**
     * 便捷方法：直接把权限列表转成可读文案字符串。
     *
     * @param context     上下文，用于读取本地化字符串
     * @param permissions 权限列表
     * @return 最终拼装后的权限说明字符串
     */
    public static String describePermissions(Context context, List<String> permissions) {
        // Labels from toPermissionLabels go straight to joinLabels, so a list whose permissions
        // are all unrecognized or filtered out by SDK level yields the unknown-permission text.
        return joinLabels(context, toPermissionLabels(context, permissions));
    }
}
