package com.mb.whalewidget.bean

/** One cell of a month grid; 0/0/0 is a blank cell before the 1st. */
data class CalendarBean(val year: Int, val month: Int, val day: Int)
