/*
 * Stores PinnedWidgetBean rows in the PinnedWidget table through Room, looking rows up and
 * deleting or updating them by appWidgetId. The constructor prepares reusable adapters and shared
 * statements once. Each write method wraps its statement in its own transaction, which is marked
 * successful only after the statement returns, so an exception rolls the work back. Each read
 * method maps cursor rows back into beans by column name. Every method first asserts that it is
 * not running inside a suspending transaction.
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

import com.mb.whalewidget.bean.PinnedWidgetBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PinnedWidgetDaoImpl implements PinnedWidgetDao {
  /**
   * Every adapter and shared statement below is bound to this one database, and each method's
   * transactions run on it.
   */
  public final RoomDatabase database;

  /**
   * Writes all five columns. A conflict on a unique constraint replaces the existing row, so
   * insert also acts as an upsert.
   */
  public final EntityInsertionAdapter<PinnedWidgetBean> insertAdapter;

  /**
   * Matches rows on appWidgetId alone, so the bean's other fields do not affect which row is
   * removed.
   */
  public final EntityDeletionOrUpdateAdapter<PinnedWidgetBean> deleteAdapter;

  /**
   * Rewrites every column of the row whose appWidgetId equals the bean's own id.
   */
  public final EntityDeletionOrUpdateAdapter<PinnedWidgetBean> updateAdapter;

  /**
   * Shared statements compile their SQL once and are reused. Each acquire must be paired with a
   * release in the method that uses it.
   */
  public final SharedSQLiteStatement updateLayoutStatement;

  public final SharedSQLiteStatement deleteAllStatement;

  public final SharedSQLiteStatement deleteByIdStatement;

  public PinnedWidgetDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<PinnedWidgetBean>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, PinnedWidgetBean entity) {
        // Bind positions are one-based and follow the column order of the INSERT below. Reordering
        // either side would write values into the wrong columns.
        statement.bindLong(1, entity.getAppWidgetId());
        statement.bindLong(2, entity.getInsertWidgetId());
        statement.bindLong(3, entity.getMyWidgetId());
        // The bean's layout value is stored in the layoutId column.
        statement.bindLong(4, entity.getLayout());
        statement.bindLong(5, entity.getItemType());
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `PinnedWidget` (`appWidgetId`,`insertWidgetId`,`myWidgetId`,`layoutId`,`itemType`) VALUES (?,?,?,?,?)";
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<PinnedWidgetBean>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, PinnedWidgetBean entity) {
        statement.bindLong(1, entity.getAppWidgetId());
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `PinnedWidget` WHERE `appWidgetId` = ?";
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<PinnedWidgetBean>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, PinnedWidgetBean entity) {
        // Positions 1 to 5 fill the SET clause in the same order the insert adapter uses.
        statement.bindLong(1, entity.getAppWidgetId());
        statement.bindLong(2, entity.getInsertWidgetId());
        statement.bindLong(3, entity.getMyWidgetId());
        statement.bindLong(4, entity.getLayout());
        statement.bindLong(5, entity.getItemType());
        // The sixth placeholder is the WHERE key. Because it also comes from the bean, an update
        // cannot move a row to a new appWidgetId; it only overwrites the row that already carries
        // that id.
        statement.bindLong(6, entity.getAppWidgetId());
      }

      @Override
      public String createQuery() {
        // OR ABORT stops just this statement on a constraint violation, and the exception
        // propagates to the caller.
        return "UPDATE OR ABORT `PinnedWidget` SET `appWidgetId` = ?,`insertWidgetId` = ?,`myWidgetId` = ?,`layoutId` = ?,`itemType` = ? WHERE `appWidgetId` = ?";
      }
    };
    this.updateLayoutStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Changes only myWidgetId and layoutId. The two other columns are left as stored.
        final String _query = "update PinnedWidget set myWidgetId = ?,layoutId =? where appWidgetId =? ";
        return _query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "delete from PinnedWidget";
        return _query;
      }
    };
    this.deleteByIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "delete from PinnedWidget where appWidgetId = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final PinnedWidgetBean element) {
    // Room rejects blocking calls made inside a coroutine-held transaction. The check runs before
    // any database work starts.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Returns the row id SQLite assigned to the written row.
      long _result = insertAdapter.insertAndReturnId(element);
      // The transaction must be marked successful before endTransaction, otherwise endTransaction
      // rolls the insert back.
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<Long> insertAllAndReturnIds(final List<PinnedWidgetBean> list) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Ids come back in the same order as the input list, and the whole batch commits or fails as
      // one transaction.
      List<Long> _result = insertAdapter.insertAndReturnIdsList(list);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int delete(final PinnedWidgetBean element) {
    int _total = 0;
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handle returns the number of rows affected, so the result is 0 when no row has this bean's
      // appWidgetId and 1 when one does.
      _total +=deleteAdapter.handle(element);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int update(final PinnedWidgetBean element) {
    int _total = 0;
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      _total +=updateAdapter.handle(element);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int deleteAllElements(final PinnedWidgetBean... pinnedWidgets) {
    int _total = 0;
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handleMultiple adds up the per-bean counts. For example, deleting three beans when only
      // two exist in the table returns 2, and an empty array returns 0.
      _total +=deleteAdapter.handleMultiple(pinnedWidgets);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int deleteList(final List<PinnedWidgetBean> list) {
    int _total = 0;
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Same summing as the varargs form. Every delete in the list runs in one transaction, so a
      // failure part way through undoes the earlier deletes.
      _total +=deleteAdapter.handleMultiple(list);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int updateList(final List<PinnedWidgetBean> list) {
    int _total = 0;
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Returns the total number of rows changed. Beans whose appWidgetId is not in the table add
      // 0.
      _total +=updateAdapter.handleMultiple(list);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<PinnedWidgetBean> getAll() {
    // There is no ORDER BY, so the row order is whatever SQLite returns.
    final String _sql = "select * from PinnedWidget";
    // The query is taken from Room's pool with zero bind arguments and is released back to the
    // pool in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    // The false flag asks Room not to copy the cursor into memory, so rows are read straight from
    // the database cursor.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column indexes are looked up once by name, so the loop does not depend on the column order
      // of select *. A missing column throws before any row is read.
      final int _cursorIndexOfAppWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "appWidgetId");
      final int _cursorIndexOfInsertWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "insertWidgetId");
      final int _cursorIndexOfMyWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "myWidgetId");
      final int _cursorIndexOfLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "layoutId");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
      // The list is presized to the cursor's row count. With no rows the method returns an empty
      // list, not null.
      final List<PinnedWidgetBean> _result = new ArrayList<PinnedWidgetBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PinnedWidgetBean _item;
        final int _tmpAppWidgetId;
        _tmpAppWidgetId = _cursor.getInt(_cursorIndexOfAppWidgetId);
        final int _tmpInsertWidgetId;
        _tmpInsertWidgetId = _cursor.getInt(_cursorIndexOfInsertWidgetId);
        final int _tmpMyWidgetId;
        _tmpMyWidgetId = _cursor.getInt(_cursorIndexOfMyWidgetId);
        final int _tmpLayout;
        _tmpLayout = _cursor.getInt(_cursorIndexOfLayout);
        final int _tmpItemType;
        _tmpItemType = _cursor.getInt(_cursorIndexOfItemType);
        // The constructor arguments follow the order appWidgetId, insertWidgetId, myWidgetId,
        // layout, itemType.
        _item = new PinnedWidgetBean(_tmpAppWidgetId,_tmpInsertWidgetId,_tmpMyWidgetId,_tmpLayout,_tmpItemType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int updateLayout(final int myWidgetId, final int layoutId, final int appWidgetId) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateLayoutStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, myWidgetId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, layoutId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, appWidgetId);
    database.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      // The statement is released only after the transaction ends, so another caller cannot reuse
      // it while it is still running.
      updateLayoutStatement.release(_stmt);
    }
  }

  @Override
  public PinnedWidgetBean getByWidgetId(final int appWidgetId) {
    final String _sql = "select * from PinnedWidget where appWidgetId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, appWidgetId);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfAppWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "appWidgetId");
      final int _cursorIndexOfInsertWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "insertWidgetId");
      final int _cursorIndexOfMyWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "myWidgetId");
      final int _cursorIndexOfLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "layoutId");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
      final PinnedWidgetBean _result;
      // Only the first row is read. Any further matching rows are ignored.
      if(_cursor.moveToFirst()) {
        final int _tmpAppWidgetId;
        _tmpAppWidgetId = _cursor.getInt(_cursorIndexOfAppWidgetId);
        final int _tmpInsertWidgetId;
        _tmpInsertWidgetId = _cursor.getInt(_cursorIndexOfInsertWidgetId);
        final int _tmpMyWidgetId;
        _tmpMyWidgetId = _cursor.getInt(_cursorIndexOfMyWidgetId);
        final int _tmpLayout;
        _tmpLayout = _cursor.getInt(_cursorIndexOfLayout);
        final int _tmpItemType;
        _tmpItemType = _cursor.getInt(_cursorIndexOfItemType);
        _result = new PinnedWidgetBean(_tmpAppWidgetId,_tmpInsertWidgetId,_tmpMyWidgetId,_tmpLayout,_tmpItemType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PinnedWidgetBean getByInsertWidgetId(final int widgetId) {
    final String _sql = "select * from PinnedWidget where insertWidgetId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, widgetId);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfAppWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "appWidgetId");
      final int _cursorIndexOfInsertWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "insertWidgetId");
      final int _cursorIndexOfMyWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "myWidgetId");
      final int _cursorIndexOfLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "layoutId");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
      final PinnedWidgetBean _result;
      if(_cursor.moveToFirst()) {
        final int _tmpAppWidgetId;
        _tmpAppWidgetId = _cursor.getInt(_cursorIndexOfAppWidgetId);
        final int _tmpInsertWidgetId;
        _tmpInsertWidgetId = _cursor.getInt(_cursorIndexOfInsertWidgetId);
        final int _tmpMyWidgetId;
        _tmpMyWidgetId = _cursor.getInt(_cursorIndexOfMyWidgetId);
        final int _tmpLayout;
        _tmpLayout = _cursor.getInt(_cursorIndexOfLayout);
        final int _tmpItemType;
        _tmpItemType = _cursor.getInt(_cursorIndexOfItemType);
        _result = new PinnedWidgetBean(_tmpAppWidgetId,_tmpInsertWidgetId,_tmpMyWidgetId,_tmpLayout,_tmpItemType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PinnedWidgetBean> getAllOrderedDesc() {
    // Rows are sorted by appWidgetId from largest to smallest. For example, ids 3, 7 and 5 come
    // back as 7, 5, 3.
    final String _sql = "select * from PinnedWidget order by appWidgetId desc ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfAppWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "appWidgetId");
      final int _cursorIndexOfInsertWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "insertWidgetId");
      final int _cursorIndexOfMyWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "myWidgetId");
      final int _cursorIndexOfLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "layoutId");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
      final List<PinnedWidgetBean> _result = new ArrayList<PinnedWidgetBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PinnedWidgetBean _item;
        final int _tmpAppWidgetId;
        _tmpAppWidgetId = _cursor.getInt(_cursorIndexOfAppWidgetId);
        final int _tmpInsertWidgetId;
        _tmpInsertWidgetId = _cursor.getInt(_cursorIndexOfInsertWidgetId);
        final int _tmpMyWidgetId;
        _tmpMyWidgetId = _cursor.getInt(_cursorIndexOfMyWidgetId);
        final int _tmpLayout;
        _tmpLayout = _cursor.getInt(_cursorIndexOfLayout);
        final int _tmpItemType;
        _tmpItemType = _cursor.getInt(_cursorIndexOfItemType);
        _item = new PinnedWidgetBean(_tmpAppWidgetId,_tmpInsertWidgetId,_tmpMyWidgetId,_tmpLayout,_tmpItemType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int deleteAll() {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public int deleteById(final int appWidgetId) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, appWidgetId);
    database.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      deleteByIdStatement.release(_stmt);
    }
  }

  /**
   * Every mapped column is a plain int, so no type converters are required.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
