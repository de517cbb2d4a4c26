package com.mb.qqhelper;

public final class R {
    public static final class anim {
        public static final int translucent_enter = 2130772108;
        public static final int translucent_exit = 2130772109;

        private anim() {}
    }

    public static final class string {
        public static final int app_name = 2131886201;

        private string() {}
    }

    public static final class style {
        public static final int AnimationTranslucent = 2131951627;
        public static final int Transparent = 2131952451;

        private style() {}
    }
}
