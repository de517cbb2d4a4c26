package com.mb.whalewidget.bean

/** A tab of the theme screens. */
data class ThemeTabBean(val id: Int, val name: String)
