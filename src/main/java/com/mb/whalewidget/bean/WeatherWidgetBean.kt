package com.mb.whalewidget.bean

/** A weather widget's city and last weather. */
data class WeatherWidgetBean(
    val id: Int = 0,
    val adcode: CitysBean.Adcode? = null,
    val weather: WeatherBean = WeatherBean(),
)
