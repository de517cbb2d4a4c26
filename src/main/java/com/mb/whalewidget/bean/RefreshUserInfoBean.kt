package com.mb.whalewidget.bean

/** The reply of "refreshInfo": a new token and the user's current info. */
data class RefreshUserInfoBean(val token: String? = null, val resultData: UserInfoBean.UserInfo? = null)
