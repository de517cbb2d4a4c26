/*
 * Declares the Room database at schema version 7 with three entity tables and no exported schema.
 * Room generates the implementation behind each abstract DAO accessor.
 */
package com.mb.whalewidget.dao.database

import androidx.room.Database
import androidx.room.RoomDatabase

import app.ads.PinnedWidgetDao
import app.ads.ThemeHistoryDao
import app.ads.WidgetInfoDao
import com.mb.whalewidget.bean.DataSoureBean
import com.mb.whalewidget.bean.PinnedWidgetBean
import com.mb.whalewidget.bean.ThemeHistoryBean

@Database(
    entities = [DataSoureBean::class, PinnedWidgetBean::class, ThemeHistoryBean::class],
    version = 7,
    exportSchema = false,
)
abstract class CommonDataBase : RoomDatabase() {
    abstract fun getDataSourceDao(): WidgetInfoDao
    abstract fun getPinnedWidgetDao(): PinnedWidgetDao
    abstract fun getThemeHistoryDao(): ThemeHistoryDao

}
