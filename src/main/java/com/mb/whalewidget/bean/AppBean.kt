package com.mb.whalewidget.bean

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

/** A desktop-icon cell of a DIY theme, queued for a pinned shortcut. */
data class AppBean(
    val id: Long = 0,
    val appName: String? = null,
    val packageName: String = "",
    val path: String? = null,
    val icon: Drawable? = null,
    val iconBmp: Bitmap? = null,
    var isChecked: Boolean = false,
)
