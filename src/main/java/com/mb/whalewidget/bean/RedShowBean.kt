package com.mb.whalewidget.bean

/** The images of the home pop-up to show. */
data class RedShowBean(val popImg: String, val redPacketImg: String)
