/*
 * Maps OwnedDevicesInfo objects to and from rows of the tb_owned_devices table through Room. The
 * constructor builds three reusable statement adapters: one inserts, one deletes by imei, and one
 * rewrites a full row found by imei. Each write method runs its adapter in a transaction of its
 * own, which commits only if the statement completes. The read methods run SELECT queries and look
 * up each column's index once per query. They then copy each row field by field into a new
 * OwnedDevicesInfo, turning SQL NULL in text columns into Java null. The database methods run
 * synchronously on the calling thread.
 */
package com.lk.baselibrary.dao.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.lk.baselibrary.dao.OwnedDevicesInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;

/**
 * Implements OwnedDevicesInfoDao for one RoomDatabase passed to the constructor. The adapters made
 * there are reused on each call rather than rebuilt.
 */
public final class OwnedDevicesInfoDao_Impl implements OwnedDevicesInfoDao {
  /**
   * Database used for every query and transaction here; the three adapters are built against it as
   * well.
   */
  private final RoomDatabase __db;

  /**
   * Adapter behind insert and insertAll; it writes all 26 columns and fails the statement on a
   * constraint conflict.
   */
  private final EntityInsertionAdapter<OwnedDevicesInfo> __insertionAdapterOfOwnedDevicesInfo;

  /**
   * Adapter behind delete; it matches rows only by imei, so the other fields of the passed object
   * play no part.
   */
  private final EntityDeletionOrUpdateAdapter<OwnedDevicesInfo> __deletionAdapterOfOwnedDevicesInfo;

  /**
   * Adapter behind Update; it overwrites every column of the row whose imei equals the object's
   * imei.
   */
  private final EntityDeletionOrUpdateAdapter<OwnedDevicesInfo> __updateAdapterOfOwnedDevicesInfo;

  /**
   * Builds the three adapters once per DAO instance. Each pairs an SQL string with a bind method
   * that copies an object's fields into the statement's placeholders.
   */
  public OwnedDevicesInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOwnedDevicesInfo = new EntityInsertionAdapter<OwnedDevicesInfo>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a constraint conflict, such as a clashing unique key, undoes this
        // statement and makes Room throw. The caller's transaction then never reaches
        // setTransactionSuccessful. The order of the 26 column names here fixes the order the bind
        // method below must follow.
        return "INSERT OR ABORT INTO `tb_owned_devices` (`openid`,`imei`,`groupid`,`avator`,`vendor`,`name`,`phone`,`model`,`supportVideoCall`,`supportStep`,`supportPhoto`,`supportFindDevice`,`supportFlow`,`supportReward`,`supportRecharge`,`supportTemperature`,`supportHeartRate`,`supportWiFi`,`supportTiming`,`videoTime`,`waitDuration`,`videoId`,`height`,`weight`,`birthday`,`realName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OwnedDevicesInfo value) {
        // Each String field is checked first; a null field is written as SQL NULL through
        // bindNull, otherwise its text is bound.
        if (value.getOpenid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOpenid());
        }
        if (value.getImei() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImei());
        }
        if (value.getGroupid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroupid());
        }
        if (value.getAvator() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAvator());
        }
        // vendor and the later support, videoTime and waitDuration fields come from int getters,
        // so they are bound as numbers with no NULL case.
        stmt.bindLong(5, value.getVendor());
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPhone());
        }
        if (value.getModel() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getModel());
        }
        stmt.bindLong(9, value.getSupportVideoCall());
        stmt.bindLong(10, value.getSupportStep());
        stmt.bindLong(11, value.getSupportPhoto());
        stmt.bindLong(12, value.getSupportFindDevice());
        stmt.bindLong(13, value.getSupportFlow());
        stmt.bindLong(14, value.getSupportReward());
        stmt.bindLong(15, value.getSupportRecharge());
        stmt.bindLong(16, value.getSupportTemperature());
        stmt.bindLong(17, value.getSupportHeartRate());
        stmt.bindLong(18, value.getSupportWiFi());
        stmt.bindLong(19, value.getSupportTiming());
        stmt.bindLong(20, value.getVideoTime());
        stmt.bindLong(21, value.getWaitDuration());
        if (value.getVideoId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getVideoId());
        }
        if (value.getHeight() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getHeight());
        }
        if (value.getWeight() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getWeight());
        }
        if (value.getBirthday() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getBirthday());
        }
        if (value.getRealName() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getRealName());
        }
      }
    };
    this.__deletionAdapterOfOwnedDevicesInfo = new EntityDeletionOrUpdateAdapter<OwnedDevicesInfo>(__db) {
      @Override
      public String createQuery() {
        // With a null imei the condition imei = NULL is never true in SQL, so deleting such an
        // object removes no row.
        return "DELETE FROM `tb_owned_devices` WHERE `imei` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OwnedDevicesInfo value) {
        if (value.getImei() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getImei());
        }
      }
    };
    this.__updateAdapterOfOwnedDevicesInfo = new EntityDeletionOrUpdateAdapter<OwnedDevicesInfo>(__db) {
      @Override
      public String createQuery() {
        // The 27th placeholder is the WHERE key and takes the same imei as the SET list. The
        // matched row therefore keeps its imei, and only the other 25 columns change.
        return "UPDATE OR ABORT `tb_owned_devices` SET `openid` = ?,`imei` = ?,`groupid` = ?,`avator` = ?,`vendor` = ?,`name` = ?,`phone` = ?,`model` = ?,`supportVideoCall` = ?,`supportStep` = ?,`supportPhoto` = ?,`supportFindDevice` = ?,`supportFlow` = ?,`supportReward` = ?,`supportRecharge` = ?,`supportTemperature` = ?,`supportHeartRate` = ?,`supportWiFi` = ?,`supportTiming` = ?,`videoTime` = ?,`waitDuration` = ?,`videoId` = ?,`height` = ?,`weight` = ?,`birthday` = ?,`realName` = ? WHERE `imei` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OwnedDevicesInfo value) {
        if (value.getOpenid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOpenid());
        }
        if (value.getImei() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImei());
        }
        if (value.getGroupid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroupid());
        }
        if (value.getAvator() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAvator());
        }
        stmt.bindLong(5, value.getVendor());
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPhone());
        }
        if (value.getModel() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getModel());
        }
        stmt.bindLong(9, value.getSupportVideoCall());
        stmt.bindLong(10, value.getSupportStep());
        stmt.bindLong(11, value.getSupportPhoto());
        stmt.bindLong(12, value.getSupportFindDevice());
        stmt.bindLong(13, value.getSupportFlow());
        stmt.bindLong(14, value.getSupportReward());
        stmt.bindLong(15, value.getSupportRecharge());
        stmt.bindLong(16, value.getSupportTemperature());
        stmt.bindLong(17, value.getSupportHeartRate());
        stmt.bindLong(18, value.getSupportWiFi());
        stmt.bindLong(19, value.getSupportTiming());
        stmt.bindLong(20, value.getVideoTime());
        stmt.bindLong(21, value.getWaitDuration());
        if (value.getVideoId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getVideoId());
        }
        if (value.getHeight() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getHeight());
        }
        if (value.getWeight() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getWeight());
        }
        if (value.getBirthday() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getBirthday());
        }
        if (value.getRealName() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getRealName());
        }
        // Index 27 is the WHERE key; a null imei bound here matches no row, so nothing is updated.
        if (value.getImei() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getImei());
        }
      }
    };
  }

  /**
   * Returns an empty list: every column maps straight to TEXT or INTEGER through the entity's
   * getters and setters, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void Update(final OwnedDevicesInfo ownedDevicesInfo) {
    // Throws if called from inside a suspending transaction, since this method blocks the thread
    // it runs on.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfOwnedDevicesInfo.handle(ownedDevicesInfo);
      __db.setTransactionSuccessful();
    } finally {
      // Placed in finally so the transaction is always closed, even when the statement throws;
      // without the success mark it rolls back.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final OwnedDevicesInfo you) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfOwnedDevicesInfo.handle(you);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<OwnedDevicesInfo> getAll() {
    final String _sql = "SELECT * FROM tb_owned_devices";
    // Takes a statement from Room's shared pool with 0 bind arguments; it goes back to the pool
    // through release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so the query runs to the end once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column's index is resolved by name once, before the loop, so every row is read by
      // index.
      final int _cursorIndexOfOpenid = CursorUtil.getColumnIndex(_cursor, "openid");
      final int _cursorIndexOfImei = CursorUtil.getColumnIndex(_cursor, "imei");
      final int _cursorIndexOfGroupid = CursorUtil.getColumnIndex(_cursor, "groupid");
      final int _cursorIndexOfAvator = CursorUtil.getColumnIndex(_cursor, "avator");
      final int _cursorIndexOfVendor = CursorUtil.getColumnIndex(_cursor, "vendor");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndex(_cursor, "phone");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndex(_cursor, "model");
      final int _cursorIndexOfSupportVideoCall = CursorUtil.getColumnIndex(_cursor, "supportVideoCall");
      final int _cursorIndexOfSupportStep = CursorUtil.getColumnIndex(_cursor, "supportStep");
      final int _cursorIndexOfSupportPhoto = CursorUtil.getColumnIndex(_cursor, "supportPhoto");
      final int _cursorIndexOfSupportFindDevice = CursorUtil.getColumnIndex(_cursor, "supportFindDevice");
      final int _cursorIndexOfSupportFlow = CursorUtil.getColumnIndex(_cursor, "supportFlow");
      final int _cursorIndexOfSupportReward = CursorUtil.getColumnIndex(_cursor, "supportReward");
      final int _cursorIndexOfSupportRecharge = CursorUtil.getColumnIndex(_cursor, "supportRecharge");
      final int _cursorIndexOfSupportTemperature = CursorUtil.getColumnIndex(_cursor, "supportTemperature");
      final int _cursorIndexOfSupportHeartRate = CursorUtil.getColumnIndex(_cursor, "supportHeartRate");
      final int _cursorIndexOfSupportWiFi = CursorUtil.getColumnIndex(_cursor, "supportWiFi");
      final int _cursorIndexOfSupportTiming = CursorUtil.getColumnIndex(_cursor, "supportTiming");
      final int _cursorIndexOfVideoTime = CursorUtil.getColumnIndex(_cursor, "videoTime");
      final int _cursorIndexOfWaitDuration = CursorUtil.getColumnIndex(_cursor, "waitDuration");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndex(_cursor, "videoId");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndex(_cursor, "height");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndex(_cursor, "weight");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndex(_cursor, "birthday");
      final int _cursorIndexOfRealName = CursorUtil.getColumnIndex(_cursor, "realName");
      // Sized to the row count the cursor reports, so adding each row does not grow the list.
      final List<OwnedDevicesInfo> _result = new ArrayList<OwnedDevicesInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OwnedDevicesInfo _item;
        // A fresh object per row; the setters below fill every mapped column.
        _item = new OwnedDevicesInfo();
        final String _tmpOpenid;
        // Text columns are checked for NULL first so a missing value stays null in the object
        // rather than being read as a string.
        if (_cursor.isNull(_cursorIndexOfOpenid)) {
          _tmpOpenid = null;
        } else {
          _tmpOpenid = _cursor.getString(_cursorIndexOfOpenid);
        }
        _item.setOpenid(_tmpOpenid);
        final String _tmpImei;
        if (_cursor.isNull(_cursorIndexOfImei)) {
          _tmpImei = null;
        } else {
          _tmpImei = _cursor.getString(_cursorIndexOfImei);
        }
        _item.setImei(_tmpImei);
        final String _tmpGroupid;
        if (_cursor.isNull(_cursorIndexOfGroupid)) {
          _tmpGroupid = null;
        } else {
          _tmpGroupid = _cursor.getString(_cursorIndexOfGroupid);
        }
        _item.setGroupid(_tmpGroupid);
        final String _tmpAvator;
        if (_cursor.isNull(_cursorIndexOfAvator)) {
          _tmpAvator = null;
        } else {
          _tmpAvator = _cursor.getString(_cursorIndexOfAvator);
        }
        _item.setAvator(_tmpAvator);
        // Integer columns are read with getInt and no NULL check, so a NULL stored there comes
        // back as 0.
        _item.setVendor(_cursor.getInt(_cursorIndexOfVendor));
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
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        _item.setModel(_tmpModel);
        _item.setSupportVideoCall(_cursor.getInt(_cursorIndexOfSupportVideoCall));
        _item.setSupportStep(_cursor.getInt(_cursorIndexOfSupportStep));
        _item.setSupportPhoto(_cursor.getInt(_cursorIndexOfSupportPhoto));
        _item.setSupportFindDevice(_cursor.getInt(_cursorIndexOfSupportFindDevice));
        _item.setSupportFlow(_cursor.getInt(_cursorIndexOfSupportFlow));
        _item.setSupportReward(_cursor.getInt(_cursorIndexOfSupportReward));
        _item.setSupportRecharge(_cursor.getInt(_cursorIndexOfSupportRecharge));
        _item.setSupportTemperature(_cursor.getInt(_cursorIndexOfSupportTemperature));
        _item.setSupportHeartRate(_cursor.getInt(_cursorIndexOfSupportHeartRate));
        _item.setSupportWiFi(_cursor.getInt(_cursorIndexOfSupportWiFi));
        _item.setSupportTiming(_cursor.getInt(_cursorIndexOfSupportTiming));
        _item.setVideoTime(_cursor.getInt(_cursorIndexOfVideoTime));
        _item.setWaitDuration(_cursor.getInt(_cursorIndexOfWaitDuration));
        final String _tmpVideoId;
        if (_cursor.isNull(_cursorIndexOfVideoId)) {
          _tmpVideoId = null;
        } else {
          _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
        }
        _item.setVideoId(_tmpVideoId);
        final String _tmpHeight;
        if (_cursor.isNull(_cursorIndexOfHeight)) {
          _tmpHeight = null;
        } else {
          _tmpHeight = _cursor.getString(_cursorIndexOfHeight);
        }
        _item.setHeight(_tmpHeight);
        final String _tmpWeight;
        if (_cursor.isNull(_cursorIndexOfWeight)) {
          _tmpWeight = null;
        } else {
          _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
        }
        _item.setWeight(_tmpWeight);
        final String _tmpBirthday;
        if (_cursor.isNull(_cursorIndexOfBirthday)) {
          _tmpBirthday = null;
        } else {
          _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
        }
        _item.setBirthday(_tmpBirthday);
        final String _tmpRealName;
        if (_cursor.isNull(_cursorIndexOfRealName)) {
          _tmpRealName = null;
        } else {
          _tmpRealName = _cursor.getString(_cursorIndexOfRealName);
        }
        _item.setRealName(_tmpRealName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement sit in finally, so both happen
      // whether the loop returns or throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public OwnedDevicesInfo getById(final String imei) {
    final String _sql = "SELECT * FROM tb_owned_devices WHERE imei = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null imei is bound as SQL NULL, which makes the WHERE clause false for every row.
    if (imei == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, imei);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOpenid = CursorUtil.getColumnIndex(_cursor, "openid");
      final int _cursorIndexOfImei = CursorUtil.getColumnIndex(_cursor, "imei");
      final int _cursorIndexOfGroupid = CursorUtil.getColumnIndex(_cursor, "groupid");
      final int _cursorIndexOfAvator = CursorUtil.getColumnIndex(_cursor, "avator");
      final int _cursorIndexOfVendor = CursorUtil.getColumnIndex(_cursor, "vendor");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndex(_cursor, "phone");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndex(_cursor, "model");
      final int _cursorIndexOfSupportVideoCall = CursorUtil.getColumnIndex(_cursor, "supportVideoCall");
      final int _cursorIndexOfSupportStep = CursorUtil.getColumnIndex(_cursor, "supportStep");
      final int _cursorIndexOfSupportPhoto = CursorUtil.getColumnIndex(_cursor, "supportPhoto");
      final int _cursorIndexOfSupportFindDevice = CursorUtil.getColumnIndex(_cursor, "supportFindDevice");
      final int _cursorIndexOfSupportFlow = CursorUtil.getColumnIndex(_cursor, "supportFlow");
      final int _cursorIndexOfSupportReward = CursorUtil.getColumnIndex(_cursor, "supportReward");
      final int _cursorIndexOfSupportRecharge = CursorUtil.getColumnIndex(_cursor, "supportRecharge");
      final int _cursorIndexOfSupportTemperature = CursorUtil.getColumnIndex(_cursor, "supportTemperature");
      final int _cursorIndexOfSupportHeartRate = CursorUtil.getColumnIndex(_cursor, "supportHeartRate");
      final int _cursorIndexOfSupportWiFi = CursorUtil.getColumnIndex(_cursor, "supportWiFi");
      final int _cursorIndexOfSupportTiming = CursorUtil.getColumnIndex(_cursor, "supportTiming");
      final int _cursorIndexOfVideoTime = CursorUtil.getColumnIndex(_cursor, "videoTime");
      final int _cursorIndexOfWaitDuration = CursorUtil.getColumnIndex(_cursor, "waitDuration");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndex(_cursor, "videoId");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndex(_cursor, "height");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndex(_cursor, "weight");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndex(_cursor, "birthday");
      final int _cursorIndexOfRealName = CursorUtil.getColumnIndex(_cursor, "realName");
      final OwnedDevicesInfo _result;
      // moveToFirst is false for an empty result, which leads to the null branch below; any
      // further matching rows are never read.
      if(_cursor.moveToFirst()) {
        _result = new OwnedDevicesInfo();
        final String _tmpOpenid;
        if (_cursor.isNull(_cursorIndexOfOpenid)) {
          _tmpOpenid = null;
        } else {
          _tmpOpenid = _cursor.getString(_cursorIndexOfOpenid);
        }
        _result.setOpenid(_tmpOpenid);
        final String _tmpImei;
        if (_cursor.isNull(_cursorIndexOfImei)) {
          _tmpImei = null;
        } else {
          _tmpImei = _cursor.getString(_cursorIndexOfImei);
        }
        _result.setImei(_tmpImei);
        final String _tmpGroupid;
        if (_cursor.isNull(_cursorIndexOfGroupid)) {
          _tmpGroupid = null;
        } else {
          _tmpGroupid = _cursor.getString(_cursorIndexOfGroupid);
        }
        _result.setGroupid(_tmpGroupid);
        final String _tmpAvator;
        if (_cursor.isNull(_cursorIndexOfAvator)) {
          _tmpAvator = null;
        } else {
          _tmpAvator = _cursor.getString(_cursorIndexOfAvator);
        }
        _result.setAvator(_tmpAvator);
        _result.setVendor(_cursor.getInt(_cursorIndexOfVendor));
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
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        _result.setModel(_tmpModel);
        _result.setSupportVideoCall(_cursor.getInt(_cursorIndexOfSupportVideoCall));
        _result.setSupportStep(_cursor.getInt(_cursorIndexOfSupportStep));
        _result.setSupportPhoto(_cursor.getInt(_cursorIndexOfSupportPhoto));
        _result.setSupportFindDevice(_cursor.getInt(_cursorIndexOfSupportFindDevice));
        _result.setSupportFlow(_cursor.getInt(_cursorIndexOfSupportFlow));
        _result.setSupportReward(_cursor.getInt(_cursorIndexOfSupportReward));
        _result.setSupportRecharge(_cursor.getInt(_cursorIndexOfSupportRecharge));
        _result.setSupportTemperature(_cursor.getInt(_cursorIndexOfSupportTemperature));
        _result.setSupportHeartRate(_cursor.getInt(_cursorIndexOfSupportHeartRate));
        _result.setSupportWiFi(_cursor.getInt(_cursorIndexOfSupportWiFi));
        _result.setSupportTiming(_cursor.getInt(_cursorIndexOfSupportTiming));
        _result.setVideoTime(_cursor.getInt(_cursorIndexOfVideoTime));
        _result.setWaitDuration(_cursor.getInt(_cursorIndexOfWaitDuration));
        final String _tmpVideoId;
        if (_cursor.isNull(_cursorIndexOfVideoId)) {
          _tmpVideoId = null;
        } else {
          _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
        }
        _result.setVideoId(_tmpVideoId);
        final String _tmpHeight;
        if (_cursor.isNull(_cursorIndexOfHeight)) {
          _tmpHeight = null;
        } else {
          _tmpHeight = _cursor.getString(_cursorIndexOfHeight);
        }
        _result.setHeight(_tmpHeight);
        final String _tmpWeight;
        if (_cursor.isNull(_cursorIndexOfWeight)) {
          _tmpWeight = null;
        } else {
          _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
        }
        _result.setWeight(_tmpWeight);
        final String _tmpBirthday;
        if (_cursor.isNull(_cursorIndexOfBirthday)) {
          _tmpBirthday = null;
        } else {
          _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
        }
        _result.setBirthday(_tmpBirthday);
        final String _tmpRealName;
        if (_cursor.isNull(_cursorIndexOfRealName)) {
          _tmpRealName = null;
        } else {
          _tmpRealName = _cursor.getString(_cursorIndexOfRealName);
        }
        _result.setRealName(_tmpRealName);
      } else {
        _result = null;
      }
      // Holds either the filled object or null, and is returned before finally closes the cursor.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final OwnedDevicesInfo ownedDevicesInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOwnedDevicesInfo.insert(ownedDevicesInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<OwnedDevicesInfo> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOwnedDevicesInfo.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
