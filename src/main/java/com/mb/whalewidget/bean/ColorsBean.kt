package com.mb.whalewidget.bean

/** A selectable colour or image resource; selRes and name are set for the membership benefits. */
data class ColorsBean(
    val color: Int,
    var isSelect: Boolean,
    val selRes: Int = 0,
    val name: String = "",
)
