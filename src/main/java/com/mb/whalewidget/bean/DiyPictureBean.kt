package com.mb.whalewidget.bean

/** A DIY picture as the picture dialog reads it: its tab ("0".."3") and URL. */
data class DiyPictureBean(val id: Int = 0, val picType: String = "", val pictureUrl: String = "")
