/*
 * Persists PetInfoBean objects in the SmartPetInfo table through Room, mapping each of its fifteen
 * columns to one bean field. The constructor builds the insert, delete and update adapters and
 * five fixed SQL statements once, and the write methods reuse them on the same database. Each
 * write first asserts it is not inside a suspending transaction, opens a transaction, marks it
 * successful only after the statement returns, and ends it in a finally block, so a thrown error
 * rolls the write back. The three read methods share one cursor-to-bean mapping and close the
 * cursor and release the query in a finally block.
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

import com.mb.smart.bean.PetInfoBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PetInfoDaoImpl implements PetInfoDao {
  /**
   * Every query, statement and transaction in this DAO runs against this one database; the
   * adapters and shared statements below are all built on it in the constructor.
   */
  public final RoomDatabase __db;

  /**
   * Inserts write all fifteen columns with INSERT OR REPLACE, so a uniqueness conflict replaces
   * the stored row instead of failing.
   */
  public final EntityInsertionAdapter<PetInfoBean> __insertionAdapterOfPetInfoBean;

  /**
   * Deletes match rows by petId alone; the other fields of the bean passed in play no part in
   * which row is removed.
   */
  public final EntityDeletionOrUpdateAdapter<PetInfoBean> __deletionAdapterOfPetInfoBean;

  /**
   * Updates rewrite every column of the row whose petId equals the bean's petId, so the bean must
   * carry complete data: a null string field overwrites the stored value with NULL.
   */
  public final EntityDeletionOrUpdateAdapter<PetInfoBean> __updateAdapterOfPetInfoBean;

  /**
   * Each shared statement is compiled once and handed out by acquire; the method that acquires it
   * binds its arguments, runs it, and releases it afterwards so the next caller can reuse it.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdatePetNameById;

  public final SharedSQLiteStatement __preparedStmtOfUpdateCreatedTimeAndHave;

  public final SharedSQLiteStatement __preparedStmtOfUpdateDisplayById;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public PetInfoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPetInfoBean = new EntityInsertionAdapter<PetInfoBean>(__db) {
      @Override
      public String createQuery() {
        // Fifteen placeholders in column order; bind below fills them by the same 1-based
        // positions, so adding or moving a column means changing both in step.
        return "INSERT OR REPLACE INTO `SmartPetInfo` (`petId`,`petVariety`,`petName`,`petIcon`,`preViewIcon`,`petMediumIcon`,`petLargeIcon`,`petDefaultIcon`,`createdTime`,`updatedTime`,`petMsg`,`isHave`,`isDisplay`,`isCK`,`loadType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PetInfoBean value) {
        stmt.bindLong(1, value.getPetId());
        // A null string is bound with bindNull rather than bindString, so the column stores SQL
        // NULL.
        if (value.getPetVariety() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPetVariety());
        }
        if (value.getPetName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPetName());
        }
        // The icon fields are ints and are bound directly, with no null case.
        stmt.bindLong(4, value.getPetIcon());
        stmt.bindLong(5, value.getPreViewIcon());
        stmt.bindLong(6, value.getPetMediumIcon());
        stmt.bindLong(7, value.getPetLargeIcon());
        stmt.bindLong(8, value.getPetDefaultIcon());
        if (value.getCreatedTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreatedTime());
        }
        if (value.getUpdatedTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUpdatedTime());
        }
        if (value.getPetMsg() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPetMsg());
        }
        // SQLite has no boolean type, so each flag is stored as an integer: true becomes 1 and
        // false 0; the read methods turn any nonzero value back into true.
        final int _tmp;
        _tmp = value.isHave() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isDisplay() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isCK() ? 1 : 0;
        stmt.bindLong(14, _tmp_2);
        stmt.bindLong(15, value.getLoadType());
      }
    };
    this.__deletionAdapterOfPetInfoBean = new EntityDeletionOrUpdateAdapter<PetInfoBean>(__db) {
      @Override
      public String createQuery() {
        // Only the key is bound; a bean whose other fields differ from the stored row still
        // deletes it.
        return "DELETE FROM `SmartPetInfo` WHERE `petId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PetInfoBean value) {
        stmt.bindLong(1, value.getPetId());
      }
    };
    this.__updateAdapterOfPetInfoBean = new EntityDeletionOrUpdateAdapter<PetInfoBean>(__db) {
      @Override
      public String createQuery() {
        // Sixteen placeholders: fifteen for the SET list and a sixteenth for the WHERE key. OR
        // ABORT makes a constraint conflict abort this statement with an exception, which the
        // calling method lets through after its transaction ends without being marked successful.
        return "UPDATE OR ABORT `SmartPetInfo` SET `petId` = ?,`petVariety` = ?,`petName` = ?,`petIcon` = ?,`preViewIcon` = ?,`petMediumIcon` = ?,`petLargeIcon` = ?,`petDefaultIcon` = ?,`createdTime` = ?,`updatedTime` = ?,`petMsg` = ?,`isHave` = ?,`isDisplay` = ?,`isCK` = ?,`loadType` = ? WHERE `petId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PetInfoBean value) {
        stmt.bindLong(1, value.getPetId());
        if (value.getPetVariety() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPetVariety());
        }
        if (value.getPetName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPetName());
        }
        stmt.bindLong(4, value.getPetIcon());
        stmt.bindLong(5, value.getPreViewIcon());
        stmt.bindLong(6, value.getPetMediumIcon());
        stmt.bindLong(7, value.getPetLargeIcon());
        stmt.bindLong(8, value.getPetDefaultIcon());
        if (value.getCreatedTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreatedTime());
        }
        if (value.getUpdatedTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUpdatedTime());
        }
        if (value.getPetMsg() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPetMsg());
        }
        final int _tmp;
        _tmp = value.isHave() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isDisplay() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isCK() ? 1 : 0;
        stmt.bindLong(14, _tmp_2);
        stmt.bindLong(15, value.getLoadType());
        // The WHERE key is the same getPetId value bound at position 1, so this adapter can never
        // change a row's petId.
        stmt.bindLong(16, value.getPetId());
      }
    };
    this.__preparedStmtOfUpdatePetNameById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Touches only petName; every other column of the matching row keeps its value.
        final String _query = "update SmartPetInfo set petName = ? where petId =? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCreatedTimeAndHave = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is createdTime, isHave, petId, which updateCreatedTimeAndHave binds at
        // positions 1, 2 and 3.
        final String _query = "update SmartPetInfo set createdTime = ?, isHave = ? where petId =? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDisplayById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only isDisplay; updateDisplayById binds the flag as 1 or 0.
        final String _query = "update SmartPetInfo set  isDisplay = ? where petId =? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so this removes every row in the table.
        final String _query = "delete from SmartPetInfo";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same effect as the deletion adapter, but takes a bare id instead of a bean.
        final String _query = "delete from SmartPetInfo where petId = ?";
        return _query;
      }
    };
  }

  /**
   * Returns every row as a new list; an empty table yields an empty list, never null. With no
   * ORDER BY, SQLite gives no guaranteed row order; getAllPetsByIdDesc is the read with a fixed
   * order.
   */
  @Override
  public List<PetInfoBean> getAllPets() {
    final String _sql = "select * from SmartPetInfo";
    // Zero bound arguments; acquire takes the query object from Room's shared pool, which is why
    // it is released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the result and with no cancellation signal; the cursor stays
    // open until the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; if any of the fifteen
      // columns is missing from the result the lookup throws rather than reading the wrong column.
      final int _cursorIndexOfPetId = CursorUtil.getColumnIndexOrThrow(_cursor, "petId");
      final int _cursorIndexOfPetVariety = CursorUtil.getColumnIndexOrThrow(_cursor, "petVariety");
      final int _cursorIndexOfPetName = CursorUtil.getColumnIndexOrThrow(_cursor, "petName");
      final int _cursorIndexOfPetIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "petIcon");
      final int _cursorIndexOfPreViewIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "preViewIcon");
      final int _cursorIndexOfPetMediumIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "petMediumIcon");
      final int _cursorIndexOfPetLargeIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "petLargeIcon");
      final int _cursorIndexOfPetDefaultIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "petDefaultIcon");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTime");
      final int _cursorIndexOfPetMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "petMsg");
      final int _cursorIndexOfIsHave = CursorUtil.getColumnIndexOrThrow(_cursor, "isHave");
      final int _cursorIndexOfIsDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "isDisplay");
      final int _cursorIndexOfIsCK = CursorUtil.getColumnIndexOrThrow(_cursor, "isCK");
      final int _cursorIndexOfLoadType = CursorUtil.getColumnIndexOrThrow(_cursor, "loadType");
      // Sized to the row count so the list does not grow while rows are added.
      final List<PetInfoBean> _result = new ArrayList<PetInfoBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PetInfoBean _item;
        final int _tmpPetId;
        // Integer columns are read without a null check, unlike the string columns below.
        _tmpPetId = _cursor.getInt(_cursorIndexOfPetId);
        final String _tmpPetVariety;
        // String columns are checked with isNull first, so a stored NULL comes back as a Java null
        // in the bean.
        if (_cursor.isNull(_cursorIndexOfPetVariety)) {
          _tmpPetVariety = null;
        } else {
          _tmpPetVariety = _cursor.getString(_cursorIndexOfPetVariety);
        }
        final String _tmpPetName;
        if (_cursor.isNull(_cursorIndexOfPetName)) {
          _tmpPetName = null;
        } else {
          _tmpPetName = _cursor.getString(_cursorIndexOfPetName);
        }
        final int _tmpPetIcon;
        _tmpPetIcon = _cursor.getInt(_cursorIndexOfPetIcon);
        final int _tmpPreViewIcon;
        _tmpPreViewIcon = _cursor.getInt(_cursorIndexOfPreViewIcon);
        final int _tmpPetMediumIcon;
        _tmpPetMediumIcon = _cursor.getInt(_cursorIndexOfPetMediumIcon);
        final int _tmpPetLargeIcon;
        _tmpPetLargeIcon = _cursor.getInt(_cursorIndexOfPetLargeIcon);
        final int _tmpPetDefaultIcon;
        _tmpPetDefaultIcon = _cursor.getInt(_cursorIndexOfPetDefaultIcon);
        final String _tmpCreatedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
        }
        final String _tmpUpdatedTime;
        if (_cursor.isNull(_cursorIndexOfUpdatedTime)) {
          _tmpUpdatedTime = null;
        } else {
          _tmpUpdatedTime = _cursor.getString(_cursorIndexOfUpdatedTime);
        }
        final String _tmpPetMsg;
        if (_cursor.isNull(_cursorIndexOfPetMsg)) {
          _tmpPetMsg = null;
        } else {
          _tmpPetMsg = _cursor.getString(_cursorIndexOfPetMsg);
        }
        final boolean _tmpIsHave;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsHave);
        // Any nonzero stored value reads as true; for example 1 gives true and 0 gives false,
        // matching what the insert and update adapters write.
        _tmpIsHave = _tmp != 0;
        final boolean _tmpIsDisplay;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDisplay);
        _tmpIsDisplay = _tmp_1 != 0;
        final boolean _tmpIsCK;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsCK);
        _tmpIsCK = _tmp_2 != 0;
        final int _tmpLoadType;
        _tmpLoadType = _cursor.getInt(_cursorIndexOfLoadType);
        // Arguments go in the table's column order, and the PetInfoBean constructor must take them
        // in exactly this order; several neighbours share a type, so a swap would still compile.
        _item = new PetInfoBean(_tmpPetId,_tmpPetVariety,_tmpPetName,_tmpPetIcon,_tmpPreViewIcon,_tmpPetMediumIcon,_tmpPetLargeIcon,_tmpPetDefaultIcon,_tmpCreatedTime,_tmpUpdatedTime,_tmpPetMsg,_tmpIsHave,_tmpIsDisplay,_tmpIsCK,_tmpLoadType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on every exit, including when a lookup or mapping throws, so the cursor is closed and
      // the query goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the bean whose petId matches, or null when no row matches, so callers must check for
   * null.
   */
  @Override
  public PetInfoBean getPetById(final int petId) {
    final String _sql = "select * from SmartPetInfo where petId = ?";
    // One argument slot; Room binds arguments from index 1, so petId goes into slot 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, petId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPetId = CursorUtil.getColumnIndexOrThrow(_cursor, "petId");
      final int _cursorIndexOfPetVariety = CursorUtil.getColumnIndexOrThrow(_cursor, "petVariety");
      final int _cursorIndexOfPetName = CursorUtil.getColumnIndexOrThrow(_cursor, "petName");
      final int _cursorIndexOfPetIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "petIcon");
      final int _cursorIndexOfPreViewIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "preViewIcon");
      final int _cursorIndexOfPetMediumIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "petMediumIcon");
      final int _cursorIndexOfPetLargeIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "petLargeIcon");
      final int _cursorIndexOfPetDefaultIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "petDefaultIcon");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTime");
      final int _cursorIndexOfPetMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "petMsg");
      final int _cursorIndexOfIsHave = CursorUtil.getColumnIndexOrThrow(_cursor, "isHave");
      final int _cursorIndexOfIsDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "isDisplay");
      final int _cursorIndexOfIsCK = CursorUtil.getColumnIndexOrThrow(_cursor, "isCK");
      final int _cursorIndexOfLoadType = CursorUtil.getColumnIndexOrThrow(_cursor, "loadType");
      final PetInfoBean _result;
      // Only the first row is read; moveToFirst returns false on an empty result, which leads to
      // the null return below.
      if (_cursor.moveToFirst()) {
        final int _tmpPetId;
        _tmpPetId = _cursor.getInt(_cursorIndexOfPetId);
        final String _tmpPetVariety;
        if (_cursor.isNull(_cursorIndexOfPetVariety)) {
          _tmpPetVariety = null;
        } else {
          _tmpPetVariety = _cursor.getString(_cursorIndexOfPetVariety);
        }
        final String _tmpPetName;
        if (_cursor.isNull(_cursorIndexOfPetName)) {
          _tmpPetName = null;
        } else {
          _tmpPetName = _cursor.getString(_cursorIndexOfPetName);
        }
        final int _tmpPetIcon;
        _tmpPetIcon = _cursor.getInt(_cursorIndexOfPetIcon);
        final int _tmpPreViewIcon;
        _tmpPreViewIcon = _cursor.getInt(_cursorIndexOfPreViewIcon);
        final int _tmpPetMediumIcon;
        _tmpPetMediumIcon = _cursor.getInt(_cursorIndexOfPetMediumIcon);
        final int _tmpPetLargeIcon;
        _tmpPetLargeIcon = _cursor.getInt(_cursorIndexOfPetLargeIcon);
        final int _tmpPetDefaultIcon;
        _tmpPetDefaultIcon = _cursor.getInt(_cursorIndexOfPetDefaultIcon);
        final String _tmpCreatedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
        }
        final String _tmpUpdatedTime;
        if (_cursor.isNull(_cursorIndexOfUpdatedTime)) {
          _tmpUpdatedTime = null;
        } else {
          _tmpUpdatedTime = _cursor.getString(_cursorIndexOfUpdatedTime);
        }
        final String _tmpPetMsg;
        if (_cursor.isNull(_cursorIndexOfPetMsg)) {
          _tmpPetMsg = null;
        } else {
          _tmpPetMsg = _cursor.getString(_cursorIndexOfPetMsg);
        }
        final boolean _tmpIsHave;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsHave);
        _tmpIsHave = _tmp != 0;
        final boolean _tmpIsDisplay;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDisplay);
        _tmpIsDisplay = _tmp_1 != 0;
        final boolean _tmpIsCK;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsCK);
        _tmpIsCK = _tmp_2 != 0;
        final int _tmpLoadType;
        _tmpLoadType = _cursor.getInt(_cursorIndexOfLoadType);
        _result = new PetInfoBean(_tmpPetId,_tmpPetVariety,_tmpPetName,_tmpPetIcon,_tmpPreViewIcon,_tmpPetMediumIcon,_tmpPetLargeIcon,_tmpPetDefaultIcon,_tmpCreatedTime,_tmpUpdatedTime,_tmpPetMsg,_tmpIsHave,_tmpIsDisplay,_tmpIsCK,_tmpLoadType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns how many rows were deleted, which is 0 when no row has this petId.
   */
  @Override
  public int deleteById(final int petId) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared statement; it is given back in the finally block after the transaction
    // ends, even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, petId);
    // The transaction commits only if setTransactionSuccessful runs before endTransaction; an
    // exception skips that call, and endTransaction then rolls the delete back.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  /**
   * Same row mapping as getAllPets, but ordered by petId from highest to lowest: stored ids 2, 5,
   * 3 come back as 5, 3, 2. Any change to the column mapping has to be made in all three read
   * methods.
   */
  @Override
  public List<PetInfoBean> getAllPetsByIdDesc() {
    final String _sql = "select * from SmartPetInfo order by petId desc ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPetId = CursorUtil.getColumnIndexOrThrow(_cursor, "petId");
      final int _cursorIndexOfPetVariety = CursorUtil.getColumnIndexOrThrow(_cursor, "petVariety");
      final int _cursorIndexOfPetName = CursorUtil.getColumnIndexOrThrow(_cursor, "petName");
      final int _cursorIndexOfPetIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "petIcon");
      final int _cursorIndexOfPreViewIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "preViewIcon");
      final int _cursorIndexOfPetMediumIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "petMediumIcon");
      final int _cursorIndexOfPetLargeIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "petLargeIcon");
      final int _cursorIndexOfPetDefaultIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "petDefaultIcon");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTime");
      final int _cursorIndexOfPetMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "petMsg");
      final int _cursorIndexOfIsHave = CursorUtil.getColumnIndexOrThrow(_cursor, "isHave");
      final int _cursorIndexOfIsDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "isDisplay");
      final int _cursorIndexOfIsCK = CursorUtil.getColumnIndexOrThrow(_cursor, "isCK");
      final int _cursorIndexOfLoadType = CursorUtil.getColumnIndexOrThrow(_cursor, "loadType");
      final List<PetInfoBean> _result = new ArrayList<PetInfoBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PetInfoBean _item;
        final int _tmpPetId;
        _tmpPetId = _cursor.getInt(_cursorIndexOfPetId);
        final String _tmpPetVariety;
        if (_cursor.isNull(_cursorIndexOfPetVariety)) {
          _tmpPetVariety = null;
        } else {
          _tmpPetVariety = _cursor.getString(_cursorIndexOfPetVariety);
        }
        final String _tmpPetName;
        if (_cursor.isNull(_cursorIndexOfPetName)) {
          _tmpPetName = null;
        } else {
          _tmpPetName = _cursor.getString(_cursorIndexOfPetName);
        }
        final int _tmpPetIcon;
        _tmpPetIcon = _cursor.getInt(_cursorIndexOfPetIcon);
        final int _tmpPreViewIcon;
        _tmpPreViewIcon = _cursor.getInt(_cursorIndexOfPreViewIcon);
        final int _tmpPetMediumIcon;
        _tmpPetMediumIcon = _cursor.getInt(_cursorIndexOfPetMediumIcon);
        final int _tmpPetLargeIcon;
        _tmpPetLargeIcon = _cursor.getInt(_cursorIndexOfPetLargeIcon);
        final int _tmpPetDefaultIcon;
        _tmpPetDefaultIcon = _cursor.getInt(_cursorIndexOfPetDefaultIcon);
        final String _tmpCreatedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
        }
        final String _tmpUpdatedTime;
        if (_cursor.isNull(_cursorIndexOfUpdatedTime)) {
          _tmpUpdatedTime = null;
        } else {
          _tmpUpdatedTime = _cursor.getString(_cursorIndexOfUpdatedTime);
        }
        final String _tmpPetMsg;
        if (_cursor.isNull(_cursorIndexOfPetMsg)) {
          _tmpPetMsg = null;
        } else {
          _tmpPetMsg = _cursor.getString(_cursorIndexOfPetMsg);
        }
        final boolean _tmpIsHave;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsHave);
        _tmpIsHave = _tmp != 0;
        final boolean _tmpIsDisplay;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDisplay);
        _tmpIsDisplay = _tmp_1 != 0;
        final boolean _tmpIsCK;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsCK);
        _tmpIsCK = _tmp_2 != 0;
        final int _tmpLoadType;
        _tmpLoadType = _cursor.getInt(_cursorIndexOfLoadType);
        _item = new PetInfoBean(_tmpPetId,_tmpPetVariety,_tmpPetName,_tmpPetIcon,_tmpPreViewIcon,_tmpPetMediumIcon,_tmpPetLargeIcon,_tmpPetDefaultIcon,_tmpCreatedTime,_tmpUpdatedTime,_tmpPetMsg,_tmpIsHave,_tmpIsDisplay,_tmpIsCK,_tmpLoadType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns how many rows were removed, 0 for an empty table; the whole delete commits or rolls
   * back as one.
   */
  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Inserts the list in one transaction and returns one row id per bean, in list order. If any
   * insert throws, none of the list is committed. Because the insert uses OR REPLACE, a
   * conflicting bean replaces the stored row rather than failing.
   */
  @Override
  public List<Long> insertAllReturningIds(final List<PetInfoBean> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfPetInfoBean.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each bean by petId and returns the total rows removed; a bean with no matching row
   * adds 0, so the result can be less than the list size.
   */
  @Override
  public int deleteList(final List<PetInfoBean> list) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfPetInfoBean.handleMultiple(list);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites each bean's row in one transaction and returns the total rows changed; a bean whose
   * petId matches no row adds 0. An OR ABORT conflict on any bean throws and rolls back every
   * update in the list.
   */
  @Override
  public int updateList(final List<PetInfoBean> list) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfPetInfoBean.handleMultiple(list);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Binds the flag as 1 or 0 in slot 1 and petId in slot 2, matching the statement's placeholder
   * order; returns the rows changed, 0 for an unknown petId.
   */
  @Override
  public int updateDisplayById(final boolean isDisplay, final int petId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDisplayById.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = isDisplay ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, petId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDisplayById.release(_stmt);
    }
  }

  /**
   * A null name is stored as SQL NULL; returns the number of rows renamed, 0 when no row has this
   * petId.
   */
  @Override
  public int updatePetNameById(final String patName, final int petId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePetNameById.acquire();
    int _argIndex = 1;
    if (patName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, patName);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, petId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePetNameById.release(_stmt);
    }
  }

  /**
   * Sets createdTime and isHave in one statement, so both change or neither does; a null
   * createTime stores NULL and the flag is stored as 1 or 0.
   */
  @Override
  public int updateCreatedTimeAndHave(final String createTime, final boolean isHave,
      final int petId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCreatedTimeAndHave.acquire();
    int _argIndex = 1;
    if (createTime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, createTime);
    }
    _argIndex = 2;
    final int _tmp;
    _tmp = isHave ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, petId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCreatedTimeAndHave.release(_stmt);
    }
  }

  /**
   * Varargs form of deleteList; called with no beans it deletes nothing and returns 0.
   */
  @Override
  public int deleteMultiple(final PetInfoBean... list) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfPetInfoBean.handleMultiple(list);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the rows deleted for the bean's petId, 0 when none matched.
   */
  @Override
  public int delete(final PetInfoBean petInfoBean) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfPetInfoBean.handle(petInfoBean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes one bean with OR REPLACE in its own transaction and returns the row id the adapter
   * reports for it.
   */
  @Override
  public long insert(final PetInfoBean petInfoBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfPetInfoBean.insertAndReturnId(petInfoBean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites every column of the row with the bean's petId and returns the rows changed; 0 means
   * no row had that id, and nothing is inserted in its place.
   */
  @Override
  public int update(final PetInfoBean petInfoBean) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfPetInfoBean.handle(petInfoBean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // No type converters are needed by this DAO.
  public static List<Class<?>> emptyClassList() {
    return Collections.emptyList();
  }
}
