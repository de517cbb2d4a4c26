package com.mb.smart;

public final class R {

    public static final class attr {
        private attr() {
        }

        public static final int delay = 2130969139;
        public static final int gravity = 2130969314;
        public static final int left_drawable = 2130969710;
        public static final int margin_txt = 2130969770;
        public static final int shadow_width = 2130970441;
        public static final int speed = 2130970478;
        public static final int text = 2130970719;
        public static final int textColor = 2130970763;
        public static final int textSize = 2130970791;
        public static final int textStyle = 2130970796;
        public static final int srv_border_color = 2130970563;
        public static final int srv_border_width = 2130970564;
        public static final int srv_corner_radius = 2130970565;
        public static final int srv_leftBottom_corner_radius = 2130970566;
        public static final int srv_leftTop_corner_radius = 2130970567;
        public static final int srv_rightBottom_corner_radius = 2130970568;
        public static final int srv_rightTop_corner_radius = 2130970569;
        public static final int srv_type = 2130970570;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131886201;
        public static final int next_know = 2131886774;
        public static final int next_step = 2131886775;
        public static final int click_preview_smart = 2131886240;
        public static final int click_preview_smart_item1 = 2131886241;
        public static final int click_preview_smart_item2 = 2131886242;
        public static final int click_preview_smart_item3 = 2131886243;
        public static final int click_preview_smart_item4 = 2131886244;
        public static final int dialog_ad_item1 = 2131886330;
        public static final int dialog_ad_item2 = 2131886331;
        public static final int dialog_to_ad = 2131886371;
        public static final int dialog_to_vip = 2131886372;
        public static final int smart_accessibility_desc = 2131886915;
        public static final int smart_action = 2131886916;
        public static final int smart_app_info = 2131886917;
        public static final int smart_box_des = 2131886918;
        public static final int smart_box_name = 2131886919;
        public static final int smart_box_number = 2131886920;
        public static final int smart_box_title = 2131886921;
        public static final int smart_box_up_icon = 2131886922;
        public static final int smart_box_upload = 2131886923;
        public static final int smart_cancel = 2131886924;
        public static final int smart_close = 2131886925;
        public static final int smart_complete = 2131886926;
        public static final int smart_des = 2131886927;
        public static final int smart_dress = 2131886928;
        public static final int smart_hide_more = 2131886929;
        public static final int smart_host_allow = 2131886930;
        public static final int smart_host_allow_nor = 2131886931;
        public static final int smart_host_close_floating = 2131886932;
        public static final int smart_host_des = 2131886933;
        public static final int smart_host_title = 2131886934;
        public static final int smart_local_des = 2131886937;
        public static final int smart_local_item1 = 2131886938;
        public static final int smart_local_item2 = 2131886939;
        public static final int smart_lottery_again = 2131886940;
        public static final int smart_lottery_did_win = 2131886941;
        public static final int smart_lottery_im = 2131886942;
        public static final int smart_lottery_ing = 2131886943;
        public static final int smart_lottery_receive = 2131886944;
        public static final int smart_open = 2131886945;
        public static final int smart_pendant = 2131886946;
        public static final int smart_permission = 2131886947;
        public static final int smart_permission_close = 2131886948;
        public static final int smart_permission_open = 2131886949;
        public static final int smart_pet_accompany_time = 2131886950;
        public static final int smart_pet_book = 2131886951;
        public static final int smart_pet_book_item1 = 2131886952;
        public static final int smart_pet_book_item2 = 2131886953;
        public static final int smart_pet_book_item3 = 2131886954;
        public static final int smart_pet_book_show = 2131886955;
        public static final int smart_pet_book_title = 2131886956;
        public static final int smart_pet_happy = 2131886957;
        public static final int smart_pet_lottery = 2131886958;
        public static final int smart_pet_now_island_ac1 = 2131886959;
        public static final int smart_pet_now_island_ac2 = 2131886960;
        public static final int smart_pet_now_island_des = 2131886961;
        public static final int smart_pet_now_island_item1 = 2131886962;
        public static final int smart_pet_now_island_item2 = 2131886963;
        public static final int smart_pet_now_island_item3 = 2131886964;
        public static final int smart_pet_now_island_item4 = 2131886965;
        public static final int smart_pet_play_item1 = 2131886966;
        public static final int smart_pet_play_item2 = 2131886967;
        public static final int smart_pet_play_item3 = 2131886968;
        public static final int smart_pet_play_item4 = 2131886969;
        public static final int smart_pet_play_item5 = 2131886970;
        public static final int smart_pet_play_item6 = 2131886971;
        public static final int smart_pet_play_title = 2131886972;
        public static final int smart_pet_sad = 2131886973;
        public static final int smart_pet_title = 2131886974;
        public static final int smart_pet_vert_happy = 2131886975;
        public static final int smart_pre_item = 2131886976;
        public static final int smart_pre_item1 = 2131886977;
        public static final int smart_pre_item2 = 2131886978;
        public static final int smart_pre_item3 = 2131886979;
        public static final int smart_pre_item3_1 = 2131886980;
        public static final int smart_pre_item4 = 2131886981;
        public static final int smart_pre_item5 = 2131886982;
        public static final int smart_pre_item6 = 2131886983;
        public static final int smart_pre_item7 = 2131886984;
        public static final int smart_pre_item7_1 = 2131886985;
        public static final int smart_pre_item8 = 2131886986;
        public static final int smart_pre_item9 = 2131886987;
        public static final int smart_pre_item9_1 = 2131886988;
        public static final int smart_pre_start = 2131886989;
        public static final int smart_preview_des = 2131886990;
        public static final int smart_preview_des1 = 2131886991;
        public static final int smart_preview_function = 2131886992;
        public static final int smart_save = 2131886993;
        public static final int smart_save_setting = 2131886994;
        public static final int smart_show_more = 2131886995;
        public static final int smart_size = 2131886996;
        public static final int smart_skill = 2131886997;
        public static final int smart_stability_item1 = 2131886998;
        public static final int smart_stability_item2 = 2131886999;
        public static final int smart_stability_item3 = 2131887000;
        public static final int smart_stability_item4 = 2131887001;
        public static final int smart_stability_permissions = 2131887002;
        public static final int smart_title = 2131887003;
        public static final int smart_tutorial = 2131887004;
        public static final int smart_tutorial_1_item1 = 2131887005;
        public static final int smart_tutorial_1_item2 = 2131887006;
        public static final int smart_tutorial_2_item1 = 2131887007;
        public static final int smart_tutorial_2_item2 = 2131887008;
        public static final int smart_tutorial_3_item1 = 2131887009;
        public static final int smart_tutorial_3_item2 = 2131887010;
        public static final int smart_width = 2131887011;
        public static final int smart_x = 2131887012;
        public static final int smart_y = 2131887013;
    }

    public static final class style {
        private style() {
        }

        public static final int AppTheme = 2131951629;
        public static final int CardViewBorderStyle = 2131951919;
        public static final int Theme_WhaleWidget = 2131952348;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int SimpleMarqueeView_delay = 0;
        public static final int SimpleMarqueeView_gravity = 1;
        public static final int SimpleMarqueeView_left_drawable = 2;
        public static final int SimpleMarqueeView_margin_txt = 3;
        public static final int SimpleMarqueeView_shadow_width = 4;
        public static final int SimpleMarqueeView_speed = 5;
        public static final int SimpleMarqueeView_text = 6;
        public static final int SimpleMarqueeView_textColor = 7;
        public static final int SimpleMarqueeView_textSize = 8;
        public static final int SimpleMarqueeView_textStyle = 9;
        public static final int SmartRoundImageView_srv_border_color = 0;
        public static final int SmartRoundImageView_srv_border_width = 1;
        public static final int SmartRoundImageView_srv_corner_radius = 2;
        public static final int SmartRoundImageView_srv_leftBottom_corner_radius = 3;
        public static final int SmartRoundImageView_srv_leftTop_corner_radius = 4;
        public static final int SmartRoundImageView_srv_rightBottom_corner_radius = 5;
        public static final int SmartRoundImageView_srv_rightTop_corner_radius = 6;
        public static final int SmartRoundImageView_srv_type = 7;
        public static final int[] SimpleMarqueeView = new int[]{2130969139, 2130969314, 2130969710, 2130969770,
                2130970441, 2130970478, 2130970719, 2130970763, 2130970791, 2130970796};
        public static final int[] SmartRoundImageView = new int[]{2130970563, 2130970564, 2130970565, 2130970566,
                2130970567, 2130970568, 2130970569, 2130970570};
    }

    public static final class array {
        private array() {
        }

        public static final int lottery = 2130903040;
    }

    public static final class anim {
        private anim() {
        }

        public static final int anim_iv_flower = 2130771988;
        public static final int anim_light_layout_animation = 2130771989;
        public static final int anim_light_rotate_running = 2130771990;
        public static final int anim_translate_left = 2130771999;
        public static final int anim_translate_right = 2130772000;
        public static final int layout_animation_translate_left = 2130772053;
        public static final int layout_animation_translate_right = 2130772054;
    }

    public static final class color {
        private color() {
        }

        public static final int black = 2131099729;
        public static final int color_0090FF = 2131099750;
        public static final int color_514242 = 2131099779;
        public static final int color_999A9C = 2131099818;
        public static final int color_B3A1A1 = 2131099829;
        public static final int color_F6F7F9 = 2131099867;
        public static final int color_FEFDF1 = 2131099881;
        public static final int color_FF8686 = 2131099888;
        public static final int color_FFC6C6 = 2131099891;
        public static final int color_FFD05B = 2131099893;
        public static final int color_FFF0E5 = 2131099896;
        public static final int color_FFFFFF80 = 2131099900;
        public static final int ps_color_grey = 2131100649;
        public static final int purple_200 = 2131100658;
        public static final int purple_500 = 2131100659;
        public static final int purple_700 = 2131100660;
        public static final int teal_200 = 2131100688;
        public static final int teal_700 = 2131100689;
        public static final int transparent = 2131100702;
        public static final int white = 2131100784;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int default_large_height = 2131165342;
        public static final int default_large_width = 2131165343;
        public static final int default_lite_horizontal_height = 2131165344;
        public static final int default_lite_horizontal_width = 2131165345;
        public static final int default_lite_vertical_height = 2131165346;
        public static final int default_lite_vertical_width = 2131165347;
        public static final int default_medium_height = 2131165404;
        public static final int default_medium_width = 2131165405;
        public static final int default_small_height = 2131165445;
        public static final int default_small_width = 2131165446;
        public static final int default_super_large_height = 2131165456;
        public static final int default_super_large_width = 2131165457;
        public static final int dp_0 = 2131165516;
        public static final int dp_1 = 2131165517;
        public static final int dp_10 = 2131165518;
        public static final int dp_100 = 2131165519;
        public static final int dp_11 = 2131165520;
        public static final int dp_110 = 2131165521;
        public static final int dp_12 = 2131165522;
        public static final int dp_120 = 2131165523;
        public static final int dp_13 = 2131165524;
        public static final int dp_130 = 2131165525;
        public static final int dp_14 = 2131165526;
        public static final int dp_140 = 2131165527;
        public static final int dp_15 = 2131165529;
        public static final int dp_16 = 2131165532;
        public static final int dp_160 = 2131165533;
        public static final int dp_17 = 2131165535;
        public static final int dp_18 = 2131165538;
        public static final int dp_180 = 2131165539;
        public static final int dp_19 = 2131165541;
        public static final int dp_2 = 2131165543;
        public static final int dp_20 = 2131165544;
        public static final int dp_21 = 2131165546;
        public static final int dp_22 = 2131165547;
        public static final int dp_23 = 2131165548;
        public static final int dp_24 = 2131165550;
        public static final int dp_25 = 2131165551;
        public static final int dp_250 = 2131165552;
        public static final int dp_26 = 2131165553;
        public static final int dp_263 = 2131165554;
        public static final int dp_265 = 2131165555;
        public static final int dp_27 = 2131165556;
        public static final int dp_28 = 2131165557;
        public static final int dp_3 = 2131165558;
        public static final int dp_30 = 2131165559;
        public static final int dp_300 = 2131165560;
        public static final int dp_31 = 2131165561;
        public static final int dp_32 = 2131165562;
        public static final int dp_33 = 2131165563;
        public static final int dp_34 = 2131165564;
        public static final int dp_35 = 2131165565;
        public static final int dp_36 = 2131165566;
        public static final int dp_37 = 2131165567;
        public static final int dp_39 = 2131165568;
        public static final int dp_4 = 2131165569;
        public static final int dp_40 = 2131165570;
        public static final int dp_42 = 2131165571;
        public static final int dp_44 = 2131165572;
        public static final int dp_45 = 2131165573;
        public static final int dp_46 = 2131165574;
        public static final int dp_47 = 2131165575;
        public static final int dp_48 = 2131165576;
        public static final int dp_5 = 2131165577;
        public static final int dp_50 = 2131165578;
        public static final int dp_52 = 2131165579;
        public static final int dp_54 = 2131165580;
        public static final int dp_56 = 2131165582;
        public static final int dp_560 = 2131165583;
        public static final int dp_58 = 2131165584;
        public static final int dp_6 = 2131165585;
        public static final int dp_60 = 2131165586;
        public static final int dp_61 = 2131165587;
        public static final int dp_62 = 2131165588;
        public static final int dp_64 = 2131165589;
        public static final int dp_65 = 2131165590;
        public static final int dp_7 = 2131165591;
        public static final int dp_70 = 2131165592;
        public static final int dp_71 = 2131165593;
        public static final int dp_75 = 2131165594;
        public static final int dp_79 = 2131165595;
        public static final int dp_8 = 2131165596;
        public static final int dp_80 = 2131165597;
        public static final int dp_86 = 2131165598;
        public static final int dp_9 = 2131165599;
        public static final int dp_90 = 2131165600;
        public static final int dp_96 = 2131165601;
        public static final int dp_inc = 2131165602;
        public static final int sp_10 = 2131166269;
        public static final int sp_11 = 2131166270;
        public static final int sp_12 = 2131166271;
        public static final int sp_13 = 2131166272;
        public static final int sp_14 = 2131166273;
        public static final int sp_15 = 2131166274;
        public static final int sp_16 = 2131166275;
        public static final int sp_17 = 2131166276;
        public static final int sp_18 = 2131166277;
        public static final int sp_2 = 2131166278;
        public static final int sp_20 = 2131166279;
        public static final int sp_22 = 2131166280;
        public static final int sp_23 = 2131166281;
        public static final int sp_24 = 2131166282;
        public static final int sp_26 = 2131166283;
        public static final int sp_27 = 2131166284;
        public static final int sp_28 = 2131166285;
        public static final int sp_29 = 2131166286;
        public static final int sp_3 = 2131166287;
        public static final int sp_30 = 2131166288;
        public static final int sp_32 = 2131166289;
        public static final int sp_36 = 2131166290;
        public static final int sp_38 = 2131166291;
        public static final int sp_4 = 2131166292;
        public static final int sp_40 = 2131166293;
        public static final int sp_42 = 2131166294;
        public static final int sp_46 = 2131166295;
        public static final int sp_5 = 2131166296;
        public static final int sp_6 = 2131166297;
        public static final int sp_66 = 2131166298;
        public static final int sp_7 = 2131166299;
        public static final int sp_8 = 2131166300;
        public static final int sp_9 = 2131166301;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int cat_left_0_1 = 2131689513;
        public static final int cat_left_0_2 = 2131689514;
        public static final int cat_left_0_3 = 2131689515;
        public static final int cat_left_0_4 = 2131689516;
        public static final int cat_left_0_5 = 2131689517;
        public static final int cat_left_style_3_0 = 2131689518;
        public static final int cat_left_style_3_1 = 2131689519;
        public static final int cat_left_style_3_2 = 2131689520;
        public static final int cat_left_style_3_3 = 2131689521;
        public static final int cat_orange_left_0_1 = 2131689522;
        public static final int cat_orange_left_0_2 = 2131689523;
        public static final int cat_orange_left_0_3 = 2131689524;
        public static final int cat_orange_left_0_4 = 2131689525;
        public static final int cat_orange_left_0_5 = 2131689526;
        public static final int cat_orange_right_0_2 = 2131689527;
        public static final int cat_orange_right_0_3 = 2131689528;
        public static final int cat_orange_right_0_4 = 2131689529;
        public static final int cat_orange_right_0_5 = 2131689530;
        public static final int cat_right_0_1 = 2131689531;
        public static final int cat_right_0_2 = 2131689532;
        public static final int cat_right_0_3 = 2131689533;
        public static final int cat_right_0_4 = 2131689534;
        public static final int cat_right_0_5 = 2131689535;
        public static final int cat_right_style_3_0 = 2131689536;
        public static final int cat_right_style_3_1 = 2131689537;
        public static final int cat_right_style_3_2 = 2131689538;
        public static final int cat_right_style_3_3 = 2131689539;
        public static final int ic_preview_pet = 2131689542;
        public static final int ic_preview_pet1 = 2131689543;
        public static final int icon_arrow = 2131689696;
        public static final int icon_book = 2131689706;
        public static final int icon_float_have = 2131689847;
        public static final int icon_float_show = 2131689848;
        public static final int icon_head_bg1 = 2131689866;
        public static final int icon_head_bg2 = 2131689867;
        public static final int icon_left_back1 = 2131689898;
        public static final int icon_lottery_1 = 2131689911;
        public static final int icon_lottery_2 = 2131689912;
        public static final int icon_lottery_3 = 2131689913;
        public static final int icon_lottery_4 = 2131689914;
        public static final int icon_lottery_5 = 2131689915;
        public static final int icon_lottery_bg = 2131689916;
        public static final int icon_lottery_bg1 = 2131689917;
        public static final int icon_lottery_light = 2131689918;
        public static final int icon_lottery_pet_nor = 2131689919;
        public static final int icon_lottery_top = 2131689920;
        public static final int icon_lottery_top1 = 2131689921;
        public static final int icon_pet_about = 2131690063;
        public static final int icon_pet_birthday = 2131690064;
        public static final int icon_pet_book_bg = 2131690065;
        public static final int icon_pet_close = 2131690066;
        public static final int icon_pet_des1 = 2131690067;
        public static final int icon_pet_des2 = 2131690068;
        public static final int icon_pet_des3 = 2131690069;
        public static final int icon_pet_des4 = 2131690070;
        public static final int icon_pet_display = 2131690071;
        public static final int icon_pet_frame = 2131690072;
        public static final int icon_pet_frame_nor = 2131690073;
        public static final int icon_pet_free = 2131690074;
        public static final int icon_pet_name = 2131690075;
        public static final int icon_pet_name_edit = 2131690076;
        public static final int icon_pet_not_obtained = 2131690077;
        public static final int icon_pre_float_def = 2131690080;
        public static final int icon_progress_bar_thumb = 2131690082;
        public static final int icon_smart_ad = 2131690123;
        public static final int icon_smart_book = 2131690125;
        public static final int icon_smart_cat1_start1 = 2131690126;
        public static final int icon_smart_cat2_start1 = 2131690127;
        public static final int icon_smart_cat2_start2 = 2131690128;
        public static final int icon_smart_cat3_start1 = 2131690129;
        public static final int icon_smart_cat3_start2 = 2131690130;
        public static final int icon_smart_close = 2131690131;
        public static final int icon_smart_complete_bg = 2131690132;
        public static final int icon_smart_complete_bg1 = 2131690133;
        public static final int icon_smart_des_bg = 2131690134;
        public static final int icon_smart_dialog_bg1 = 2131690135;
        public static final int icon_smart_done = 2131690136;
        public static final int icon_smart_done_show = 2131690137;
        public static final int icon_smart_done_vip = 2131690138;
        public static final int icon_smart_doubt = 2131690139;
        public static final int icon_smart_edit = 2131690140;
        public static final int icon_smart_feel = 2131690141;
        public static final int icon_smart_flower = 2131690142;
        public static final int icon_smart_flower_12_01 = 2131690143;
        public static final int icon_smart_flower_12_02 = 2131690144;
        public static final int icon_smart_home_left = 2131690146;
        public static final int icon_smart_home_right = 2131690147;
        public static final int icon_smart_left = 2131690148;
        public static final int icon_smart_lottery = 2131690149;
        public static final int icon_smart_off = 2131690150;
        public static final int icon_smart_on = 2131690151;
        public static final int icon_smart_permission_bg = 2131690152;
        public static final int icon_smart_pet_bg = 2131690154;
        public static final int icon_smart_pet_book_bg = 2131690155;
        public static final int icon_smart_pet_free_bg = 2131690156;
        public static final int icon_smart_pet_home_1 = 2131690157;
        public static final int icon_smart_pet_home_2 = 2131690158;
        public static final int icon_smart_pet_home_3 = 2131690159;
        public static final int icon_smart_pet_large_1 = 2131690160;
        public static final int icon_smart_pet_large_10 = 2131690161;
        public static final int icon_smart_pet_large_11 = 2131690162;
        public static final int icon_smart_pet_large_12 = 2131690163;
        public static final int icon_smart_pet_large_12_happy = 2131690164;
        public static final int icon_smart_pet_large_12_normal = 2131690165;
        public static final int icon_smart_pet_large_12_unhappy = 2131690166;
        public static final int icon_smart_pet_large_2 = 2131690167;
        public static final int icon_smart_pet_large_2_happy = 2131690168;
        public static final int icon_smart_pet_large_2_normal = 2131690169;
        public static final int icon_smart_pet_large_2_unhappy = 2131690170;
        public static final int icon_smart_pet_large_3 = 2131690171;
        public static final int icon_smart_pet_large_4 = 2131690172;
        public static final int icon_smart_pet_large_5 = 2131690173;
        public static final int icon_smart_pet_large_6 = 2131690174;
        public static final int icon_smart_pet_large_7 = 2131690175;
        public static final int icon_smart_pet_large_8 = 2131690176;
        public static final int icon_smart_pet_large_9 = 2131690177;
        public static final int icon_smart_pet_large_9_happy = 2131690178;
        public static final int icon_smart_pet_large_9_normal = 2131690179;
        public static final int icon_smart_pet_large_9_unhappy = 2131690180;
        public static final int icon_smart_pet_medium_1 = 2131690181;
        public static final int icon_smart_pet_medium_10 = 2131690182;
        public static final int icon_smart_pet_medium_11 = 2131690183;
        public static final int icon_smart_pet_medium_12 = 2131690184;
        public static final int icon_smart_pet_medium_2 = 2131690185;
        public static final int icon_smart_pet_medium_3 = 2131690186;
        public static final int icon_smart_pet_medium_4 = 2131690187;
        public static final int icon_smart_pet_medium_5 = 2131690188;
        public static final int icon_smart_pet_medium_6 = 2131690189;
        public static final int icon_smart_pet_medium_7 = 2131690190;
        public static final int icon_smart_pet_medium_8 = 2131690191;
        public static final int icon_smart_pet_medium_9 = 2131690192;
        public static final int icon_smart_pet_name = 2131690193;
        public static final int icon_smart_pet_name_bg = 2131690194;
        public static final int icon_smart_pet_name_nor = 2131690195;
        public static final int icon_smart_pet_no_bg1 = 2131690196;
        public static final int icon_smart_pet_nohave_12 = 2131690197;
        public static final int icon_smart_pet_nohave_2 = 2131690198;
        public static final int icon_smart_pet_nohave_9 = 2131690199;
        public static final int icon_smart_pet_preview_12 = 2131690200;
        public static final int icon_smart_pet_preview_2 = 2131690201;
        public static final int icon_smart_pet_preview_9 = 2131690202;
        public static final int icon_smart_pet_small_1 = 2131690203;
        public static final int icon_smart_pet_small_10 = 2131690204;
        public static final int icon_smart_pet_small_11 = 2131690205;
        public static final int icon_smart_pet_small_12 = 2131690206;
        public static final int icon_smart_pet_small_2 = 2131690207;
        public static final int icon_smart_pet_small_3 = 2131690208;
        public static final int icon_smart_pet_small_4 = 2131690209;
        public static final int icon_smart_pet_small_5 = 2131690210;
        public static final int icon_smart_pet_small_6 = 2131690211;
        public static final int icon_smart_pet_small_7 = 2131690212;
        public static final int icon_smart_pet_small_8 = 2131690213;
        public static final int icon_smart_pet_small_9 = 2131690214;
        public static final int icon_smart_pet_vip_bg = 2131690215;
        public static final int icon_smart_petinfo_bg = 2131690216;
        public static final int icon_smart_right = 2131690217;
        public static final int icon_smart_settings_bg = 2131690218;
        public static final int icon_smart_time = 2131690219;
        public static final int icon_smart_vip3 = 2131690220;
        public static final int icon_switch_close = 2131690223;
        public static final int icon_switch_open = 2131690224;
        public static final int icon_theme_close = 2131690235;
        public static final int icon_unknow_pet_large_1 = 2131690259;
        public static final int icon_unknow_pet_large_10 = 2131690260;
        public static final int icon_unknow_pet_large_11 = 2131690261;
        public static final int icon_unknow_pet_large_12 = 2131690262;
        public static final int icon_unknow_pet_large_2 = 2131690263;
        public static final int icon_unknow_pet_large_3 = 2131690264;
        public static final int icon_unknow_pet_large_4 = 2131690265;
        public static final int icon_unknow_pet_large_5 = 2131690266;
        public static final int icon_unknow_pet_large_6 = 2131690267;
        public static final int icon_unknow_pet_large_7 = 2131690268;
        public static final int icon_unknow_pet_large_8 = 2131690269;
        public static final int icon_unknow_pet_large_9 = 2131690270;
        public static final int smart_ic_add_picture = 2131691003;
        public static final int smart_ic_battery = 2131691004;
        public static final int smart_ic_blue_m_success = 2131691005;
        public static final int smart_ic_blue_success = 2131691006;
        public static final int smart_ic_cat1_pendant = 2131691007;
        public static final int smart_ic_cat2_pendant = 2131691008;
        public static final int smart_ic_cat3_pendant = 2131691009;
        public static final int smart_ic_defatle = 2131691010;
        public static final int smart_ic_music = 2131691011;
        public static final int smart_ic_music_border = 2131691012;
        public static final int smart_ic_preview_app = 2131691013;
        public static final int smart_ic_preview_bule = 2131691014;
        public static final int smart_ic_preview_chager = 2131691015;
        public static final int smart_ic_preview_music = 2131691016;
        public static final int smart_ic_preview_pet = 2131691017;
        public static final int smart_ic_preview_wechat = 2131691018;
        public static final int smart_ic_sk1_app = 2131691019;
        public static final int smart_ic_sk1_blue = 2131691020;
        public static final int smart_ic_sk1_charge = 2131691021;
        public static final int smart_ic_sk1_msg = 2131691022;
        public static final int smart_ic_sk1_music = 2131691023;
        public static final int smart_ic_sk1_pet = 2131691024;
        public static final int smart_ic_sk2_app = 2131691025;
        public static final int smart_ic_sk2_blue = 2131691026;
        public static final int smart_ic_sk2_charge = 2131691027;
        public static final int smart_ic_sk2_msg = 2131691028;
        public static final int smart_ic_sk2_music = 2131691029;
        public static final int smart_ic_sk2_pet = 2131691030;
        public static final int smart_ic_sk3_app = 2131691031;
        public static final int smart_ic_sk3_blue = 2131691032;
        public static final int smart_ic_sk3_charge = 2131691033;
        public static final int smart_ic_sk3_msg = 2131691034;
        public static final int smart_ic_sk3_music = 2131691035;
        public static final int smart_ic_sk3_pet = 2131691036;
        public static final int smart_ic_tutorial1 = 2131691037;
        public static final int smart_ic_tutorial2 = 2131691038;
        public static final int smart_ic_tutorial3 = 2131691039;
        public static final int smart_icon_home = 2131691040;
        public static final int smart_icon_minus = 2131691041;
        public static final int smart_icon_minus_def = 2131691042;
        public static final int smart_icon_music_last = 2131691043;
        public static final int smart_icon_music_next = 2131691044;
        public static final int smart_icon_music_play = 2131691045;
        public static final int smart_icon_music_suspend = 2131691046;
        public static final int smart_icon_open_bg = 2131691047;
        public static final int smart_icon_pet_bg = 2131691048;
        public static final int smart_icon_plus = 2131691049;
        public static final int smart_icon_plus_def = 2131691050;
        public static final int smart_icon_size = 2131691051;
        public static final int smart_icon_vip3 = 2131691052;
        public static final int smart_permission_size = 2131691053;
    }

    public static final class raw {
        private raw() {
        }

        public static final int smart_cat1 = 2131820560;
        public static final int smart_cat2 = 2131820561;
        public static final int smart_cat3 = 2131820562;
    }

    public static final class xml {
        private xml() {
        }

        public static final int smart_float_window = 2132082703;
    }

    public static final class font {
        private font() {
        }

        public static final int font_name = 2131296256;
        public static final int zkkl = 2131296257;
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_new_pet_info = 2131558442;
        public static final int activity_pet_info = 2131558443;
        public static final int activity_petbook = 2131558444;
        public static final int activity_petisland = 2131558445;
        public static final int activity_smart_main = 2131558451;
        public static final int adapter_app_group = 2131558459;
        public static final int adapter_app_icon = 2131558460;
        public static final int adapter_app_info = 2131558461;
        public static final int adapter_dress_layout = 2131558464;
        public static final int adapter_pet_anim_style = 2131558484;
        public static final int adapter_pet_layout = 2131558485;
        public static final int dialog_lottery_layout = 2131558602;
        public static final int dialog_permission_layout = 2131558607;
        public static final int dialog_petinfo_layout = 2131558608;
        public static final int dialog_play_layout = 2131558609;
        public static final int dialog_smart_adopt_pet = 2131558618;
        public static final int dialog_smart_tutorial = 2131558619;
        public static final int fragment_petisland = 2131558651;
        public static final int layout_box_app = 2131559141;
        public static final int layout_float_window_dafult = 2131559153;
        public static final int layout_home_preview = 2131559155;
        public static final int layout_host_app = 2131559156;
        public static final int layout_item_app = 2131559157;
        public static final int layout_item_title = 2131559158;
        public static final int layout_location_size = 2131559160;
        public static final int layout_pet_lottery_nor = 2131559162;
        public static final int layout_petinfo_layout = 2131559163;
        public static final int layout_rv_apps = 2131559165;
        public static final int layout_setting_seekbar = 2131559170;
        public static final int layout_smart_preview = 2131559171;
        public static final int layout_title = 2131559172;
        public static final int pet_float_window_large = 2131559247;
        public static final int pet_float_window_large1 = 2131559248;
        public static final int pet_float_window_small = 2131559249;
        public static final int pet_smart_pendant_window = 2131559250;
        public static final int smart_battery = 2131559280;
        public static final int smart_blue = 2131559281;
        public static final int smart_icon_app = 2131559282;
        public static final int smart_im_notify = 2131559283;
        public static final int smart_music = 2131559284;
        public static final int smart_music_small = 2131559285;
        public static final int smart_pet_walk = 2131559286;
    }

    public static final class id {
        private id() {
        }

        public static final int app_name = 2131362171;
        public static final int banner = 2131362185;
        public static final int bold = 2131362218;
        public static final int bold_italic = 2131362219;
        public static final int btn_complete = 2131362251;
        public static final int btn_vip_complete = 2131362256;
        public static final int cardView = 2131362277;
        public static final int center_horizontal = 2131362284;
        public static final int chronometer_position = 2131362298;
        public static final int circle = 2131362299;
        public static final int cl_book = 2131362309;
        public static final int cl_btm = 2131362311;
        public static final int cl_complete = 2131362313;
        public static final int cl_container = 2131362316;
        public static final int cl_dress = 2131362322;
        public static final int cl_floating = 2131362324;
        public static final int cl_host = 2131362328;
        public static final int cl_indication = 2131362329;
        public static final int cl_lottery = 2131362337;
        public static final int cl_pet_name = 2131362353;
        public static final int cl_pet_nor = 2131362354;
        public static final int cl_preview = 2131362358;
        public static final int cl_self_start = 2131362371;
        public static final int cl_stability = 2131362372;
        public static final int cl_title = 2131362384;
        public static final int cl_top = 2131362385;
        public static final int edit_name = 2131362493;
        public static final int et_name = 2131362515;
        public static final int fl_album = 2131362538;
        public static final int fl_container = 2131362542;
        public static final int fl_float = 2131362549;
        public static final int fl_icon = 2131362552;
        public static final int fl_light = 2131362554;
        public static final int fl_window = 2131362560;
        public static final int floating_line = 2131362566;
        public static final int free_line = 2131362575;
        public static final int gp_preview = 2131362591;
        public static final int include_size = 2131362764;
        public static final int include_title = 2131362767;
        public static final int italic = 2131362773;
        public static final int iv_app_icon = 2131362799;
        public static final int iv_back = 2131362801;
        public static final int iv_battery = 2131362803;
        public static final int iv_bg = 2131362811;
        public static final int iv_blue_icon = 2131362816;
        public static final int iv_blue_suc = 2131362817;
        public static final int iv_book = 2131362820;
        public static final int iv_cat = 2131362823;
        public static final int iv_cat_pendant = 2131362824;
        public static final int iv_cb = 2131362825;
        public static final int iv_close = 2131362828;
        public static final int iv_close1 = 2131362829;
        public static final int iv_current_app_image = 2131362833;
        public static final int iv_display = 2131362840;
        public static final int iv_edit = 2131362841;
        public static final int iv_flame = 2131362854;
        public static final int iv_float_pet = 2131362856;
        public static final int iv_flower = 2131362857;
        public static final int iv_icon = 2131362875;
        public static final int iv_icon_add = 2131362878;
        public static final int iv_icon_sub = 2131362880;
        public static final int iv_indicator1 = 2131362884;
        public static final int iv_indicator2 = 2131362885;
        public static final int iv_indicator3 = 2131362886;
        public static final int iv_last = 2131362889;
        public static final int iv_left = 2131362890;
        public static final int iv_light = 2131362892;
        public static final int iv_lottery = 2131362896;
        public static final int iv_music = 2131362901;
        public static final int iv_music_border = 2131362902;
        public static final int iv_music_icon = 2131362903;
        public static final int iv_next = 2131362904;
        public static final int iv_next_page = 2131362905;
        public static final int iv_pet = 2131362910;
        public static final int iv_pet_bg = 2131362911;
        public static final int iv_pet_des = 2131362912;
        public static final int iv_pet_preview = 2131362913;
        public static final int iv_play = 2131362923;
        public static final int iv_pre_close = 2131362930;
        public static final int iv_pre_float = 2131362931;
        public static final int iv_preview = 2131362934;
        public static final int iv_preview_pet = 2131362938;
        public static final int iv_previous_page = 2131362939;
        public static final int iv_right = 2131362949;
        public static final int iv_round = 2131362951;
        public static final int iv_top = 2131362983;
        public static final int iv_vip = 2131362985;
        public static final int line_stab = 2131364060;
        public static final int ll_again = 2131364102;
        public static final int ll_box_des = 2131364108;
        public static final int ll_container = 2131364111;
        public static final int ll_select_app = 2131364140;
        public static final int ll_setting = 2131364142;
        public static final int normal = 2131364286;
        public static final int notify_line = 2131364293;
        public static final int oval = 2131364308;
        public static final int pet_anim = 2131364324;
        public static final int progress_bar = 2131364337;
        public static final int riv_item = 2131364387;
        public static final int round = 2131364400;
        public static final int rv = 2131364406;
        public static final int rv_allow_app = 2131364407;
        public static final int rv_app = 2131364408;
        public static final int rv_apps = 2131364409;
        public static final int rv_box_icon = 2131364413;
        public static final int rv_dress = 2131364415;
        public static final int rv_local_apps = 2131364419;
        public static final int rv_sk = 2131364429;
        public static final int scroll = 2131364451;
        public static final int self_start_line = 2131364475;
        public static final int smart_pet_walk = 2131364490;
        public static final int smart_sk_size = 2131364491;
        public static final int smart_width_size = 2131364492;
        public static final int smart_x_offset = 2131364493;
        public static final int smart_y_offset = 2131364494;
        public static final int srv_style = 2131364521;
        public static final int start = 2131364528;
        public static final int switcher = 2131364550;
        public static final int text = 2131364586;
        public static final int tv_about = 2131364910;
        public static final int tv_ac1 = 2131364911;
        public static final int tv_ac2 = 2131364912;
        public static final int tv_app_des = 2131364918;
        public static final int tv_art_name = 2131364926;
        public static final int tv_battery = 2131364929;
        public static final int tv_battery_item1 = 2131364930;
        public static final int tv_battery_item2 = 2131364931;
        public static final int tv_battery_start = 2131364932;
        public static final int tv_birthday = 2131364934;
        public static final int tv_blue_item1 = 2131364935;
        public static final int tv_blue_item2 = 2131364936;
        public static final int tv_blue_name = 2131364937;
        public static final int tv_blue_start = 2131364938;
        public static final int tv_book = 2131364940;
        public static final int tv_box_des = 2131364942;
        public static final int tv_box_icon = 2131364943;
        public static final int tv_cancel = 2131364947;
        public static final int tv_close_smart = 2131364956;
        public static final int tv_complete = 2131364957;
        public static final int tv_current_app_name = 2131364967;
        public static final int tv_day = 2131364976;
        public static final int tv_desc = 2131364984;
        public static final int tv_dress_title = 2131364987;
        public static final int tv_duration = 2131364988;
        public static final int tv_float = 2131364997;
        public static final int tv_floating_action = 2131364998;
        public static final int tv_floating_item = 2131364999;
        public static final int tv_floating_item1 = 2131365000;
        public static final int tv_floating_item2 = 2131365001;
        public static final int tv_floating_stability = 2131365002;
        public static final int tv_floating_start = 2131365003;
        public static final int tv_free_item1 = 2131365005;
        public static final int tv_free_item2 = 2131365006;
        public static final int tv_free_start = 2131365007;
        public static final int tv_hide_more = 2131365016;
        public static final int tv_host_des = 2131365018;
        public static final int tv_icon_count = 2131365021;
        public static final int tv_index = 2131365022;
        public static final int tv_item1 = 2131365030;
        public static final int tv_item2 = 2131365031;
        public static final int tv_item3 = 2131365032;
        public static final int tv_label = 2131365036;
        public static final int tv_local_bangs = 2131365042;
        public static final int tv_local_convent = 2131365043;
        public static final int tv_local_des = 2131365044;
        public static final int tv_lottery = 2131365049;
        public static final int tv_music = 2131365075;
        public static final int tv_music_name = 2131365076;
        public static final int tv_my_skill = 2131365077;
        public static final int tv_name = 2131365078;
        public static final int tv_notify_item = 2131365086;
        public static final int tv_notify_item1 = 2131365087;
        public static final int tv_notify_item2 = 2131365088;
        public static final int tv_notify_start = 2131365089;
        public static final int tv_open_smart = 2131365093;
        public static final int tv_open_smart1 = 2131365094;
        public static final int tv_permission_setting = 2131365101;
        public static final int tv_pet_island = 2131365103;
        public static final int tv_pet_island_des = 2131365104;
        public static final int tv_pet_name = 2131365105;
        public static final int tv_preview_title = 2131365114;
        public static final int tv_preview_title1 = 2131365115;
        public static final int tv_right = 2131365129;
        public static final int tv_save = 2131365131;
        public static final int tv_seek_bar = 2131365135;
        public static final int tv_self_start_item1 = 2131365139;
        public static final int tv_self_start_item1_title = 2131365140;
        public static final int tv_self_start_item2 = 2131365141;
        public static final int tv_self_start_start = 2131365142;
        public static final int tv_shadow = 2131365144;
        public static final int tv_show_more = 2131365145;
        public static final int tv_size_setting = 2131365146;
        public static final int tv_sk_title = 2131365147;
        public static final int tv_skip = 2131365148;
        public static final int tv_start_float = 2131365153;
        public static final int tv_subtitle = 2131365167;
        public static final int tv_subtitle1 = 2131365168;
        public static final int tv_title = 2131365199;
        public static final int tv_tutorial = 2131365212;
        public static final int tv_type = 2131365213;
        public static final int view_line = 2131365310;
        public static final int viewpager = 2131365320;
        public static final int vw_nor = 2131365325;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int anim_ring_pet = 2131230806;
        public static final int gradient_frame_white = 2131231029;
        public static final int layer_list_background_trasparent = 2131231521;
        public static final int layer_list_bg_top_frame_2 = 2131231522;
        public static final int layer_list_music_progress_bar = 2131231523;
        public static final int ratingbar_bg = 2131231677;
        public static final int selector_icon_bg = 2131231688;
        public static final int selector_icon_red_bg = 2131231689;
        public static final int selector_indication = 2131231690;
        public static final int selector_level = 2131231691;
        public static final int selector_local_sel = 2131231693;
        public static final int selector_local_txt_sel = 2131231694;
        public static final int selector_pet = 2131231695;
        public static final int selector_pet_name = 2131231696;
        public static final int selector_pet_style = 2131231697;
        public static final int selector_switch_track = 2131231699;
        public static final int selector_switch_track1 = 2131231700;
        public static final int shape_circle_white = 2131231705;
        public static final int shape_dash_line = 2131231706;
        public static final int shape_layer_list_day = 2131231712;
        public static final int shape_layer_list_pet = 2131231716;
        public static final int shape_layer_list_radius_frame_15 = 2131231717;
        public static final int shape_radius_15 = 2131231722;
        public static final int shape_radius_black_40 = 2131231726;
        public static final int shape_radius_black_tran = 2131231730;
        public static final int shape_radius_black_tran_13 = 2131231731;
        public static final int shape_radius_black_tran_7 = 2131231732;
        public static final int shape_radius_frame = 2131231737;
        public static final int shape_radius_frame_14 = 2131231740;
        public static final int shape_radius_frame_15_tran = 2131231741;
        public static final int shape_radius_frame_21 = 2131231742;
        public static final int shape_radius_frame_21_sel = 2131231743;
        public static final int shape_radius_frame_23 = 2131231744;
        public static final int shape_radius_frame_6_tran = 2131231747;
        public static final int shape_radius_frame_btm = 2131231748;
        public static final int shape_radius_frame_gray_36 = 2131231749;
        public static final int shape_radius_frame_red_6 = 2131231756;
        public static final int shape_radius_frame_white_18 = 2131231760;
        public static final int shape_radius_gray_14 = 2131231764;
        public static final int shape_radius_gray_20 = 2131231765;
        public static final int shape_radius_indicator_nor = 2131231767;
        public static final int shape_radius_indicator_sel = 2131231768;
        public static final int shape_radius_pink_6 = 2131231774;
        public static final int shape_radius_red_40 = 2131231776;
        public static final int shape_radius_white_15 = 2131231780;
        public static final int shape_radius_white_16 = 2131231781;
        public static final int smart_divider_horizontal = 2131231884;
    }
}
