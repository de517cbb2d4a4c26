package com.mb.banner;

public final class R {
    public static final class attr {
        public static final int autoPlaying = 2130968681;
        public static final int blIndicatorGravity = 2130968750;
        public static final int blIndicatorMarginBottom = 2130968751;
        public static final int blIndicatorMarginLeft = 2130968752;
        public static final int blIndicatorMarginRight = 2130968753;
        public static final int blIndicatorMarginTop = 2130968754;
        public static final int blIndicatorSelectedColor = 2130968755;
        public static final int blIndicatorSize = 2130968756;
        public static final int blIndicatorSpace = 2130968757;
        public static final int blIndicatorUnselectedColor = 2130968758;
        public static final int centerScale = 2130968915;
        public static final int childHeight = 2130968933;
        public static final int childIsCircle = 2130968934;
        public static final int childMargin = 2130968935;
        public static final int childWidth = 2130968936;
        public static final int indicatorGravity = 2130969376;
        public static final int indicatorMarginBottom = 2130969378;
        public static final int indicatorMarginLeft = 2130969379;
        public static final int indicatorMarginRight = 2130969380;
        public static final int indicatorSelectedSrc = 2130969381;
        public static final int indicatorSpace = 2130969383;
        public static final int indicatorUnselectedSrc = 2130969384;
        public static final int indicator_childHeight = 2130969388;
        public static final int indicator_childMargin = 2130969389;
        public static final int indicator_childWidth = 2130969390;
        public static final int indicator_isCircle = 2130969392;
        public static final int indicator_isDisplay = 2130969393;
        public static final int indicator_marginBottom = 2130969399;
        public static final int indicator_marginTop = 2130969400;
        public static final int indicator_normalColor = 2130969401;
        public static final int indicator_selectColor = 2130969403;
        public static final int interval = 2130969413;
        public static final int itemSpace = 2130969438;
        public static final int layout_id = 2130969691;
        public static final int moveSpeed = 2130969968;
        public static final int normalColor = 2130970031;
        public static final int orientation = 2130970041;
        public static final int page_background = 2130970052;
        public static final int page_colCount = 2130970053;
        public static final int page_imgHeight = 2130970054;
        public static final int page_imgTextMargin = 2130970055;
        public static final int page_imgWidth = 2130970056;
        public static final int page_rowCount = 2130970057;
        public static final int page_textColor = 2130970060;
        public static final int page_textSize = 2130970061;
        public static final int page_verticalSpacing = 2130970062;
        public static final int pager_marginBottom = 2130970063;
        public static final int pager_marginTop = 2130970064;
        public static final int selectColor = 2130970435;
        public static final int showIndicator = 2130970455;

        private attr() {
        }
    }

    public static final class id {
        public static final int center = 2131362281;
        public static final int flex_layout = 2131362562;
        public static final int horizontal = 2131362621;
        public static final int icon_rv = 2131362698;
        public static final int iv_preview = 2131362934;
        public static final int left = 2131364052;
        public static final int ll_layout = 2131364124;
        public static final int right = 2131364381;
        public static final int scv_indiacator = 2131364456;
        public static final int tv_des = 2131364982;
        public static final int tv_settings = 2131365143;
        public static final int vertical = 2131365301;

        private id() {
        }
    }

    public static final class layout {
        public static final int gridpager_item = 2131558660;
        public static final int gridpager_item_layout = 2131558661;
        public static final int gridpager_layout = 2131558662;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131886201;

        private string() {
        }
    }

    public static final class styleable {
        public static final int BannerLayout_autoPlaying = 0x00000000;
        public static final int BannerLayout_blIndicatorGravity = 0x00000001;
        public static final int BannerLayout_blIndicatorMarginBottom = 0x00000002;
        public static final int BannerLayout_blIndicatorMarginLeft = 0x00000003;
        public static final int BannerLayout_blIndicatorMarginRight = 0x00000004;
        public static final int BannerLayout_blIndicatorMarginTop = 0x00000005;
        public static final int BannerLayout_blIndicatorSelectedColor = 0x00000006;
        public static final int BannerLayout_blIndicatorSize = 0x00000007;
        public static final int BannerLayout_blIndicatorSpace = 0x00000008;
        public static final int BannerLayout_blIndicatorUnselectedColor = 0x00000009;
        public static final int BannerLayout_bl_autoPlaying = 0x0000000a;
        public static final int BannerLayout_bl_centerScale = 0x0000000b;
        public static final int BannerLayout_bl_indicatorGravity = 0x0000000c;
        public static final int BannerLayout_bl_indicatorMarginBottom = 0x0000000d;
        public static final int BannerLayout_bl_indicatorMarginLeft = 0x0000000e;
        public static final int BannerLayout_bl_indicatorMarginRight = 0x0000000f;
        public static final int BannerLayout_bl_indicatorSelectedColor = 0x00000010;
        public static final int BannerLayout_bl_indicatorSelectedSrc = 0x00000011;
        public static final int BannerLayout_bl_indicatorSize = 0x00000012;
        public static final int BannerLayout_bl_indicatorSpace = 0x00000013;
        public static final int BannerLayout_bl_indicatorUnselectedColor = 0x00000014;
        public static final int BannerLayout_bl_indicatorUnselectedSrc = 0x00000015;
        public static final int BannerLayout_bl_interval = 0x00000016;
        public static final int BannerLayout_bl_itemSpace = 0x00000017;
        public static final int BannerLayout_bl_moveSpeed = 0x00000018;
        public static final int BannerLayout_bl_orientation = 0x00000019;
        public static final int BannerLayout_bl_showIndicator = 0x0000001a;
        public static final int BannerLayout_centerScale = 0x0000001b;
        public static final int BannerLayout_interval = 0x0000001c;
        public static final int BannerLayout_itemSpace = 0x0000001d;
        public static final int BannerLayout_moveSpeed = 0x0000001e;
        public static final int BannerLayout_orientation = 0x0000001f;
        public static final int BannerLayout_showIndicator = 0x00000020;
        public static final int GridViewPager_indicator_childHeight = 0x00000000;
        public static final int GridViewPager_indicator_childMargin = 0x00000001;
        public static final int GridViewPager_indicator_childWidth = 0x00000002;
        public static final int GridViewPager_indicator_isCircle = 0x00000003;
        public static final int GridViewPager_indicator_isDisplay = 0x00000004;
        public static final int GridViewPager_indicator_marginBottom = 0x00000005;
        public static final int GridViewPager_indicator_marginTop = 0x00000006;
        public static final int GridViewPager_indicator_normalColor = 0x00000007;
        public static final int GridViewPager_indicator_selectColor = 0x00000008;
        public static final int GridViewPager_layout_id = 0x00000009;
        public static final int GridViewPager_page_background = 0x0000000a;
        public static final int GridViewPager_page_colCount = 0x0000000b;
        public static final int GridViewPager_page_imgHeight = 0x0000000c;
        public static final int GridViewPager_page_imgTextMargin = 0x0000000d;
        public static final int GridViewPager_page_imgWidth = 0x0000000e;
        public static final int GridViewPager_page_rowCount = 0x0000000f;
        public static final int GridViewPager_page_textColor = 0x00000010;
        public static final int GridViewPager_page_textSize = 0x00000011;
        public static final int GridViewPager_page_verticalSpacing = 0x00000012;
        public static final int GridViewPager_pager_marginBottom = 0x00000013;
        public static final int GridViewPager_pager_marginTop = 0x00000014;
        public static final int IndicatorViewForGridPage_childHeight = 0x00000000;
        public static final int IndicatorViewForGridPage_childIsCircle = 0x00000001;
        public static final int IndicatorViewForGridPage_childMargin = 0x00000002;
        public static final int IndicatorViewForGridPage_childWidth = 0x00000003;
        public static final int IndicatorViewForGridPage_normalColor = 0x00000004;
        public static final int IndicatorViewForGridPage_selectColor = 0x00000005;
        public static final int RecyclerViewBannerBase_autoPlaying = 0x00000000;
        public static final int RecyclerViewBannerBase_indicatorGravity = 0x00000001;
        public static final int RecyclerViewBannerBase_indicatorMarginBottom = 0x00000002;
        public static final int RecyclerViewBannerBase_indicatorMarginLeft = 0x00000003;
        public static final int RecyclerViewBannerBase_indicatorMarginRight = 0x00000004;
        public static final int RecyclerViewBannerBase_indicatorSelectedSrc = 0x00000005;
        public static final int RecyclerViewBannerBase_indicatorSpace = 0x00000006;
        public static final int RecyclerViewBannerBase_indicatorUnselectedSrc = 0x00000007;
        public static final int RecyclerViewBannerBase_interval = 0x00000008;
        public static final int RecyclerViewBannerBase_orientation = 0x00000009;
        public static final int RecyclerViewBannerBase_rvbb_autoPlaying = 0x0000000a;
        public static final int RecyclerViewBannerBase_rvbb_indicatorGravity = 0x0000000b;
        public static final int RecyclerViewBannerBase_rvbb_indicatorMarginBottom = 0x0000000c;
        public static final int RecyclerViewBannerBase_rvbb_indicatorMarginLeft = 0x0000000d;
        public static final int RecyclerViewBannerBase_rvbb_indicatorMarginRight = 0x0000000e;
        public static final int RecyclerViewBannerBase_rvbb_indicatorSelectedColor = 0x0000000f;
        public static final int RecyclerViewBannerBase_rvbb_indicatorSelectedSrc = 0x00000010;
        public static final int RecyclerViewBannerBase_rvbb_indicatorSize = 0x00000011;
        public static final int RecyclerViewBannerBase_rvbb_indicatorSpace = 0x00000012;
        public static final int RecyclerViewBannerBase_rvbb_indicatorUnselectedColor = 0x00000013;
        public static final int RecyclerViewBannerBase_rvbb_indicatorUnselectedSrc = 0x00000014;
        public static final int RecyclerViewBannerBase_rvbb_interval = 0x00000015;
        public static final int RecyclerViewBannerBase_rvbb_orientation = 0x00000016;
        public static final int RecyclerViewBannerBase_rvbb_showIndicator = 0x00000017;
        public static final int RecyclerViewBannerBase_showIndicator = 0x00000018;
        public static final int[] BannerLayout = {
                2130968681, 2130968750, 2130968751, 2130968752,
                2130968753, 2130968754, 2130968755, 2130968756,
                2130968757, 2130968758, 2130968759, 2130968760,
                2130968761, 2130968762, 2130968763, 2130968764,
                2130968765, 2130968766, 2130968767, 2130968768,
                2130968769, 2130968770, 2130968771, 2130968772,
                2130968773, 2130968774, 2130968775, 2130968915,
                2130969413, 2130969438, 2130969968, 2130970041,
                2130970455
        };
        public static final int[] GridViewPager = {
                2130969388, 2130969389, 2130969390, 2130969392,
                2130969393, 2130969399, 2130969400, 2130969401,
                2130969403, 2130969691, 2130970052, 2130970053,
                2130970054, 2130970055, 2130970056, 2130970057,
                2130970060, 2130970061, 2130970062, 2130970063,
                2130970064
        };
        public static final int[] IndicatorViewForGridPage = {
                2130968933, 2130968934, 2130968935, 2130968936,
                2130970031, 2130970435
        };
        public static final int[] RecyclerViewBannerBase = {
                2130968681, 2130969376, 2130969378, 2130969379,
                2130969380, 2130969381, 2130969383, 2130969384,
                2130969413, 2130970041, 2130970198, 2130970199,
                2130970200, 2130970201, 2130970202, 2130970203,
                2130970204, 2130970205, 2130970206, 2130970207,
                2130970208, 2130970209, 2130970210, 2130970211,
                2130970455
        };

        private styleable() {
        }
    }
}
