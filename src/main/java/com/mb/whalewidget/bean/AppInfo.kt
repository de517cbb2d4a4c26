package com.mb.whalewidget.bean

/** An installed app; lists of these are kept as JSON under "phoneApps" and "localApps". */
data class AppInfo(
    val name: String = "",
    val packageName: String = "",
    val packagePath: String = "",
    var isChecked: Boolean? = false,
) {
    /** The same checked flag, under the name the app-picker dialogs use. */
    var isCheck: Boolean
        get() = isChecked == true
        set(value) {
            isChecked = value
        }
}
