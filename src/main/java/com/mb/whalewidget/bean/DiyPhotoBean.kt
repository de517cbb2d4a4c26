package com.mb.whalewidget.bean

/** A picked photo of a DIY wallpaper; lists of these are passed on as JSON. */
data class DiyPhotoBean(var picPath: String = "", var isChecked: Boolean = false)
