package com.mb.whalewidget.bean

/** The membership plans (server "getPurchasePageInfo", cached under "ProductInfo"). */
data class MemberInfoBean(val goodsList: List<Goods> = emptyList()) {
    /** couponTag 1 marks the coupon plan; aliContinuePayGoods 1 a renewing Alipay plan. */
    data class Goods(
        val goodsUuid: String = "",
        val goodsName: String = "",
        val price: Float = 0f,
        val firstPrice: Float = 0f,
        val day: Int = 0,
        val couponTag: Int = 0,
        val aliContinuePayGoods: Int = 0,
    )
}
