package com.mb.whalewidget.bean

/** A widget of a theme: its preview image and catalog entry. */
data class ThemeWidgetConfigBean(
    val imgUrl: String,
    val innerId: Int,
    val layoutId: Int,
    val itemType: Int,
    val title: String,
)
