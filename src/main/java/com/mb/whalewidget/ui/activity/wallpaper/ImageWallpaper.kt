/*
 * Live wallpaper service whose engine keeps the base Engine behaviour; the zoom override just
 * passes the value to the superclass.
 */
package com.mb.whalewidget.ui.activity.wallpaper

import android.service.wallpaper.WallpaperService

/**
 * 壁纸服务
 */
class ImageWallpaper: WallpaperService(){

    override fun onCreateEngine(): Engine {
        return WallpaperEngine()
    }
    inner class WallpaperEngine : Engine(){



        override fun onZoomChanged(zoom: Float) {
            super.onZoomChanged(zoom)

        }
    }

}
