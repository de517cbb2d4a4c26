package com.mb.whalewidget.bean

/** A tab of the quick-launch widget: its apps, each with the style image it shows. */
data class QuickAppBean(
    val id: Int = 0,
    var name: String = "",
    var itemNumber: Int = 0,
    val filePaths: MutableList<FileBean> = mutableListOf(),
) {
    /** filePath is the app-style index or image resource. */
    data class FileBean(var name: String = "", var packName: String = "", var filePath: Int = 0)
}
