package app.ads

import com.mb.whalewidget.R

/**
 * The DIY collage stencils, by the id that a "DIY壁纸" wallpaper names as its relativeId: the
 * layout that places the photos and how many photos it takes. DIYViewModel.loadPhotoPreviews
 * fills a stencil by its id (a grid for 2, 4 and 5; one, two or three places for the others).
 */
object DIYWallpaperRepository {
    data class Stencil(val id: Int, val layoutId: Int, val count: Int)

    private val stencils = listOf(
        Stencil(1, R.layout.diy_wallpapger_mode_1_1, 1),
        Stencil(2, R.layout.diy_wallpapger_mode_rv_1, 4),
        Stencil(3, R.layout.diy_wallpapger_mode_3_1, 3),
        Stencil(4, R.layout.diy_wallpapger_mode_rv_1, 6),
        Stencil(5, R.layout.diy_wallpapger_mode_rv_1, 4),
        Stencil(6, R.layout.diy_wallpapger_mode_2_1, 2),
        Stencil(7, R.layout.diy_wallpapger_mode_2_1, 2),
        Stencil(8, R.layout.diy_wallpapger_mode_1_1, 1),
    )

    @JvmStatic
    fun getDIYWallpaperList(): List<Stencil> = stencils
}
