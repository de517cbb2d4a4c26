package com.mb.whalewidget.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A widget placed on the home screen (Room table PinnedWidget): the launcher's appWidgetId, the
 * saved widget (WidgetInfo.widgetId) it shows, its catalog id, layout and size type.
 */
@Entity(tableName = "PinnedWidget")
data class PinnedWidgetBean(
    @PrimaryKey
    val appWidgetId: Int = 0,
    val insertWidgetId: Int = 0,
    val myWidgetId: Int = 0,
    @ColumnInfo(name = "layoutId")
    val layout: Int = 0,
    val itemType: Int = 0,
)
