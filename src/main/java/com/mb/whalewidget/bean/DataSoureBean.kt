package com.mb.whalewidget.bean

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * A widget: a catalog entry (WidgetCatalog) or one the user saved (Room table WidgetInfo, key
 * widgetId). id is the catalog id; date, wall, note, weather and quick are stored as JSON text.
 */
@Entity(tableName = "WidgetInfo")
data class DataSoureBean(
    @PrimaryKey(autoGenerate = true)
    var widgetId: Int = 0,
    var id: Int = 0,
    var layoutId: Int = 0,
    var itemType: Int = 0,
    var title: String = "",
    var previewUrl: String? = null,
    var bgColor: String = "",
    var textColor: Int? = null,
    var bgBorder: Int? = null,
    var date: LiveDayBean? = null,
    var wall: PhotoWallBean? = null,
    var note: NotesBean? = null,
    var weather: WeatherWidgetBean? = null,
    var quick: List<QuickAppBean>? = null,
) {
    /** Shown with the VIP badge; the catalog sets it, the home list updates it from the server. */
    @Ignore
    var vip: Boolean = false

    val isVip: Boolean get() = vip

    /** Shows the delete mark in "my widgets" while the list is in delete mode. */
    @Ignore
    var isDel: Boolean = false

    /** A new saved widget: Room gives it its widgetId. */
    constructor(
        id: Int,
        layoutId: Int,
        itemType: Int,
        title: String,
        previewUrl: String?,
        bgColor: String?,
        textColor: Int?,
        bgBorder: Int?,
        date: LiveDayBean?,
        wall: PhotoWallBean?,
        note: NotesBean?,
        weather: WeatherWidgetBean?,
        quick: List<QuickAppBean>?,
    ) : this(0, id, layoutId, itemType, title, previewUrl, bgColor ?: "", textColor, bgBorder, date, wall, note, weather, quick)

    /** A catalog entry; the two middle values are not read anywhere. */
    constructor(
        id: Int,
        layoutId: Int,
        itemType: Int,
        title: String,
        @Suppress("UNUSED_PARAMETER") count: Int,
        @Suppress("UNUSED_PARAMETER") flag: Boolean,
        vip: Boolean,
    ) : this(id = id, layoutId = layoutId, itemType = itemType, title = title) {
        this.vip = vip
    }
}
