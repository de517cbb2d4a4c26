package com.mb.whalewidget.bean

/** Preview images of super-large widgets (server "getSuperWidget"); widgets lists catalog ids. */
data class SuperWidgetBean(
    val widgets: String = "",
    val wallpaperUrl: String = "",
    val previewUrl: String = "",
    val previewUrl2: String = "",
)
