/*
 * Implements DeviceHeartRecordDao on Room for the tb_device_heart_record table, keyed for delete,
 * update and lookup by the imei string. The constructor prepares insert, delete and update
 * adapters and one shared delete-by-imei statement. The write methods run these inside
 * transactions. The read methods copy cursor rows into new DeviceHeartRecord objects.
 * lastHeartStamp and timeOutMillions are primitive longs, bound and read with no null checks. imei
 * and lastHeart map SQL NULL to Java null in both directions.
 */
package com.lk.baselibrary.dao.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.lk.baselibrary.dao.DeviceHeartRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;

/**
 * Follows the same pattern as the course DAO, but its key is a String, so every key bind checks
 * for null.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceHeartRecordDao_Impl implements DeviceHeartRecordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DeviceHeartRecord> __insertionAdapterOfDeviceHeartRecord;

  private final EntityDeletionOrUpdateAdapter<DeviceHeartRecord> __deletionAdapterOfDeviceHeartRecord;

  private final EntityDeletionOrUpdateAdapter<DeviceHeartRecord> __updateAdapterOfDeviceHeartRecord;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByIMEI;

  public DeviceHeartRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceHeartRecord = new EntityInsertionAdapter<DeviceHeartRecord>(__db) {
      @Override
      public String createQuery() {
        // There is no nullif, so each imei is stored exactly as given. OR ABORT makes a constraint
        // conflict throw.
        return "INSERT OR ABORT INTO `tb_device_heart_record` (`imei`,`lastHeart`,`lastHeartStamp`,`timeOutMillions`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DeviceHeartRecord value) {
        if (value.getImei() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getImei());
        }
        if (value.getLastHeart() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getLastHeart());
        }
        // Both long values are bound directly because the entity holds them as primitives, as the
        // read code below shows.
        statement.bindLong(3, value.getLastHeartStamp());
        statement.bindLong(4, value.getTimeOutMillions());
      }
    };
    this.__deletionAdapterOfDeviceHeartRecord = new EntityDeletionOrUpdateAdapter<DeviceHeartRecord>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tb_device_heart_record` WHERE `imei` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DeviceHeartRecord value) {
        // A null imei binds NULL, and imei = NULL matches no row, so deleting such an entity
        // removes nothing.
        if (value.getImei() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getImei());
        }
      }
    };
    this.__updateAdapterOfDeviceHeartRecord = new EntityDeletionOrUpdateAdapter<DeviceHeartRecord>(__db) {
      @Override
      public String createQuery() {
        // imei is both the first SET value and the WHERE value, and both come from the same
        // getter, so an update never changes a row's key.
        return "UPDATE OR ABORT `tb_device_heart_record` SET `imei` = ?,`lastHeart` = ?,`lastHeartStamp` = ?,`timeOutMillions` = ? WHERE `imei` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DeviceHeartRecord value) {
        if (value.getImei() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getImei());
        }
        if (value.getLastHeart() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getLastHeart());
        }
        statement.bindLong(3, value.getLastHeartStamp());
        statement.bindLong(4, value.getTimeOutMillions());
        // Parameter 5 selects the row. If imei is null it binds NULL, and the update changes no
        // row.
        if (value.getImei() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getImei());
        }
      }
    };
    // Fixed SQL, so one compiled DELETE is shared by every deleteByIMEI call.
    this.__preparedStmtOfDeleteByIMEI = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tb_device_heart_record WHERE imei = ?";
        return _query;
      }
    };
  }

  // If handle throws, the transaction is not marked successful and endTransaction rolls it back.
  @Override
  public void Update(DeviceHeartRecord order) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDeviceHeartRecord.handle(order);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(DeviceHeartRecord order) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDeviceHeartRecord.handle(order);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every row whose imei equals id. A null id binds NULL and deletes nothing.
  @Override
  public void deleteByIMEI(String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByIMEI.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after endTransaction, so it is returned for reuse even when the
      // delete throws.
      __preparedStmtOfDeleteByIMEI.release(_stmt);
    }
  }

  // Returns every stored record. An empty table gives an empty list, not null.
  @Override
  public List<DeviceHeartRecord> getAll() {
    final String _sql = "SELECT * FROM tb_device_heart_record";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final int _cursorIndexOfLastHeart = CursorUtil.getColumnIndexOrThrow(_cursor, "lastHeart");
      final int _cursorIndexOfLastHeartStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastHeartStamp");
      final int _cursorIndexOfTimeOutMillions = CursorUtil.getColumnIndexOrThrow(_cursor, "timeOutMillions");
      final List<DeviceHeartRecord> _result = new ArrayList<DeviceHeartRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DeviceHeartRecord _item;
        _item = new DeviceHeartRecord();
        final String _tmpImei;
        if (_cursor.isNull(_cursorIndexOfImei)) {
          _tmpImei = null;
        } else {
          _tmpImei = _cursor.getString(_cursorIndexOfImei);
        }
        _item.setImei(_tmpImei);
        final String _tmpLastHeart;
        if (_cursor.isNull(_cursorIndexOfLastHeart)) {
          _tmpLastHeart = null;
        } else {
          _tmpLastHeart = _cursor.getString(_cursorIndexOfLastHeart);
        }
        _item.setLastHeart(_tmpLastHeart);
        final long _tmpLastHeartStamp;
        _tmpLastHeartStamp = _cursor.getLong(_cursorIndexOfLastHeartStamp);
        _item.setLastHeartStamp(_tmpLastHeartStamp);
        final long _tmpTimeOutMillions;
        _tmpTimeOutMillions = _cursor.getLong(_cursorIndexOfTimeOutMillions);
        _item.setTimeOutMillions(_tmpTimeOutMillions);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Despite its name, this method matches on imei. It returns null when no row matches or id is
  // null, and only the first row is read if several match.
  @Override
  public DeviceHeartRecord getById(String id) {
    final String _sql = "SELECT * FROM tb_device_heart_record WHERE imei = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final int _cursorIndexOfLastHeart = CursorUtil.getColumnIndexOrThrow(_cursor, "lastHeart");
      final int _cursorIndexOfLastHeartStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastHeartStamp");
      final int _cursorIndexOfTimeOutMillions = CursorUtil.getColumnIndexOrThrow(_cursor, "timeOutMillions");
      final DeviceHeartRecord _result;
      // moveToFirst is false for an empty result, which leaves _result as null.
      if(_cursor.moveToFirst()) {
        _result = new DeviceHeartRecord();
        final String _tmpImei;
        if (_cursor.isNull(_cursorIndexOfImei)) {
          _tmpImei = null;
        } else {
          _tmpImei = _cursor.getString(_cursorIndexOfImei);
        }
        _result.setImei(_tmpImei);
        final String _tmpLastHeart;
        if (_cursor.isNull(_cursorIndexOfLastHeart)) {
          _tmpLastHeart = null;
        } else {
          _tmpLastHeart = _cursor.getString(_cursorIndexOfLastHeart);
        }
        _result.setLastHeart(_tmpLastHeart);
        final long _tmpLastHeartStamp;
        _tmpLastHeartStamp = _cursor.getLong(_cursorIndexOfLastHeartStamp);
        _result.setLastHeartStamp(_tmpLastHeartStamp);
        final long _tmpTimeOutMillions;
        _tmpTimeOutMillions = _cursor.getLong(_cursorIndexOfTimeOutMillions);
        _result.setTimeOutMillions(_tmpTimeOutMillions);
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
  public void insert(DeviceHeartRecord record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeviceHeartRecord.insert(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The whole list is inserted in one transaction, so a conflict on any record undoes the records
  // inserted before it.
  @Override
  public void insertAll(List<DeviceHeartRecord> records) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeviceHeartRecord.insert(records);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // No converter classes are used. Every column maps directly to a String or a long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
