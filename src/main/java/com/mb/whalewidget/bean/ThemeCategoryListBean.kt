package com.mb.whalewidget.bean

/** A page of themes of a category (server "getTopicsByCategory"). */
data class ThemeCategoryListBean(val list: List<Any> = emptyList(), val totalPages: Int = 0) {
    data class Any(
        val id: Int = 0,
        val heading: String = "",
        val topicImgUrl: String = "",
        val tag: String? = null,
        val vipTag: Int = 0,
        val categoryName: String = "",
    )
}
