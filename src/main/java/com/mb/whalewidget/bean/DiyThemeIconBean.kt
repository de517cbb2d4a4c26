package com.mb.whalewidget.bean

/** An icon of a DIY theme: the app it opens and its picture. */
data class DiyThemeIconBean(
    val id: Int,
    var name: String,
    var packName: String,
    var picPath: String,
    var isChecked: Boolean,
) {
    var isSelected: Boolean = false

    var isEdit: Boolean = false
}
