package com.mb.whalewidget.bean

/** A theme category (server "getTopicCategoryList"). */
data class ThemeTagBean(val id: Int = 0, val categoryName: String = "")
