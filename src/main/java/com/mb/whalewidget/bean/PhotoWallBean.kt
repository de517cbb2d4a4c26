package com.mb.whalewidget.bean

/** The photo files of a photo widget. */
data class PhotoWallBean(val id: Int = 0, val filePaths: List<String> = emptyList())
