/*
 * Gives a list of wallpaper tag strings its own type, with nothing added to ArrayList.
 */
package com.mb.whalewidget.bean

class WallpaperTagBean : ArrayList<String>()
