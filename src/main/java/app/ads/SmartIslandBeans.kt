package app.ads

import android.graphics.drawable.Drawable

// The island's saved app lists and window settings, kept as JSON in MMKV.

/** An app of the island's app box; iconPath is a picked local image that replaces the app icon. */
data class AppIconBean2(
    var name: String,
    var packageName: String,
    var iconPath: String? = null,
    var isSelected: Boolean = false
)

/** An installed app; allowed marks the apps whose notifications the island shows. */
data class AppInfoItem(
    var name: String,
    var packageName: String,
    var packagePath: String?,
    @Transient var icon: Drawable?,
    var allowed: Boolean
)

/** A saved app-box icon image. */
data class PackageItem(var iconPath: String?, var selected: Boolean)

/** The island window's size and position, and the progress of the seekbars that set them. */
data class FloatWindowConfig(
    var width: Int,
    var sizeProgress: Int,
    var paddingTop: Int,
    var widthProgress: Int,
    var floatX: Float,
    var xProgress: Int,
    var floatY: Float,
    var yProgress: Int
)

/** Told of each change made on the island's size and position panel. */
interface FloatWindowListener {
    fun onSizeChanged(width: Int, progress: Int)
    fun onHeightChanged(height: Int, progress: Int)
    fun onXOffsetChanged(xOffset: Float, progress: Int)
    fun onYOffsetChanged(yOffset: Float, progress: Int)
    fun onClickTypeChanged(type: Int)
}
