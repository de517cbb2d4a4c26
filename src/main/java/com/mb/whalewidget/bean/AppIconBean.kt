package com.mb.whalewidget.bean

/** One icon URL of the smart island's app icons (server "getIconAppConfig"). */
data class AppIconBean(val icon: String = "")
