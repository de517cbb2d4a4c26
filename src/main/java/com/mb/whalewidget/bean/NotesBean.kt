package com.mb.whalewidget.bean

/** A to-do / note widget's lines and date; the lines are edited in place. */
data class NotesBean(
    val id: Int = 0,
    var date: String = "",
    var textColor: Int = 0,
    val list: MutableList<String> = mutableListOf(),
)
