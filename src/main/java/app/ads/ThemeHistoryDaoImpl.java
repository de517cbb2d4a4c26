/*
 * Runs the ThemeInfo table's SQL for ThemeHistoryDao on a RoomDatabase. The constructor prepares
 * one insertion adapter and two shared delete statements. Each call borrows one and gives it back,
 * so the compiled SQL is reused. Writes run inside a transaction that is marked successful before
 * it ends. Reads go through one cursor-to-bean mapper that getAll and getById share. Every call
 * first asserts that it is not running inside a coroutine-based transaction.
 */
package app.ads;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mb.whalewidget.bean.ThemeHistoryBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ThemeHistoryDaoImpl implements ThemeHistoryDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<ThemeHistoryBean> insertAdapter;

  public final SharedSQLiteStatement deleteByIdStatement;

  public final SharedSQLiteStatement deleteOverflowStatement;

  public ThemeHistoryDaoImpl(RoomDatabase database) {
    this.database = database;
    // Binds a bean to the six placeholders in the column order id, themeId, heading, topicImgUrl,
    // tag, vipTag, so the index in each bind call must match the column list in createQuery.
    this.insertAdapter = new EntityInsertionAdapter<ThemeHistoryBean>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, ThemeHistoryBean entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getThemeId());
        statement.bindString(3, entity.getHeading());
        statement.bindString(4, entity.getTopicImgUrl());
        // tag is the only column bound as nullable, and a null tag is stored as SQL NULL.
        if (entity.getTag() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTag());
        }
        statement.bindLong(6, entity.getVipTag());
      }

      @Override
      public String createQuery() {
        // nullif(?, 0) writes an id of 0 as NULL rather than 0. OR REPLACE overwrites any row that
        // already holds the same key instead of failing.
        return "INSERT OR REPLACE INTO `ThemeInfo` (`id`,`themeId`,`heading`,`topicImgUrl`,`tag`,`vipTag`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }
    };
    this.deleteByIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "delete from ThemeInfo where id = ?";
        return _query;
      }
    };
    this.deleteOverflowStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "delete from ThemeInfo where id not in (select id from ThemeInfo order by id desc limit 9)";
        return _query;
      }
    };
  }

  @Override
  public long insert(final ThemeHistoryBean bean) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // insertAndReturnId gives the inserted row's rowid. setTransactionSuccessful must run before
      // endTransaction in finally, or the insert is rolled back.
      long _result = insertAdapter.insertAndReturnId(bean);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<ThemeHistoryBean> getAll() {
    final String _sql = "select * from ThemeInfo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return query(_statement);
  }

  @Override
  public ThemeHistoryBean getById(final int id) {
    final String _sql = "select * from ThemeInfo where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The single placeholder is bound before the query runs. An id with no row yields an empty
    // list and so a null result.
    _statement.bindLong(1, id);
    final List<ThemeHistoryBean> _result = query(_statement);
    return _result.isEmpty() ? null : _result.get(0);
  }

  private List<ThemeHistoryBean> query(final RoomSQLiteQuery _statement) {
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Columns are found by name, so the column order of select * does not matter. A missing
      // column throws instead of filling the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "themeId");
      final int _cursorIndexOfHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "heading");
      final int _cursorIndexOfTopicImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "topicImgUrl");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfVipTag = CursorUtil.getColumnIndexOrThrow(_cursor, "vipTag");
      // The list is sized from the cursor's row count, so it does not grow while rows are read.
      final List<ThemeHistoryBean> _result = new ArrayList<ThemeHistoryBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpTag = _cursor.isNull(_cursorIndexOfTag) ? null : _cursor.getString(_cursorIndexOfTag);
        _result.add(new ThemeHistoryBean(_cursor.getInt(_cursorIndexOfId), _cursor.getInt(_cursorIndexOfThemeId),
            _cursor.getString(_cursorIndexOfHeading), _cursor.getString(_cursorIndexOfTopicImgUrl), _tmpTag,
            _cursor.getInt(_cursorIndexOfVipTag)));
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to its shared pool, and both happen
      // even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int delete(final int id) {
    database.assertNotSuspendingTransaction();
    // The shared statement is borrowed and bound outside the transaction and handed back in
    // finally, so the next delete can reuse it. The result is the number of rows removed, which is
    // 0 when the id is absent.
    final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
    _stmt.bindLong(1, id);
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

  @Override
  public int deleteOverflow() {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteOverflowStatement.acquire();
    database.beginTransaction();
    try {
      // With ids 1 to 12, the subquery keeps 4 to 12 and three rows are deleted. With 9 rows or
      // fewer, nothing is deleted.
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      deleteOverflowStatement.release(_stmt);
    }
  }

  /**
   * The table's columns need no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
