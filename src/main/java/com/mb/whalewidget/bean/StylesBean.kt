package com.mb.whalewidget.bean

/** A style choice: up to three images (resId, style, bgRes) and, for apps, name and package. */
data class StylesBean(
    val id: Int,
    val resId: Int,
    val style: Int,
    val bgRes: Int,
    var isSelect: Boolean,
    val name: String = "",
    val param: String = "",
) {
    /** The image a style grid shows. */
    val image: Int get() = resId
}
