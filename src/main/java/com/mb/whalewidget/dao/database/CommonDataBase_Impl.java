/*
 * Implements the Room database declared by CommonDataBase over three tables: WidgetInfo,
 * PinnedWidget and ThemeInfo. createOpenHelper gives Room an open helper whose delegate creates,
 * drops and validates those tables at schema version 7, and it stores an identity hash that Room
 * compares on later opens. createInvalidationTracker registers the same three tables so observers
 * hear when they change. Each DAO getter builds its DAO lazily, once, and shares it.
 * clearAllTables empties every table in one transaction and then compacts the file. No auto
 * migrations are supplied here.
 */
package com.mb.whalewidget.dao.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.ads.PinnedWidgetDao;
import app.ads.PinnedWidgetDaoImpl;
import app.ads.ThemeHistoryDao;
import app.ads.ThemeHistoryDaoImpl;
import app.ads.WidgetInfoDao;
import app.ads.WidgetInfoDaoImpl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CommonDataBase_Impl extends CommonDataBase {
    // Volatile so that a DAO published inside the synchronized block is seen fully built by
    // threads that read it without the lock.
    public volatile WidgetInfoDao widgetInfoDao;

    public volatile PinnedWidgetDao pinnedWidgetDao;

    // Backs getThemeHistoryDao.
    public volatile ThemeHistoryDao themeInfoDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Room checks version 7 against the stored schema version; the two hash strings after the
        // delegate are the identity hash and the legacy hash, used to catch a schema change made
        // without a version bump.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // widgetId is the AUTOINCREMENT key and is separate from the NOT NULL id column;
                // textColor and bgBorder are the only nullable integer columns.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `WidgetInfo` (`widgetId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `layoutId` INTEGER NOT NULL, `itemType` INTEGER NOT NULL, `title` TEXT NOT NULL, `previewUrl` TEXT, `bgColor` TEXT NOT NULL, `textColor` INTEGER, `bgBorder` INTEGER, `date` TEXT, `wall` TEXT, `note` TEXT, `weather` TEXT, `quick` TEXT)");
                // PinnedWidget is keyed on appWidgetId without AUTOINCREMENT, so inserting an
                // appWidgetId that already exists conflicts with the stored row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `PinnedWidget` (`appWidgetId` INTEGER NOT NULL, `insertWidgetId` INTEGER NOT NULL, `myWidgetId` INTEGER NOT NULL, `layoutId` INTEGER NOT NULL, `itemType` INTEGER NOT NULL, PRIMARY KEY(`appWidgetId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ThemeInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `themeId` INTEGER NOT NULL, `heading` TEXT NOT NULL, `topicImgUrl` TEXT NOT NULL, `tag` TEXT, `vipTag` INTEGER NOT NULL)");
                // IF NOT EXISTS makes each statement harmless when its table is already present.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed key keeps one row, so running creation again
                // overwrites the stored hash instead of adding a second row.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ec5b3a4059a8f9fc49cc7bda5955fe53')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // The order of the drops does not matter because the validation below expects no
                // foreign keys between the tables.
                _db.execSQL("DROP TABLE IF EXISTS `WidgetInfo`");
                _db.execSQL("DROP TABLE IF EXISTS `PinnedWidget`");
                _db.execSQL("DROP TABLE IF EXISTS `ThemeInfo`");
                // Registered callbacks learn of the destructive step only after all three tables
                // are gone.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Stores the connection and sets up change tracking on it before any user onOpen
                // callback runs.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes FTS sync triggers before migrating; none of the three CREATE statements
                // makes an FTS table.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {

            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each expected column gives its name, type affinity, NOT NULL flag and
                // primary-key position (1 for the key, 0 otherwise), and all of these must match
                // what TableInfo.read finds in the file.
                final HashMap<String, TableInfo.Column> _columnsWidgetInfo = new HashMap<String, TableInfo.Column>(14);
                _columnsWidgetInfo.put("widgetId", new TableInfo.Column("widgetId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWidgetInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWidgetInfo.put("layoutId", new TableInfo.Column("layoutId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWidgetInfo.put("itemType", new TableInfo.Column("itemType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWidgetInfo.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWidgetInfo.put("previewUrl", new TableInfo.Column("previewUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWidgetInfo.put("bgColor", new TableInfo.Column("bgColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWidgetInfo.put("textColor", new TableInfo.Column("textColor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWidgetInfo.put("bgBorder", new TableInfo.Column("bgBorder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWidgetInfo.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWidgetInfo.put("wall", new TableInfo.Column("wall", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWidgetInfo.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWidgetInfo.put("weather", new TableInfo.Column("weather", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWidgetInfo.put("quick", new TableInfo.Column("quick", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysWidgetInfo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesWidgetInfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoWidgetInfo = new TableInfo("WidgetInfo", _columnsWidgetInfo, _foreignKeysWidgetInfo, _indicesWidgetInfo);
                final TableInfo _existingWidgetInfo = TableInfo.read(_db, "WidgetInfo");
                // Any difference, such as a column that became nullable, fails validation with a
                // message that names the entity class and prints both schemas; the tables after it
                // are not checked.
                if (!_infoWidgetInfo.equals(_existingWidgetInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "WidgetInfo(com.mb.whalewidget.bean.DataSoureBean).\n"
                            + " Expected:\n" + _infoWidgetInfo + "\n"
                            + " Found:\n" + _existingWidgetInfo);
                }
                final HashMap<String, TableInfo.Column> _columnsPinnedWidget = new HashMap<String, TableInfo.Column>(5);
                _columnsPinnedWidget.put("appWidgetId", new TableInfo.Column("appWidgetId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPinnedWidget.put("insertWidgetId", new TableInfo.Column("insertWidgetId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPinnedWidget.put("myWidgetId", new TableInfo.Column("myWidgetId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPinnedWidget.put("layoutId", new TableInfo.Column("layoutId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPinnedWidget.put("itemType", new TableInfo.Column("itemType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPinnedWidget = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPinnedWidget = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPinnedWidget = new TableInfo("PinnedWidget", _columnsPinnedWidget, _foreignKeysPinnedWidget, _indicesPinnedWidget);
                final TableInfo _existingPinnedWidget = TableInfo.read(_db, "PinnedWidget");
                if (!_infoPinnedWidget.equals(_existingPinnedWidget)) {
                    return new RoomOpenHelper.ValidationResult(false, "PinnedWidget(com.mb.whalewidget.bean.PinnedWidgetBean).\n"
                            + " Expected:\n" + _infoPinnedWidget + "\n"
                            + " Found:\n" + _existingPinnedWidget);
                }
                final HashMap<String, TableInfo.Column> _columnsThemeInfo = new HashMap<String, TableInfo.Column>(6);
                _columnsThemeInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsThemeInfo.put("themeId", new TableInfo.Column("themeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsThemeInfo.put("heading", new TableInfo.Column("heading", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsThemeInfo.put("topicImgUrl", new TableInfo.Column("topicImgUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsThemeInfo.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsThemeInfo.put("vipTag", new TableInfo.Column("vipTag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysThemeInfo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesThemeInfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoThemeInfo = new TableInfo("ThemeInfo", _columnsThemeInfo, _foreignKeysThemeInfo, _indicesThemeInfo);
                final TableInfo _existingThemeInfo = TableInfo.read(_db, "ThemeInfo");
                if (!_infoThemeInfo.equals(_existingThemeInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "ThemeInfo(com.mb.whalewidget.bean.ThemeHistoryBean).\n"
                            + " Expected:\n" + _infoThemeInfo + "\n"
                            + " Found:\n" + _existingThemeInfo);
                }
                // Reached only when all three tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "ec5b3a4059a8f9fc49cc7bda5955fe53", "5176a69924fd6af664c44ee9b4657a90");
        // The helper opens the file named in the configuration; a null name gives an in-memory
        // database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, meaning no FTS shadow tables and no views, so only the three listed
        // tables are observed.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "WidgetInfo","PinnedWidget","ThemeInfo");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread, because the deletes, the checkpoint and VACUUM all block on
        // disk.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The three deletes commit together or not at all.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `WidgetInfo`");
            _db.execSQL("DELETE FROM `PinnedWidget`");
            _db.execSQL("DELETE FROM `ThemeInfo`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A FULL checkpoint copies the write-ahead log back into the main file, and closing
            // the cursor releases it at once.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot run VACUUM inside a transaction, so it is skipped when a caller's
            // outer transaction is still open, and the space is not reclaimed.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Each DAO reports the type converters it needs, so Room can check that they were
        // supplied.
        _typeConvertersMap.put(WidgetInfoDao.class, WidgetInfoDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(PinnedWidgetDao.class, PinnedWidgetDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(ThemeHistoryDao.class, ThemeHistoryDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public WidgetInfoDao getDataSourceDao() {
        // The unlocked read is the fast path, and the second check under the lock stops two
        // threads from each building a WidgetInfoDaoImpl.
        if (widgetInfoDao != null) {
            return widgetInfoDao;
        } else {
            synchronized(this) {
                if(widgetInfoDao == null) {
                    widgetInfoDao = new WidgetInfoDaoImpl(this);
                }
                return widgetInfoDao;
            }
        }
    }

    @Override
    public PinnedWidgetDao getPinnedWidgetDao() {
        // Same once-only lazy creation as getDataSourceDao.
        if (pinnedWidgetDao != null) {
            return pinnedWidgetDao;
        } else {
            synchronized(this) {
                if(pinnedWidgetDao == null) {
                    pinnedWidgetDao = new PinnedWidgetDaoImpl(this);
                }
                return pinnedWidgetDao;
            }
        }
    }

    @Override
    public ThemeHistoryDao getThemeHistoryDao() {
        // Same once-only lazy creation, using the same lock on this instance.
        if (themeInfoDao != null) {
            return themeInfoDao;
        } else {
            synchronized(this) {
                if(themeInfoDao == null) {
                    themeInfoDao = new ThemeHistoryDaoImpl(this);
                }
                return themeInfoDao;
            }
        }
    }

    @Override
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // No auto migrations, so the list is empty and fixed in size.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty because no AutoMigrationSpec classes are required.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }
}
