/*
 * Maps HistoryRemark objects to and from rows of tb_history_remark through Room, using one
 * RoomDatabase handle that every method shares. Each write method asserts it is not inside a
 * suspending transaction, begins a transaction, hands the work to an adapter or shared statement
 * built once in the constructor, marks the transaction successful, and ends it in finally, so an
 * exception rolls the change back. Each read binds its arguments into a pooled RoomSQLiteQuery,
 * runs it, and copies every cursor row column by column into a new HistoryRemark. It then closes
 * the cursor and releases the query in finally. The ten columns are bound in one fixed order by
 * every insert and update adapter.
 */
package com.lk.baselibrary.dao.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.lk.baselibrary.dao.HistoryRemark;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;

public final class HistoryRemarkDao_Impl implements HistoryRemarkDao {
  /**
   * Shared by every method for transactions and queries; the adapters below are built on the same
   * instance, so all work goes to one database.
   */
  private final RoomDatabase __db;

  /**
   * Plain insert adapter behind insert and insertAll; with OR ABORT, a row that breaks a
   * constraint makes the statement throw instead of overwriting anything.
   */
  private final EntityInsertionAdapter<HistoryRemark> __insertionAdapterOfHistoryRemark;

  /**
   * Insert adapter used only by insertOrReplace; its OR REPLACE clause deletes any conflicting row
   * before inserting, so the new values win.
   */
  private final EntityInsertionAdapter<HistoryRemark> __insertionAdapterOfHistoryRemark_1;

  /**
   * Deletion adapter; it matches rows on remarkId alone, whatever the other fields hold.
   */
  private final EntityDeletionOrUpdateAdapter<HistoryRemark> __deletionAdapterOfHistoryRemark;

  /**
   * Update adapter that rewrites all ten columns of the row whose remarkId matches the object's.
   */
  private final EntityDeletionOrUpdateAdapter<HistoryRemark> __updateAdapterOfHistoryRemark;

  /**
   * Reusable DELETE statement for deleteByUserId; it must be acquired before binding and released
   * after use, which deleteByUserId does in its finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByUserId;

  public HistoryRemarkDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHistoryRemark = new EntityInsertionAdapter<HistoryRemark>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound remarkId of 0 into NULL, so an object whose id is still 0
        // inserts NULL into remarkId rather than the literal id 0; any other id, such as 7, is
        // inserted as given.
        return "INSERT OR ABORT INTO `tb_history_remark` (`remarkId`,`log`,`lat`,`name`,`address`,`userId`,`radius`,`deticalAddress`,`msg`,`code`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final HistoryRemark value) {
        // Placeholder numbers 1 to 10 follow the column list in the query string, so adding or
        // reordering a column means changing both together. String fields are bound as NULL when
        // null; the numeric fields are bound directly and can't be null.
        stmt.bindLong(1, value.getRemarkId());
        stmt.bindDouble(2, value.getLog());
        stmt.bindDouble(3, value.getLat());
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAddress());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserId());
        }
        stmt.bindDouble(7, value.getRadius());
        if (value.getDeticalAddress() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDeticalAddress());
        }
        if (value.getMsg() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMsg());
        }
        // code is read as an int by the readers below, so it round-trips as an int even though it
        // is bound through bindLong.
        stmt.bindLong(10, value.getCode());
      }
    };
    this.__insertionAdapterOfHistoryRemark_1 = new EntityInsertionAdapter<HistoryRemark>(__db) {
      @Override
      public String createQuery() {
        // Same column list and nullif handling as the plain insert; only the conflict clause
        // differs.
        return "INSERT OR REPLACE INTO `tb_history_remark` (`remarkId`,`log`,`lat`,`name`,`address`,`userId`,`radius`,`deticalAddress`,`msg`,`code`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final HistoryRemark value) {
        // These bindings repeat the plain adapter's one for one, so a change to one list of
        // columns has to be made in both adapters.
        stmt.bindLong(1, value.getRemarkId());
        stmt.bindDouble(2, value.getLog());
        stmt.bindDouble(3, value.getLat());
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAddress());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserId());
        }
        stmt.bindDouble(7, value.getRadius());
        if (value.getDeticalAddress() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDeticalAddress());
        }
        if (value.getMsg() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMsg());
        }
        stmt.bindLong(10, value.getCode());
      }
    };
    this.__deletionAdapterOfHistoryRemark = new EntityDeletionOrUpdateAdapter<HistoryRemark>(__db) {
      @Override
      public String createQuery() {
        // Only the key is used, so a HistoryRemark with remarkId 5 deletes row 5 even if its other
        // fields differ from the stored ones.
        return "DELETE FROM `tb_history_remark` WHERE `remarkId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final HistoryRemark value) {
        // Binds the single placeholder of the WHERE clause; no other field of the object is read.
        stmt.bindLong(1, value.getRemarkId());
      }
    };
    this.__updateAdapterOfHistoryRemark = new EntityDeletionOrUpdateAdapter<HistoryRemark>(__db) {
      @Override
      public String createQuery() {
        // Eleven placeholders: ten for the SET list in column order, then one for the WHERE key.
        // OR ABORT makes a constraint clash throw instead of changing the row.
        return "UPDATE OR ABORT `tb_history_remark` SET `remarkId` = ?,`log` = ?,`lat` = ?,`name` = ?,`address` = ?,`userId` = ?,`radius` = ?,`deticalAddress` = ?,`msg` = ?,`code` = ? WHERE `remarkId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final HistoryRemark value) {
        // Placeholders 1 to 10 use the same order and null handling as the insert adapters.
        stmt.bindLong(1, value.getRemarkId());
        stmt.bindDouble(2, value.getLog());
        stmt.bindDouble(3, value.getLat());
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAddress());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserId());
        }
        stmt.bindDouble(7, value.getRadius());
        if (value.getDeticalAddress() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDeticalAddress());
        }
        if (value.getMsg() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMsg());
        }
        stmt.bindLong(10, value.getCode());
        // The WHERE key is the same remarkId that placeholder 1 sets, so the row keeps its id; if
        // no row has that id, nothing is changed and no error is raised.
        stmt.bindLong(11, value.getRemarkId());
      }
    };
    this.__preparedStmtOfDeleteByUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Uses a plain = test, so the bound value must be non-null for any row to match.
        final String _query = "DELETE FROM tb_history_remark WHERE userId = ?";
        return _query;
      }
    };
  }

  @Override
  public void Update(final HistoryRemark historyRemark) {
    // The adapter's handle returns the number of rows changed, but Update discards it, so callers
    // can't tell whether a row matched.
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__updateAdapterOfHistoryRemark.handle(historyRemark);
      // Only reached if handle did not throw; without it, endTransaction below rolls the update
      // back.
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void delete(final HistoryRemark historyRemark) {
    // Same transaction pattern as Update; the count of deleted rows is dropped.
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__deletionAdapterOfHistoryRemark.handle(historyRemark);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void deleteByUserId(final String userId) {
    this.__db.assertNotSuspendingTransaction();
    // The statement is acquired before binding and released only after the transaction ends, so
    // another caller can't rebind it while this delete is running.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByUserId.acquire();
    int _argIndex = 1;
    // A null userId binds NULL, and userId = NULL is never true in SQL, so nothing is deleted, not
    // even rows whose userId is NULL.
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    this.__db.beginTransaction();
    try {
      // Returns how many rows were removed, which this method ignores; zero matches is not an
      // error.
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      // Released after endTransaction so the shared statement is handed back on both the success
      // path and the exception path.
      this.__preparedStmtOfDeleteByUserId.release(_stmt);
    }
  }

  @Override
  public List<HistoryRemark> getAll() {
    // No ORDER BY, so the list comes back in whatever order SQLite returns the rows.
    final String _sql = "SELECT * FROM tb_history_remark";
    // Zero arguments: this query has no placeholders to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; getColumnIndexOrThrow throws
      // if any of the ten columns is missing from the result, so a schema without one of them
      // fails here rather than inside the loop.
      final int _cursorIndexOfRemarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkId");
      final int _cursorIndexOfLog = CursorUtil.getColumnIndexOrThrow(_cursor, "log");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
      final int _cursorIndexOfDeticalAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deticalAddress");
      final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      // Sized from the row count; an empty table yields an empty list, never null.
      final List<HistoryRemark> _result = new ArrayList<HistoryRemark>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HistoryRemark _item;
        _item = new HistoryRemark();
        final long _tmpRemarkId;
        // Numeric columns are read straight into primitives; only the string columns below are
        // checked with isNull.
        _tmpRemarkId = _cursor.getLong(_cursorIndexOfRemarkId);
        _item.setRemarkId(_tmpRemarkId);
        final double _tmpLog;
        _tmpLog = _cursor.getDouble(_cursorIndexOfLog);
        _item.setLog(_tmpLog);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final String _tmpName;
        // isNull is checked first so a SQL NULL stays a Java null instead of being read as a
        // string.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(_tmpAddress);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final double _tmpRadius;
        _tmpRadius = _cursor.getDouble(_cursorIndexOfRadius);
        _item.setRadius(_tmpRadius);
        final String _tmpDeticalAddress;
        if (_cursor.isNull(_cursorIndexOfDeticalAddress)) {
          _tmpDeticalAddress = null;
        } else {
          _tmpDeticalAddress = _cursor.getString(_cursorIndexOfDeticalAddress);
        }
        _item.setDeticalAddress(_tmpDeticalAddress);
        final String _tmpMsg;
        if (_cursor.isNull(_cursorIndexOfMsg)) {
          _tmpMsg = null;
        } else {
          _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
        }
        _item.setMsg(_tmpMsg);
        final int _tmpCode;
        // code is read with getInt, matching its int field type.
        _tmpCode = _cursor.getInt(_cursorIndexOfCode);
        _item.setCode(_tmpCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and returning the pooled query happen in finally, so they run even when
      // a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public HistoryRemark getById(final long remarkId) {
    // remarkId is bound as a long, so the match is an exact integer comparison.
    final String _sql = "SELECT * FROM tb_history_remark WHERE remarkId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, remarkId);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRemarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkId");
      final int _cursorIndexOfLog = CursorUtil.getColumnIndexOrThrow(_cursor, "log");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
      final int _cursorIndexOfDeticalAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deticalAddress");
      final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final HistoryRemark _result;
      // Only the first row is read; when no row has this remarkId, the method returns null rather
      // than throwing.
      if(_cursor.moveToFirst()) {
        _result = new HistoryRemark();
        final long _tmpRemarkId;
        _tmpRemarkId = _cursor.getLong(_cursorIndexOfRemarkId);
        _result.setRemarkId(_tmpRemarkId);
        final double _tmpLog;
        _tmpLog = _cursor.getDouble(_cursorIndexOfLog);
        _result.setLog(_tmpLog);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _result.setLat(_tmpLat);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _result.setAddress(_tmpAddress);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final double _tmpRadius;
        _tmpRadius = _cursor.getDouble(_cursorIndexOfRadius);
        _result.setRadius(_tmpRadius);
        final String _tmpDeticalAddress;
        if (_cursor.isNull(_cursorIndexOfDeticalAddress)) {
          _tmpDeticalAddress = null;
        } else {
          _tmpDeticalAddress = _cursor.getString(_cursorIndexOfDeticalAddress);
        }
        _result.setDeticalAddress(_tmpDeticalAddress);
        final String _tmpMsg;
        if (_cursor.isNull(_cursorIndexOfMsg)) {
          _tmpMsg = null;
        } else {
          _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
        }
        _result.setMsg(_tmpMsg);
        final int _tmpCode;
        _tmpCode = _cursor.getInt(_cursorIndexOfCode);
        _result.setCode(_tmpCode);
      } else {
        // A missing id gives null, so callers must check the result before using it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HistoryRemark> getByUserId(final String userId) {
    // A null userId is bound as NULL, and userId = NULL matches no row, so the result is an empty
    // list.
    final String _sql = "SELECT * FROM tb_history_remark WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Null is checked here because bindString can't take a null; bindNull is used instead.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRemarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkId");
      final int _cursorIndexOfLog = CursorUtil.getColumnIndexOrThrow(_cursor, "log");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
      final int _cursorIndexOfDeticalAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deticalAddress");
      final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      // Presized from the cursor count; when no row matches, the list is empty but never null.
      final List<HistoryRemark> _result = new ArrayList<HistoryRemark>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HistoryRemark _item;
        _item = new HistoryRemark();
        final long _tmpRemarkId;
        _tmpRemarkId = _cursor.getLong(_cursorIndexOfRemarkId);
        _item.setRemarkId(_tmpRemarkId);
        final double _tmpLog;
        _tmpLog = _cursor.getDouble(_cursorIndexOfLog);
        _item.setLog(_tmpLog);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(_tmpAddress);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final double _tmpRadius;
        _tmpRadius = _cursor.getDouble(_cursorIndexOfRadius);
        _item.setRadius(_tmpRadius);
        final String _tmpDeticalAddress;
        if (_cursor.isNull(_cursorIndexOfDeticalAddress)) {
          _tmpDeticalAddress = null;
        } else {
          _tmpDeticalAddress = _cursor.getString(_cursorIndexOfDeticalAddress);
        }
        _item.setDeticalAddress(_tmpDeticalAddress);
        final String _tmpMsg;
        if (_cursor.isNull(_cursorIndexOfMsg)) {
          _tmpMsg = null;
        } else {
          _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
        }
        _item.setMsg(_tmpMsg);
        final int _tmpCode;
        _tmpCode = _cursor.getInt(_cursorIndexOfCode);
        _item.setCode(_tmpCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final HistoryRemark historyRemark) {
    // Single-row insert through the OR ABORT adapter; a constraint clash throws, skipping
    // setTransactionSuccessful so the transaction is rolled back.
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfHistoryRemark.insert(historyRemark);
      // Only reached after a successful insert; the new row id is not returned by this method.
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<HistoryRemark> historyRemarks) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // Every element is inserted inside this one transaction, so a clash on any element throws
      // and rolls back the rows already inserted in the batch; an empty list inserts nothing and
      // still commits.
      this.__insertionAdapterOfHistoryRemark.insert(historyRemarks);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public long insertOrReplace(final HistoryRemark historyRemark) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // insertAndReturnId yields the row id SQLite assigns to the new row. With OR REPLACE, a row
      // that conflicts is deleted first and the object is inserted in its place, so the call
      // succeeds where insert would throw.
      final long _result = this.__insertionAdapterOfHistoryRemark_1.insertAndReturnId(historyRemark);
      this.__db.setTransactionSuccessful();
      // The id is returned only after the transaction is marked successful; endTransaction in
      // finally then commits it.
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public List<HistoryRemark> getAll(final String address, final String userId, final double lat,
      final double log) {
    // Each filter is a pair of tests: the first placeholder compared with '' (0 for lat and log)
    // turns that filter off, and the second tests the column. So every argument is bound twice, in
    // the pairs 1-2 address, 3-4 userId, 5-6 lat, 7-8 log. Passing "" for address returns rows with
    // any address, and 0 for lat returns rows with any lat.
    // A null argument fails both tests of its pair, because NULL compared with anything is not
    // true in SQL, so a null address or userId returns an empty list.
    final String _sql = "SELECT * FROM tb_history_remark WHERE (? = '' or address = ?) and (? = '' or userId = ?) and (? = 0 or lat = ?) and (? = 0 or log = ?)";
    // Eight arguments because each of the four filters uses its value twice.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
    int _argIndex = 1;
    // Null is bound as SQL NULL in both slots of the pair; with strings, bindString is used
    // instead.
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    _argIndex = 2;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    _argIndex = 3;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 4;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 5;
    // lat and log are bound as doubles and tested with exact equality, so lat 31.2 matches only
    // rows that store exactly that double; since 0 turns the filter off, a caller can't ask for
    // rows whose lat or log is exactly 0.
    _statement.bindDouble(_argIndex, lat);
    _argIndex = 6;
    _statement.bindDouble(_argIndex, lat);
    _argIndex = 7;
    _statement.bindDouble(_argIndex, log);
    _argIndex = 8;
    _statement.bindDouble(_argIndex, log);
    this.__db.assertNotSuspendingTransaction();
    // Runs the filtered query on the shared database; the cursor is closed and the query released
    // in finally below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRemarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkId");
      final int _cursorIndexOfLog = CursorUtil.getColumnIndexOrThrow(_cursor, "log");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
      final int _cursorIndexOfDeticalAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deticalAddress");
      final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      // When no row passes all four filters the list is empty, not null.
      final List<HistoryRemark> _result = new ArrayList<HistoryRemark>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HistoryRemark _item;
        _item = new HistoryRemark();
        final long _tmpRemarkId;
        _tmpRemarkId = _cursor.getLong(_cursorIndexOfRemarkId);
        _item.setRemarkId(_tmpRemarkId);
        final double _tmpLog;
        _tmpLog = _cursor.getDouble(_cursorIndexOfLog);
        _item.setLog(_tmpLog);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(_tmpAddress);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final double _tmpRadius;
        _tmpRadius = _cursor.getDouble(_cursorIndexOfRadius);
        _item.setRadius(_tmpRadius);
        final String _tmpDeticalAddress;
        if (_cursor.isNull(_cursorIndexOfDeticalAddress)) {
          _tmpDeticalAddress = null;
        } else {
          _tmpDeticalAddress = _cursor.getString(_cursorIndexOfDeticalAddress);
        }
        _item.setDeticalAddress(_tmpDeticalAddress);
        final String _tmpMsg;
        if (_cursor.isNull(_cursorIndexOfMsg)) {
          _tmpMsg = null;
        } else {
          _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
        }
        _item.setMsg(_tmpMsg);
        final int _tmpCode;
        _tmpCode = _cursor.getInt(_cursorIndexOfCode);
        _item.setCode(_tmpCode);
        // Each row becomes a new HistoryRemark, so changing a returned object does not change the
        // database until it is written back.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column maps directly to a primitive or a String, so no
   * type converter is used by this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
