/*
 * Implements HomeContactInfoDao over one RoomDatabase. The constructor builds three statement
 * adapters once, for insert, delete and update, and each write method runs its adapter inside a
 * database transaction that is committed only if the adapter returns normally. The two reads build
 * a query, open a cursor, find each column's index by name and copy each row into a new
 * HomeContactInfo through its setters, always closing the cursor and releasing the statement in a
 * finally block. Update and delete find the row by long_id, so the object passed must carry the
 * key of a stored row, such as one returned by getAll or getById.
 */
package com.lk.baselibrary.dao.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lk.baselibrary.dao.HomeContactInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for tb_home_contact, in the form Room generates. A long_id of 0 is stored as NULL, so SQLite assigns the row key.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HomeContactInfoDao_Impl implements HomeContactInfoDao {
  // Database that every adapter and query in this class runs against; all write methods use its
  // transaction calls.
  private final RoomDatabase __db;

  // Insert adapter, built once and reused for every insert.
  private final EntityInsertionAdapter<HomeContactInfo> __insertionAdapterOfHomeContactInfo;

  // Delete adapter keyed on long_id only.
  private final EntityDeletionOrUpdateAdapter<HomeContactInfo> __deletionAdapterOfHomeContactInfo;

  // Update adapter that rewrites every column of the row matched by long_id.
  private final EntityDeletionOrUpdateAdapter<HomeContactInfo> __updateAdapterOfHomeContactInfo;

  // Needs the database that owns tb_home_contact; the adapters are created here but no SQL runs
  // until a write method is called.
  public HomeContactInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHomeContactInfo = new EntityInsertionAdapter<HomeContactInfo>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the bind positions below: long_id is 1, time is 9. A long_id of
        // 7 is kept as 7, and if a row with 7 already exists ABORT throws and no row is written.
        return "INSERT OR ABORT INTO `tb_home_contact` (`long_id`,`imei`,`id`,`name`,`phone`,`number`,`type`,`openid`,`time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HomeContactInfo value) {
        // No null branch: getLong_id returns a primitive long.
        stmt.bindLong(1, value.getLong_id());
        // bindString does not accept null, so each nullable text field is checked and sent through
        // bindNull; a null imei becomes SQL NULL.
        if (value.getImei() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImei());
        }
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhone());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNumber());
        }
        // type is an int and is widened to a long for bindLong; 3 is stored as integer 3.
        stmt.bindLong(7, value.getType());
        if (value.getOpenid() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOpenid());
        }
        // time is a double, stored as a REAL value without rounding.
        stmt.bindDouble(9, value.getTime());
      }
    };
    this.__deletionAdapterOfHomeContactInfo = new EntityDeletionOrUpdateAdapter<HomeContactInfo>(__db) {
      @Override
      public String createQuery() {
        // Only the key is compared, so an entity whose other fields differ from the stored row
        // still deletes it; a long_id with no row deletes nothing and raises no error.
        return "DELETE FROM `tb_home_contact` WHERE `long_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HomeContactInfo value) {
        // The single placeholder takes long_id alone.
        stmt.bindLong(1, value.getLong_id());
      }
    };
    this.__updateAdapterOfHomeContactInfo = new EntityDeletionOrUpdateAdapter<HomeContactInfo>(__db) {
      @Override
      public String createQuery() {
        // Ten placeholders: nine for SET, in the same order as the insert, and a tenth for the
        // WHERE key. If no row has that long_id the statement changes nothing.
        return "UPDATE OR ABORT `tb_home_contact` SET `long_id` = ?,`imei` = ?,`id` = ?,`name` = ?,`phone` = ?,`number` = ?,`type` = ?,`openid` = ?,`time` = ? WHERE `long_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HomeContactInfo value) {
        // Positions 1 to 9 repeat the insert binding, but here a long_id of 0 is bound as 0, not
        // NULL, because this SQL has no nullif.
        stmt.bindLong(1, value.getLong_id());
        if (value.getImei() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImei());
        }
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhone());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNumber());
        }
        stmt.bindLong(7, value.getType());
        if (value.getOpenid() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOpenid());
        }
        stmt.bindDouble(9, value.getTime());
        // The same long_id fills the WHERE clause, so setting long_id leaves the key unchanged.
        stmt.bindLong(10, value.getLong_id());
      }
    };
  }

  // The insert commits only after setTransactionSuccessful; if the adapter throws, endTransaction
  // rolls it back.
  @Override
  public void insert(final HomeContactInfo value) {
    // Room check that fails when this blocking call is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHomeContactInfo.insert(value);
      // Without this call endTransaction would roll the write back.
      __db.setTransactionSuccessful();
    } finally {
      // In finally so the transaction is always closed, even after an exception.
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<HomeContactInfo> values) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An empty list inserts nothing and still commits.
      __insertionAdapterOfHomeContactInfo.insert(values);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes only the row whose long_id equals the object's; the row count that handle returns is
  // discarded.
  @Override
  public void delete(final HomeContactInfo value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfHomeContactInfo.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes all nine columns from the object, so a null name on it stores NULL over the old name.
  @Override
  public void Update(final HomeContactInfo value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfHomeContactInfo.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<HomeContactInfo> getAll() {
    final String _sql = "SELECT * FROM tb_home_contact";
    // Zero bind arguments; acquire takes the statement from Room's pool, so it must be released in
    // finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name once per query, so column order in the table does not
      // matter; a missing column throws.
      final int _cursorIndexOfLongId = CursorUtil.getColumnIndexOrThrow(_cursor, "long_id");
      final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfOpenid = CursorUtil.getColumnIndexOrThrow(_cursor, "openid");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      // Sized to the row count; an empty table gives an empty list, never null.
      final List<HomeContactInfo> _result = new ArrayList<HomeContactInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HomeContactInfo _item;
        _item = new HomeContactInfo();
        final long _tmpLong_id;
        // Primitive columns are read without a null check, unlike the text columns below.
        _tmpLong_id = _cursor.getLong(_cursorIndexOfLongId);
        _item.setLong_id(_tmpLong_id);
        final String _tmpImei;
        if (_cursor.isNull(_cursorIndexOfImei)) {
          _tmpImei = null;
        } else {
          _tmpImei = _cursor.getString(_cursorIndexOfImei);
        }
        _item.setImei(_tmpImei);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        _item.setPhone(_tmpPhone);
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        _item.setNumber(_tmpNumber);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpOpenid;
        if (_cursor.isNull(_cursorIndexOfOpenid)) {
          _tmpOpenid = null;
        } else {
          _tmpOpenid = _cursor.getString(_cursorIndexOfOpenid);
        }
        _item.setOpenid(_tmpOpenid);
        final double _tmpTime;
        _tmpTime = _cursor.getDouble(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping throws, so the cursor is closed and the pooled statement is
      // returned.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public HomeContactInfo getById(final long long_id) {
    final String _sql = "SELECT * FROM tb_home_contact WHERE long_id = ?";
    // One bind argument, the long_id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, long_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLongId = CursorUtil.getColumnIndexOrThrow(_cursor, "long_id");
      final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfOpenid = CursorUtil.getColumnIndexOrThrow(_cursor, "openid");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final HomeContactInfo _result;
      // Only the first row is mapped; any further matching rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new HomeContactInfo();
        final long _tmpLong_id;
        _tmpLong_id = _cursor.getLong(_cursorIndexOfLongId);
        _result.setLong_id(_tmpLong_id);
        final String _tmpImei;
        if (_cursor.isNull(_cursorIndexOfImei)) {
          _tmpImei = null;
        } else {
          _tmpImei = _cursor.getString(_cursorIndexOfImei);
        }
        _result.setImei(_tmpImei);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        _result.setPhone(_tmpPhone);
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        _result.setNumber(_tmpNumber);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpOpenid;
        if (_cursor.isNull(_cursorIndexOfOpenid)) {
          _tmpOpenid = null;
        } else {
          _tmpOpenid = _cursor.getString(_cursorIndexOfOpenid);
        }
        _result.setOpenid(_tmpOpenid);
        final double _tmpTime;
        _tmpTime = _cursor.getDouble(_cursorIndexOfTime);
        _result.setTime(_tmpTime);
      } else {
        // No matching row gives null, not an empty object, so callers must check.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column maps to a String or a primitive, so no TypeConverter is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
