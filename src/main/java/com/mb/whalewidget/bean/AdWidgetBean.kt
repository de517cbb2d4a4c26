package com.mb.whalewidget.bean

/** Whether an ad was shown for a saved widget; kept as JSON under "isAdShow". */
data class AdWidgetBean(val widgetId: Int = 0, val isAdShow: Boolean = false)
