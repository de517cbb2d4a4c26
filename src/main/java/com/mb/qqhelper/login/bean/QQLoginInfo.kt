package com.mb.qqhelper.login.bean

/**
 * The QQ user a sign-in gave: the open id and the nickname and avatar URL of QQ's user info, under
 * QQ's own field names.
 */
class QQLoginInfo(
    var openid: String? = null,
    var nickname: String? = null,
    var figureurl_qq: String? = null,
)
