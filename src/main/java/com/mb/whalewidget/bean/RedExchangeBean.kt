package com.mb.whalewidget.bean

/** The user's red-packet counts (server "getRedPacketExchanges"). */
data class RedExchangeBean(val feedings: Int = 0, val exchanges: Int = 0)
