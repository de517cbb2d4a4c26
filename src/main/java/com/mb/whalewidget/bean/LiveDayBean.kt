package com.mb.whalewidget.bean

/** An anniversary / countdown: its title, date text ("a;b;c" for several) and two lines. */
data class LiveDayBean(
    val id: Int = 0,
    var title: String = "",
    var date: String = "",
    var sub1: String? = null,
    var sub2: String? = null,
)
