package com.mb.whalewidget.bean

/** A catalog widget's default background and text colour; type says what defaultBg is. */
data class DraftBgBean(val id: Int, val defaultBg: Int, val defaultTextColor: Int, val type: Int)
