package com.mb.whalewidget.bean

/** Home pop-up images (server "getRedPacketEntranceConfig"). */
data class BannerBean(val popImg: String = "", val redPacketImg: String = "")
