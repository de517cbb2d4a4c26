/*
 * Defines the Room database that holds a single SmartPetInfo table at schema version 1 and hands
 * out its one DAO. createOpenHelper wraps a RoomOpenHelper delegate that creates, drops, opens and
 * validates the table, then asks the configured factory for the real SQLite helper. On each open,
 * the delegate records the database and starts the invalidation tracker, which watches only
 * SmartPetInfo. The DAO is built lazily once per instance. clearAllTables empties the table in a
 * transaction, then checkpoints and vacuums. No auto-migrations are registered.
 */
package com.mb.smart.database;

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

import app.ads.PetInfoDao;
import app.ads.PetInfoDaoImpl;

public final class CommonDataBase_Impl extends CommonDataBase {
  /**
   * Filled lazily by getPetInfoDao; volatile so a thread reading it without the lock sees a fully
   * built DAO.
   */
  public volatile PetInfoDao _petInfoDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's 1 is the schema version; the two hash strings after the delegate go to
    // RoomOpenHelper, which checks them against the hash stored in room_master_table when an
    // existing file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column is NOT NULL and petId alone is the primary key; onValidateSchema must
        // describe exactly these columns, types and flags, or opening fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SmartPetInfo` (`petId` INTEGER NOT NULL, `petVariety` TEXT NOT NULL, `petName` TEXT NOT NULL, `petIcon` INTEGER NOT NULL, `preViewIcon` INTEGER NOT NULL, `petMediumIcon` INTEGER NOT NULL, `petLargeIcon` INTEGER NOT NULL, `petDefaultIcon` INTEGER NOT NULL, `createdTime` TEXT NOT NULL, `updatedTime` TEXT NOT NULL, `petMsg` TEXT NOT NULL, `isHave` INTEGER NOT NULL, `isDisplay` INTEGER NOT NULL, `isCK` INTEGER NOT NULL, `loadType` INTEGER NOT NULL, PRIMARY KEY(`petId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 holds the same identity hash passed to RoomOpenHelper, so a later open can
        // tell that the file matches this schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b671a1e4a37b8bb0b1f0dd6a8e6e4d5f')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs when a destructive migration is allowed; each registered callback is told after the
        // drop so it can react to the lost data.
        _db.execSQL("DROP TABLE IF EXISTS `SmartPetInfo`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Called only when the file is first created, after createAllTables, so callbacks see the
        // finished tables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored before the tracker starts because the tracker and later queries reach the
        // database through this field.
        mDatabase = _db;
        // Sets up change tracking on the freshly opened connection; callbacks run only after it,
        // so any write they make is observed.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Full-text sync triggers are removed before a migration runs so they do not fire while
        // tables are being changed.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsSmartPetInfo = new HashMap<String, TableInfo.Column>(15);
        // Arguments are name, declared type, not-null, primary-key position (1 for petId, 0 for
        // columns outside the key), default value and origin.
        _columnsSmartPetInfo.put("petId", new TableInfo.Column("petId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmartPetInfo.put("petVariety", new TableInfo.Column("petVariety", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmartPetInfo.put("petName", new TableInfo.Column("petName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmartPetInfo.put("petIcon", new TableInfo.Column("petIcon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmartPetInfo.put("preViewIcon", new TableInfo.Column("preViewIcon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmartPetInfo.put("petMediumIcon", new TableInfo.Column("petMediumIcon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmartPetInfo.put("petLargeIcon", new TableInfo.Column("petLargeIcon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmartPetInfo.put("petDefaultIcon", new TableInfo.Column("petDefaultIcon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmartPetInfo.put("createdTime", new TableInfo.Column("createdTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmartPetInfo.put("updatedTime", new TableInfo.Column("updatedTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmartPetInfo.put("petMsg", new TableInfo.Column("petMsg", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmartPetInfo.put("isHave", new TableInfo.Column("isHave", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmartPetInfo.put("isDisplay", new TableInfo.Column("isDisplay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmartPetInfo.put("isCK", new TableInfo.Column("isCK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmartPetInfo.put("loadType", new TableInfo.Column("loadType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSmartPetInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSmartPetInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSmartPetInfo = new TableInfo("SmartPetInfo", _columnsSmartPetInfo, _foreignKeysSmartPetInfo, _indicesSmartPetInfo);
        // Reads the table as it exists on disk; equals compares columns, foreign keys and indices,
        // so an extra or retyped column makes validation fail.
        final TableInfo _existingSmartPetInfo = TableInfo.read(_db, "SmartPetInfo");
        if (! _infoSmartPetInfo.equals(_existingSmartPetInfo)) {
          // The failure message names the entity class and prints the expected and found table
          // descriptions, so the mismatch can be located.
          return new RoomOpenHelper.ValidationResult(false, "SmartPetInfo(com.mb.smart.bean.PetInfoBean).\n"
                  + " Expected:\n" + _infoSmartPetInfo + "\n"
                  + " Found:\n" + _existingSmartPetInfo);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b671a1e4a37b8bb0b1f0dd6a8e6e4d5f", "e1f556342a4b90a2cfff3f7b71779e93");
    // The helper opens under configuration.name with the Room callback attached, so creation,
    // migration and validation happen on first access to the database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views are mapped, so only writes to SmartPetInfo notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SmartPetInfo");
  }

  @Override
  public void clearAllTables() {
    // Deleting and vacuuming block, so a call on the main thread is rejected.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // DELETE removes the rows but keeps the table and its schema, so the DAO still works
      // afterwards.
      _db.execSQL("DELETE FROM `SmartPetInfo`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally even if the delete failed; a full WAL checkpoint moves pending pages into
      // the main file so VACUUM can shrink it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open, as when clearAllTables is called inside another transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public PetInfoDao getPetInfoDao() {
    // Double-checked locking: the unlocked read serves the common case, and the second check under
    // the lock stops two threads from each creating a DAO.
    if (_petInfoDao != null) {
      return _petInfoDao;
    } else {
      synchronized(this) {
        if(_petInfoDao == null) {
          _petInfoDao = new PetInfoDaoImpl(this);
        }
        return _petInfoDao;
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Registers the DAO's required converter list for Room to check when the database is built;
    // the list comes from PetInfoDaoImpl.emptyClassList.
    _typeConvertersMap.put(PetInfoDao.class, PetInfoDaoImpl.emptyClassList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty: no auto-migration specs are declared, matching the empty list from getAutoMigrations
    // below.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  /**
   * Sets the instance's database field the way onOpen does, and returns the same database so the
   * call can be chained.
   */
  public static SupportSQLiteDatabase assignDatabase(CommonDataBase_Impl instance, SupportSQLiteDatabase db) {
    instance.mDatabase = db;
    return db;
  }

  /**
   * Static entry to the same tracker setup that onOpen performs, for callers outside the instance.
   */
  public static void initInvalidationTracker(CommonDataBase_Impl instance,
      SupportSQLiteDatabase database) {
    instance.internalInitInvalidationTracker(database);
  }

  /**
   * Each getCallbacksFor helper below returns the instance's callback list, which can be null, as
   * the delegate's null checks allow.
   */
  public static List getCallbacksForCreateLoop(CommonDataBase_Impl instance) {
    return instance.mCallbacks;
  }

  public static List getCallbacksForCreate(CommonDataBase_Impl instance) {
    return instance.mCallbacks;
  }

  public static List getCallbacksForCreateSize(CommonDataBase_Impl instance) {
    return instance.mCallbacks;
  }

  public static List getCallbacksForDrop(CommonDataBase_Impl instance) {
    return instance.mCallbacks;
  }

  public static List getCallbacksForOpenCheck(CommonDataBase_Impl instance) {
    return instance.mCallbacks;
  }

  public static List getCallbacksForDropMigration(CommonDataBase_Impl instance) {
    return instance.mCallbacks;
  }

  public static List getCallbacksForDropAll(CommonDataBase_Impl instance) {
    return instance.mCallbacks;
  }

  public static List getCallbacksForOpenSize(CommonDataBase_Impl instance) {
    return instance.mCallbacks;
  }

  public static List getCallbacksForOpen(CommonDataBase_Impl instance) {
    return instance.mCallbacks;
  }
}
