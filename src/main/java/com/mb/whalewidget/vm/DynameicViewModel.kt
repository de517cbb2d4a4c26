/*
 * Holds fixed option lists for a widget editor: styles for widget ids 25021 (four entries) and
 * 25031 (five entries), plus background, font color and border choices. Each StylesBean pairs a
 * widget id and style number with two mipmap images, and in both style lists only the first entry
 * passes true as its last argument. The ColorsBean lists mix kinds of ids: backgrounds and borders
 * hold R.mipmap ids, while font colors hold R.color ids, so each list needs the matching resource
 * lookup. Every list is built once per ViewModel instance, and nothing is loaded at runtime.
 */
package com.mb.whalewidget.vm

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import com.obleria.baseframe.base.BaseViewModel
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.ColorsBean
import com.mb.whalewidget.bean.StylesBean

/**
 * Owns no LiveData and makes no requests; all its state is the read-only lists below, created when
 * the ViewModel is constructed.
 */
class DynameicViewModel(app: Application) : BaseViewModel(app) {
    /**
     * Left empty because the lists do not depend on an owner: they are filled at construction,
     * before any lifecycle owner exists.
     */
    override fun onOwnerCreate(lifecycleOwner: LifecycleOwner) {
    }

    //25021 支持的样式
    val styles25021 = listOf(
        StylesBean(
            25021,
            1,
            R.mipmap.icon_widget_little_sun_close_style1,
            R.mipmap.icon_widget_little_sun_bg_style1,
            true
        ),
        StylesBean(
            25021,
            2,
            R.mipmap.icon_widget_little_sun_close_style2,
            R.mipmap.icon_widget_little_sun_bg_style2,
            false
        ),
        StylesBean(
            25021,
            3,
            R.mipmap.icon_widget_little_sun_close_style3,
            R.mipmap.icon_widget_little_sun_bg_style3,
            false
        ),
        StylesBean(
            25021,
            4,
            R.mipmap.icon_widget_little_sun_close_style4,
            R.mipmap.icon_widget_little_sun_bg_style4,
            false
        )
    );

    //25031 支持的样式
    val styles25031 = listOf(
        StylesBean(
            25031,
            1,
            R.mipmap.icon_widget_25031_type1_11,
            R.mipmap.icon_widget_25031_bg1_type_1,
            true
        ),
        StylesBean(
            25031,
            2,
            R.mipmap.icon_widget_25031_type2_11,
            R.mipmap.icon_widget_25031_bg2_type_1,
            false
        ),
        StylesBean(
            25031,
            3,
            R.mipmap.icon_widget_25031_type3_13,
            R.mipmap.icon_widget_25031_bg3_type_1,
            false
        ),
        StylesBean(
            25031,
            4,
            R.mipmap.icon_widget_25031_type4_12,
            R.mipmap.icon_widget_25031_bg4_type_1,
            false
        ),
        StylesBean(
            25031,
            5,
            R.mipmap.icon_widget_25031_type5_9,
            R.mipmap.icon_widget_25031_bg5_type_1,
            false
        )
    );

    /**
     * Thirty entries, all built with false. The literals 0 and -1 come first, then the 28 images
     * bg_00 to bg_27 in order, so bg_N sits at index N+2 (for example, bg_05 is at index 7). Code
     * that maps a position to an image has to treat the first two entries apart, since they are
     * not R.mipmap references.
     */
    val bgColors = listOf(
        ColorsBean(0, false),
        ColorsBean(-1, false),
        ColorsBean(R.mipmap.bg_00, false),
        ColorsBean(R.mipmap.bg_01, false),
        ColorsBean(R.mipmap.bg_02, false),
        ColorsBean(R.mipmap.bg_03, false),
        ColorsBean(R.mipmap.bg_04, false),
        ColorsBean(R.mipmap.bg_05, false),
        ColorsBean(R.mipmap.bg_06, false),
        ColorsBean(R.mipmap.bg_07, false),
        ColorsBean(R.mipmap.bg_08, false),
        ColorsBean(R.mipmap.bg_09, false),
        ColorsBean(R.mipmap.bg_10, false),
        ColorsBean(R.mipmap.bg_11, false),
        ColorsBean(R.mipmap.bg_12, false),
        ColorsBean(R.mipmap.bg_13, false),
        ColorsBean(R.mipmap.bg_14, false),
        ColorsBean(R.mipmap.bg_15, false),
        ColorsBean(R.mipmap.bg_16, false),
        ColorsBean(R.mipmap.bg_17, false),
        ColorsBean(R.mipmap.bg_18, false),
        ColorsBean(R.mipmap.bg_19, false),
        ColorsBean(R.mipmap.bg_20, false),
        ColorsBean(R.mipmap.bg_21, false),
        ColorsBean(R.mipmap.bg_22, false),
        ColorsBean(R.mipmap.bg_23, false),
        ColorsBean(R.mipmap.bg_24, false),
        ColorsBean(R.mipmap.bg_25, false),
        ColorsBean(R.mipmap.bg_26, false),
        ColorsBean(R.mipmap.bg_27, false),
    )

    /**
     * Twenty entries: the literal -1 first, then 19 R.color ids, so index 3 is color_F9DD70. These
     * are resource ids, not ARGB values, and must go through a color lookup before use.
     */
    val fontColors = listOf(
        ColorsBean(-1, false),
        ColorsBean(R.color.font_black, false),
        ColorsBean(R.color.font_gray, false),
        ColorsBean(R.color.color_F9DD70, false),
        ColorsBean(R.color.color_0090FF, false),
        ColorsBean(R.color.color_eb5042, false),
        ColorsBean(R.color.color_f07271, false),
        ColorsBean(R.color.color_ec855a, false),
        ColorsBean(R.color.color_955535, false),
        ColorsBean(R.color.color_f2a73c, false),
        ColorsBean(R.color.color_efe9d6, false),
        ColorsBean(R.color.color_fab827, false),
        ColorsBean(R.color.color_bedcfa, false),
        ColorsBean(R.color.color_949cdf, false),
        ColorsBean(R.color.color_a685e2, false),
        ColorsBean(R.color.color_61b15a, false),
        ColorsBean(R.color.color_adce74, false),
        ColorsBean(R.color.color_f7f7f7, false),
        ColorsBean(R.color.color_757575, false),
        ColorsBean(R.color.color_323e3e, false),

        )


    /**
     * Thirteen entries. The first passes an extra third argument of 0, while the others use the
     * two-argument form. After it come the six icon_border_new images and then the six icon_border
     * images, so index 7 is icon_border1.
     */
    val borderColors = listOf(
        ColorsBean(0, false, 0, ),
        ColorsBean(R.mipmap.icon_border_new_01, false),
        ColorsBean(R.mipmap.icon_border_new_02, false),
        ColorsBean(R.mipmap.icon_border_new_03, false),
        ColorsBean(R.mipmap.icon_border_new_04, false),
        ColorsBean(R.mipmap.icon_border_new_05, false),
        ColorsBean(R.mipmap.icon_border_new_06, false),
        ColorsBean(R.mipmap.icon_border1, false),
        ColorsBean(R.mipmap.icon_border2, false),
        ColorsBean(R.mipmap.icon_border3, false),
        ColorsBean(R.mipmap.icon_border4, false),
        ColorsBean(R.mipmap.icon_border5, false),
        ColorsBean(R.mipmap.icon_border6, false),

        )
}
