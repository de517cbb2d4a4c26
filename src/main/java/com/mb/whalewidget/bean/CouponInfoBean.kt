package com.mb.whalewidget.bean

/** The "coupon_info" remote setting: switch 1 = on, off for the listed channels. */
data class CouponInfoBean(val coupon_switch: Int = 0, val channel: List<String>? = null)
