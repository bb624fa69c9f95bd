/*
 * Implements CourseV2Dao on Room for the tb_course_v2 table. The constructor prepares one insert
 * adapter, one delete adapter and one update adapter, plus one shared delete-by-id statement. Each
 * write method runs one of these inside a database transaction. Each read builds a pooled query,
 * binds its arguments, runs it through DBUtil.query and copies each cursor row into a new
 * CourseV2, keeping SQL NULL as Java null. The Boolean couDeleted value is written as 1 or 0 and
 * read back as true for any non-zero value. Every method releases its cursor, query or shared
 * statement in a finally block, so a thrown error does not leave them held.
 */
package com.lk.baselibrary.dao.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.lk.baselibrary.dao.CourseV2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;

/**
 * All fields are final and set once in the constructor, so one instance serves every call. The
 * insert, update and read code all handle the same twelve columns in the same order.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CourseV2Dao_Impl implements CourseV2Dao {
  // Every adapter and query runs against this database. It also supplies the begin,
  // mark-successful and end transaction calls that each write method makes.
  private final RoomDatabase __db;

  // Inserts one entity or a whole list. A constraint conflict aborts the statement with an
  // exception.
  private final EntityInsertionAdapter<CourseV2> __insertionAdapterOfCourseV2;

  // Removes the row whose couId equals the entity's couId. No other field of the entity takes
  // part.
  private final EntityDeletionOrUpdateAdapter<CourseV2> __deletionAdapterOfCourseV2;

  // Rewrites all twelve columns of the row whose couId equals the entity's couId.
  private final EntityDeletionOrUpdateAdapter<CourseV2> __updateAdapterOfCourseV2;

  // A single compiled DELETE that is reused across calls. Each acquire() must be matched by a
  // release() so the next call can take it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByID;

  public CourseV2Dao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCourseV2 = new EntityInsertionAdapter<CourseV2>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a couId of 0 into NULL when it is bound, while any other value is
        // stored as given. For example, couId 0 is inserted as NULL and couId 42 is inserted as
        // 42.
        return "INSERT OR ABORT INTO `tb_course_v2` (`couId`,`couName`,`couLocation`,`couTeacher`,`couWeek`,`couStartNode`,`couNodeCount`,`couAllWeek`,`couColor`,`couCgId`,`couOnlyId`,`couDeleted`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CourseV2 value) {
        // Parameter numbers 1 to 12 follow the column list of the INSERT. couId gets no null check
        // and is bound as a long. Each String or boxed field below binds NULL when its getter
        // returns null.
        statement.bindLong(1, value.getCouId());
        if (value.getCouName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getCouName());
        }
        if (value.getCouLocation() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getCouLocation());
        }
        if (value.getCouTeacher() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getCouTeacher());
        }
        if (value.getCouWeek() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, value.getCouWeek());
        }
        if (value.getCouStartNode() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.getCouStartNode());
        }
        if (value.getCouNodeCount() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, value.getCouNodeCount());
        }
        if (value.getCouAllWeek() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getCouAllWeek());
        }
        if (value.getCouColor() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, value.getCouColor());
        }
        if (value.getCouCgId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getCouCgId());
        }
        if (value.getCouOnlyId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getCouOnlyId());
        }
        // couDeleted has three states. null binds NULL, true binds 1 and false binds 0.
        final Integer _tmp;
        if (value.getCouDeleted() == null) {
          _tmp = null;
        } else {
          _tmp = value.getCouDeleted() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp);
        }
      }
    };
    this.__deletionAdapterOfCourseV2 = new EntityDeletionOrUpdateAdapter<CourseV2>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tb_course_v2` WHERE `couId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CourseV2 value) {
        // Only the key is bound, so two entities that share a couId delete the same row.
        statement.bindLong(1, value.getCouId());
      }
    };
    this.__updateAdapterOfCourseV2 = new EntityDeletionOrUpdateAdapter<CourseV2>(__db) {
      @Override
      public String createQuery() {
        // couId appears twice. Parameter 1 sets it and parameter 13 selects the row, and both come
        // from the same getter, so an update never moves a row to a new key. OR ABORT makes a
        // constraint violation throw.
        return "UPDATE OR ABORT `tb_course_v2` SET `couId` = ?,`couName` = ?,`couLocation` = ?,`couTeacher` = ?,`couWeek` = ?,`couStartNode` = ?,`couNodeCount` = ?,`couAllWeek` = ?,`couColor` = ?,`couCgId` = ?,`couOnlyId` = ?,`couDeleted` = ? WHERE `couId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CourseV2 value) {
        statement.bindLong(1, value.getCouId());
        if (value.getCouName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getCouName());
        }
        if (value.getCouLocation() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getCouLocation());
        }
        if (value.getCouTeacher() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getCouTeacher());
        }
        if (value.getCouWeek() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, value.getCouWeek());
        }
        if (value.getCouStartNode() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.getCouStartNode());
        }
        if (value.getCouNodeCount() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, value.getCouNodeCount());
        }
        if (value.getCouAllWeek() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getCouAllWeek());
        }
        if (value.getCouColor() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, value.getCouColor());
        }
        if (value.getCouCgId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getCouCgId());
        }
        if (value.getCouOnlyId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getCouOnlyId());
        }
        final Integer _tmp;
        if (value.getCouDeleted() == null) {
          _tmp = null;
        } else {
          _tmp = value.getCouDeleted() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp);
        }
        // Parameter 13 fills the WHERE clause. If no row has this couId, nothing changes and no
        // error is raised.
        statement.bindLong(13, value.getCouId());
      }
    };
    // The SQL text never changes, so a single statement can be kept and shared by all deleteByID
    // calls.
    this.__preparedStmtOfDeleteByID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tb_course_v2 WHERE couId = ?";
        return _query;
      }
    };
  }

  // If handle throws, setTransactionSuccessful is skipped and endTransaction rolls the change
  // back.
  @Override
  public void Update(CourseV2 order) {
    // Room throws here if the caller is inside a suspending transaction, because this blocking
    // call would run outside it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCourseV2.handle(order);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the delete adapter in its own transaction. The int count that handle returns is dropped.
  @Override
  public void delete(CourseV2 order) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCourseV2.handle(order);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes by key without needing an entity. An id that matches no row deletes nothing.
  @Override
  public void deleteByID(long id) {
    __db.assertNotSuspendingTransaction();
    // The id is bound before the transaction begins. The finally block releases the statement
    // whether or not the delete succeeds, so later calls can acquire it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByID.acquire();
    _stmt.bindLong(1, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByID.release(_stmt);
    }
  }

  // Returns every row, including rows with couDeleted set to true. An empty table gives an empty
  // list, not null.
  @Override
  public List<CourseV2> getAll() {
    final String _sql = "SELECT * FROM tb_course_v2";
    // The query takes no arguments. release() in the finally block returns the query object to
    // Room's pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks Room not to copy the cursor into memory, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if a column is missing, so a schema mismatch fails here instead of reading the wrong
      // column.
      final int _cursorIndexOfCouId = CursorUtil.getColumnIndexOrThrow(_cursor, "couId");
      final int _cursorIndexOfCouName = CursorUtil.getColumnIndexOrThrow(_cursor, "couName");
      final int _cursorIndexOfCouLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "couLocation");
      final int _cursorIndexOfCouTeacher = CursorUtil.getColumnIndexOrThrow(_cursor, "couTeacher");
      final int _cursorIndexOfCouWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "couWeek");
      final int _cursorIndexOfCouStartNode = CursorUtil.getColumnIndexOrThrow(_cursor, "couStartNode");
      final int _cursorIndexOfCouNodeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "couNodeCount");
      final int _cursorIndexOfCouAllWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "couAllWeek");
      final int _cursorIndexOfCouColor = CursorUtil.getColumnIndexOrThrow(_cursor, "couColor");
      final int _cursorIndexOfCouCgId = CursorUtil.getColumnIndexOrThrow(_cursor, "couCgId");
      final int _cursorIndexOfCouOnlyId = CursorUtil.getColumnIndexOrThrow(_cursor, "couOnlyId");
      final int _cursorIndexOfCouDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "couDeleted");
      // getCount sizes the list in advance so it does not grow while rows are added.
      final List<CourseV2> _result = new ArrayList<CourseV2>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CourseV2 _item;
        _item = new CourseV2();
        final long _tmpCouId;
        // couId is read with no isNull check because it is held as a primitive long.
        _tmpCouId = _cursor.getLong(_cursorIndexOfCouId);
        _item.setCouId(_tmpCouId);
        final String _tmpCouName;
        // Each nullable column is tested with isNull first, because getString and getInt alone
        // cannot report NULL. This keeps a missing value as Java null instead of a default.
        if (_cursor.isNull(_cursorIndexOfCouName)) {
          _tmpCouName = null;
        } else {
          _tmpCouName = _cursor.getString(_cursorIndexOfCouName);
        }
        _item.setCouName(_tmpCouName);
        final String _tmpCouLocation;
        if (_cursor.isNull(_cursorIndexOfCouLocation)) {
          _tmpCouLocation = null;
        } else {
          _tmpCouLocation = _cursor.getString(_cursorIndexOfCouLocation);
        }
        _item.setCouLocation(_tmpCouLocation);
        final String _tmpCouTeacher;
        if (_cursor.isNull(_cursorIndexOfCouTeacher)) {
          _tmpCouTeacher = null;
        } else {
          _tmpCouTeacher = _cursor.getString(_cursorIndexOfCouTeacher);
        }
        _item.setCouTeacher(_tmpCouTeacher);
        final Integer _tmpCouWeek;
        if (_cursor.isNull(_cursorIndexOfCouWeek)) {
          _tmpCouWeek = null;
        } else {
          _tmpCouWeek = _cursor.getInt(_cursorIndexOfCouWeek);
        }
        _item.setCouWeek(_tmpCouWeek);
        final Integer _tmpCouStartNode;
        if (_cursor.isNull(_cursorIndexOfCouStartNode)) {
          _tmpCouStartNode = null;
        } else {
          _tmpCouStartNode = _cursor.getInt(_cursorIndexOfCouStartNode);
        }
        _item.setCouStartNode(_tmpCouStartNode);
        final Integer _tmpCouNodeCount;
        if (_cursor.isNull(_cursorIndexOfCouNodeCount)) {
          _tmpCouNodeCount = null;
        } else {
          _tmpCouNodeCount = _cursor.getInt(_cursorIndexOfCouNodeCount);
        }
        _item.setCouNodeCount(_tmpCouNodeCount);
        final String _tmpCouAllWeek;
        if (_cursor.isNull(_cursorIndexOfCouAllWeek)) {
          _tmpCouAllWeek = null;
        } else {
          _tmpCouAllWeek = _cursor.getString(_cursorIndexOfCouAllWeek);
        }
        _item.setCouAllWeek(_tmpCouAllWeek);
        final Integer _tmpCouColor;
        if (_cursor.isNull(_cursorIndexOfCouColor)) {
          _tmpCouColor = null;
        } else {
          _tmpCouColor = _cursor.getInt(_cursorIndexOfCouColor);
        }
        _item.setCouColor(_tmpCouColor);
        final String _tmpCouCgId;
        if (_cursor.isNull(_cursorIndexOfCouCgId)) {
          _tmpCouCgId = null;
        } else {
          _tmpCouCgId = _cursor.getString(_cursorIndexOfCouCgId);
        }
        _item.setCouCgId(_tmpCouCgId);
        final String _tmpCouOnlyId;
        if (_cursor.isNull(_cursorIndexOfCouOnlyId)) {
          _tmpCouOnlyId = null;
        } else {
          _tmpCouOnlyId = _cursor.getString(_cursorIndexOfCouOnlyId);
        }
        _item.setCouOnlyId(_tmpCouOnlyId);
        final Boolean _tmpCouDeleted;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfCouDeleted)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfCouDeleted);
        }
        // This reverses the bind step. NULL stays null, 0 becomes false, and any other integer,
        // such as 1 or 5, becomes true.
        _tmpCouDeleted = _tmp == null ? null : _tmp != 0;
        _item.setCouDeleted(_tmpCouDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and then the query is released. Both run even if reading a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Filters on couCgId and the deleted flag together. For example, ("abc", false) binds "abc" and
  // 0. A null id binds NULL, and couCgId = NULL is never true in SQL, so the result is then an
  // empty list.
  @Override
  public List<CourseV2> getByCouCgId(String id, boolean couDeleted) {
    final String _sql = "SELECT * FROM tb_course_v2 WHERE couCgId = ? AND couDeleted = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 2;
    // The flag is turned into 1 or 0 the same way as on insert, so it matches stored values. Rows
    // whose couDeleted is NULL match neither true nor false.
    final int _tmp = couDeleted ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCouId = CursorUtil.getColumnIndexOrThrow(_cursor, "couId");
      final int _cursorIndexOfCouName = CursorUtil.getColumnIndexOrThrow(_cursor, "couName");
      final int _cursorIndexOfCouLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "couLocation");
      final int _cursorIndexOfCouTeacher = CursorUtil.getColumnIndexOrThrow(_cursor, "couTeacher");
      final int _cursorIndexOfCouWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "couWeek");
      final int _cursorIndexOfCouStartNode = CursorUtil.getColumnIndexOrThrow(_cursor, "couStartNode");
      final int _cursorIndexOfCouNodeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "couNodeCount");
      final int _cursorIndexOfCouAllWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "couAllWeek");
      final int _cursorIndexOfCouColor = CursorUtil.getColumnIndexOrThrow(_cursor, "couColor");
      final int _cursorIndexOfCouCgId = CursorUtil.getColumnIndexOrThrow(_cursor, "couCgId");
      final int _cursorIndexOfCouOnlyId = CursorUtil.getColumnIndexOrThrow(_cursor, "couOnlyId");
      final int _cursorIndexOfCouDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "couDeleted");
      final List<CourseV2> _result = new ArrayList<CourseV2>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CourseV2 _item;
        _item = new CourseV2();
        final long _tmpCouId;
        _tmpCouId = _cursor.getLong(_cursorIndexOfCouId);
        _item.setCouId(_tmpCouId);
        final String _tmpCouName;
        if (_cursor.isNull(_cursorIndexOfCouName)) {
          _tmpCouName = null;
        } else {
          _tmpCouName = _cursor.getString(_cursorIndexOfCouName);
        }
        _item.setCouName(_tmpCouName);
        final String _tmpCouLocation;
        if (_cursor.isNull(_cursorIndexOfCouLocation)) {
          _tmpCouLocation = null;
        } else {
          _tmpCouLocation = _cursor.getString(_cursorIndexOfCouLocation);
        }
        _item.setCouLocation(_tmpCouLocation);
        final String _tmpCouTeacher;
        if (_cursor.isNull(_cursorIndexOfCouTeacher)) {
          _tmpCouTeacher = null;
        } else {
          _tmpCouTeacher = _cursor.getString(_cursorIndexOfCouTeacher);
        }
        _item.setCouTeacher(_tmpCouTeacher);
        final Integer _tmpCouWeek;
        if (_cursor.isNull(_cursorIndexOfCouWeek)) {
          _tmpCouWeek = null;
        } else {
          _tmpCouWeek = _cursor.getInt(_cursorIndexOfCouWeek);
        }
        _item.setCouWeek(_tmpCouWeek);
        final Integer _tmpCouStartNode;
        if (_cursor.isNull(_cursorIndexOfCouStartNode)) {
          _tmpCouStartNode = null;
        } else {
          _tmpCouStartNode = _cursor.getInt(_cursorIndexOfCouStartNode);
        }
        _item.setCouStartNode(_tmpCouStartNode);
        final Integer _tmpCouNodeCount;
        if (_cursor.isNull(_cursorIndexOfCouNodeCount)) {
          _tmpCouNodeCount = null;
        } else {
          _tmpCouNodeCount = _cursor.getInt(_cursorIndexOfCouNodeCount);
        }
        _item.setCouNodeCount(_tmpCouNodeCount);
        final String _tmpCouAllWeek;
        if (_cursor.isNull(_cursorIndexOfCouAllWeek)) {
          _tmpCouAllWeek = null;
        } else {
          _tmpCouAllWeek = _cursor.getString(_cursorIndexOfCouAllWeek);
        }
        _item.setCouAllWeek(_tmpCouAllWeek);
        final Integer _tmpCouColor;
        if (_cursor.isNull(_cursorIndexOfCouColor)) {
          _tmpCouColor = null;
        } else {
          _tmpCouColor = _cursor.getInt(_cursorIndexOfCouColor);
        }
        _item.setCouColor(_tmpCouColor);
        final String _tmpCouCgId;
        if (_cursor.isNull(_cursorIndexOfCouCgId)) {
          _tmpCouCgId = null;
        } else {
          _tmpCouCgId = _cursor.getString(_cursorIndexOfCouCgId);
        }
        _item.setCouCgId(_tmpCouCgId);
        final String _tmpCouOnlyId;
        if (_cursor.isNull(_cursorIndexOfCouOnlyId)) {
          _tmpCouOnlyId = null;
        } else {
          _tmpCouOnlyId = _cursor.getString(_cursorIndexOfCouOnlyId);
        }
        _item.setCouOnlyId(_tmpCouOnlyId);
        final Boolean _tmpCouDeleted;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCouDeleted)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfCouDeleted);
        }
        // Same conversion as the other reads: NULL stays null and any non-zero value is true.
        _tmpCouDeleted = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setCouDeleted(_tmpCouDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads at most one CourseV2, the first matching row. It returns null when no row has this
  // couId.
  @Override
  public CourseV2 getById(long id) {
    final String _sql = "SELECT * FROM tb_course_v2 WHERE couId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCouId = CursorUtil.getColumnIndexOrThrow(_cursor, "couId");
      final int _cursorIndexOfCouName = CursorUtil.getColumnIndexOrThrow(_cursor, "couName");
      final int _cursorIndexOfCouLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "couLocation");
      final int _cursorIndexOfCouTeacher = CursorUtil.getColumnIndexOrThrow(_cursor, "couTeacher");
      final int _cursorIndexOfCouWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "couWeek");
      final int _cursorIndexOfCouStartNode = CursorUtil.getColumnIndexOrThrow(_cursor, "couStartNode");
      final int _cursorIndexOfCouNodeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "couNodeCount");
      final int _cursorIndexOfCouAllWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "couAllWeek");
      final int _cursorIndexOfCouColor = CursorUtil.getColumnIndexOrThrow(_cursor, "couColor");
      final int _cursorIndexOfCouCgId = CursorUtil.getColumnIndexOrThrow(_cursor, "couCgId");
      final int _cursorIndexOfCouOnlyId = CursorUtil.getColumnIndexOrThrow(_cursor, "couOnlyId");
      final int _cursorIndexOfCouDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "couDeleted");
      final CourseV2 _result;
      // moveToFirst returns false on an empty result, and that is the only path that yields null.
      if(_cursor.moveToFirst()) {
        _result = new CourseV2();
        final long _tmpCouId;
        _tmpCouId = _cursor.getLong(_cursorIndexOfCouId);
        _result.setCouId(_tmpCouId);
        final String _tmpCouName;
        if (_cursor.isNull(_cursorIndexOfCouName)) {
          _tmpCouName = null;
        } else {
          _tmpCouName = _cursor.getString(_cursorIndexOfCouName);
        }
        _result.setCouName(_tmpCouName);
        final String _tmpCouLocation;
        if (_cursor.isNull(_cursorIndexOfCouLocation)) {
          _tmpCouLocation = null;
        } else {
          _tmpCouLocation = _cursor.getString(_cursorIndexOfCouLocation);
        }
        _result.setCouLocation(_tmpCouLocation);
        final String _tmpCouTeacher;
        if (_cursor.isNull(_cursorIndexOfCouTeacher)) {
          _tmpCouTeacher = null;
        } else {
          _tmpCouTeacher = _cursor.getString(_cursorIndexOfCouTeacher);
        }
        _result.setCouTeacher(_tmpCouTeacher);
        final Integer _tmpCouWeek;
        if (_cursor.isNull(_cursorIndexOfCouWeek)) {
          _tmpCouWeek = null;
        } else {
          _tmpCouWeek = _cursor.getInt(_cursorIndexOfCouWeek);
        }
        _result.setCouWeek(_tmpCouWeek);
        final Integer _tmpCouStartNode;
        if (_cursor.isNull(_cursorIndexOfCouStartNode)) {
          _tmpCouStartNode = null;
        } else {
          _tmpCouStartNode = _cursor.getInt(_cursorIndexOfCouStartNode);
        }
        _result.setCouStartNode(_tmpCouStartNode);
        final Integer _tmpCouNodeCount;
        if (_cursor.isNull(_cursorIndexOfCouNodeCount)) {
          _tmpCouNodeCount = null;
        } else {
          _tmpCouNodeCount = _cursor.getInt(_cursorIndexOfCouNodeCount);
        }
        _result.setCouNodeCount(_tmpCouNodeCount);
        final String _tmpCouAllWeek;
        if (_cursor.isNull(_cursorIndexOfCouAllWeek)) {
          _tmpCouAllWeek = null;
        } else {
          _tmpCouAllWeek = _cursor.getString(_cursorIndexOfCouAllWeek);
        }
        _result.setCouAllWeek(_tmpCouAllWeek);
        final Integer _tmpCouColor;
        if (_cursor.isNull(_cursorIndexOfCouColor)) {
          _tmpCouColor = null;
        } else {
          _tmpCouColor = _cursor.getInt(_cursorIndexOfCouColor);
        }
        _result.setCouColor(_tmpCouColor);
        final String _tmpCouCgId;
        if (_cursor.isNull(_cursorIndexOfCouCgId)) {
          _tmpCouCgId = null;
        } else {
          _tmpCouCgId = _cursor.getString(_cursorIndexOfCouCgId);
        }
        _result.setCouCgId(_tmpCouCgId);
        final String _tmpCouOnlyId;
        if (_cursor.isNull(_cursorIndexOfCouOnlyId)) {
          _tmpCouOnlyId = null;
        } else {
          _tmpCouOnlyId = _cursor.getString(_cursorIndexOfCouOnlyId);
        }
        _result.setCouOnlyId(_tmpCouOnlyId);
        final Boolean _tmpCouDeleted;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfCouDeleted)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfCouDeleted);
        }
        _tmpCouDeleted = _tmp == null ? null : _tmp != 0;
        _result.setCouDeleted(_tmpCouDeleted);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Inserts a single entity in its own transaction. If OR ABORT throws, the transaction ends
  // unmarked and nothing is kept.
  @Override
  public void insert(CourseV2 course) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCourseV2.insert(course);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All items go in one transaction, so a failure on any item also rolls back the items inserted
  // before it. An empty list inserts nothing.
  @Override
  public void insertAll(List<CourseV2> courses) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCourseV2.insert(courses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // This DAO needs no converter classes. Its only non-SQL type, Boolean, is converted inline to 1
  // or 0.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
