/*
 * Stores SosNumber objects in tb_sos_number, keyed on the numeric long_id column. Two insert
 * adapters share one column list and binding but handle conflicts differently. The aborting one
 * serves insert and insertAll; the replacing one serves insertOrReplace, which also returns row
 * ids. Delete and update match rows on long_id alone, each write runs in a transaction of its own,
 * and both reads copy rows into new SosNumber objects the same way.
 */
package com.lk.baselibrary.dao.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.lk.baselibrary.dao.SosNumber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;

public final class SosNumberDao_Impl implements SosNumberDao {
  private final RoomDatabase __db;

  /**
   * Aborting insert adapter used by insert and insertAll.
   */
  private final EntityInsertionAdapter<SosNumber> __insertionAdapterOfSosNumber;

  /**
   * Replacing insert adapter, used only by insertOrReplace.
   */
  private final EntityInsertionAdapter<SosNumber> __insertionAdapterOfSosNumber_1;

  private final EntityDeletionOrUpdateAdapter<SosNumber> __deletionAdapterOfSosNumber;

  private final EntityDeletionOrUpdateAdapter<SosNumber> __updateAdapterOfSosNumber;

  public SosNumberDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSosNumber = new EntityInsertionAdapter<SosNumber>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a long_id of 0 into NULL, so SQLite chooses the key for an integer
        // primary key. For example, an object with long_id 0 is stored under a new id, while
        // long_id 5 is stored as 5.
        return "INSERT OR ABORT INTO `tb_sos_number` (`long_id`,`imei`,`phone`,`id`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SosNumber value) {
        // long_id is a primitive long, so it is always bound as a number; the nullif in the SQL
        // handles the 0 case.
        stmt.bindLong(1, value.getLong_id());
        if (value.getImei() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImei());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhone());
        }
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getId());
        }
      }
    };
    this.__insertionAdapterOfSosNumber_1 = new EntityInsertionAdapter<SosNumber>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: when the new row clashes with an existing key or unique value, SQLite
        // deletes the old row and inserts this one instead of failing.
        return "INSERT OR REPLACE INTO `tb_sos_number` (`long_id`,`imei`,`phone`,`id`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SosNumber value) {
        stmt.bindLong(1, value.getLong_id());
        if (value.getImei() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImei());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhone());
        }
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getId());
        }
      }
    };
    this.__deletionAdapterOfSosNumber = new EntityDeletionOrUpdateAdapter<SosNumber>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by long_id only, so the object's other fields do not affect which row
        // is removed.
        return "DELETE FROM `tb_sos_number` WHERE `long_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SosNumber value) {
        stmt.bindLong(1, value.getLong_id());
      }
    };
    this.__updateAdapterOfSosNumber = new EntityDeletionOrUpdateAdapter<SosNumber>(__db) {
      @Override
      public String createQuery() {
        // long_id is both set and used as the WHERE key at index 5, so the row keeps its id while
        // imei, phone and id are overwritten.
        return "UPDATE OR ABORT `tb_sos_number` SET `long_id` = ?,`imei` = ?,`phone` = ?,`id` = ? WHERE `long_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SosNumber value) {
        stmt.bindLong(1, value.getLong_id());
        if (value.getImei() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImei());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhone());
        }
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getId());
        }
        // Same value as index 1; an object whose long_id has no row updates nothing.
        stmt.bindLong(5, value.getLong_id());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void Update(final SosNumber sosNumber) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSosNumber.handle(sosNumber);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SosNumber sosNumber) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSosNumber.handle(sosNumber);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SosNumber> getAll() {
    final String _sql = "SELECT * FROM tb_sos_number";
    // Pooled statement with no arguments; released in the finally block together with closing the
    // cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLongId = CursorUtil.getColumnIndex(_cursor, "long_id");
      final int _cursorIndexOfImei = CursorUtil.getColumnIndex(_cursor, "imei");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndex(_cursor, "phone");
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final List<SosNumber> _result = new ArrayList<SosNumber>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SosNumber _item;
        _item = new SosNumber();
        // long_id is read with getLong and no NULL check, unlike the three text columns below.
        _item.setLong_id(_cursor.getLong(_cursorIndexOfLongId));
        final String _tmpImei;
        if (_cursor.isNull(_cursorIndexOfImei)) {
          _tmpImei = null;
        } else {
          _tmpImei = _cursor.getString(_cursorIndexOfImei);
        }
        _item.setImei(_tmpImei);
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        _item.setPhone(_tmpPhone);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SosNumber getById(final long id) {
    final String _sql = "SELECT * FROM tb_sos_number WHERE long_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLongId = CursorUtil.getColumnIndex(_cursor, "long_id");
      final int _cursorIndexOfImei = CursorUtil.getColumnIndex(_cursor, "imei");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndex(_cursor, "phone");
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final SosNumber _result;
      if(_cursor.moveToFirst()) {
        _result = new SosNumber();
        _result.setLong_id(_cursor.getLong(_cursorIndexOfLongId));
        final String _tmpImei;
        if (_cursor.isNull(_cursorIndexOfImei)) {
          _tmpImei = null;
        } else {
          _tmpImei = _cursor.getString(_cursorIndexOfImei);
        }
        _result.setImei(_tmpImei);
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        _result.setPhone(_tmpPhone);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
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
  public void insert(final SosNumber sosNumber) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSosNumber.insert(sosNumber);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<SosNumber> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSosNumber.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertOrReplace(final List<SosNumber> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long[] _result = __insertionAdapterOfSosNumber_1.insertAndReturnIdsArray(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
