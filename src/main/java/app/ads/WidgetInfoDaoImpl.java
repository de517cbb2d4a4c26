/*
 * Stores and loads DataSoureBean records in a SQLite table named WidgetInfo through Room, with one
 * row per bean keyed by widgetId. Each scalar field maps to its own column. The date, wall, note,
 * weather and quick fields pass through five converter objects, which turn them into text on the
 * way in and back into objects on the way out. Writes go through prebuilt adapters and shared
 * statements, and each write runs inside its own transaction that commits only if the call
 * finishes without an exception. Reads build a query per call, walk a cursor, and rebuild beans
 * column by column with the same converter instances the writes use.
 */
package app.ads;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mb.whalewidget.bean.DataSoureBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WidgetInfoDaoImpl implements WidgetInfoDao {
  // Each converter is used as a pair: its fromX method runs on every insert and update, and its
  // toX method runs on every read. The stored text is only readable if both directions stay
  // consistent, so changing one half of a pair affects rows already on disk.
  public final DateConverter __dateConverter = new DateConverter();

  public final WallConverter __wallConverter = new WallConverter();

  public final NoteConverter __noteConverter = new NoteConverter();

  public final WeatherWidgetConverter __weatherConverter = new WeatherWidgetConverter();

  public final QuickConverter __quickConverter = new QuickConverter();

  // Every adapter and shared statement below is bound to this database, and every public method
  // checks its transaction state before touching the table.
  public final RoomDatabase __db;

  // Built once in the constructor and reused for every insert. Its bind method fills fourteen
  // positions, in the same order as the column list in its SQL.
  public final EntityInsertionAdapter<DataSoureBean> __insertionAdapter;

  // Matches rows by widgetId alone, so the other fields of a bean passed for deletion have no
  // effect on which row goes.
  public final EntityDeletionOrUpdateAdapter<DataSoureBean> __deletionAdapter;

  // Rewrites every column of the row whose widgetId equals the bean's widgetId.
  public final EntityDeletionOrUpdateAdapter<DataSoureBean> __updateAdapter;

  // Reusable statement with no parameters that empties the whole table.
  public final SharedSQLiteStatement __deleteAllStatement;

  // Reusable statement with one parameter, the widgetId to delete.
  public final SharedSQLiteStatement __deleteByWidgetIdStatement;

  public WidgetInfoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapter = new EntityInsertionAdapter<DataSoureBean>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound widgetId of 0 into NULL, and any other value is written as given;
        // for an integer primary key column SQLite then picks the key itself. OR REPLACE removes
        // an existing row that clashes on a unique key before inserting, so inserting a bean whose
        // widgetId already exists overwrites that row instead of failing.
        return "INSERT OR REPLACE INTO `WidgetInfo` (`widgetId`,`id`,`layoutId`,`itemType`,`title`,`previewUrl`,`bgColor`,`textColor`,`bgBorder`,`date`,`wall`,`note`,`weather`,`quick`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataSoureBean value) {
        // Positions 1 to 4 come from getters bound with bindLong with no null check, so these four
        // values are always present; positions 1 to 14 must stay in step with the column order in
        // createQuery.
        stmt.bindLong(1, value.getWidgetId());
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getLayoutId());
        stmt.bindLong(4, value.getItemType());
        // Text columns accept NULL: a null title, preview URL or background colour is stored as
        // SQL NULL, not as an empty string.
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getPreviewUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPreviewUrl());
        }
        if (value.getBgColor() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBgColor());
        }
        // textColor and bgBorder are boxed Integers here, so null is stored as NULL and any other
        // value as an integer; the read side restores these as null or Integer the same way.
        if (value.getTextColor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getTextColor());
        }
        if (value.getBgBorder() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getBgBorder());
        }
        final String _tmp;
        // The converter runs first and only its output is tested, so a converter that returns null
        // for a value stores NULL in the date column whatever the bean held.
        _tmp = __dateConverter.fromDate(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __wallConverter.fromWall(value.getWall());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __noteConverter.fromNote(value.getNote());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
        final String _tmp_3;
        // The weather and quick columns follow the same rule: the converter's String output
        // decides between NULL and text.
        _tmp_3 = __weatherConverter.fromWeatherWidgetBean(value.getWeather());
        if (_tmp_3 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __quickConverter.fromQuick(value.getQuick());
        if (_tmp_4 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_4);
        }
      }
    };
    this.__deletionAdapter = new EntityDeletionOrUpdateAdapter<DataSoureBean>(__db) {
      @Override
      public String createQuery() {
        // Deletes by key only; a bean whose widgetId matches no row deletes nothing and counts as
        // 0.
        return "DELETE FROM `WidgetInfo` WHERE `widgetId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataSoureBean value) {
        stmt.bindLong(1, value.getWidgetId());
      }
    };
    this.__updateAdapter = new EntityDeletionOrUpdateAdapter<DataSoureBean>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT undoes just this statement and raises an error on a constraint conflict.
        // Fifteen parameters: fourteen SET values followed by the WHERE key.
        return "UPDATE OR ABORT `WidgetInfo` SET `widgetId` = ?,`id` = ?,`layoutId` = ?,`itemType` = ?,`title` = ?,`previewUrl` = ?,`bgColor` = ?,`textColor` = ?,`bgBorder` = ?,`date` = ?,`wall` = ?,`note` = ?,`weather` = ?,`quick` = ? WHERE `widgetId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataSoureBean value) {
        // Positions 1 to 14 are bound exactly as in the insertion adapter, so a change to the
        // column list has to be made in both places.
        stmt.bindLong(1, value.getWidgetId());
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getLayoutId());
        stmt.bindLong(4, value.getItemType());
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getPreviewUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPreviewUrl());
        }
        if (value.getBgColor() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBgColor());
        }
        if (value.getTextColor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getTextColor());
        }
        if (value.getBgBorder() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getBgBorder());
        }
        final String _tmp;
        _tmp = __dateConverter.fromDate(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __wallConverter.fromWall(value.getWall());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __noteConverter.fromNote(value.getNote());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __weatherConverter.fromWeatherWidgetBean(value.getWeather());
        if (_tmp_3 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __quickConverter.fromQuick(value.getQuick());
        if (_tmp_4 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_4);
        }
        // The key is bound twice from the same getter: position 1 rewrites it and position 15
        // selects the row. For widgetId 7 this becomes SET widgetId = 7 ... WHERE widgetId = 7, so
        // an update through this adapter cannot move a row to a new key.
        stmt.bindLong(15, value.getWidgetId());
      }
    };
    this.__deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row is removed; executeUpdateDelete reports how many.
        final String _query = "delete from WidgetInfo";
        return _query;
      }
    };
    this.__deleteByWidgetIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is filled in deleteByWidgetId before each run.
        final String _query = "delete from WidgetInfo where widgetId = ?";
        return _query;
      }
    };
  }

  @Override
  public int deleteList(final List<DataSoureBean> data) {
    // Room raises an error here if a coroutine-based transaction is open on another thread, which
    // keeps this blocking call from running outside that transaction's connection.
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple runs the keyed delete once per bean and adds up the affected rows. For
      // three beans where two widgetIds exist in the table, the result is 2. If any delete throws,
      // setTransactionSuccessful is skipped and endTransaction rolls all of them back.
      _total +=__deletionAdapter.handleMultiple(data);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      // endTransaction sits in finally so the transaction is closed on both success and exception;
      // without it the database would stay locked in an open transaction.
      __db.endTransaction();
    }
  }

  @Override
  public int updateList(final List<DataSoureBean> data) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Applies one keyed update per bean and returns the total number of rows changed, so beans
      // whose widgetId is not in the table add nothing. The whole batch commits together or not at
      // all.
      _total +=__updateAdapter.handleMultiple(data);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteMultiple(final DataSoureBean... data) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Same as deleteList, but for varargs. An empty call still opens and commits an empty
      // transaction and returns 0.
      _total +=__deletionAdapter.handleMultiple(data);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final DataSoureBean data) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Returns the rows removed for this one bean's widgetId, which is 0 when no row has that
      // key.
      _total +=__deletionAdapter.handle(data);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final DataSoureBean data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the written row. Because of nullif, a bean with widgetId 0
      // comes back with the id the table assigned, and the bean itself is not updated with it.
      long _result =__insertionAdapter.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAllReturnIds(final List<DataSoureBean> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts the beans in list order inside one transaction and returns one rowid per bean in
      // the same order. If any insert fails, none of them are kept.
      List<Long> _result =__insertionAdapter.insertAndReturnIdsList(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released only after
    // endTransaction, so another caller cannot reuse it while it is still running.
    final SupportSQLiteStatement _stmt = __deleteAllStatement.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows deleted; an empty table gives 0.
      int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release follows endTransaction in the same finally block so the statement goes back for
      // reuse even when the delete throws.
      __deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public int deleteByWidgetId(final int widgetId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteByWidgetIdStatement.acquire();
    int _argIndex = 1;
    // The widgetId is bound before the transaction opens. Because the statement is shared, the
    // value bound here is what the next run sees unless it binds again.
    _stmt.bindLong(_argIndex, widgetId);
    __db.beginTransaction();
    try {
      // Returns the number of rows with that widgetId that were removed, normally 0 or 1 when
      // widgetId is the key.
      int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __deleteByWidgetIdStatement.release(_stmt);
    }
  }

  @Override
  public int update(final DataSoureBean data) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Returns 1 when a row with the bean's widgetId was rewritten and 0 when none matched. No
      // row is created in the 0 case.
      _total +=__updateAdapter.handle(data);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<DataSoureBean> getAll() {
    final String _sql = "select * from WidgetInfo";
    // The query object comes from a pool with zero bind arguments and must be handed back with
    // release once the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false flag reads straight from the live cursor without copying it first, and the null
    // means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop rather than per row. A missing
      // column makes getColumnIndexOrThrow throw before any bean is built.
      final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLayoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "layoutId");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "previewUrl");
      final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColor");
      final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "textColor");
      final int _cursorIndexOfBgBorder = CursorUtil.getColumnIndexOrThrow(_cursor, "bgBorder");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfWall = CursorUtil.getColumnIndexOrThrow(_cursor, "wall");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
      final int _cursorIndexOfQuick = CursorUtil.getColumnIndexOrThrow(_cursor, "quick");
      // The list is sized from the cursor's row count, so no resizing happens while rows are
      // added.
      final List<DataSoureBean> _result = new ArrayList<DataSoureBean>(_cursor.getCount());
      // Each row becomes a fresh bean; rows come back in whatever order SQLite returns them, as
      // the query has no ORDER BY.
      while(_cursor.moveToNext()) {
        final DataSoureBean _item;
        _item = new DataSoureBean();
        final int _tmpWidgetId;
        _tmpWidgetId = _cursor.getInt(_cursorIndexOfWidgetId);
        _item.setWidgetId(_tmpWidgetId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpLayoutId;
        _tmpLayoutId = _cursor.getInt(_cursorIndexOfLayoutId);
        _item.setLayoutId(_tmpLayoutId);
        final int _tmpItemType;
        _tmpItemType = _cursor.getInt(_cursorIndexOfItemType);
        _item.setItemType(_tmpItemType);
        final String _tmpTitle;
        // Each nullable text column is checked with isNull first, so a NULL title reaches the bean
        // as null rather than as a string.
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpPreviewUrl;
        if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
          _tmpPreviewUrl = null;
        } else {
          _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
        }
        _item.setPreviewUrl(_tmpPreviewUrl);
        final String _tmpBgColor;
        if (_cursor.isNull(_cursorIndexOfBgColor)) {
          _tmpBgColor = null;
        } else {
          _tmpBgColor = _cursor.getString(_cursorIndexOfBgColor);
        }
        _item.setBgColor(_tmpBgColor);
        // Integer, not int, so a NULL textColor or bgBorder stays null on the bean instead of
        // becoming a number.
        final Integer _tmpTextColor;
        if (_cursor.isNull(_cursorIndexOfTextColor)) {
          _tmpTextColor = null;
        } else {
          _tmpTextColor = _cursor.getInt(_cursorIndexOfTextColor);
        }
        _item.setTextColor(_tmpTextColor);
        final Integer _tmpBgBorder;
        if (_cursor.isNull(_cursorIndexOfBgBorder)) {
          _tmpBgBorder = null;
        } else {
          _tmpBgBorder = _cursor.getInt(_cursorIndexOfBgBorder);
        }
        _item.setBgBorder(_tmpBgBorder);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDate);
        }
        // The converter receives null whenever the date column is NULL, so the bean's date is
        // whatever toDate returns for null.
        _item.setDate(__dateConverter.toDate(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfWall)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfWall);
        }
        // The wall, note, weather and quick columns are read the same way: the raw text, or null,
        // is handed to the matching toX method.
        _item.setWall(__wallConverter.toWall(_tmp_1));
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfNote);
        }
        _item.setNote(__noteConverter.toNote(_tmp_2));
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfWeather)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfWeather);
        }
        _item.setWeather(__weatherConverter.toWeatherWidgetBean(_tmp_3));
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfQuick)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfQuick);
        }
        _item.setQuick(__quickConverter.toQuick(_tmp_4));
        _result.add(_item);
      }
      // An empty table yields an empty list, never null.
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released. Both steps are in finally so an
      // exception while mapping a row still frees them.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DataSoureBean getByWidgetId(final int widgetId) {
    final String _sql = "select * from WidgetInfo where widgetId = ?";
    // One bind argument, filled on the next line with the requested widgetId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, widgetId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLayoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "layoutId");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "previewUrl");
      final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColor");
      final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "textColor");
      final int _cursorIndexOfBgBorder = CursorUtil.getColumnIndexOrThrow(_cursor, "bgBorder");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfWall = CursorUtil.getColumnIndexOrThrow(_cursor, "wall");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
      final int _cursorIndexOfQuick = CursorUtil.getColumnIndexOrThrow(_cursor, "quick");
      final DataSoureBean _result;
      // Only the first matching row is read; when no row has this widgetId, the method returns
      // null rather than throwing.
      if(_cursor.moveToFirst()) {
        _result = new DataSoureBean();
        final int _tmpWidgetId;
        _tmpWidgetId = _cursor.getInt(_cursorIndexOfWidgetId);
        _result.setWidgetId(_tmpWidgetId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpLayoutId;
        _tmpLayoutId = _cursor.getInt(_cursorIndexOfLayoutId);
        _result.setLayoutId(_tmpLayoutId);
        final int _tmpItemType;
        _tmpItemType = _cursor.getInt(_cursorIndexOfItemType);
        _result.setItemType(_tmpItemType);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.setTitle(_tmpTitle);
        final String _tmpPreviewUrl;
        if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
          _tmpPreviewUrl = null;
        } else {
          _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
        }
        _result.setPreviewUrl(_tmpPreviewUrl);
        final String _tmpBgColor;
        if (_cursor.isNull(_cursorIndexOfBgColor)) {
          _tmpBgColor = null;
        } else {
          _tmpBgColor = _cursor.getString(_cursorIndexOfBgColor);
        }
        _result.setBgColor(_tmpBgColor);
        final Integer _tmpTextColor;
        if (_cursor.isNull(_cursorIndexOfTextColor)) {
          _tmpTextColor = null;
        } else {
          _tmpTextColor = _cursor.getInt(_cursorIndexOfTextColor);
        }
        _result.setTextColor(_tmpTextColor);
        final Integer _tmpBgBorder;
        if (_cursor.isNull(_cursorIndexOfBgBorder)) {
          _tmpBgBorder = null;
        } else {
          _tmpBgBorder = _cursor.getInt(_cursorIndexOfBgBorder);
        }
        _result.setBgBorder(_tmpBgBorder);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDate);
        }
        _result.setDate(__dateConverter.toDate(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfWall)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfWall);
        }
        _result.setWall(__wallConverter.toWall(_tmp_1));
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfNote);
        }
        _result.setNote(__noteConverter.toNote(_tmp_2));
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfWeather)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfWeather);
        }
        _result.setWeather(__weatherConverter.toWeatherWidgetBean(_tmp_3));
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfQuick)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfQuick);
        }
        _result.setQuick(__quickConverter.toQuick(_tmp_4));
      } else {
        // Callers must handle null here, because there is no empty bean to fall back to.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DataSoureBean> getAllByIdDesc() {
    // Sorts by the id column from highest to lowest. Rows that share an id have no defined order
    // among themselves, and widgetId plays no part in the sorting.
    final String _sql = "select * from WidgetInfo order by id desc ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLayoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "layoutId");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "previewUrl");
      final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColor");
      final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "textColor");
      final int _cursorIndexOfBgBorder = CursorUtil.getColumnIndexOrThrow(_cursor, "bgBorder");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfWall = CursorUtil.getColumnIndexOrThrow(_cursor, "wall");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
      final int _cursorIndexOfQuick = CursorUtil.getColumnIndexOrThrow(_cursor, "quick");
      // Mapping from here on matches getAll row for row; only the SQL differs, so a column change
      // must be copied into all three read methods.
      final List<DataSoureBean> _result = new ArrayList<DataSoureBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DataSoureBean _item;
        _item = new DataSoureBean();
        final int _tmpWidgetId;
        _tmpWidgetId = _cursor.getInt(_cursorIndexOfWidgetId);
        _item.setWidgetId(_tmpWidgetId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpLayoutId;
        _tmpLayoutId = _cursor.getInt(_cursorIndexOfLayoutId);
        _item.setLayoutId(_tmpLayoutId);
        final int _tmpItemType;
        _tmpItemType = _cursor.getInt(_cursorIndexOfItemType);
        _item.setItemType(_tmpItemType);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpPreviewUrl;
        if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
          _tmpPreviewUrl = null;
        } else {
          _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
        }
        _item.setPreviewUrl(_tmpPreviewUrl);
        final String _tmpBgColor;
        if (_cursor.isNull(_cursorIndexOfBgColor)) {
          _tmpBgColor = null;
        } else {
          _tmpBgColor = _cursor.getString(_cursorIndexOfBgColor);
        }
        _item.setBgColor(_tmpBgColor);
        final Integer _tmpTextColor;
        if (_cursor.isNull(_cursorIndexOfTextColor)) {
          _tmpTextColor = null;
        } else {
          _tmpTextColor = _cursor.getInt(_cursorIndexOfTextColor);
        }
        _item.setTextColor(_tmpTextColor);
        final Integer _tmpBgBorder;
        if (_cursor.isNull(_cursorIndexOfBgBorder)) {
          _tmpBgBorder = null;
        } else {
          _tmpBgBorder = _cursor.getInt(_cursorIndexOfBgBorder);
        }
        _item.setBgBorder(_tmpBgBorder);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDate);
        }
        _item.setDate(__dateConverter.toDate(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfWall)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfWall);
        }
        _item.setWall(__wallConverter.toWall(_tmp_1));
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfNote);
        }
        _item.setNote(__noteConverter.toNote(_tmp_2));
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfWeather)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfWeather);
        }
        _item.setWeather(__weatherConverter.toWeatherWidgetBean(_tmp_3));
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfQuick)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfQuick);
        }
        _item.setQuick(__quickConverter.toQuick(_tmp_4));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Always returns an empty, immutable list: this DAO creates its own converters, so the database
  // is asked to supply none.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
