package com.mb.whalewidget.bean

/** One red-packet exchange (server "getExchangeRecords"). */
data class RedRecordBean(val serialNum: String = "", val redPacketName: String = "")
