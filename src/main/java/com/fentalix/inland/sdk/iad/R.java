package com.fentalix.inland.sdk.iad;

public final class R {
    public R() {
    }

    public static final class drawable {
        public static final int iad_load_img = 2131231066;
        public static final int iad_loading = 2131231067;
        public static final int iad_close_icon = 2131231032;
        public static final int iad_dislike_popup_bg = 2131231043;

        private drawable() {
        }
    }

    public static final class id {
        public static final int iad_x2c_rootview_width = 2131362694;
        public static final int iad_x2c_rootview_height = 2131362693;
        public static final int iad_i_iv_dislike = 2131362658;
        public static final int iad_layout_element = 2131362682;

        private id() {
        }
    }
}
