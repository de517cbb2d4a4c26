package com.mb.whalewidget.bean

/** A login reply; its userInfo is kept as JSON under "USERINFO". */
data class UserInfoBean(
    val token: String? = null,
    val tokenExpireTime: Long = 0,
    val userInfo: UserInfo? = null,
) {
    /** vipExpireTime is in milliseconds. */
    data class UserInfo(
        val nickname: String = "",
        val headImg: String = "",
        val isVip: Boolean = false,
        val vipExpireTime: Long = 0,
        val userType: Int = 0,
    )
}
