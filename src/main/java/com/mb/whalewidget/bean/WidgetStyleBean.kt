package com.mb.whalewidget.bean

/**
 * The style the per-type widget providers (widgets/provider) read for a catalog id: text colour,
 * background and border, each a resource id or null.
 */
data class WidgetStyleBean(val textColor: Int?, val bgColor: Int?, val bgBorder: Int?)
