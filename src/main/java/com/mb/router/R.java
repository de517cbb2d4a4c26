package com.mb.router;

public final class R {
    public static final class color {
        public static final int black = 2131099729;
        public static final int black1 = 2131099730;
        public static final int purple_200 = 2131100658;
        public static final int purple_500 = 2131100659;
        public static final int purple_700 = 2131100660;
        public static final int teal_200 = 2131100688;
        public static final int teal_700 = 2131100689;
        public static final int transparent = 2131100702;
        public static final int white = 2131100784;

        private color() {}
    }

    public static final class drawable {
        public static final int shape_radius_white_16 = 2131231781;

        private drawable() {}
    }

    public static final class id {
        public static final int tv_permission_description_message = 2131365099;
        public static final int tv_permission_goto_setting_page = 2131365100;

        private id() {}
    }

    public static final class layout {
        public static final int permission_description_popup = 2131559245;
        public static final int permission_description_tip = 2131559246;

        private layout() {}
    }

    public static final class string {
        public static final int common_permission_access_media_location = 2131886251;
        public static final int common_permission_activity_recognition_api29 = 2131886252;
        public static final int common_permission_activity_recognition_api30 = 2131886253;
        public static final int common_permission_alarms_reminders = 2131886254;
        public static final int common_permission_alert = 2131886255;
        public static final int common_permission_all_file_access = 2131886256;
        public static final int common_permission_allow_notifications = 2131886257;
        public static final int common_permission_allow_notifications_access = 2131886258;
        public static final int common_permission_apps_with_usage_access = 2131886259;
        public static final int common_permission_background_default_option_label = 2131886260;
        public static final int common_permission_background_location_fail_hint = 2131886261;
        public static final int common_permission_background_sensors_fail_hint = 2131886262;
        public static final int common_permission_body_sensors = 2131886263;
        public static final int common_permission_body_sensors_background = 2131886264;
        public static final int common_permission_calendar = 2131886265;
        public static final int common_permission_call_logs = 2131886266;
        public static final int common_permission_camera = 2131886267;
        public static final int common_permission_colon = 2131886268;
        public static final int common_permission_comma = 2131886269;
        public static final int common_permission_contacts = 2131886270;
        public static final int common_permission_denied = 2131886271;
        public static final int common_permission_description_des = 2131886272;
        public static final int common_permission_description_des1 = 2131886273;
        public static final int common_permission_description_des2 = 2131886274;
        public static final int common_permission_description_title = 2131886276;
        public static final int common_permission_display_over_other_apps = 2131886277;
        public static final int common_permission_do_not_disturb_access = 2131886278;
        public static final int common_permission_fail_assign_hint = 2131886279;
        public static final int common_permission_fail_hint = 2131886280;
        public static final int common_permission_get_installed_apps = 2131886281;
        public static final int common_permission_goto_setting_page = 2131886282;
        public static final int common_permission_granted = 2131886283;
        public static final int common_permission_ignore_battery_optimize = 2131886284;
        public static final int common_permission_image_and_video = 2131886285;
        public static final int common_permission_install_unknown_apps = 2131886286;
        public static final int common_permission_location = 2131886287;
        public static final int common_permission_location_background = 2131886288;
        public static final int common_permission_manual_assign_fail_background_location_hint = 2131886289;
        public static final int common_permission_manual_assign_fail_background_sensors_hint = 2131886290;
        public static final int common_permission_manual_assign_fail_hint = 2131886291;
        public static final int common_permission_manual_fail_hint = 2131886292;
        public static final int common_permission_media_location_hint_fail = 2131886293;
        public static final int common_permission_microphone = 2131886294;
        public static final int common_permission_modify_system_settings = 2131886295;
        public static final int common_permission_music_and_audio = 2131886296;
        public static final int common_permission_nearby_devices = 2131886297;
        public static final int common_permission_phone = 2131886298;
        public static final int common_permission_picture_in_picture = 2131886299;
        public static final int common_permission_post_notifications = 2131886300;
        public static final int common_permission_sms = 2131886301;
        public static final int common_permission_storage = 2131886302;
        public static final int common_permission_unknown = 2131886303;
        public static final int common_permission_vpn = 2131886304;
        public static final int demo_obtain_permission_success_hint = 2131886325;

        private string() {}
    }

    public static final class style {
        public static final int CustomAlertDialog = 2131951924;
        public static final int Theme_WhaleWidget = 2131952348;

        private style() {}
    }
}
