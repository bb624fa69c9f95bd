/*
 * Implements CourseGroupDao on top of a Room database for the tb_course_group table and its
 * related tb_course_v2 rows. Inserts, deletes and updates of CourseGroup go through prepared
 * statement adapters built once in the constructor, and each write runs inside its own
 * transaction. Reads map cursor columns to CourseGroup setters by column name and keep SQL NULL as
 * Java null. getCourseGroupWithCourseV2 reads every group, collects the distinct group ids, then
 * runs a second query on tb_course_v2 matched on couCgId and attaches each course list to its
 * group. Both reads of that method run inside one transaction.
 */
package com.lk.baselibrary.dao.room;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.lk.baselibrary.dao.CourseGroup;
import com.lk.baselibrary.dao.CourseV2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CourseGroupDao_Impl implements CourseGroupDao {
  // Shared by all three adapters and every query. Each public method first calls
  // assertNotSuspendingTransaction on it before touching the database.
  private final RoomDatabase __db;

  // Uses INSERT OR ABORT, so a row that violates a table constraint throws. The surrounding
  // transaction is then never marked successful and is rolled back.
  private final EntityInsertionAdapter<CourseGroup> __insertionAdapterOfCourseGroup;

  private final EntityDeletionOrUpdateAdapter<CourseGroup> __deletionAdapterOfCourseGroup;

  private final EntityDeletionOrUpdateAdapter<CourseGroup> __updateAdapterOfCourseGroup;

  public CourseGroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds the three fields in the order of the column list, positions 1 to 3. A null field is
    // bound explicitly as SQL NULL so that every placeholder gets a value.
    this.__insertionAdapterOfCourseGroup = new EntityInsertionAdapter<CourseGroup>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `tb_course_group` (`cgId`,`cgName`,`cgSchool`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CourseGroup value) {
        if (value.getCgId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCgId());
        }
        if (value.getCgName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCgName());
        }
        if (value.getCgSchool() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCgSchool());
        }
      }
    };
    // Matches rows only on cgId, so the object's other fields play no part in the delete. If cgId
    // is null, the clause becomes cgId = NULL, which SQL never treats as true, and no row is
    // removed.
    this.__deletionAdapterOfCourseGroup = new EntityDeletionOrUpdateAdapter<CourseGroup>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tb_course_group` WHERE `cgId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CourseGroup value) {
        if (value.getCgId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCgId());
        }
      }
    };
    // cgId is bound twice: at position 1 as the new value and at position 4 in the WHERE clause.
    // Because both come from the same getter, an update writes the id back unchanged and cannot
    // move a row to a new id. For example, {cgId "a", cgName "n"} becomes SET cgId='a', cgName='n'
    // ... WHERE cgId='a'.
    this.__updateAdapterOfCourseGroup = new EntityDeletionOrUpdateAdapter<CourseGroup>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `tb_course_group` SET `cgId` = ?,`cgName` = ?,`cgSchool` = ? WHERE `cgId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CourseGroup value) {
        if (value.getCgId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCgId());
        }
        if (value.getCgName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCgName());
        }
        if (value.getCgSchool() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCgSchool());
        }
        if (value.getCgId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCgId());
        }
      }
    };
  }

  // Wrapping the single insert in a transaction means an exception from the adapter skips
  // setTransactionSuccessful. endTransaction in the finally block then rolls the write back.
  @Override
  public void insert(final CourseGroup data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCourseGroup.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All rows in the list share one transaction. If any row aborts, the rows before it in the list
  // are rolled back as well, so the call stores all of them or none.
  @Override
  public void insertAll(final List<CourseGroup> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCourseGroup.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // A group whose cgId matches no row affects zero rows and throws nothing.
  @Override
  public void delete(final CourseGroup data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCourseGroup.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Finds the row to change through the object's current cgId, as bound by the update adapter
  // above.
  @Override
  public void Update(final CourseGroup data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCourseGroup.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs without an explicit transaction because it issues only one query.
  @Override
  public List<CourseGroup> getAll() {
    final String _sql = "SELECT * FROM tb_course_group";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if the table lacks a column, instead of reading the wrong one.
      final int _cursorIndexOfCgId = CursorUtil.getColumnIndexOrThrow(_cursor, "cgId");
      final int _cursorIndexOfCgName = CursorUtil.getColumnIndexOrThrow(_cursor, "cgName");
      final int _cursorIndexOfCgSchool = CursorUtil.getColumnIndexOrThrow(_cursor, "cgSchool");
      // The list is sized from the cursor's row count. An empty table yields an empty list, never
      // null.
      final List<CourseGroup> _result = new ArrayList<CourseGroup>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CourseGroup _item;
        _item = new CourseGroup();
        final String _tmpCgId;
        if (_cursor.isNull(_cursorIndexOfCgId)) {
          _tmpCgId = null;
        } else {
          _tmpCgId = _cursor.getString(_cursorIndexOfCgId);
        }
        _item.setCgId(_tmpCgId);
        final String _tmpCgName;
        if (_cursor.isNull(_cursorIndexOfCgName)) {
          _tmpCgName = null;
        } else {
          _tmpCgName = _cursor.getString(_cursorIndexOfCgName);
        }
        _item.setCgName(_tmpCgName);
        final String _tmpCgSchool;
        if (_cursor.isNull(_cursorIndexOfCgSchool)) {
          _tmpCgSchool = null;
        } else {
          _tmpCgSchool = _cursor.getString(_cursorIndexOfCgSchool);
        }
        _item.setCgSchool(_tmpCgSchool);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled RoomSQLiteQuery happen even when mapping
      // throws. After release, the statement object must not be used again.
      _cursor.close();
      _statement.release();
    }
  }

  // Only the first row of the result is mapped, and any further rows are ignored. With no match
  // the method returns null; a null Id also returns null, because cgId = NULL never matches.
  @Override
  public  CourseGroup getById(final String Id) {
    final String _sql = "SELECT * FROM tb_course_group WHERE cgId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (Id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCgId = CursorUtil.getColumnIndexOrThrow(_cursor, "cgId");
      final int _cursorIndexOfCgName = CursorUtil.getColumnIndexOrThrow(_cursor, "cgName");
      final int _cursorIndexOfCgSchool = CursorUtil.getColumnIndexOrThrow(_cursor, "cgSchool");
      final CourseGroup _result;
      if(_cursor.moveToFirst()) {
        _result = new CourseGroup();
        final String _tmpCgId;
        if (_cursor.isNull(_cursorIndexOfCgId)) {
          _tmpCgId = null;
        } else {
          _tmpCgId = _cursor.getString(_cursorIndexOfCgId);
        }
        _result.setCgId(_tmpCgId);
        final String _tmpCgName;
        if (_cursor.isNull(_cursorIndexOfCgName)) {
          _tmpCgName = null;
        } else {
          _tmpCgName = _cursor.getString(_cursorIndexOfCgName);
        }
        _result.setCgName(_tmpCgName);
        final String _tmpCgSchool;
        if (_cursor.isNull(_cursorIndexOfCgSchool)) {
          _tmpCgSchool = null;
        } else {
          _tmpCgSchool = _cursor.getString(_cursorIndexOfCgSchool);
        }
        _result.setCgSchool(_tmpCgSchool);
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
  public List<CourseGroupWithCourseV2> getCourseGroupWithCourseV2() {
    final String _sql = "SELECT * FROM tb_course_group";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The group query and the course query must see the same data. For that reason both run inside
    // one transaction that is only read from.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfCgId = CursorUtil.getColumnIndexOrThrow(_cursor, "cgId");
        final int _cursorIndexOfCgName = CursorUtil.getColumnIndexOrThrow(_cursor, "cgName");
        final int _cursorIndexOfCgSchool = CursorUtil.getColumnIndexOrThrow(_cursor, "cgSchool");
        // The first pass over the cursor builds a map from each distinct non-null cgId to an empty
        // list. Duplicate ids collapse into one entry, and rows with a null cgId get no entry.
        final ArrayMap<String, ArrayList<CourseV2>> _collectionCgItems = new ArrayMap<String, ArrayList<CourseV2>>();
        while (_cursor.moveToNext()) {
          if (!_cursor.isNull(_cursorIndexOfCgId)) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfCgId);
            if (_collectionCgItems.get(_tmpKey) == null) {
              _collectionCgItems.put(_tmpKey, new ArrayList<CourseV2>());
            }
          }
        }
        // Rewinds to before the first row so that the second loop's moveToNext starts again at row
        // 0.
        _cursor.moveToPosition(-1);
        // Fills the lists in the map in place. The loop below then only looks them up.
        __fetchRelationshiptbCourseV2AscomLkBaselibraryDaoCourseV2(_collectionCgItems);
        final List<CourseGroupWithCourseV2> _result = new ArrayList<CourseGroupWithCourseV2>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final CourseGroupWithCourseV2 _item;
          final CourseGroup _tmpCourseGroup;
          // A group object is left null only when all three columns are null. Otherwise it is
          // built even if some of its fields are null.
          if (_cursor.isNull(_cursorIndexOfCgId) && _cursor.isNull(_cursorIndexOfCgName) && _cursor.isNull(_cursorIndexOfCgSchool)) {
            _tmpCourseGroup = null;
          } else {
            _tmpCourseGroup= new CourseGroup();
            final String _tmpCgId;
            if (_cursor.isNull(_cursorIndexOfCgId)) {
              _tmpCgId = null;
            } else {
              _tmpCgId = _cursor.getString(_cursorIndexOfCgId);
            }
            _tmpCourseGroup.setCgId(_tmpCgId);
            final String _tmpCgName;
            if (_cursor.isNull(_cursorIndexOfCgName)) {
              _tmpCgName = null;
            } else {
              _tmpCgName = _cursor.getString(_cursorIndexOfCgName);
            }
            _tmpCourseGroup.setCgName(_tmpCgName);
            final String _tmpCgSchool;
            if (_cursor.isNull(_cursorIndexOfCgSchool)) {
              _tmpCgSchool = null;
            } else {
              _tmpCgSchool = _cursor.getString(_cursorIndexOfCgSchool);
            }
            _tmpCourseGroup.setCgSchool(_tmpCgSchool);
          }
          // A null cgId, or an id with no courses, gives a fresh empty list, so cgItems is never
          // null. Two group rows with the same cgId receive the same list instance.
          ArrayList<CourseV2> _tmpCgItemsCollection = null;
          if (!_cursor.isNull(_cursorIndexOfCgId)) {
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfCgId);
            _tmpCgItemsCollection = _collectionCgItems.get(_tmpKey_1);
          }
          if (_tmpCgItemsCollection == null) {
            _tmpCgItemsCollection = new ArrayList<CourseV2>();
          }
          _item = new CourseGroupWithCourseV2();
          _item.courseGroup = _tmpCourseGroup;
          _item.cgItems = _tmpCgItemsCollection;
          _result.add(_item);
        }
        // Marked successful only after every row has been mapped. An exception during mapping ends
        // the transaction without this mark.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      // Runs after the inner finally block, so the cursor is closed and the statement released
      // before the transaction ends.
      __db.endTransaction();
    }
  }

  // Appends to each list in _map the CourseV2 rows whose couCgId equals that list's key. An empty
  // key set returns at once without any query.
  private void __fetchRelationshiptbCourseV2AscomLkBaselibraryDaoCourseV2(
      final ArrayMap<String, ArrayList<CourseV2>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are queried in chunks of 999 keys
    if (_map.size() > 999) {
      // Each chunk map reuses the same list objects as _map, so rows added during the recursive
      // call land in the caller's lists. For example, 2500 keys are split into chunks of 999, 999
      // and 502. Each chunk is at most 999 keys, so the recursive call takes the direct query path
      // below and never splits again.
      ArrayMap<String, ArrayList<CourseV2>> _tmpInnerMap = new ArrayMap<String, ArrayList<CourseV2>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshiptbCourseV2AscomLkBaselibraryDaoCourseV2(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<CourseV2>>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the final partial chunk, which is non-empty only when the key count is not a
      // multiple of 999.
      if(_tmpIndex > 0) {
        __fetchRelationshiptbCourseV2AscomLkBaselibraryDaoCourseV2(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The explicit column order here is what makes the fixed indices 0 to 11 below valid.
    // Reordering this list without changing those indices would read the wrong columns.
    _stringBuilder.append("SELECT `couId`,`couName`,`couLocation`,`couTeacher`,`couWeek`,`couStartNode`,`couNodeCount`,`couAllWeek`,`couColor`,`couCgId`,`couOnlyId`,`couDeleted` FROM `tb_course_v2` WHERE `couCgId` IN (");
    final int _inputSize = __mapKeySet.size();
    // Adds one comma-separated "?" per key, so three keys give "IN (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the keys in the key set's iteration order, starting at position 1. The argument count
    // therefore equals the number of placeholders.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the result has no couCgId column, the method returns without changing anything and
      // every list stays empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "couCgId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfCouId = 0;
      final int _cursorIndexOfCouName = 1;
      final int _cursorIndexOfCouLocation = 2;
      final int _cursorIndexOfCouTeacher = 3;
      final int _cursorIndexOfCouWeek = 4;
      final int _cursorIndexOfCouStartNode = 5;
      final int _cursorIndexOfCouNodeCount = 6;
      final int _cursorIndexOfCouAllWeek = 7;
      final int _cursorIndexOfCouColor = 8;
      final int _cursorIndexOfCouCgId = 9;
      final int _cursorIndexOfCouOnlyId = 10;
      final int _cursorIndexOfCouDeleted = 11;
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          // Rows whose couCgId is not a key in _map are skipped. This matters in the chunked case,
          // where each query sees only its own chunk's keys.
          final ArrayList<CourseV2> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final CourseV2 _item_1;
            _item_1 = new CourseV2();
            // couId is read without a null check, unlike every other column.
            _item_1.setCouId(_cursor.getLong(_cursorIndexOfCouId));
            final String _tmpCouName;
            if (_cursor.isNull(_cursorIndexOfCouName)) {
              _tmpCouName = null;
            } else {
              _tmpCouName = _cursor.getString(_cursorIndexOfCouName);
            }
            _item_1.setCouName(_tmpCouName);
            final String _tmpCouLocation;
            if (_cursor.isNull(_cursorIndexOfCouLocation)) {
              _tmpCouLocation = null;
            } else {
              _tmpCouLocation = _cursor.getString(_cursorIndexOfCouLocation);
            }
            _item_1.setCouLocation(_tmpCouLocation);
            final String _tmpCouTeacher;
            if (_cursor.isNull(_cursorIndexOfCouTeacher)) {
              _tmpCouTeacher = null;
            } else {
              _tmpCouTeacher = _cursor.getString(_cursorIndexOfCouTeacher);
            }
            _item_1.setCouTeacher(_tmpCouTeacher);
            final Integer _tmpCouWeek;
            if (_cursor.isNull(_cursorIndexOfCouWeek)) {
              _tmpCouWeek = null;
            } else {
              // Nullable integer columns are boxed, so a NULL stays null instead of turning into
              // 0.
              _tmpCouWeek = _cursor.getInt(_cursorIndexOfCouWeek);
            }
            _item_1.setCouWeek(_tmpCouWeek);
            final Integer _tmpCouStartNode;
            if (_cursor.isNull(_cursorIndexOfCouStartNode)) {
              _tmpCouStartNode = null;
            } else {
              _tmpCouStartNode = _cursor.getInt(_cursorIndexOfCouStartNode);
            }
            _item_1.setCouStartNode(_tmpCouStartNode);
            final Integer _tmpCouNodeCount;
            if (_cursor.isNull(_cursorIndexOfCouNodeCount)) {
              _tmpCouNodeCount = null;
            } else {
              _tmpCouNodeCount = _cursor.getInt(_cursorIndexOfCouNodeCount);
            }
            _item_1.setCouNodeCount(_tmpCouNodeCount);
            final String _tmpCouAllWeek;
            if (_cursor.isNull(_cursorIndexOfCouAllWeek)) {
              _tmpCouAllWeek = null;
            } else {
              _tmpCouAllWeek = _cursor.getString(_cursorIndexOfCouAllWeek);
            }
            _item_1.setCouAllWeek(_tmpCouAllWeek);
            final Integer _tmpCouColor;
            if (_cursor.isNull(_cursorIndexOfCouColor)) {
              _tmpCouColor = null;
            } else {
              _tmpCouColor = _cursor.getInt(_cursorIndexOfCouColor);
            }
            _item_1.setCouColor(_tmpCouColor);
            final String _tmpCouCgId;
            if (_cursor.isNull(_cursorIndexOfCouCgId)) {
              _tmpCouCgId = null;
            } else {
              _tmpCouCgId = _cursor.getString(_cursorIndexOfCouCgId);
            }
            _item_1.setCouCgId(_tmpCouCgId);
            final String _tmpCouOnlyId;
            if (_cursor.isNull(_cursorIndexOfCouOnlyId)) {
              _tmpCouOnlyId = null;
            } else {
              _tmpCouOnlyId = _cursor.getString(_cursorIndexOfCouOnlyId);
            }
            _item_1.setCouOnlyId(_tmpCouOnlyId);
            final Boolean _tmpCouDeleted;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfCouDeleted)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfCouDeleted);
            }
            // couDeleted is stored as an integer. NULL maps to null, 0 maps to false, and any
            // other value maps to true; for example, 2 becomes true.
            _tmpCouDeleted = _tmp == null ? null : _tmp != 0;
            _item_1.setCouDeleted(_tmpCouDeleted);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Returns an empty list because the mappings in this class use no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
