package com.mb.whalewidget.bean

import android.graphics.Bitmap
import android.graphics.BitmapFactory

/** The photo files of a photo widget. */
data class PhotoWallBean(val id: Int = 0, var filePaths: List<String> = emptyList()) {
    /** The photos that decode, for the per-type providers that show bitmaps. */
    val photos: List<Bitmap> get() = filePaths.mapNotNull { BitmapFactory.decodeFile(it) }
}
