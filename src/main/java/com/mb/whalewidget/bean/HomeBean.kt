package com.mb.whalewidget.bean

/** One home tab (server "home/v203", cached under "WidgetInfo"): its cards of catalog widgets. */
data class HomeBean(val nameCn: String = "", val cardList: List<Card> = emptyList()) {
    data class Card(val cardName: String = "", val configValueObj: List<ConfigValueObj> = emptyList()) {
        /** innerId is a catalog id as text; relativeId is used for DIY wallpaper entries. */
        data class ConfigValueObj(
            val innerId: String = "",
            val relativeId: Int = 0,
            val tag: String? = null,
            val pasterLevel: Int = 0,
            val nameCn: String = "",
            val smallPicUrl: String? = null,
        )

        /** A catalog widget as the home list shows it. */
        data class DataBean(
            val id: Int,
            val layoutId: Int,
            val itemType: Int,
            val title: String,
            val tag: String?,
            val isVip: Boolean,
            val smallPicUrl: String?,
        )
    }
}
