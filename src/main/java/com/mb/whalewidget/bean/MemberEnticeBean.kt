package com.mb.whalewidget.bean

/** The membership pop-up image (server "getMemberEnticePop"). */
data class MemberEnticeBean(val popImg: String = "")
