/*
 * Maps DeviceTemperatureRecord objects to rows of tb_device_temperature_record, using imei as the
 * key. The constructor prepares insert, delete and update adapters, plus one reusable
 * delete-by-imei statement. Each write method borrows one of these inside its own transaction,
 * which commits only if the statement returns without throwing. getAll and getById run a SELECT,
 * resolve columns by name and copy each row into a new record, then close the cursor and release
 * the pooled query. In SQL, = never matches NULL, so a null imei binds without error but finds,
 * changes or deletes no row.
 */
package com.lk.baselibrary.dao.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.lk.baselibrary.dao.DeviceTemperatureRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

public final class DeviceTemperatureRecordDao_Impl implements DeviceTemperatureRecordDao {
  /**
   * The database that all statements and transactions in this class use; it is set once at
   * construction.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DeviceTemperatureRecord> __insertionAdapterOfDeviceTemperatureRecord;

  private final EntityDeletionOrUpdateAdapter<DeviceTemperatureRecord> __deletionAdapterOfDeviceTemperatureRecord;

  private final EntityDeletionOrUpdateAdapter<DeviceTemperatureRecord> __updateAdapterOfDeviceTemperatureRecord;

  /**
   * Compiled once and shared across calls. Each acquire must be paired with a release so that
   * later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByIMEI;

  public DeviceTemperatureRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceTemperatureRecord = new EntityInsertionAdapter<DeviceTemperatureRecord>(__db) {
      @Override
      public String createQuery() {
        // The four columns are bound in this order: imei, lastTemp, lastTimeStamp,
        // timeOutMillions. OR ABORT makes a constraint violation throw.
        return "INSERT OR ABORT INTO `tb_device_temperature_record` (`imei`,`lastTemp`,`lastTimeStamp`,`timeOutMillions`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceTemperatureRecord value) {
        if (value.getImei() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getImei());
        }
        // lastTemp is stored as text, so a null value becomes a NULL column.
        if (value.getLastTemp() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLastTemp());
        }
        // The two long fields are primitives, so they are bound directly with no null case.
        stmt.bindLong(3, value.getLastTimeStamp());
        stmt.bindLong(4, value.getTimeOutMillions());
      }
    };
    this.__deletionAdapterOfDeviceTemperatureRecord = new EntityDeletionOrUpdateAdapter<DeviceTemperatureRecord>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on imei alone, and the record's other fields are ignored.
        return "DELETE FROM `tb_device_temperature_record` WHERE `imei` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceTemperatureRecord value) {
        if (value.getImei() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getImei());
        }
      }
    };
    this.__updateAdapterOfDeviceTemperatureRecord = new EntityDeletionOrUpdateAdapter<DeviceTemperatureRecord>(__db) {
      @Override
      public String createQuery() {
        // imei is both written and used as the key, so placeholders 1 and 5 carry the same value
        // and an update never moves a record to another imei.
        return "UPDATE OR ABORT `tb_device_temperature_record` SET `imei` = ?,`lastTemp` = ?,`lastTimeStamp` = ?,`timeOutMillions` = ? WHERE `imei` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceTemperatureRecord value) {
        if (value.getImei() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getImei());
        }
        if (value.getLastTemp() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLastTemp());
        }
        stmt.bindLong(3, value.getLastTimeStamp());
        stmt.bindLong(4, value.getTimeOutMillions());
        // The fifth placeholder is the WHERE key, bound from the same imei as the first.
        if (value.getImei() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImei());
        }
      }
    };
    this.__preparedStmtOfDeleteByIMEI = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tb_device_temperature_record WHERE imei = ?";
        return _query;
      }
    };
  }

  /**
   * No column needs a type converter, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Overwrites the row with the record's imei inside a transaction; if handle throws,
   * endTransaction rolls the change back. A non-matching imei changes nothing.
   */
  @Override
  public void Update(DeviceTemperatureRecord deviceTemperatureRecord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDeviceTemperatureRecord.handle(deviceTemperatureRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes by the record's imei. A null imei matches no row.
   */
  @Override
  public void delete(DeviceTemperatureRecord deviceTemperatureRecord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDeviceTemperatureRecord.handle(deviceTemperatureRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes by imei string alone. The effect is the same as delete with a record holding that
   * imei.
   */
  @Override
  public void deleteByIMEI(String imei) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction starts. release runs in finally after
    // endTransaction, so the shared statement is handed back even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByIMEI.acquire();
    int _argIndex = 1;
    if (imei == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, imei);
    }
    __db.beginTransaction();
    try {
      // The affected-row count from executeUpdateDelete is discarded, so callers cannot tell
      // whether anything was removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByIMEI.release(_stmt);
    }
  }

  /**
   * Returns every record as a new list, or an empty list when the table is empty.
   */
  @Override
  public List<DeviceTemperatureRecord> getAll() {
    final String _sql = "SELECT * FROM tb_device_temperature_record";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before iterating rows.
      final int _cursorIndexOfImei = CursorUtil.getColumnIndex(_cursor, "imei");
      final int _cursorIndexOfLastTemp = CursorUtil.getColumnIndex(_cursor, "lastTemp");
      final int _cursorIndexOfLastTimeStamp = CursorUtil.getColumnIndex(_cursor, "lastTimeStamp");
      final int _cursorIndexOfTimeOutMillions = CursorUtil.getColumnIndex(_cursor, "timeOutMillions");
      final List<DeviceTemperatureRecord> _result = new ArrayList<DeviceTemperatureRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DeviceTemperatureRecord _item;
        _item = new DeviceTemperatureRecord();
        final String _tmpImei;
        if (_cursor.isNull(_cursorIndexOfImei)) {
          _tmpImei = null;
        } else {
          _tmpImei = _cursor.getString(_cursorIndexOfImei);
        }
        _item.setImei(_tmpImei);
        final String _tmpLastTemp;
        // A NULL lastTemp becomes a null field; the long columns have no such check.
        if (_cursor.isNull(_cursorIndexOfLastTemp)) {
          _tmpLastTemp = null;
        } else {
          _tmpLastTemp = _cursor.getString(_cursorIndexOfLastTemp);
        }
        _item.setLastTemp(_tmpLastTemp);
        final long _tmpLastTimeStamp;
        _tmpLastTimeStamp = _cursor.getLong(_cursorIndexOfLastTimeStamp);
        _item.setLastTimeStamp(_tmpLastTimeStamp);
        final long _tmpTimeOutMillions;
        _tmpTimeOutMillions = _cursor.getLong(_cursorIndexOfTimeOutMillions);
        _item.setTimeOutMillions(_tmpTimeOutMillions);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled query are freed here on both success and exception.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one record by imei and reads only the first row. No match, or a null imei, returns
   * null.
   */
  @Override
  public DeviceTemperatureRecord getById(String imei) {
    final String _sql = "SELECT * FROM tb_device_temperature_record WHERE imei = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (imei == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, imei);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfImei = CursorUtil.getColumnIndex(_cursor, "imei");
      final int _cursorIndexOfLastTemp = CursorUtil.getColumnIndex(_cursor, "lastTemp");
      final int _cursorIndexOfLastTimeStamp = CursorUtil.getColumnIndex(_cursor, "lastTimeStamp");
      final int _cursorIndexOfTimeOutMillions = CursorUtil.getColumnIndex(_cursor, "timeOutMillions");
      final DeviceTemperatureRecord _result;
      if(_cursor.moveToFirst()) {
        _result = new DeviceTemperatureRecord();
        final String _tmpImei;
        if (_cursor.isNull(_cursorIndexOfImei)) {
          _tmpImei = null;
        } else {
          _tmpImei = _cursor.getString(_cursorIndexOfImei);
        }
        _result.setImei(_tmpImei);
        final String _tmpLastTemp;
        if (_cursor.isNull(_cursorIndexOfLastTemp)) {
          _tmpLastTemp = null;
        } else {
          _tmpLastTemp = _cursor.getString(_cursorIndexOfLastTemp);
        }
        _result.setLastTemp(_tmpLastTemp);
        final long _tmpLastTimeStamp;
        _tmpLastTimeStamp = _cursor.getLong(_cursorIndexOfLastTimeStamp);
        _result.setLastTimeStamp(_tmpLastTimeStamp);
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

  /**
   * Inserts one record in its own transaction. A constraint violation throws and the insert is
   * rolled back.
   */
  @Override
  public void insert(DeviceTemperatureRecord deviceTemperatureRecord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeviceTemperatureRecord.insert(deviceTemperatureRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts every record in a single transaction, so a failure on any record rolls back the whole
   * batch.
   */
  @Override
  public void insertAll(List<DeviceTemperatureRecord> deviceTemperatureRecords) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeviceTemperatureRecord.insert(deviceTemperatureRecords);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
