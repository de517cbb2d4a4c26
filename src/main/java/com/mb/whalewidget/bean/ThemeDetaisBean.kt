package com.mb.whalewidget.bean

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide

/** A theme (server "getTopicDetailById"): pictures, app icons and widget / wallpaper images. */
data class ThemeDetaisBean(
    val id: Int = 0,
    val heading: String = "",
    val topicImgUrl: String = "",
    val tag: String? = null,
    val vipTag: Int = 0,
    val author: String? = null,
    val previewPathList: List<String> = emptyList(),
    val downImgPathList: List<String> = emptyList(),
    val resourcesList: List<Resources> = emptyList(),
    val imgInfoList: List<ImgInfo> = emptyList(),
) {
    /** An app icon of the theme; pakeAppName is the package of the installed app it replaces. */
    data class Resources(
        val id: Int = 0,
        val iconAppName: String = "",
        var pakeAppName: String = "",
        val iconUrl: String = "",
        @Transient var iconBmp: Bitmap? = null,
        var checked: Boolean = false,
        var visible: Boolean = false,
        var isInstallIcon: Boolean? = false,
    ) {
        val title: String get() = iconAppName

        val icon: String get() = iconUrl

        fun drawIcon(imageView: ImageView) {
            Glide.with(imageView).load(iconUrl).into(imageView)
        }
    }

    /** imgType 1 is a wallpaper, 2 a widget of catalog id innerId. */
    data class ImgInfo(val imgType: Int = 0, val innerId: Int = 0, val imgUrl: String? = null)
}
