/*
 * Holds one page of wallpaper entries together with totalPages, the page count across all pages.
 */
package com.mb.whalewidget.bean

/** A page of wallpapers (server "getWallPaperList"). */
data class WallpaperListBean(val list: List<Anyz> = emptyList(), val totalPages: Int = 0) {
    /**
     * picPath alone is mutable and nullable, so it stays null until set after parsing.
     */
    data class Anyz(
        val id: Int = 0,
        val imgUrl: String = "",
        val imgThumbnail: String = "",
        val wallpaper: String = "",
        val wallpaperLevel: Int = 0,
        val classify: String = "",
        val relativeId: Int = 0,
        val title: String = "",
        var picPath: String? = null,
    )
}
