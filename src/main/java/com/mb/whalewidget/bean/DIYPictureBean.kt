package com.mb.whalewidget.bean

/** One tab of DIY icon pictures (server "getPictures"): its name and pictures. */
data class DIYPictureBean(val classify: String = "", val list: List<Any> = emptyList()) {
    data class Any(
        val id: Int = 0,
        val pictureUrl: String = "",
        val picType: String = "",
        val name: String = "",
        var isChecked: Boolean? = false,
    )
}
