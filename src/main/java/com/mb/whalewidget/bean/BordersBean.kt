package com.mb.whalewidget.bean

/** One widget border style: its image for each widget size. */
data class BordersBean(val small: Int, val medium: Int, val large: Int)
