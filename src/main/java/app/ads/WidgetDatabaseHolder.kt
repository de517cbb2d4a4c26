/*
 * Builds one Room database for widget data and hands the same instance to every caller. The init
 * block runs getOrCreateDatabase, so the first touch of the holder opens the database. The builder
 * registers migrations from schema 4 up to 7; other upgrade paths fall back to Room's destructive
 * recreation, which drops existing rows.
 */
package app.ads

import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.mb.whalewidget.dao.database.CommonDataBase

object WidgetDatabaseHolder {

    private val DATABASE_NAME = "widgetInfo.db"

    /**
     * Volatile so a thread that sees the field set also sees the fully built database written by
     * another thread.
     */
    @Volatile
    lateinit var commonDataBase: CommonDataBase

    init {
        getOrCreateDatabase()
    }

    fun getOrCreateDatabase(): CommonDataBase {

        // Checks once without the lock for the common already-built case, then again inside it so
        // two racing threads build only one database.
        if (!::commonDataBase.isInitialized) {
            synchronized(CommonDataBase::class.java) {
                if (!::commonDataBase.isInitialized) {
                    // allowMainThreadQueries lets queries run on the UI thread without Room
                    // throwing.
                    commonDataBase = Room.databaseBuilder(
                        com.blankj.utilcode.util.Utils.getApp(),
                        CommonDataBase::class.java,
                        DATABASE_NAME
                    )
                        .addMigrations(Migration4To5(), Migration5To6(), Migration6To7())
                        .allowMainThreadQueries()
                        .fallbackToDestructiveMigration()
                        .build()
                }
            }
        }

        return commonDataBase
    }

    /**
     * Adds the ThemeInfo table; an unset themeId or vipTag reads as -1.
     */
    class Migration5To6 : Migration(5, 6){
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                """
CREATE TABLE ThemeInfo (
    id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,
    themeId INTEGER NOT NULL DEFAULT -1,
    heading TEXT NOT NULL DEFAULT "",
    topicImgUrl TEXT NOT NULL DEFAULT "",
    tag TEXT DEFAULT NULL,
    vipTag INTEGER NOT NULL DEFAULT -1
)
""".trimIndent()
            )
        }
    }

    /**
     * Rebuilds WidgetInfo with widgetId as primary key: create the new table, copy rows, drop the
     * old one, then rename, since the rename needs the old name freed first.
     */
    class Migration4To5 : Migration(4, 5){
        /**
         * widgetId is left out of the copy, so SQLite fills this INTEGER PRIMARY KEY with new row
         * ids, 1, 2, 3 and onward for the copied rows.
         */
        override fun migrate(database: SupportSQLiteDatabase) {
            // 1. 创建新表（包含新增字段）
            database.execSQL(
                """
                CREATE TABLE new_WidgetInfo (
                    widgetId INTEGER PRIMARY KEY NOT NULL,
                    id INTEGER NOT NULL DEFAULT -1,
                    layoutId INTEGER NOT NULL DEFAULT -1,
                    itemType INTEGER NOT NULL DEFAULT 1,
                    title TEXT NOT NULL DEFAULT '',
                    previewUrl TEXT DEFAULT NULL,
                    bgColor TEXT NOT NULL DEFAULT '',
                    textColor INTEGER DEFAULT 0,
                    bgBorder INTEGER DEFAULT 0,
                    date TEXT DEFAULT NULL,
                    wall TEXT DEFAULT NULL,
                    note TEXT DEFAULT NULL,
                    weather TEXT DEFAULT NULL
                )
            """.trimIndent()
            )

            // 2. 复制旧表数据到新表
            database.execSQL(
                """
                INSERT INTO new_WidgetInfo (id, layoutId, itemType, title, previewUrl, bgColor, textColor, bgBorder, date, wall, note, weather)
                SELECT id, layoutId, itemType, title, previewUrl, bgColor, textColor, bgBorder, date, wall, note, weather FROM WidgetInfo
            """.trimIndent()
            )

            // 3. 删除旧表
            database.execSQL("DROP TABLE WidgetInfo")

            // 4. 重命名新表
            database.execSQL("ALTER TABLE new_WidgetInfo RENAME TO WidgetInfo")
        }
    }

    class Migration6To7 : Migration(6, 7) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The new quick column is nullable with no default, so existing rows read it as NULL.
            database.execSQL("ALTER TABLE WidgetInfo ADD COLUMN quick TEXT")
        }
    }

    val MIGRATION_5_6 = Migration5To6()

    val MIGRATION_4_5 = Migration4To5()
}
