/*
 * Maps DeviceLocation objects to rows of tb_device_location and back. The constructor builds three
 * statement adapters once, and the write methods borrow them. Each write runs in its own
 * transaction, which commits only if the statement returns without throwing. getAll and getById
 * run a SELECT, find each column by name and copy each row into a new DeviceLocation. They close
 * the cursor and release the pooled query in a finally block. Rows are keyed by long_id: delete
 * and Update match on it, and insert passes it through nullif so that a long_id of 0 is written as
 * NULL.
 */
package com.lk.baselibrary.dao.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.lk.baselibrary.dao.DeviceLocation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

public final class DeviceLocationDao_Impl implements DeviceLocationDao {
  /**
   * The database that every adapter, query and transaction in this class runs against; it is set
   * once at construction.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DeviceLocation> __insertionAdapterOfDeviceLocation;

  private final EntityDeletionOrUpdateAdapter<DeviceLocation> __deletionAdapterOfDeviceLocation;

  private final EntityDeletionOrUpdateAdapter<DeviceLocation> __updateAdapterOfDeviceLocation;

  public DeviceLocationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceLocation = new EntityInsertionAdapter<DeviceLocation>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends a long_id of 0 as NULL and any other value unchanged, so 0 becomes
        // NULL while 42 stays 42. OR ABORT makes a constraint violation throw and undoes this
        // statement.
        return "INSERT OR ABORT INTO `tb_device_location` (`long_id`,`imei`,`id`,`lon`,`lat`,`radius`,`address`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceLocation value) {
        stmt.bindLong(1, value.getLong_id());
        // The three text columns (imei, id, address) need bindNull when empty, while the primitive
        // getters are bound directly because they cannot be null.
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
        stmt.bindDouble(4, value.getLon());
        stmt.bindDouble(5, value.getLat());
        stmt.bindLong(6, value.getRadius());
        if (value.getAddress() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAddress());
        }
        stmt.bindDouble(8, value.getTimestamp());
      }
    };
    this.__deletionAdapterOfDeviceLocation = new EntityDeletionOrUpdateAdapter<DeviceLocation>(__db) {
      @Override
      public String createQuery() {
        // Only long_id is bound, so the other fields of the passed object play no part in which
        // row is removed, and a long_id that matches no row deletes nothing.
        return "DELETE FROM `tb_device_location` WHERE `long_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceLocation value) {
        stmt.bindLong(1, value.getLong_id());
      }
    };
    this.__updateAdapterOfDeviceLocation = new EntityDeletionOrUpdateAdapter<DeviceLocation>(__db) {
      @Override
      public String createQuery() {
        // Every column is written, long_id included, and the row is found by that same long_id, so
        // the key itself never changes through this adapter.
        return "UPDATE OR ABORT `tb_device_location` SET `long_id` = ?,`imei` = ?,`id` = ?,`lon` = ?,`lat` = ?,`radius` = ?,`address` = ?,`timestamp` = ? WHERE `long_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceLocation value) {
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
        stmt.bindDouble(4, value.getLon());
        stmt.bindDouble(5, value.getLat());
        stmt.bindLong(6, value.getRadius());
        if (value.getAddress() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAddress());
        }
        stmt.bindDouble(8, value.getTimestamp());
        // The ninth placeholder is the WHERE key and takes the same long_id as the first, e.g.
        // long_id 7 is bound to both 1 and 9.
        stmt.bindLong(9, value.getLong_id());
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
   * Overwrites the row whose long_id equals the object's. If no row has that long_id, nothing
   * changes and no error is raised.
   */
  @Override
  public void Update(DeviceLocation deviceLocation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // setTransactionSuccessful is reached only if handle returns, so an exception leaves it
      // unset and endTransaction in finally rolls the change back.
      __updateAdapterOfDeviceLocation.handle(deviceLocation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row with the object's long_id inside its own transaction. A missing row simply
   * affects nothing.
   */
  @Override
  public void delete(DeviceLocation deviceLocation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDeviceLocation.handle(deviceLocation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every row as a new list, or an empty list when the table has no rows.
   */
  @Override
  public List<DeviceLocation> getAll() {
    final String _sql = "SELECT * FROM tb_device_location";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor and the pooled query are both freed in finally, even if building a row throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the loop, so the physical column order
      // of the table does not matter.
      final int _cursorIndexOfLongId = CursorUtil.getColumnIndex(_cursor, "long_id");
      final int _cursorIndexOfImei = CursorUtil.getColumnIndex(_cursor, "imei");
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndex(_cursor, "lon");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndex(_cursor, "lat");
      final int _cursorIndexOfRadius = CursorUtil.getColumnIndex(_cursor, "radius");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndex(_cursor, "address");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndex(_cursor, "timestamp");
      // The list is presized from the cursor's row count, which avoids regrowing it while rows are
      // added.
      final List<DeviceLocation> _result = new ArrayList<DeviceLocation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DeviceLocation _item;
        _item = new DeviceLocation();
        final long _tmpLong_id;
        _tmpLong_id = _cursor.getLong(_cursorIndexOfLongId);
        _item.setLong_id(_tmpLong_id);
        final String _tmpImei;
        // A stored NULL is checked first, so it reaches the object as null rather than through
        // getString.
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
        final float _tmpLon;
        _tmpLon = _cursor.getFloat(_cursorIndexOfLon);
        _item.setLon(_tmpLon);
        final float _tmpLat;
        _tmpLat = _cursor.getFloat(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final int _tmpRadius;
        _tmpRadius = _cursor.getInt(_cursorIndexOfRadius);
        _item.setRadius(_tmpRadius);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(_tmpAddress);
        final double _tmpTimestamp;
        _tmpTimestamp = _cursor.getDouble(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the row whose long_id matches, or null when none does. Only the first row of the
   * result is read.
   */
  @Override
  public DeviceLocation getById(long long_id) {
    final String _sql = "SELECT * FROM tb_device_location WHERE long_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Placeholders are 1-based, so the single long_id goes to index 1.
    _statement.bindLong(_argIndex, long_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLongId = CursorUtil.getColumnIndex(_cursor, "long_id");
      final int _cursorIndexOfImei = CursorUtil.getColumnIndex(_cursor, "imei");
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndex(_cursor, "lon");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndex(_cursor, "lat");
      final int _cursorIndexOfRadius = CursorUtil.getColumnIndex(_cursor, "radius");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndex(_cursor, "address");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndex(_cursor, "timestamp");
      final DeviceLocation _result;
      // moveToFirst is false for an empty result, which sends control to the null branch below.
      if(_cursor.moveToFirst()) {
        _result = new DeviceLocation();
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
        final float _tmpLon;
        _tmpLon = _cursor.getFloat(_cursorIndexOfLon);
        _result.setLon(_tmpLon);
        final float _tmpLat;
        _tmpLat = _cursor.getFloat(_cursorIndexOfLat);
        _result.setLat(_tmpLat);
        final int _tmpRadius;
        _tmpRadius = _cursor.getInt(_cursorIndexOfRadius);
        _result.setRadius(_tmpRadius);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _result.setAddress(_tmpAddress);
        final double _tmpTimestamp;
        _tmpTimestamp = _cursor.getDouble(_cursorIndexOfTimestamp);
        _result.setTimestamp(_tmpTimestamp);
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
   * Inserts one row in its own transaction. Under OR ABORT, a constraint violation throws and
   * nothing is kept.
   */
  @Override
  public void insert(DeviceLocation deviceLocation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeviceLocation.insert(deviceLocation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All rows are inserted in one transaction, so if any row throws, the whole batch is rolled
   * back. An empty list commits without writing anything.
   */
  @Override
  public void insertAll(List<DeviceLocation> deviceLocations) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeviceLocation.insert(deviceLocations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
