package com.mb.whalewidget.bean

/** Content unlockable by a rewarded ad (server "getUnlockGoods"); type 1 = widget relationId. */
data class UnlockGoodsBean(
    val id: Int = 0,
    val type: Int = 0,
    val relationId: Int = 0,
    val previewUrl: String = "",
)
