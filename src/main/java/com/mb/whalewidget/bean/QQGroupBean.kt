package com.mb.whalewidget.bean

/** The remote settings (server "getRemoteConfig"): name / value pairs. */
class QQGroupBean : ArrayList<QQGroupBean.QQGroupBeanItem>() {
    data class QQGroupBeanItem(val variableNamel: String = "", val variableValue: String = "")
}
