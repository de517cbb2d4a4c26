package com.mb.whalewidget.bean

import android.graphics.Bitmap

/** A cell of a DIY theme page: type 1 is an app icon, the others widgets of a size. */
data class DIYThemeBean(
    val id: Int,
    val path: String,
    val name: String,
    val packageName: String,
    val type: Int,
    val columnSpan: Int,
    val rowSpan: Int,
    var isChecked: Boolean,
) {
    /** The loaded icon, kept for the shortcut. */
    var iconBmp: Bitmap? = null
}
