/*
 * Stores and reads rows of tb_device_info for DeviceInfoDao using Room's statement adapters and
 * plain cursors. The constructor prepares four entity adapters (an abort-on-conflict insert, a
 * replacing insert, a delete by imei and a full-row update by imei) plus one shared delete-all
 * statement, and each write method wraps a single adapter call in its own transaction on __db. The
 * plain read methods bind at most one argument into a pooled RoomSQLiteQuery, copy each cursor row
 * into a DeviceInfo column by column, and release the cursor and query in finally. The
 * getDeviceInfoWith… methods and getDevieInfoAndJuHuoDeviceInfo read the device table twice inside
 * one transaction: the first pass gathers keys, a private __fetchRelationship… helper loads the
 * child rows for those keys in batches of at most 999, and the second pass pairs each device with
 * its children.
 */
package com.lk.baselibrary.dao.room;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.lk.baselibrary.dao.ChatGroupContactInfo;
import com.lk.baselibrary.dao.ChatMessage;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.JuHuoDeviceInfo;
import com.lk.baselibrary.dao.SosNumber;
import com.lk.baselibrary.dao.VoiceRemindInfo;
import com.lk.baselibrary.dao.WhiteContactInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;

/**
 * Holds only final references set in the constructor, so one instance can be reused for every
 * call; it must be built with the RoomDatabase that owns tb_device_info and the child tables read
 * by the relation helpers at the end of the class.
 */
public final class DeviceInfoDao_Impl implements DeviceInfoDao {
  /**
   * Every adapter, shared statement, transaction and query in this class runs against this
   * database; the constructor hands it to each adapter so they all compile their statements on the
   * same connection source.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter with OR ABORT, used by insert and insertAll: a row that breaks a table
   * constraint, such as a duplicate key, makes the statement throw instead of overwriting the
   * stored row.
   */
  private final EntityInsertionAdapter<DeviceInfo> __insertionAdapterOfDeviceInfo;

  /**
   * Insert adapter with OR REPLACE, used by both insertOrReplace overloads; its bind method
   * matches the OR ABORT adapter placeholder for placeholder, and only the conflict clause
   * differs.
   */
  private final EntityInsertionAdapter<DeviceInfo> __insertionAdapterOfDeviceInfo_1;

  /**
   * Delete adapter keyed on imei: only the imei of the passed object is bound, so every other
   * field of that object has no effect on which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<DeviceInfo> __deletionAdapterOfDeviceInfo;

  /**
   * Update adapter that rewrites all 51 columns of the row whose imei matches, binding 52 values:
   * the 51 SET values, then imei again for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<DeviceInfo> __updateAdapterOfDeviceInfo;

  /**
   * Unconditional DELETE on tb_device_info kept as a SharedSQLiteStatement, so deleteAll can
   * acquire the compiled statement and hand it back after each call instead of preparing it anew.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Builds every adapter and the shared statement up front; no SQL runs here. Each bind method
   * must keep its placeholder numbers in step with the column list in the createQuery string of
   * the same adapter, because SQLite matches values to columns purely by position.
   */
  public DeviceInfoDao_Impl(RoomDatabase __db) {
    // Stored before the adapters are created so all of them share this one database reference.
    this.__db = __db;
    this.__insertionAdapterOfDeviceInfo = new EntityInsertionAdapter<DeviceInfo>(__db) {
      // Fills placeholders 1 to 51 in exactly the order of the column list in createQuery below;
      // moving a line here without moving the matching column name there would silently write
      // values into the wrong columns.
      @Override
      public void bind(SupportSQLiteStatement _stmt, DeviceInfo value) {
        // Each nullable String column is checked first, so a null getter result is stored as SQL
        // NULL through bindNull rather than being passed to bindString.
        if (value.getImei() == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, value.getImei());
        }
        if (value.getOpenid() == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, value.getOpenid());
        }
        // vendor, like every numeric field in this entity, is bound straight through bindLong with
        // no null branch, so such a column always receives a number on insert.
        _stmt.bindLong(3, value.getVendor());
        if (value.getName() == null) {
          _stmt.bindNull(4);
        } else {
          _stmt.bindString(4, value.getName());
        }
        if (value.getPhone() == null) {
          _stmt.bindNull(5);
        } else {
          _stmt.bindString(5, value.getPhone());
        }
        if (value.getAvator() == null) {
          _stmt.bindNull(6);
        } else {
          _stmt.bindString(6, value.getAvator());
        }
        if (value.getGroupid() == null) {
          _stmt.bindNull(7);
        } else {
          _stmt.bindString(7, value.getGroupid());
        }
        if (value.getSex() == null) {
          _stmt.bindNull(8);
        } else {
          _stmt.bindString(8, value.getSex());
        }
        if (value.getIdentity() == null) {
          _stmt.bindNull(9);
        } else {
          _stmt.bindString(9, value.getIdentity());
        }
        if (value.getModel() == null) {
          _stmt.bindNull(10);
        } else {
          _stmt.bindString(10, value.getModel());
        }
        // Placeholders 11 to 25 are one unbroken run of numeric fields, from accountNum through
        // waitDuration, each bound directly as an integer.
        _stmt.bindLong(11, value.getAccountNum());
        _stmt.bindLong(12, value.getChatGroupNum());
        _stmt.bindLong(13, value.getSupportVideoCall());
        _stmt.bindLong(14, value.getSupportStep());
        _stmt.bindLong(15, value.getSupportPhoto());
        _stmt.bindLong(16, value.getSupportFindDevice());
        _stmt.bindLong(17, value.getSupportFlow());
        _stmt.bindLong(18, value.getSupportReward());
        _stmt.bindLong(19, value.getSupportRecharge());
        _stmt.bindLong(20, value.getSupportTemperature());
        _stmt.bindLong(21, value.getSupportHeartRate());
        _stmt.bindLong(22, value.getSupportWiFi());
        _stmt.bindLong(23, value.getSupportTiming());
        _stmt.bindLong(24, value.getVideoTime());
        _stmt.bindLong(25, value.getWaitDuration());
        // videoId at placeholder 26 is a String sitting among the numeric columns, so unlike its
        // neighbours it gets its own null check.
        if (value.getVideoId() == null) {
          _stmt.bindNull(26);
        } else {
          _stmt.bindString(26, value.getVideoId());
        }
        // countTimeEndMillions is the one numeric column that the read methods fetch with getLong;
        // the other numeric columns are read back with getInt.
        _stmt.bindLong(27, value.getCountTimeEndMillions());
        _stmt.bindLong(28, value.getOpDialSwitch());
        _stmt.bindLong(29, value.getSupportWhiteList());
        _stmt.bindLong(30, value.getDeviceType());
        _stmt.bindLong(31, value.getSupportFamily());
        _stmt.bindLong(32, value.getSupportHealthCode());
        _stmt.bindLong(33, value.getSupportCallPhone());
        _stmt.bindLong(34, value.getSupportMonitor());
        _stmt.bindLong(35, value.getSupportAlarm());
        _stmt.bindLong(36, value.getSupportDisturb());
        _stmt.bindLong(37, value.getSupportSOS());
        _stmt.bindLong(38, value.getSupportSafeArea());
        _stmt.bindLong(39, value.getSupportChat());
        _stmt.bindLong(40, value.getSupportBTAvoidLosing());
        // Placeholders 41 to 47 are String fields from realName to permissions; any of them may be
        // null and is then stored as SQL NULL.
        if (value.getRealName() == null) {
          _stmt.bindNull(41);
        } else {
          _stmt.bindString(41, value.getRealName());
        }
        if (value.getHeight() == null) {
          _stmt.bindNull(42);
        } else {
          _stmt.bindString(42, value.getHeight());
        }
        if (value.getWeight() == null) {
          _stmt.bindNull(43);
        } else {
          _stmt.bindString(43, value.getWeight());
        }
        if (value.getBirthday() == null) {
          _stmt.bindNull(44);
        } else {
          _stmt.bindString(44, value.getBirthday());
        }
        if (value.getSchoolInfo() == null) {
          _stmt.bindNull(45);
        } else {
          _stmt.bindString(45, value.getSchoolInfo());
        }
        if (value.getSingleGroupId() == null) {
          _stmt.bindNull(46);
        } else {
          _stmt.bindString(46, value.getSingleGroupId());
        }
        if (value.getPermissions() == null) {
          _stmt.bindNull(47);
        } else {
          _stmt.bindString(47, value.getPermissions());
        }
        // stepNum and membersNum at 48 and 49 are the last numeric fields; the two remaining
        // placeholders are Strings.
        _stmt.bindLong(48, value.getStepNum());
        _stmt.bindLong(49, value.getMembersNum());
        // bindNo and bindUrl close the list at placeholders 50 and 51, matching the last two names
        // in the INSERT column list.
        if (value.getBindNo() == null) {
          _stmt.bindNull(50);
        } else {
          _stmt.bindString(50, value.getBindNo());
        }
        if (value.getBindUrl() == null) {
          _stmt.bindNull(51);
        } else {
          _stmt.bindString(51, value.getBindUrl());
        }
      }

      // Supplies the SQL this adapter compiles: 51 column names and 51 placeholders. With OR ABORT
      // a constraint violation throws, and since insert and insertAll run inside a transaction
      // that then ends without being marked successful, the whole call is rolled back.
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `tb_device_info` (`imei`,`openid`,`vendor`,`name`,`phone`,`avator`,`groupid`,`sex`,`identity`,`model`,`accountNum`,`chatGroupNum`,`supportVideoCall`,`supportStep`,`supportPhoto`,`supportFindDevice`,`supportFlow`,`supportReward`,`supportRecharge`,`supportTemperature`,`supportHeartRate`,`supportWiFi`,`supportTiming`,`videoTime`,`waitDuration`,`videoId`,`countTimeEndMillions`,`opDialSwitch`,`supportWhiteList`,`deviceType`,`supportFamily`,`supportHealthCode`,`supportCallPhone`,`supportMonitor`,`supportAlarm`,`supportDisturb`,`supportSOS`,`supportSafeArea`,`supportChat`,`supportBTAvoidLosing`,`realName`,`height`,`weight`,`birthday`,`schoolInfo`,`singleGroupId`,`permissions`,`stepNum`,`membersNum`,`bindNo`,`bindUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Second insertion adapter, used only by insertOrReplace; it differs from the first solely in
    // its conflict clause.
    this.__insertionAdapterOfDeviceInfo_1 = new EntityInsertionAdapter<DeviceInfo>(__db) {
      // Binding order matches the OR ABORT adapter placeholder for placeholder; a change to the
      // entity's columns has to be repeated here, in the first insert adapter and in the update
      // adapter.
      @Override
      public void bind(SupportSQLiteStatement _stmt, DeviceInfo value) {
        if (value.getImei() == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, value.getImei());
        }
        if (value.getOpenid() == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, value.getOpenid());
        }
        // Numeric fields are again bound without null checks, so a replaced row always gets a
        // number in every numeric column.
        _stmt.bindLong(3, value.getVendor());
        if (value.getName() == null) {
          _stmt.bindNull(4);
        } else {
          _stmt.bindString(4, value.getName());
        }
        if (value.getPhone() == null) {
          _stmt.bindNull(5);
        } else {
          _stmt.bindString(5, value.getPhone());
        }
        if (value.getAvator() == null) {
          _stmt.bindNull(6);
        } else {
          _stmt.bindString(6, value.getAvator());
        }
        if (value.getGroupid() == null) {
          _stmt.bindNull(7);
        } else {
          _stmt.bindString(7, value.getGroupid());
        }
        if (value.getSex() == null) {
          _stmt.bindNull(8);
        } else {
          _stmt.bindString(8, value.getSex());
        }
        if (value.getIdentity() == null) {
          _stmt.bindNull(9);
        } else {
          _stmt.bindString(9, value.getIdentity());
        }
        if (value.getModel() == null) {
          _stmt.bindNull(10);
        } else {
          _stmt.bindString(10, value.getModel());
        }
        // Placeholders 11 to 25 mirror the numeric run of the first insert adapter one for one.
        _stmt.bindLong(11, value.getAccountNum());
        _stmt.bindLong(12, value.getChatGroupNum());
        _stmt.bindLong(13, value.getSupportVideoCall());
        _stmt.bindLong(14, value.getSupportStep());
        _stmt.bindLong(15, value.getSupportPhoto());
        _stmt.bindLong(16, value.getSupportFindDevice());
        _stmt.bindLong(17, value.getSupportFlow());
        _stmt.bindLong(18, value.getSupportReward());
        _stmt.bindLong(19, value.getSupportRecharge());
        _stmt.bindLong(20, value.getSupportTemperature());
        _stmt.bindLong(21, value.getSupportHeartRate());
        _stmt.bindLong(22, value.getSupportWiFi());
        _stmt.bindLong(23, value.getSupportTiming());
        _stmt.bindLong(24, value.getVideoTime());
        _stmt.bindLong(25, value.getWaitDuration());
        if (value.getVideoId() == null) {
          _stmt.bindNull(26);
        } else {
          _stmt.bindString(26, value.getVideoId());
        }
        _stmt.bindLong(27, value.getCountTimeEndMillions());
        _stmt.bindLong(28, value.getOpDialSwitch());
        _stmt.bindLong(29, value.getSupportWhiteList());
        _stmt.bindLong(30, value.getDeviceType());
        _stmt.bindLong(31, value.getSupportFamily());
        _stmt.bindLong(32, value.getSupportHealthCode());
        _stmt.bindLong(33, value.getSupportCallPhone());
        _stmt.bindLong(34, value.getSupportMonitor());
        _stmt.bindLong(35, value.getSupportAlarm());
        _stmt.bindLong(36, value.getSupportDisturb());
        _stmt.bindLong(37, value.getSupportSOS());
        _stmt.bindLong(38, value.getSupportSafeArea());
        _stmt.bindLong(39, value.getSupportChat());
        _stmt.bindLong(40, value.getSupportBTAvoidLosing());
        if (value.getRealName() == null) {
          _stmt.bindNull(41);
        } else {
          _stmt.bindString(41, value.getRealName());
        }
        if (value.getHeight() == null) {
          _stmt.bindNull(42);
        } else {
          _stmt.bindString(42, value.getHeight());
        }
        if (value.getWeight() == null) {
          _stmt.bindNull(43);
        } else {
          _stmt.bindString(43, value.getWeight());
        }
        if (value.getBirthday() == null) {
          _stmt.bindNull(44);
        } else {
          _stmt.bindString(44, value.getBirthday());
        }
        if (value.getSchoolInfo() == null) {
          _stmt.bindNull(45);
        } else {
          _stmt.bindString(45, value.getSchoolInfo());
        }
        if (value.getSingleGroupId() == null) {
          _stmt.bindNull(46);
        } else {
          _stmt.bindString(46, value.getSingleGroupId());
        }
        if (value.getPermissions() == null) {
          _stmt.bindNull(47);
        } else {
          _stmt.bindString(47, value.getPermissions());
        }
        _stmt.bindLong(48, value.getStepNum());
        _stmt.bindLong(49, value.getMembersNum());
        if (value.getBindNo() == null) {
          _stmt.bindNull(50);
        } else {
          _stmt.bindString(50, value.getBindNo());
        }
        if (value.getBindUrl() == null) {
          _stmt.bindNull(51);
        } else {
          _stmt.bindString(51, value.getBindUrl());
        }
      }

      // Supplies the replacing SQL. With OR REPLACE, when the new row collides with a stored row
      // on a unique key, SQLite removes the stored row and inserts this one, so the call succeeds
      // where insert would throw.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tb_device_info` (`imei`,`openid`,`vendor`,`name`,`phone`,`avator`,`groupid`,`sex`,`identity`,`model`,`accountNum`,`chatGroupNum`,`supportVideoCall`,`supportStep`,`supportPhoto`,`supportFindDevice`,`supportFlow`,`supportReward`,`supportRecharge`,`supportTemperature`,`supportHeartRate`,`supportWiFi`,`supportTiming`,`videoTime`,`waitDuration`,`videoId`,`countTimeEndMillions`,`opDialSwitch`,`supportWhiteList`,`deviceType`,`supportFamily`,`supportHealthCode`,`supportCallPhone`,`supportMonitor`,`supportAlarm`,`supportDisturb`,`supportSOS`,`supportSafeArea`,`supportChat`,`supportBTAvoidLosing`,`realName`,`height`,`weight`,`birthday`,`schoolInfo`,`singleGroupId`,`permissions`,`stepNum`,`membersNum`,`bindNo`,`bindUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Delete adapter; the library's handle method binds one object and runs this DELETE, returning
    // the number of affected rows.
    this.__deletionAdapterOfDeviceInfo = new EntityDeletionOrUpdateAdapter<DeviceInfo>(__db) {
      // Binds only placeholder 1. A DeviceInfo with a null imei binds NULL, and since imei = NULL
      // is never true in SQL, such a delete removes nothing.
      @Override
      public void bind(SupportSQLiteStatement _stmt, DeviceInfo value) {
        if (value.getImei() == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, value.getImei());
        }
      }

      // Matches on imei alone, so the other 50 columns of the passed object play no part in
      // selecting the row.
      @Override
      public String createQuery() {
        return "DELETE FROM `tb_device_info` WHERE `imei` = ?";
      }
    };
    // Update adapter used by Update; handle binds one object and runs the UPDATE below.
    this.__updateAdapterOfDeviceInfo = new EntityDeletionOrUpdateAdapter<DeviceInfo>(__db) {
      // Binds placeholders 1 to 51 in the same order as the insert adapters, then placeholder 52
      // for the WHERE clause.
      @Override
      public void bind(SupportSQLiteStatement _stmt, DeviceInfo value) {
        // This first imei bind is the SET value for the imei column, not the lookup key; the key
        // is bound again at 52.
        if (value.getImei() == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, value.getImei());
        }
        if (value.getOpenid() == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, value.getOpenid());
        }
        // vendor is the first numeric SET value; like the others it is bound without a null
        // branch.
        _stmt.bindLong(3, value.getVendor());
        if (value.getName() == null) {
          _stmt.bindNull(4);
        } else {
          _stmt.bindString(4, value.getName());
        }
        if (value.getPhone() == null) {
          _stmt.bindNull(5);
        } else {
          _stmt.bindString(5, value.getPhone());
        }
        if (value.getAvator() == null) {
          _stmt.bindNull(6);
        } else {
          _stmt.bindString(6, value.getAvator());
        }
        if (value.getGroupid() == null) {
          _stmt.bindNull(7);
        } else {
          _stmt.bindString(7, value.getGroupid());
        }
        if (value.getSex() == null) {
          _stmt.bindNull(8);
        } else {
          _stmt.bindString(8, value.getSex());
        }
        if (value.getIdentity() == null) {
          _stmt.bindNull(9);
        } else {
          _stmt.bindString(9, value.getIdentity());
        }
        if (value.getModel() == null) {
          _stmt.bindNull(10);
        } else {
          _stmt.bindString(10, value.getModel());
        }
        _stmt.bindLong(11, value.getAccountNum());
        _stmt.bindLong(12, value.getChatGroupNum());
        _stmt.bindLong(13, value.getSupportVideoCall());
        _stmt.bindLong(14, value.getSupportStep());
        _stmt.bindLong(15, value.getSupportPhoto());
        _stmt.bindLong(16, value.getSupportFindDevice());
        _stmt.bindLong(17, value.getSupportFlow());
        _stmt.bindLong(18, value.getSupportReward());
        _stmt.bindLong(19, value.getSupportRecharge());
        _stmt.bindLong(20, value.getSupportTemperature());
        _stmt.bindLong(21, value.getSupportHeartRate());
        _stmt.bindLong(22, value.getSupportWiFi());
        _stmt.bindLong(23, value.getSupportTiming());
        _stmt.bindLong(24, value.getVideoTime());
        _stmt.bindLong(25, value.getWaitDuration());
        if (value.getVideoId() == null) {
          _stmt.bindNull(26);
        } else {
          _stmt.bindString(26, value.getVideoId());
        }
        _stmt.bindLong(27, value.getCountTimeEndMillions());
        _stmt.bindLong(28, value.getOpDialSwitch());
        _stmt.bindLong(29, value.getSupportWhiteList());
        _stmt.bindLong(30, value.getDeviceType());
        _stmt.bindLong(31, value.getSupportFamily());
        _stmt.bindLong(32, value.getSupportHealthCode());
        _stmt.bindLong(33, value.getSupportCallPhone());
        _stmt.bindLong(34, value.getSupportMonitor());
        _stmt.bindLong(35, value.getSupportAlarm());
        _stmt.bindLong(36, value.getSupportDisturb());
        _stmt.bindLong(37, value.getSupportSOS());
        _stmt.bindLong(38, value.getSupportSafeArea());
        _stmt.bindLong(39, value.getSupportChat());
        _stmt.bindLong(40, value.getSupportBTAvoidLosing());
        if (value.getRealName() == null) {
          _stmt.bindNull(41);
        } else {
          _stmt.bindString(41, value.getRealName());
        }
        if (value.getHeight() == null) {
          _stmt.bindNull(42);
        } else {
          _stmt.bindString(42, value.getHeight());
        }
        if (value.getWeight() == null) {
          _stmt.bindNull(43);
        } else {
          _stmt.bindString(43, value.getWeight());
        }
        if (value.getBirthday() == null) {
          _stmt.bindNull(44);
        } else {
          _stmt.bindString(44, value.getBirthday());
        }
        if (value.getSchoolInfo() == null) {
          _stmt.bindNull(45);
        } else {
          _stmt.bindString(45, value.getSchoolInfo());
        }
        if (value.getSingleGroupId() == null) {
          _stmt.bindNull(46);
        } else {
          _stmt.bindString(46, value.getSingleGroupId());
        }
        if (value.getPermissions() == null) {
          _stmt.bindNull(47);
        } else {
          _stmt.bindString(47, value.getPermissions());
        }
        _stmt.bindLong(48, value.getStepNum());
        _stmt.bindLong(49, value.getMembersNum());
        if (value.getBindNo() == null) {
          _stmt.bindNull(50);
        } else {
          _stmt.bindString(50, value.getBindNo());
        }
        if (value.getBindUrl() == null) {
          _stmt.bindNull(51);
        } else {
          _stmt.bindString(51, value.getBindUrl());
        }
        // Placeholder 52 feeds WHERE imei = ?. Because the same imei is also written at
        // placeholder 1, an update never changes the key of the row it hits. A null imei matches
        // no row, so nothing is updated.
        if (value.getImei() == null) {
          _stmt.bindNull(52);
        } else {
          _stmt.bindString(52, value.getImei());
        }
      }

      // Supplies the UPDATE SQL; with OR ABORT a constraint failure throws and the surrounding
      // transaction in Update is rolled back.
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `tb_device_info` SET `imei` = ?,`openid` = ?,`vendor` = ?,`name` = ?,`phone` = ?,`avator` = ?,`groupid` = ?,`sex` = ?,`identity` = ?,`model` = ?,`accountNum` = ?,`chatGroupNum` = ?,`supportVideoCall` = ?,`supportStep` = ?,`supportPhoto` = ?,`supportFindDevice` = ?,`supportFlow` = ?,`supportReward` = ?,`supportRecharge` = ?,`supportTemperature` = ?,`supportHeartRate` = ?,`supportWiFi` = ?,`supportTiming` = ?,`videoTime` = ?,`waitDuration` = ?,`videoId` = ?,`countTimeEndMillions` = ?,`opDialSwitch` = ?,`supportWhiteList` = ?,`deviceType` = ?,`supportFamily` = ?,`supportHealthCode` = ?,`supportCallPhone` = ?,`supportMonitor` = ?,`supportAlarm` = ?,`supportDisturb` = ?,`supportSOS` = ?,`supportSafeArea` = ?,`supportChat` = ?,`supportBTAvoidLosing` = ?,`realName` = ?,`height` = ?,`weight` = ?,`birthday` = ?,`schoolInfo` = ?,`singleGroupId` = ?,`permissions` = ?,`stepNum` = ?,`membersNum` = ?,`bindNo` = ?,`bindUrl` = ? WHERE `imei` = ?";
      }
    };
    // Shared statement behind deleteAll; acquire hands out the compiled statement and release
    // returns it for the next call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      // The query has no placeholders, so deleteAll binds nothing before executing it.
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tb_device_info";
        return _query;
      }
    };
  }

  /**
   * Inserts one device in its own transaction. A constraint failure from OR ABORT propagates as an
   * exception; the finally then ends the transaction without the success mark, so nothing is
   * written.
   */
  @Override
  public void insert(final DeviceInfo deviceInfo) {
    // Throws if this blocking call is made from inside a suspending transaction, where the library
    // does not allow it.
    __db.assertNotSuspendingTransaction();
    // The transaction also nests correctly inside a caller's transaction: the caller's commit then
    // decides whether this insert is kept.
    __db.beginTransaction();
    try {
      // Binds the object through the OR ABORT adapter and executes it once.
      __insertionAdapterOfDeviceInfo.insert(deviceInfo);
      // Reached only if the insert returned normally; without this mark, endTransaction would roll
      // the insert back.
      __db.setTransactionSuccessful();
    } finally {
      // Always runs, committing when the success mark is set and rolling back otherwise, so the
      // transaction never stays open after an exception.
      __db.endTransaction();
    }
  }

  /**
   * All rows go in one transaction: if the third of five rows breaks a constraint, the exception
   * leaves the first two uncommitted and they are rolled back with the rest.
   */
  @Override
  public void insertAll(final List<DeviceInfo> deviceInfos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter rebinds and executes the same compiled statement for each element in list
      // order; an empty list executes nothing and commits an empty transaction.
      __insertionAdapterOfDeviceInfo.insert(deviceInfos);
      __db.setTransactionSuccessful();
    } finally {
      // Ends the transaction whether or not a row failed, so a partial batch is never committed.
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces one device and returns the row id reported by insertAndReturnId for that
   * insert.
   */
  @Override
  public long insertOrReplace(final DeviceInfo deviceInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the OR REPLACE adapter, so a stored row with the same key is replaced rather than
      // causing an exception.
      final long _result = __insertionAdapterOfDeviceInfo_1.insertAndReturnId(deviceInfo);
      __db.setTransactionSuccessful();
      // The value is returned from inside try, but the finally still ends the transaction before
      // the caller receives it.
      return _result;
    } finally {
      // Commits here because the success mark was set just before the return.
      __db.endTransaction();
    }
  }

  /**
   * List form of insertOrReplace: one transaction for the whole list, returning one row id per
   * element in the same order as the input.
   */
  @Override
  public long[] insertOrReplace(final List<DeviceInfo> deviceInfos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // For an empty list the returned array has length 0.
      final long[] _result = __insertionAdapterOfDeviceInfo_1.insertAndReturnIdsArray(deviceInfos);
      __db.setTransactionSuccessful();
      // Returned only after the success mark, so the ids belong to rows that are committed when
      // the transaction ends.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row matching the object's imei. The affected-row count from handle is discarded,
   * so a call that matched no row returns just like one that deleted.
   */
  @Override
  public void delete(final DeviceInfo deviceInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds only the imei of the argument through the deletion adapter and runs the DELETE.
      __deletionAdapterOfDeviceInfo.handle(deviceInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites every column of the matching row with the object's current values, so a field the
   * caller never set still replaces what was stored. A missing row is not an error; the update
   * simply affects nothing.
   */
  @Override
  public void Update(final DeviceInfo deviceInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the 52-placeholder UPDATE; its affected-row count is discarded.
      __updateAdapterOfDeviceInfo.handle(deviceInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties tb_device_info. The shared statement is acquired before the transaction and released
   * in finally after endTransaction, so it goes back for reuse even when the delete throws.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Taken before beginTransaction; if acquiring failed, no transaction would be left open.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of deleted rows, which this method ignores.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Ends the transaction first, then returns the statement, so release never happens while the
      // delete is still uncommitted.
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Loads every row of tb_device_info. The SQL has no ORDER BY, so the list follows whatever order
   * SQLite returns; an empty table yields an empty list, never null.
   */
  @Override
  public List<DeviceInfo> getAll() {
    // Selects all columns, which is why each of the 51 names is looked up by name below rather
    // than by a fixed position.
    final String _sql = "SELECT * FROM tb_device_info";
    // Pooled query object with zero bind arguments; it has to be released in the finally so it can
    // be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs outside any transaction of its own with the copy flag false, since this cursor is
    // walked only once.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column position is resolved by name once, before the loop. getColumnIndexOrThrow
      // throws if any of the 51 columns is absent, so a schema mismatch fails before any row is
      // read.
      final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final int _cursorIndexOfOpenid = CursorUtil.getColumnIndexOrThrow(_cursor, "openid");
      final int _cursorIndexOfVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfAvator = CursorUtil.getColumnIndexOrThrow(_cursor, "avator");
      final int _cursorIndexOfGroupid = CursorUtil.getColumnIndexOrThrow(_cursor, "groupid");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "identity");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfAccountNum = CursorUtil.getColumnIndexOrThrow(_cursor, "accountNum");
      final int _cursorIndexOfChatGroupNum = CursorUtil.getColumnIndexOrThrow(_cursor, "chatGroupNum");
      final int _cursorIndexOfSupportVideoCall = CursorUtil.getColumnIndexOrThrow(_cursor, "supportVideoCall");
      final int _cursorIndexOfSupportStep = CursorUtil.getColumnIndexOrThrow(_cursor, "supportStep");
      final int _cursorIndexOfSupportPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "supportPhoto");
      final int _cursorIndexOfSupportFindDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "supportFindDevice");
      final int _cursorIndexOfSupportFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "supportFlow");
      final int _cursorIndexOfSupportReward = CursorUtil.getColumnIndexOrThrow(_cursor, "supportReward");
      final int _cursorIndexOfSupportRecharge = CursorUtil.getColumnIndexOrThrow(_cursor, "supportRecharge");
      final int _cursorIndexOfSupportTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "supportTemperature");
      final int _cursorIndexOfSupportHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "supportHeartRate");
      final int _cursorIndexOfSupportWiFi = CursorUtil.getColumnIndexOrThrow(_cursor, "supportWiFi");
      final int _cursorIndexOfSupportTiming = CursorUtil.getColumnIndexOrThrow(_cursor, "supportTiming");
      final int _cursorIndexOfVideoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "videoTime");
      final int _cursorIndexOfWaitDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "waitDuration");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfCountTimeEndMillions = CursorUtil.getColumnIndexOrThrow(_cursor, "countTimeEndMillions");
      final int _cursorIndexOfOpDialSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "opDialSwitch");
      final int _cursorIndexOfSupportWhiteList = CursorUtil.getColumnIndexOrThrow(_cursor, "supportWhiteList");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfSupportFamily = CursorUtil.getColumnIndexOrThrow(_cursor, "supportFamily");
      final int _cursorIndexOfSupportHealthCode = CursorUtil.getColumnIndexOrThrow(_cursor, "supportHealthCode");
      final int _cursorIndexOfSupportCallPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "supportCallPhone");
      final int _cursorIndexOfSupportMonitor = CursorUtil.getColumnIndexOrThrow(_cursor, "supportMonitor");
      final int _cursorIndexOfSupportAlarm = CursorUtil.getColumnIndexOrThrow(_cursor, "supportAlarm");
      final int _cursorIndexOfSupportDisturb = CursorUtil.getColumnIndexOrThrow(_cursor, "supportDisturb");
      final int _cursorIndexOfSupportSOS = CursorUtil.getColumnIndexOrThrow(_cursor, "supportSOS");
      final int _cursorIndexOfSupportSafeArea = CursorUtil.getColumnIndexOrThrow(_cursor, "supportSafeArea");
      final int _cursorIndexOfSupportChat = CursorUtil.getColumnIndexOrThrow(_cursor, "supportChat");
      final int _cursorIndexOfSupportBTAvoidLosing = CursorUtil.getColumnIndexOrThrow(_cursor, "supportBTAvoidLosing");
      final int _cursorIndexOfRealName = CursorUtil.getColumnIndexOrThrow(_cursor, "realName");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfSchoolInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolInfo");
      final int _cursorIndexOfSingleGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "singleGroupId");
      final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
      final int _cursorIndexOfStepNum = CursorUtil.getColumnIndexOrThrow(_cursor, "stepNum");
      final int _cursorIndexOfMembersNum = CursorUtil.getColumnIndexOrThrow(_cursor, "membersNum");
      final int _cursorIndexOfBindNo = CursorUtil.getColumnIndexOrThrow(_cursor, "bindNo");
      final int _cursorIndexOfBindUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bindUrl");
      // Presized to the cursor's row count, so adding each mapped row never has to grow the list.
      final List<DeviceInfo> _result = new ArrayList<DeviceInfo>(_cursor.getCount());
      // One new DeviceInfo per row, filled through its setters in column order.
      while(_cursor.moveToNext()) {
        final DeviceInfo _item;
        _item = new DeviceInfo();
        final String _tmpImei;
        // String columns are tested with isNull first, so SQL NULL becomes a Java null in the
        // object.
        if (_cursor.isNull(_cursorIndexOfImei)) {
          _tmpImei = null;
        } else {
          _tmpImei = _cursor.getString(_cursorIndexOfImei);
        }
        _item.setImei(_tmpImei);
        final String _tmpOpenid;
        if (_cursor.isNull(_cursorIndexOfOpenid)) {
          _tmpOpenid = null;
        } else {
          _tmpOpenid = _cursor.getString(_cursorIndexOfOpenid);
        }
        _item.setOpenid(_tmpOpenid);
        final int _tmpVendor;
        // Numeric columns such as vendor are read with getInt and no isNull test, unlike the
        // String columns.
        _tmpVendor = _cursor.getInt(_cursorIndexOfVendor);
        _item.setVendor(_tmpVendor);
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
        final String _tmpAvator;
        if (_cursor.isNull(_cursorIndexOfAvator)) {
          _tmpAvator = null;
        } else {
          _tmpAvator = _cursor.getString(_cursorIndexOfAvator);
        }
        _item.setAvator(_tmpAvator);
        final String _tmpGroupid;
        if (_cursor.isNull(_cursorIndexOfGroupid)) {
          _tmpGroupid = null;
        } else {
          _tmpGroupid = _cursor.getString(_cursorIndexOfGroupid);
        }
        _item.setGroupid(_tmpGroupid);
        final String _tmpSex;
        if (_cursor.isNull(_cursorIndexOfSex)) {
          _tmpSex = null;
        } else {
          _tmpSex = _cursor.getString(_cursorIndexOfSex);
        }
        _item.setSex(_tmpSex);
        final String _tmpIdentity;
        if (_cursor.isNull(_cursorIndexOfIdentity)) {
          _tmpIdentity = null;
        } else {
          _tmpIdentity = _cursor.getString(_cursorIndexOfIdentity);
        }
        _item.setIdentity(_tmpIdentity);
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        _item.setModel(_tmpModel);
        final int _tmpAccountNum;
        _tmpAccountNum = _cursor.getInt(_cursorIndexOfAccountNum);
        _item.setAccountNum(_tmpAccountNum);
        final int _tmpChatGroupNum;
        _tmpChatGroupNum = _cursor.getInt(_cursorIndexOfChatGroupNum);
        _item.setChatGroupNum(_tmpChatGroupNum);
        final int _tmpSupportVideoCall;
        _tmpSupportVideoCall = _cursor.getInt(_cursorIndexOfSupportVideoCall);
        _item.setSupportVideoCall(_tmpSupportVideoCall);
        final int _tmpSupportStep;
        _tmpSupportStep = _cursor.getInt(_cursorIndexOfSupportStep);
        _item.setSupportStep(_tmpSupportStep);
        final int _tmpSupportPhoto;
        _tmpSupportPhoto = _cursor.getInt(_cursorIndexOfSupportPhoto);
        _item.setSupportPhoto(_tmpSupportPhoto);
        final int _tmpSupportFindDevice;
        _tmpSupportFindDevice = _cursor.getInt(_cursorIndexOfSupportFindDevice);
        _item.setSupportFindDevice(_tmpSupportFindDevice);
        final int _tmpSupportFlow;
        _tmpSupportFlow = _cursor.getInt(_cursorIndexOfSupportFlow);
        _item.setSupportFlow(_tmpSupportFlow);
        final int _tmpSupportReward;
        _tmpSupportReward = _cursor.getInt(_cursorIndexOfSupportReward);
        _item.setSupportReward(_tmpSupportReward);
        final int _tmpSupportRecharge;
        _tmpSupportRecharge = _cursor.getInt(_cursorIndexOfSupportRecharge);
        _item.setSupportRecharge(_tmpSupportRecharge);
        final int _tmpSupportTemperature;
        _tmpSupportTemperature = _cursor.getInt(_cursorIndexOfSupportTemperature);
        _item.setSupportTemperature(_tmpSupportTemperature);
        final int _tmpSupportHeartRate;
        _tmpSupportHeartRate = _cursor.getInt(_cursorIndexOfSupportHeartRate);
        _item.setSupportHeartRate(_tmpSupportHeartRate);
        final int _tmpSupportWiFi;
        _tmpSupportWiFi = _cursor.getInt(_cursorIndexOfSupportWiFi);
        _item.setSupportWiFi(_tmpSupportWiFi);
        final int _tmpSupportTiming;
        _tmpSupportTiming = _cursor.getInt(_cursorIndexOfSupportTiming);
        _item.setSupportTiming(_tmpSupportTiming);
        final int _tmpVideoTime;
        _tmpVideoTime = _cursor.getInt(_cursorIndexOfVideoTime);
        _item.setVideoTime(_tmpVideoTime);
        final int _tmpWaitDuration;
        _tmpWaitDuration = _cursor.getInt(_cursorIndexOfWaitDuration);
        _item.setWaitDuration(_tmpWaitDuration);
        final String _tmpVideoId;
        if (_cursor.isNull(_cursorIndexOfVideoId)) {
          _tmpVideoId = null;
        } else {
          _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
        }
        _item.setVideoId(_tmpVideoId);
        final long _tmpCountTimeEndMillions;
        // countTimeEndMillions is fetched with getLong and kept in a long; every other numeric
        // column uses getInt.
        _tmpCountTimeEndMillions = _cursor.getLong(_cursorIndexOfCountTimeEndMillions);
        _item.setCountTimeEndMillions(_tmpCountTimeEndMillions);
        final int _tmpOpDialSwitch;
        _tmpOpDialSwitch = _cursor.getInt(_cursorIndexOfOpDialSwitch);
        _item.setOpDialSwitch(_tmpOpDialSwitch);
        final int _tmpSupportWhiteList;
        _tmpSupportWhiteList = _cursor.getInt(_cursorIndexOfSupportWhiteList);
        _item.setSupportWhiteList(_tmpSupportWhiteList);
        final int _tmpDeviceType;
        _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
        _item.setDeviceType(_tmpDeviceType);
        final int _tmpSupportFamily;
        _tmpSupportFamily = _cursor.getInt(_cursorIndexOfSupportFamily);
        _item.setSupportFamily(_tmpSupportFamily);
        final int _tmpSupportHealthCode;
        _tmpSupportHealthCode = _cursor.getInt(_cursorIndexOfSupportHealthCode);
        _item.setSupportHealthCode(_tmpSupportHealthCode);
        final int _tmpSupportCallPhone;
        _tmpSupportCallPhone = _cursor.getInt(_cursorIndexOfSupportCallPhone);
        _item.setSupportCallPhone(_tmpSupportCallPhone);
        final int _tmpSupportMonitor;
        _tmpSupportMonitor = _cursor.getInt(_cursorIndexOfSupportMonitor);
        _item.setSupportMonitor(_tmpSupportMonitor);
        final int _tmpSupportAlarm;
        _tmpSupportAlarm = _cursor.getInt(_cursorIndexOfSupportAlarm);
        _item.setSupportAlarm(_tmpSupportAlarm);
        final int _tmpSupportDisturb;
        _tmpSupportDisturb = _cursor.getInt(_cursorIndexOfSupportDisturb);
        _item.setSupportDisturb(_tmpSupportDisturb);
        final int _tmpSupportSOS;
        _tmpSupportSOS = _cursor.getInt(_cursorIndexOfSupportSOS);
        _item.setSupportSOS(_tmpSupportSOS);
        final int _tmpSupportSafeArea;
        _tmpSupportSafeArea = _cursor.getInt(_cursorIndexOfSupportSafeArea);
        _item.setSupportSafeArea(_tmpSupportSafeArea);
        final int _tmpSupportChat;
        _tmpSupportChat = _cursor.getInt(_cursorIndexOfSupportChat);
        _item.setSupportChat(_tmpSupportChat);
        final int _tmpSupportBTAvoidLosing;
        _tmpSupportBTAvoidLosing = _cursor.getInt(_cursorIndexOfSupportBTAvoidLosing);
        _item.setSupportBTAvoidLosing(_tmpSupportBTAvoidLosing);
        final String _tmpRealName;
        if (_cursor.isNull(_cursorIndexOfRealName)) {
          _tmpRealName = null;
        } else {
          _tmpRealName = _cursor.getString(_cursorIndexOfRealName);
        }
        _item.setRealName(_tmpRealName);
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
        final String _tmpSchoolInfo;
        if (_cursor.isNull(_cursorIndexOfSchoolInfo)) {
          _tmpSchoolInfo = null;
        } else {
          _tmpSchoolInfo = _cursor.getString(_cursorIndexOfSchoolInfo);
        }
        _item.setSchoolInfo(_tmpSchoolInfo);
        final String _tmpSingleGroupId;
        if (_cursor.isNull(_cursorIndexOfSingleGroupId)) {
          _tmpSingleGroupId = null;
        } else {
          _tmpSingleGroupId = _cursor.getString(_cursorIndexOfSingleGroupId);
        }
        _item.setSingleGroupId(_tmpSingleGroupId);
        final String _tmpPermissions;
        if (_cursor.isNull(_cursorIndexOfPermissions)) {
          _tmpPermissions = null;
        } else {
          _tmpPermissions = _cursor.getString(_cursorIndexOfPermissions);
        }
        _item.setPermissions(_tmpPermissions);
        final int _tmpStepNum;
        _tmpStepNum = _cursor.getInt(_cursorIndexOfStepNum);
        _item.setStepNum(_tmpStepNum);
        final int _tmpMembersNum;
        _tmpMembersNum = _cursor.getInt(_cursorIndexOfMembersNum);
        _item.setMembersNum(_tmpMembersNum);
        final String _tmpBindNo;
        if (_cursor.isNull(_cursorIndexOfBindNo)) {
          _tmpBindNo = null;
        } else {
          _tmpBindNo = _cursor.getString(_cursorIndexOfBindNo);
        }
        _item.setBindNo(_tmpBindNo);
        final String _tmpBindUrl;
        if (_cursor.isNull(_cursorIndexOfBindUrl)) {
          _tmpBindUrl = null;
        } else {
          _tmpBindUrl = _cursor.getString(_cursorIndexOfBindUrl);
        }
        _item.setBindUrl(_tmpBindUrl);
        // The mapped object is added only after all 51 setters ran, so a failure partway through
        // never leaves a half-filled item in the list.
        _result.add(_item);
      }
      // Returned from inside try; the finally below still closes the cursor and releases the query
      // first.
      return _result;
    } finally {
      // Closing the cursor frees its window even when mapping threw.
      _cursor.close();
      // Puts the pooled query back; leaving it out would keep the object from being reused.
      _statement.release();
    }
  }

  /**
   * Same mapping as getAll, limited to rows whose groupid equals the argument. A null groupId
   * binds NULL, and since groupid = NULL is never true in SQL, the result is then an empty list
   * rather than the rows whose groupid is null.
   */
  @Override
  public List<DeviceInfo> getByGroupId(final String groupId) {
    // The ? is filled from groupId below instead of being spliced into the SQL text.
    final String _sql = "SELECT * FROM tb_device_info WHERE groupid = ?";
    // Acquired with one argument slot for the single placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Bind positions start at 1, as SQLite numbers placeholders from 1.
    int _argIndex = 1;
    // A null argument is bound explicitly as NULL, since bindString is only used for a non-null
    // value.
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    // Checked after binding and before running the query.
    __db.assertNotSuspendingTransaction();
    // Copy flag false, as in getAll: the cursor is read in one forward pass.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Positions are looked up by name exactly as in getAll; a missing column throws before any
      // row is mapped.
      final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final int _cursorIndexOfOpenid = CursorUtil.getColumnIndexOrThrow(_cursor, "openid");
      final int _cursorIndexOfVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfAvator = CursorUtil.getColumnIndexOrThrow(_cursor, "avator");
      final int _cursorIndexOfGroupid = CursorUtil.getColumnIndexOrThrow(_cursor, "groupid");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "identity");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfAccountNum = CursorUtil.getColumnIndexOrThrow(_cursor, "accountNum");
      final int _cursorIndexOfChatGroupNum = CursorUtil.getColumnIndexOrThrow(_cursor, "chatGroupNum");
      final int _cursorIndexOfSupportVideoCall = CursorUtil.getColumnIndexOrThrow(_cursor, "supportVideoCall");
      final int _cursorIndexOfSupportStep = CursorUtil.getColumnIndexOrThrow(_cursor, "supportStep");
      final int _cursorIndexOfSupportPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "supportPhoto");
      final int _cursorIndexOfSupportFindDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "supportFindDevice");
      final int _cursorIndexOfSupportFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "supportFlow");
      final int _cursorIndexOfSupportReward = CursorUtil.getColumnIndexOrThrow(_cursor, "supportReward");
      final int _cursorIndexOfSupportRecharge = CursorUtil.getColumnIndexOrThrow(_cursor, "supportRecharge");
      final int _cursorIndexOfSupportTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "supportTemperature");
      final int _cursorIndexOfSupportHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "supportHeartRate");
      final int _cursorIndexOfSupportWiFi = CursorUtil.getColumnIndexOrThrow(_cursor, "supportWiFi");
      final int _cursorIndexOfSupportTiming = CursorUtil.getColumnIndexOrThrow(_cursor, "supportTiming");
      final int _cursorIndexOfVideoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "videoTime");
      final int _cursorIndexOfWaitDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "waitDuration");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfCountTimeEndMillions = CursorUtil.getColumnIndexOrThrow(_cursor, "countTimeEndMillions");
      final int _cursorIndexOfOpDialSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "opDialSwitch");
      final int _cursorIndexOfSupportWhiteList = CursorUtil.getColumnIndexOrThrow(_cursor, "supportWhiteList");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfSupportFamily = CursorUtil.getColumnIndexOrThrow(_cursor, "supportFamily");
      final int _cursorIndexOfSupportHealthCode = CursorUtil.getColumnIndexOrThrow(_cursor, "supportHealthCode");
      final int _cursorIndexOfSupportCallPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "supportCallPhone");
      final int _cursorIndexOfSupportMonitor = CursorUtil.getColumnIndexOrThrow(_cursor, "supportMonitor");
      final int _cursorIndexOfSupportAlarm = CursorUtil.getColumnIndexOrThrow(_cursor, "supportAlarm");
      final int _cursorIndexOfSupportDisturb = CursorUtil.getColumnIndexOrThrow(_cursor, "supportDisturb");
      final int _cursorIndexOfSupportSOS = CursorUtil.getColumnIndexOrThrow(_cursor, "supportSOS");
      final int _cursorIndexOfSupportSafeArea = CursorUtil.getColumnIndexOrThrow(_cursor, "supportSafeArea");
      final int _cursorIndexOfSupportChat = CursorUtil.getColumnIndexOrThrow(_cursor, "supportChat");
      final int _cursorIndexOfSupportBTAvoidLosing = CursorUtil.getColumnIndexOrThrow(_cursor, "supportBTAvoidLosing");
      final int _cursorIndexOfRealName = CursorUtil.getColumnIndexOrThrow(_cursor, "realName");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfSchoolInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolInfo");
      final int _cursorIndexOfSingleGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "singleGroupId");
      final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
      final int _cursorIndexOfStepNum = CursorUtil.getColumnIndexOrThrow(_cursor, "stepNum");
      final int _cursorIndexOfMembersNum = CursorUtil.getColumnIndexOrThrow(_cursor, "membersNum");
      final int _cursorIndexOfBindNo = CursorUtil.getColumnIndexOrThrow(_cursor, "bindNo");
      final int _cursorIndexOfBindUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bindUrl");
      // Presized to the number of matching rows.
      final List<DeviceInfo> _result = new ArrayList<DeviceInfo>(_cursor.getCount());
      // Every matching row becomes its own DeviceInfo, so two devices in the same group produce
      // two list entries.
      while(_cursor.moveToNext()) {
        final DeviceInfo _item;
        _item = new DeviceInfo();
        final String _tmpImei;
        if (_cursor.isNull(_cursorIndexOfImei)) {
          _tmpImei = null;
        } else {
          _tmpImei = _cursor.getString(_cursorIndexOfImei);
        }
        _item.setImei(_tmpImei);
        final String _tmpOpenid;
        if (_cursor.isNull(_cursorIndexOfOpenid)) {
          _tmpOpenid = null;
        } else {
          _tmpOpenid = _cursor.getString(_cursorIndexOfOpenid);
        }
        _item.setOpenid(_tmpOpenid);
        final int _tmpVendor;
        _tmpVendor = _cursor.getInt(_cursorIndexOfVendor);
        _item.setVendor(_tmpVendor);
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
        final String _tmpAvator;
        if (_cursor.isNull(_cursorIndexOfAvator)) {
          _tmpAvator = null;
        } else {
          _tmpAvator = _cursor.getString(_cursorIndexOfAvator);
        }
        _item.setAvator(_tmpAvator);
        final String _tmpGroupid;
        if (_cursor.isNull(_cursorIndexOfGroupid)) {
          _tmpGroupid = null;
        } else {
          _tmpGroupid = _cursor.getString(_cursorIndexOfGroupid);
        }
        _item.setGroupid(_tmpGroupid);
        final String _tmpSex;
        if (_cursor.isNull(_cursorIndexOfSex)) {
          _tmpSex = null;
        } else {
          _tmpSex = _cursor.getString(_cursorIndexOfSex);
        }
        _item.setSex(_tmpSex);
        final String _tmpIdentity;
        if (_cursor.isNull(_cursorIndexOfIdentity)) {
          _tmpIdentity = null;
        } else {
          _tmpIdentity = _cursor.getString(_cursorIndexOfIdentity);
        }
        _item.setIdentity(_tmpIdentity);
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        _item.setModel(_tmpModel);
        final int _tmpAccountNum;
        _tmpAccountNum = _cursor.getInt(_cursorIndexOfAccountNum);
        _item.setAccountNum(_tmpAccountNum);
        final int _tmpChatGroupNum;
        _tmpChatGroupNum = _cursor.getInt(_cursorIndexOfChatGroupNum);
        _item.setChatGroupNum(_tmpChatGroupNum);
        final int _tmpSupportVideoCall;
        _tmpSupportVideoCall = _cursor.getInt(_cursorIndexOfSupportVideoCall);
        _item.setSupportVideoCall(_tmpSupportVideoCall);
        final int _tmpSupportStep;
        _tmpSupportStep = _cursor.getInt(_cursorIndexOfSupportStep);
        _item.setSupportStep(_tmpSupportStep);
        final int _tmpSupportPhoto;
        _tmpSupportPhoto = _cursor.getInt(_cursorIndexOfSupportPhoto);
        _item.setSupportPhoto(_tmpSupportPhoto);
        final int _tmpSupportFindDevice;
        _tmpSupportFindDevice = _cursor.getInt(_cursorIndexOfSupportFindDevice);
        _item.setSupportFindDevice(_tmpSupportFindDevice);
        final int _tmpSupportFlow;
        _tmpSupportFlow = _cursor.getInt(_cursorIndexOfSupportFlow);
        _item.setSupportFlow(_tmpSupportFlow);
        final int _tmpSupportReward;
        _tmpSupportReward = _cursor.getInt(_cursorIndexOfSupportReward);
        _item.setSupportReward(_tmpSupportReward);
        final int _tmpSupportRecharge;
        _tmpSupportRecharge = _cursor.getInt(_cursorIndexOfSupportRecharge);
        _item.setSupportRecharge(_tmpSupportRecharge);
        final int _tmpSupportTemperature;
        _tmpSupportTemperature = _cursor.getInt(_cursorIndexOfSupportTemperature);
        _item.setSupportTemperature(_tmpSupportTemperature);
        final int _tmpSupportHeartRate;
        _tmpSupportHeartRate = _cursor.getInt(_cursorIndexOfSupportHeartRate);
        _item.setSupportHeartRate(_tmpSupportHeartRate);
        final int _tmpSupportWiFi;
        _tmpSupportWiFi = _cursor.getInt(_cursorIndexOfSupportWiFi);
        _item.setSupportWiFi(_tmpSupportWiFi);
        final int _tmpSupportTiming;
        _tmpSupportTiming = _cursor.getInt(_cursorIndexOfSupportTiming);
        _item.setSupportTiming(_tmpSupportTiming);
        final int _tmpVideoTime;
        _tmpVideoTime = _cursor.getInt(_cursorIndexOfVideoTime);
        _item.setVideoTime(_tmpVideoTime);
        final int _tmpWaitDuration;
        _tmpWaitDuration = _cursor.getInt(_cursorIndexOfWaitDuration);
        _item.setWaitDuration(_tmpWaitDuration);
        final String _tmpVideoId;
        if (_cursor.isNull(_cursorIndexOfVideoId)) {
          _tmpVideoId = null;
        } else {
          _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
        }
        _item.setVideoId(_tmpVideoId);
        final long _tmpCountTimeEndMillions;
        _tmpCountTimeEndMillions = _cursor.getLong(_cursorIndexOfCountTimeEndMillions);
        _item.setCountTimeEndMillions(_tmpCountTimeEndMillions);
        final int _tmpOpDialSwitch;
        _tmpOpDialSwitch = _cursor.getInt(_cursorIndexOfOpDialSwitch);
        _item.setOpDialSwitch(_tmpOpDialSwitch);
        final int _tmpSupportWhiteList;
        _tmpSupportWhiteList = _cursor.getInt(_cursorIndexOfSupportWhiteList);
        _item.setSupportWhiteList(_tmpSupportWhiteList);
        final int _tmpDeviceType;
        _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
        _item.setDeviceType(_tmpDeviceType);
        final int _tmpSupportFamily;
        _tmpSupportFamily = _cursor.getInt(_cursorIndexOfSupportFamily);
        _item.setSupportFamily(_tmpSupportFamily);
        final int _tmpSupportHealthCode;
        _tmpSupportHealthCode = _cursor.getInt(_cursorIndexOfSupportHealthCode);
        _item.setSupportHealthCode(_tmpSupportHealthCode);
        final int _tmpSupportCallPhone;
        _tmpSupportCallPhone = _cursor.getInt(_cursorIndexOfSupportCallPhone);
        _item.setSupportCallPhone(_tmpSupportCallPhone);
        final int _tmpSupportMonitor;
        _tmpSupportMonitor = _cursor.getInt(_cursorIndexOfSupportMonitor);
        _item.setSupportMonitor(_tmpSupportMonitor);
        final int _tmpSupportAlarm;
        _tmpSupportAlarm = _cursor.getInt(_cursorIndexOfSupportAlarm);
        _item.setSupportAlarm(_tmpSupportAlarm);
        final int _tmpSupportDisturb;
        _tmpSupportDisturb = _cursor.getInt(_cursorIndexOfSupportDisturb);
        _item.setSupportDisturb(_tmpSupportDisturb);
        final int _tmpSupportSOS;
        _tmpSupportSOS = _cursor.getInt(_cursorIndexOfSupportSOS);
        _item.setSupportSOS(_tmpSupportSOS);
        final int _tmpSupportSafeArea;
        _tmpSupportSafeArea = _cursor.getInt(_cursorIndexOfSupportSafeArea);
        _item.setSupportSafeArea(_tmpSupportSafeArea);
        final int _tmpSupportChat;
        _tmpSupportChat = _cursor.getInt(_cursorIndexOfSupportChat);
        _item.setSupportChat(_tmpSupportChat);
        final int _tmpSupportBTAvoidLosing;
        _tmpSupportBTAvoidLosing = _cursor.getInt(_cursorIndexOfSupportBTAvoidLosing);
        _item.setSupportBTAvoidLosing(_tmpSupportBTAvoidLosing);
        final String _tmpRealName;
        if (_cursor.isNull(_cursorIndexOfRealName)) {
          _tmpRealName = null;
        } else {
          _tmpRealName = _cursor.getString(_cursorIndexOfRealName);
        }
        _item.setRealName(_tmpRealName);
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
        final String _tmpSchoolInfo;
        if (_cursor.isNull(_cursorIndexOfSchoolInfo)) {
          _tmpSchoolInfo = null;
        } else {
          _tmpSchoolInfo = _cursor.getString(_cursorIndexOfSchoolInfo);
        }
        _item.setSchoolInfo(_tmpSchoolInfo);
        final String _tmpSingleGroupId;
        if (_cursor.isNull(_cursorIndexOfSingleGroupId)) {
          _tmpSingleGroupId = null;
        } else {
          _tmpSingleGroupId = _cursor.getString(_cursorIndexOfSingleGroupId);
        }
        _item.setSingleGroupId(_tmpSingleGroupId);
        final String _tmpPermissions;
        if (_cursor.isNull(_cursorIndexOfPermissions)) {
          _tmpPermissions = null;
        } else {
          _tmpPermissions = _cursor.getString(_cursorIndexOfPermissions);
        }
        _item.setPermissions(_tmpPermissions);
        final int _tmpStepNum;
        _tmpStepNum = _cursor.getInt(_cursorIndexOfStepNum);
        _item.setStepNum(_tmpStepNum);
        final int _tmpMembersNum;
        _tmpMembersNum = _cursor.getInt(_cursorIndexOfMembersNum);
        _item.setMembersNum(_tmpMembersNum);
        final String _tmpBindNo;
        if (_cursor.isNull(_cursorIndexOfBindNo)) {
          _tmpBindNo = null;
        } else {
          _tmpBindNo = _cursor.getString(_cursorIndexOfBindNo);
        }
        _item.setBindNo(_tmpBindNo);
        final String _tmpBindUrl;
        if (_cursor.isNull(_cursorIndexOfBindUrl)) {
          _tmpBindUrl = null;
        } else {
          _tmpBindUrl = _cursor.getString(_cursorIndexOfBindUrl);
        }
        _item.setBindUrl(_tmpBindUrl);
        _result.add(_item);
      }
      // An empty list when no row has this groupid.
      return _result;
    } finally {
      // Cursor closed and query released whether mapping succeeded or threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the device whose imei equals the argument, or null when none matches, which includes a
   * null argument. Only the first cursor row is read, so if more than one row matched, the rest
   * would be ignored.
   */
  @Override
  public DeviceInfo getById(final String imei) {
    // Filters on imei, the column the delete and update adapters also use to find a single row.
    final String _sql = "SELECT * FROM tb_device_info WHERE imei = ?";
    // One bind slot for the imei placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null imei binds NULL, which compares false against every row, so the method then returns
    // null.
    if (imei == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, imei);
    }
    __db.assertNotSuspendingTransaction();
    // Copy flag false; at most the first row is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved before checking for a row, so a schema mismatch throws even
      // when the table is empty.
      final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final int _cursorIndexOfOpenid = CursorUtil.getColumnIndexOrThrow(_cursor, "openid");
      final int _cursorIndexOfVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfAvator = CursorUtil.getColumnIndexOrThrow(_cursor, "avator");
      final int _cursorIndexOfGroupid = CursorUtil.getColumnIndexOrThrow(_cursor, "groupid");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "identity");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfAccountNum = CursorUtil.getColumnIndexOrThrow(_cursor, "accountNum");
      final int _cursorIndexOfChatGroupNum = CursorUtil.getColumnIndexOrThrow(_cursor, "chatGroupNum");
      final int _cursorIndexOfSupportVideoCall = CursorUtil.getColumnIndexOrThrow(_cursor, "supportVideoCall");
      final int _cursorIndexOfSupportStep = CursorUtil.getColumnIndexOrThrow(_cursor, "supportStep");
      final int _cursorIndexOfSupportPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "supportPhoto");
      final int _cursorIndexOfSupportFindDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "supportFindDevice");
      final int _cursorIndexOfSupportFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "supportFlow");
      final int _cursorIndexOfSupportReward = CursorUtil.getColumnIndexOrThrow(_cursor, "supportReward");
      final int _cursorIndexOfSupportRecharge = CursorUtil.getColumnIndexOrThrow(_cursor, "supportRecharge");
      final int _cursorIndexOfSupportTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "supportTemperature");
      final int _cursorIndexOfSupportHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "supportHeartRate");
      final int _cursorIndexOfSupportWiFi = CursorUtil.getColumnIndexOrThrow(_cursor, "supportWiFi");
      final int _cursorIndexOfSupportTiming = CursorUtil.getColumnIndexOrThrow(_cursor, "supportTiming");
      final int _cursorIndexOfVideoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "videoTime");
      final int _cursorIndexOfWaitDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "waitDuration");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfCountTimeEndMillions = CursorUtil.getColumnIndexOrThrow(_cursor, "countTimeEndMillions");
      final int _cursorIndexOfOpDialSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "opDialSwitch");
      final int _cursorIndexOfSupportWhiteList = CursorUtil.getColumnIndexOrThrow(_cursor, "supportWhiteList");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfSupportFamily = CursorUtil.getColumnIndexOrThrow(_cursor, "supportFamily");
      final int _cursorIndexOfSupportHealthCode = CursorUtil.getColumnIndexOrThrow(_cursor, "supportHealthCode");
      final int _cursorIndexOfSupportCallPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "supportCallPhone");
      final int _cursorIndexOfSupportMonitor = CursorUtil.getColumnIndexOrThrow(_cursor, "supportMonitor");
      final int _cursorIndexOfSupportAlarm = CursorUtil.getColumnIndexOrThrow(_cursor, "supportAlarm");
      final int _cursorIndexOfSupportDisturb = CursorUtil.getColumnIndexOrThrow(_cursor, "supportDisturb");
      final int _cursorIndexOfSupportSOS = CursorUtil.getColumnIndexOrThrow(_cursor, "supportSOS");
      final int _cursorIndexOfSupportSafeArea = CursorUtil.getColumnIndexOrThrow(_cursor, "supportSafeArea");
      final int _cursorIndexOfSupportChat = CursorUtil.getColumnIndexOrThrow(_cursor, "supportChat");
      final int _cursorIndexOfSupportBTAvoidLosing = CursorUtil.getColumnIndexOrThrow(_cursor, "supportBTAvoidLosing");
      final int _cursorIndexOfRealName = CursorUtil.getColumnIndexOrThrow(_cursor, "realName");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfSchoolInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolInfo");
      final int _cursorIndexOfSingleGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "singleGroupId");
      final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
      final int _cursorIndexOfStepNum = CursorUtil.getColumnIndexOrThrow(_cursor, "stepNum");
      final int _cursorIndexOfMembersNum = CursorUtil.getColumnIndexOrThrow(_cursor, "membersNum");
      final int _cursorIndexOfBindNo = CursorUtil.getColumnIndexOrThrow(_cursor, "bindNo");
      final int _cursorIndexOfBindUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bindUrl");
      // Declared final and assigned on both branches below, so it is either a fully filled object
      // or null.
      final DeviceInfo _result;
      // moveToFirst returns false on an empty cursor, which sends control to the null branch.
      if (_cursor.moveToFirst()) {
        // Filled with the same column-by-column mapping that getAll uses.
        _result = new DeviceInfo();
        final String _tmpImei;
        if (_cursor.isNull(_cursorIndexOfImei)) {
          _tmpImei = null;
        } else {
          _tmpImei = _cursor.getString(_cursorIndexOfImei);
        }
        _result.setImei(_tmpImei);
        final String _tmpOpenid;
        if (_cursor.isNull(_cursorIndexOfOpenid)) {
          _tmpOpenid = null;
        } else {
          _tmpOpenid = _cursor.getString(_cursorIndexOfOpenid);
        }
        _result.setOpenid(_tmpOpenid);
        final int _tmpVendor;
        _tmpVendor = _cursor.getInt(_cursorIndexOfVendor);
        _result.setVendor(_tmpVendor);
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
        final String _tmpAvator;
        if (_cursor.isNull(_cursorIndexOfAvator)) {
          _tmpAvator = null;
        } else {
          _tmpAvator = _cursor.getString(_cursorIndexOfAvator);
        }
        _result.setAvator(_tmpAvator);
        final String _tmpGroupid;
        if (_cursor.isNull(_cursorIndexOfGroupid)) {
          _tmpGroupid = null;
        } else {
          _tmpGroupid = _cursor.getString(_cursorIndexOfGroupid);
        }
        _result.setGroupid(_tmpGroupid);
        final String _tmpSex;
        if (_cursor.isNull(_cursorIndexOfSex)) {
          _tmpSex = null;
        } else {
          _tmpSex = _cursor.getString(_cursorIndexOfSex);
        }
        _result.setSex(_tmpSex);
        final String _tmpIdentity;
        if (_cursor.isNull(_cursorIndexOfIdentity)) {
          _tmpIdentity = null;
        } else {
          _tmpIdentity = _cursor.getString(_cursorIndexOfIdentity);
        }
        _result.setIdentity(_tmpIdentity);
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        _result.setModel(_tmpModel);
        final int _tmpAccountNum;
        _tmpAccountNum = _cursor.getInt(_cursorIndexOfAccountNum);
        _result.setAccountNum(_tmpAccountNum);
        final int _tmpChatGroupNum;
        _tmpChatGroupNum = _cursor.getInt(_cursorIndexOfChatGroupNum);
        _result.setChatGroupNum(_tmpChatGroupNum);
        final int _tmpSupportVideoCall;
        _tmpSupportVideoCall = _cursor.getInt(_cursorIndexOfSupportVideoCall);
        _result.setSupportVideoCall(_tmpSupportVideoCall);
        final int _tmpSupportStep;
        _tmpSupportStep = _cursor.getInt(_cursorIndexOfSupportStep);
        _result.setSupportStep(_tmpSupportStep);
        final int _tmpSupportPhoto;
        _tmpSupportPhoto = _cursor.getInt(_cursorIndexOfSupportPhoto);
        _result.setSupportPhoto(_tmpSupportPhoto);
        final int _tmpSupportFindDevice;
        _tmpSupportFindDevice = _cursor.getInt(_cursorIndexOfSupportFindDevice);
        _result.setSupportFindDevice(_tmpSupportFindDevice);
        final int _tmpSupportFlow;
        _tmpSupportFlow = _cursor.getInt(_cursorIndexOfSupportFlow);
        _result.setSupportFlow(_tmpSupportFlow);
        final int _tmpSupportReward;
        _tmpSupportReward = _cursor.getInt(_cursorIndexOfSupportReward);
        _result.setSupportReward(_tmpSupportReward);
        final int _tmpSupportRecharge;
        _tmpSupportRecharge = _cursor.getInt(_cursorIndexOfSupportRecharge);
        _result.setSupportRecharge(_tmpSupportRecharge);
        final int _tmpSupportTemperature;
        _tmpSupportTemperature = _cursor.getInt(_cursorIndexOfSupportTemperature);
        _result.setSupportTemperature(_tmpSupportTemperature);
        final int _tmpSupportHeartRate;
        _tmpSupportHeartRate = _cursor.getInt(_cursorIndexOfSupportHeartRate);
        _result.setSupportHeartRate(_tmpSupportHeartRate);
        final int _tmpSupportWiFi;
        _tmpSupportWiFi = _cursor.getInt(_cursorIndexOfSupportWiFi);
        _result.setSupportWiFi(_tmpSupportWiFi);
        final int _tmpSupportTiming;
        _tmpSupportTiming = _cursor.getInt(_cursorIndexOfSupportTiming);
        _result.setSupportTiming(_tmpSupportTiming);
        final int _tmpVideoTime;
        _tmpVideoTime = _cursor.getInt(_cursorIndexOfVideoTime);
        _result.setVideoTime(_tmpVideoTime);
        final int _tmpWaitDuration;
        _tmpWaitDuration = _cursor.getInt(_cursorIndexOfWaitDuration);
        _result.setWaitDuration(_tmpWaitDuration);
        final String _tmpVideoId;
        if (_cursor.isNull(_cursorIndexOfVideoId)) {
          _tmpVideoId = null;
        } else {
          _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
        }
        _result.setVideoId(_tmpVideoId);
        final long _tmpCountTimeEndMillions;
        _tmpCountTimeEndMillions = _cursor.getLong(_cursorIndexOfCountTimeEndMillions);
        _result.setCountTimeEndMillions(_tmpCountTimeEndMillions);
        final int _tmpOpDialSwitch;
        _tmpOpDialSwitch = _cursor.getInt(_cursorIndexOfOpDialSwitch);
        _result.setOpDialSwitch(_tmpOpDialSwitch);
        final int _tmpSupportWhiteList;
        _tmpSupportWhiteList = _cursor.getInt(_cursorIndexOfSupportWhiteList);
        _result.setSupportWhiteList(_tmpSupportWhiteList);
        final int _tmpDeviceType;
        _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
        _result.setDeviceType(_tmpDeviceType);
        final int _tmpSupportFamily;
        _tmpSupportFamily = _cursor.getInt(_cursorIndexOfSupportFamily);
        _result.setSupportFamily(_tmpSupportFamily);
        final int _tmpSupportHealthCode;
        _tmpSupportHealthCode = _cursor.getInt(_cursorIndexOfSupportHealthCode);
        _result.setSupportHealthCode(_tmpSupportHealthCode);
        final int _tmpSupportCallPhone;
        _tmpSupportCallPhone = _cursor.getInt(_cursorIndexOfSupportCallPhone);
        _result.setSupportCallPhone(_tmpSupportCallPhone);
        final int _tmpSupportMonitor;
        _tmpSupportMonitor = _cursor.getInt(_cursorIndexOfSupportMonitor);
        _result.setSupportMonitor(_tmpSupportMonitor);
        final int _tmpSupportAlarm;
        _tmpSupportAlarm = _cursor.getInt(_cursorIndexOfSupportAlarm);
        _result.setSupportAlarm(_tmpSupportAlarm);
        final int _tmpSupportDisturb;
        _tmpSupportDisturb = _cursor.getInt(_cursorIndexOfSupportDisturb);
        _result.setSupportDisturb(_tmpSupportDisturb);
        final int _tmpSupportSOS;
        _tmpSupportSOS = _cursor.getInt(_cursorIndexOfSupportSOS);
        _result.setSupportSOS(_tmpSupportSOS);
        final int _tmpSupportSafeArea;
        _tmpSupportSafeArea = _cursor.getInt(_cursorIndexOfSupportSafeArea);
        _result.setSupportSafeArea(_tmpSupportSafeArea);
        final int _tmpSupportChat;
        _tmpSupportChat = _cursor.getInt(_cursorIndexOfSupportChat);
        _result.setSupportChat(_tmpSupportChat);
        final int _tmpSupportBTAvoidLosing;
        _tmpSupportBTAvoidLosing = _cursor.getInt(_cursorIndexOfSupportBTAvoidLosing);
        _result.setSupportBTAvoidLosing(_tmpSupportBTAvoidLosing);
        final String _tmpRealName;
        if (_cursor.isNull(_cursorIndexOfRealName)) {
          _tmpRealName = null;
        } else {
          _tmpRealName = _cursor.getString(_cursorIndexOfRealName);
        }
        _result.setRealName(_tmpRealName);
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
        final String _tmpSchoolInfo;
        if (_cursor.isNull(_cursorIndexOfSchoolInfo)) {
          _tmpSchoolInfo = null;
        } else {
          _tmpSchoolInfo = _cursor.getString(_cursorIndexOfSchoolInfo);
        }
        _result.setSchoolInfo(_tmpSchoolInfo);
        final String _tmpSingleGroupId;
        if (_cursor.isNull(_cursorIndexOfSingleGroupId)) {
          _tmpSingleGroupId = null;
        } else {
          _tmpSingleGroupId = _cursor.getString(_cursorIndexOfSingleGroupId);
        }
        _result.setSingleGroupId(_tmpSingleGroupId);
        final String _tmpPermissions;
        if (_cursor.isNull(_cursorIndexOfPermissions)) {
          _tmpPermissions = null;
        } else {
          _tmpPermissions = _cursor.getString(_cursorIndexOfPermissions);
        }
        _result.setPermissions(_tmpPermissions);
        final int _tmpStepNum;
        _tmpStepNum = _cursor.getInt(_cursorIndexOfStepNum);
        _result.setStepNum(_tmpStepNum);
        final int _tmpMembersNum;
        _tmpMembersNum = _cursor.getInt(_cursorIndexOfMembersNum);
        _result.setMembersNum(_tmpMembersNum);
        final String _tmpBindNo;
        if (_cursor.isNull(_cursorIndexOfBindNo)) {
          _tmpBindNo = null;
        } else {
          _tmpBindNo = _cursor.getString(_cursorIndexOfBindNo);
        }
        _result.setBindNo(_tmpBindNo);
        final String _tmpBindUrl;
        if (_cursor.isNull(_cursorIndexOfBindUrl)) {
          _tmpBindUrl = null;
        } else {
          _tmpBindUrl = _cursor.getString(_cursorIndexOfBindUrl);
        }
        _result.setBindUrl(_tmpBindUrl);
      } else {
        // No matching row: the caller gets null and has to check for it before use.
        _result = null;
      }
      // Returned from inside try; the finally still closes the cursor and releases the query.
      return _result;
    } finally {
      // Runs on both the found and the not-found path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every device paired with the tb_chat_group_contact rows whose imei equals the device's
   * imei. The device query and the child query run inside one transaction, so both read the same
   * database state.
   */
  @Override
  public List<DeviceInfoWithChatGroupContactInfo> getDeviceInfoWithChatGroupContactInfo() {
    // Reads the whole device table; the children are fetched afterwards by a second query per
    // batch of keys.
    final String _sql = "SELECT * FROM tb_device_info";
    // No bind arguments; the child query builds its own statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Guards against calling this blocking read inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Opened before the cursor, so the outer finally can always end it even if opening the cursor
    // throws.
    __db.beginTransaction();
    try {
      // Copy flag true, unlike the plain reads, which lets DBUtil copy the cursor; this cursor is
      // traversed twice, once to collect keys and once to build results.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Positions are resolved by name once and reused by both passes over the cursor.
        final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
        final int _cursorIndexOfOpenid = CursorUtil.getColumnIndexOrThrow(_cursor, "openid");
        final int _cursorIndexOfVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
        final int _cursorIndexOfAvator = CursorUtil.getColumnIndexOrThrow(_cursor, "avator");
        final int _cursorIndexOfGroupid = CursorUtil.getColumnIndexOrThrow(_cursor, "groupid");
        final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
        final int _cursorIndexOfIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "identity");
        final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
        final int _cursorIndexOfAccountNum = CursorUtil.getColumnIndexOrThrow(_cursor, "accountNum");
        final int _cursorIndexOfChatGroupNum = CursorUtil.getColumnIndexOrThrow(_cursor, "chatGroupNum");
        final int _cursorIndexOfSupportVideoCall = CursorUtil.getColumnIndexOrThrow(_cursor, "supportVideoCall");
        final int _cursorIndexOfSupportStep = CursorUtil.getColumnIndexOrThrow(_cursor, "supportStep");
        final int _cursorIndexOfSupportPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "supportPhoto");
        final int _cursorIndexOfSupportFindDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "supportFindDevice");
        final int _cursorIndexOfSupportFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "supportFlow");
        final int _cursorIndexOfSupportReward = CursorUtil.getColumnIndexOrThrow(_cursor, "supportReward");
        final int _cursorIndexOfSupportRecharge = CursorUtil.getColumnIndexOrThrow(_cursor, "supportRecharge");
        final int _cursorIndexOfSupportTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "supportTemperature");
        final int _cursorIndexOfSupportHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "supportHeartRate");
        final int _cursorIndexOfSupportWiFi = CursorUtil.getColumnIndexOrThrow(_cursor, "supportWiFi");
        final int _cursorIndexOfSupportTiming = CursorUtil.getColumnIndexOrThrow(_cursor, "supportTiming");
        final int _cursorIndexOfVideoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "videoTime");
        final int _cursorIndexOfWaitDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "waitDuration");
        final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
        final int _cursorIndexOfCountTimeEndMillions = CursorUtil.getColumnIndexOrThrow(_cursor, "countTimeEndMillions");
        final int _cursorIndexOfOpDialSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "opDialSwitch");
        final int _cursorIndexOfSupportWhiteList = CursorUtil.getColumnIndexOrThrow(_cursor, "supportWhiteList");
        final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
        final int _cursorIndexOfSupportFamily = CursorUtil.getColumnIndexOrThrow(_cursor, "supportFamily");
        final int _cursorIndexOfSupportHealthCode = CursorUtil.getColumnIndexOrThrow(_cursor, "supportHealthCode");
        final int _cursorIndexOfSupportCallPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "supportCallPhone");
        final int _cursorIndexOfSupportMonitor = CursorUtil.getColumnIndexOrThrow(_cursor, "supportMonitor");
        final int _cursorIndexOfSupportAlarm = CursorUtil.getColumnIndexOrThrow(_cursor, "supportAlarm");
        final int _cursorIndexOfSupportDisturb = CursorUtil.getColumnIndexOrThrow(_cursor, "supportDisturb");
        final int _cursorIndexOfSupportSOS = CursorUtil.getColumnIndexOrThrow(_cursor, "supportSOS");
        final int _cursorIndexOfSupportSafeArea = CursorUtil.getColumnIndexOrThrow(_cursor, "supportSafeArea");
        final int _cursorIndexOfSupportChat = CursorUtil.getColumnIndexOrThrow(_cursor, "supportChat");
        final int _cursorIndexOfSupportBTAvoidLosing = CursorUtil.getColumnIndexOrThrow(_cursor, "supportBTAvoidLosing");
        final int _cursorIndexOfRealName = CursorUtil.getColumnIndexOrThrow(_cursor, "realName");
        final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
        final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
        final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
        final int _cursorIndexOfSchoolInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolInfo");
        final int _cursorIndexOfSingleGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "singleGroupId");
        final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
        final int _cursorIndexOfStepNum = CursorUtil.getColumnIndexOrThrow(_cursor, "stepNum");
        final int _cursorIndexOfMembersNum = CursorUtil.getColumnIndexOrThrow(_cursor, "membersNum");
        final int _cursorIndexOfBindNo = CursorUtil.getColumnIndexOrThrow(_cursor, "bindNo");
        final int _cursorIndexOfBindUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bindUrl");
        // Maps each distinct imei to the list that will receive its contacts; the first pass fills
        // it with empty lists, the fetch helper fills the lists.
        final ArrayMap<String, ArrayList<ChatGroupContactInfo>> _collectionTbChatGroupContact = new ArrayMap<String, ArrayList<ChatGroupContactInfo>>();
        // First pass reads only the key column; it must finish before the fetch helper runs,
        // because the helper queries exactly the keys collected here.
        while (_cursor.moveToNext()) {
          // Rows with a null imei add no key, so such a device can only end with an empty contact
          // list.
          if (!_cursor.isNull(_cursorIndexOfImei)) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfImei);
            // A repeated imei finds the list already created and reuses it, so each distinct key
            // appears once in the IN clause.
            ArrayList<ChatGroupContactInfo> _tmpTbChatGroupContactCollection = _collectionTbChatGroupContact.get(_tmpKey);
            // Only the first sighting of a key creates and stores a new list.
            if (_tmpTbChatGroupContactCollection == null) {
              _tmpTbChatGroupContactCollection = new ArrayList<ChatGroupContactInfo>();
              _collectionTbChatGroupContact.put(_tmpKey, _tmpTbChatGroupContactCollection);
            }
          }
        }
        // Rewinds to before the first row, so the next moveToNext loop starts again at row 0.
        _cursor.moveToPosition(-1);
        // Fills the lists in the map in place; nothing is returned.
        __fetchRelationshiptbChatGroupContactAscomLkBaselibraryDaoChatGroupContactInfo(_collectionTbChatGroupContact);
        // Presized to the device count; every device row produces exactly one item.
        final List<DeviceInfoWithChatGroupContactInfo> _result = new ArrayList<DeviceInfoWithChatGroupContactInfo>(_cursor.getCount());
        // Second pass over the same rows, now building the result items.
        while(_cursor.moveToNext()) {
          final DeviceInfoWithChatGroupContactInfo _item;
          final DeviceInfo _tmpDeviceInfo;
          // Builds a DeviceInfo only if at least one of the 51 columns is non-null; a row where
          // every column is NULL yields an item with a null deviceInfo. Any single non-null
          // column, even one numeric field, is enough to build the object.
          if (_cursor.isNull(_cursorIndexOfImei) && _cursor.isNull(_cursorIndexOfOpenid) && _cursor.isNull(_cursorIndexOfVendor) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfAvator) && _cursor.isNull(_cursorIndexOfGroupid) && _cursor.isNull(_cursorIndexOfSex) && _cursor.isNull(_cursorIndexOfIdentity) && _cursor.isNull(_cursorIndexOfModel) && _cursor.isNull(_cursorIndexOfAccountNum) && _cursor.isNull(_cursorIndexOfChatGroupNum) && _cursor.isNull(_cursorIndexOfSupportVideoCall) && _cursor.isNull(_cursorIndexOfSupportStep) && _cursor.isNull(_cursorIndexOfSupportPhoto) && _cursor.isNull(_cursorIndexOfSupportFindDevice) && _cursor.isNull(_cursorIndexOfSupportFlow) && _cursor.isNull(_cursorIndexOfSupportReward) && _cursor.isNull(_cursorIndexOfSupportRecharge) && _cursor.isNull(_cursorIndexOfSupportTemperature) && _cursor.isNull(_cursorIndexOfSupportHeartRate) && _cursor.isNull(_cursorIndexOfSupportWiFi) && _cursor.isNull(_cursorIndexOfSupportTiming) && _cursor.isNull(_cursorIndexOfVideoTime) && _cursor.isNull(_cursorIndexOfWaitDuration) && _cursor.isNull(_cursorIndexOfVideoId) && _cursor.isNull(_cursorIndexOfCountTimeEndMillions) && _cursor.isNull(_cursorIndexOfOpDialSwitch) && _cursor.isNull(_cursorIndexOfSupportWhiteList) && _cursor.isNull(_cursorIndexOfDeviceType) && _cursor.isNull(_cursorIndexOfSupportFamily) && _cursor.isNull(_cursorIndexOfSupportHealthCode) && _cursor.isNull(_cursorIndexOfSupportCallPhone) && _cursor.isNull(_cursorIndexOfSupportMonitor) && _cursor.isNull(_cursorIndexOfSupportAlarm) && _cursor.isNull(_cursorIndexOfSupportDisturb) && _cursor.isNull(_cursorIndexOfSupportSOS) && _cursor.isNull(_cursorIndexOfSupportSafeArea) && _cursor.isNull(_cursorIndexOfSupportChat) && _cursor.isNull(_cursorIndexOfSupportBTAvoidLosing) && _cursor.isNull(_cursorIndexOfRealName) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWeight) && _cursor.isNull(_cursorIndexOfBirthday) && _cursor.isNull(_cursorIndexOfSchoolInfo) && _cursor.isNull(_cursorIndexOfSingleGroupId) && _cursor.isNull(_cursorIndexOfPermissions) && _cursor.isNull(_cursorIndexOfStepNum) && _cursor.isNull(_cursorIndexOfMembersNum) && _cursor.isNull(_cursorIndexOfBindNo) && _cursor.isNull(_cursorIndexOfBindUrl)) {
            _tmpDeviceInfo = null;
          } else {
            // From here the mapping is the same as getAll, with numeric columns read without null
            // checks.
            _tmpDeviceInfo = new DeviceInfo();
            final String _tmpImei;
            if (_cursor.isNull(_cursorIndexOfImei)) {
              _tmpImei = null;
            } else {
              _tmpImei = _cursor.getString(_cursorIndexOfImei);
            }
            _tmpDeviceInfo.setImei(_tmpImei);
            final String _tmpOpenid;
            if (_cursor.isNull(_cursorIndexOfOpenid)) {
              _tmpOpenid = null;
            } else {
              _tmpOpenid = _cursor.getString(_cursorIndexOfOpenid);
            }
            _tmpDeviceInfo.setOpenid(_tmpOpenid);
            final int _tmpVendor;
            // Numeric columns use getInt, so a NULL in vendor does not trigger the null-object
            // branch above unless every other column is NULL too.
            _tmpVendor = _cursor.getInt(_cursorIndexOfVendor);
            _tmpDeviceInfo.setVendor(_tmpVendor);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _tmpDeviceInfo.setName(_tmpName);
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            _tmpDeviceInfo.setPhone(_tmpPhone);
            final String _tmpAvator;
            if (_cursor.isNull(_cursorIndexOfAvator)) {
              _tmpAvator = null;
            } else {
              _tmpAvator = _cursor.getString(_cursorIndexOfAvator);
            }
            _tmpDeviceInfo.setAvator(_tmpAvator);
            final String _tmpGroupid;
            if (_cursor.isNull(_cursorIndexOfGroupid)) {
              _tmpGroupid = null;
            } else {
              _tmpGroupid = _cursor.getString(_cursorIndexOfGroupid);
            }
            _tmpDeviceInfo.setGroupid(_tmpGroupid);
            final String _tmpSex;
            if (_cursor.isNull(_cursorIndexOfSex)) {
              _tmpSex = null;
            } else {
              _tmpSex = _cursor.getString(_cursorIndexOfSex);
            }
            _tmpDeviceInfo.setSex(_tmpSex);
            final String _tmpIdentity;
            if (_cursor.isNull(_cursorIndexOfIdentity)) {
              _tmpIdentity = null;
            } else {
              _tmpIdentity = _cursor.getString(_cursorIndexOfIdentity);
            }
            _tmpDeviceInfo.setIdentity(_tmpIdentity);
            final String _tmpModel;
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _tmpModel = null;
            } else {
              _tmpModel = _cursor.getString(_cursorIndexOfModel);
            }
            _tmpDeviceInfo.setModel(_tmpModel);
            final int _tmpAccountNum;
            _tmpAccountNum = _cursor.getInt(_cursorIndexOfAccountNum);
            _tmpDeviceInfo.setAccountNum(_tmpAccountNum);
            final int _tmpChatGroupNum;
            _tmpChatGroupNum = _cursor.getInt(_cursorIndexOfChatGroupNum);
            _tmpDeviceInfo.setChatGroupNum(_tmpChatGroupNum);
            final int _tmpSupportVideoCall;
            _tmpSupportVideoCall = _cursor.getInt(_cursorIndexOfSupportVideoCall);
            _tmpDeviceInfo.setSupportVideoCall(_tmpSupportVideoCall);
            final int _tmpSupportStep;
            _tmpSupportStep = _cursor.getInt(_cursorIndexOfSupportStep);
            _tmpDeviceInfo.setSupportStep(_tmpSupportStep);
            final int _tmpSupportPhoto;
            _tmpSupportPhoto = _cursor.getInt(_cursorIndexOfSupportPhoto);
            _tmpDeviceInfo.setSupportPhoto(_tmpSupportPhoto);
            final int _tmpSupportFindDevice;
            _tmpSupportFindDevice = _cursor.getInt(_cursorIndexOfSupportFindDevice);
            _tmpDeviceInfo.setSupportFindDevice(_tmpSupportFindDevice);
            final int _tmpSupportFlow;
            _tmpSupportFlow = _cursor.getInt(_cursorIndexOfSupportFlow);
            _tmpDeviceInfo.setSupportFlow(_tmpSupportFlow);
            final int _tmpSupportReward;
            _tmpSupportReward = _cursor.getInt(_cursorIndexOfSupportReward);
            _tmpDeviceInfo.setSupportReward(_tmpSupportReward);
            final int _tmpSupportRecharge;
            _tmpSupportRecharge = _cursor.getInt(_cursorIndexOfSupportRecharge);
            _tmpDeviceInfo.setSupportRecharge(_tmpSupportRecharge);
            final int _tmpSupportTemperature;
            _tmpSupportTemperature = _cursor.getInt(_cursorIndexOfSupportTemperature);
            _tmpDeviceInfo.setSupportTemperature(_tmpSupportTemperature);
            final int _tmpSupportHeartRate;
            _tmpSupportHeartRate = _cursor.getInt(_cursorIndexOfSupportHeartRate);
            _tmpDeviceInfo.setSupportHeartRate(_tmpSupportHeartRate);
            final int _tmpSupportWiFi;
            _tmpSupportWiFi = _cursor.getInt(_cursorIndexOfSupportWiFi);
            _tmpDeviceInfo.setSupportWiFi(_tmpSupportWiFi);
            final int _tmpSupportTiming;
            _tmpSupportTiming = _cursor.getInt(_cursorIndexOfSupportTiming);
            _tmpDeviceInfo.setSupportTiming(_tmpSupportTiming);
            final int _tmpVideoTime;
            _tmpVideoTime = _cursor.getInt(_cursorIndexOfVideoTime);
            _tmpDeviceInfo.setVideoTime(_tmpVideoTime);
            final int _tmpWaitDuration;
            _tmpWaitDuration = _cursor.getInt(_cursorIndexOfWaitDuration);
            _tmpDeviceInfo.setWaitDuration(_tmpWaitDuration);
            final String _tmpVideoId;
            if (_cursor.isNull(_cursorIndexOfVideoId)) {
              _tmpVideoId = null;
            } else {
              _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
            }
            _tmpDeviceInfo.setVideoId(_tmpVideoId);
            final long _tmpCountTimeEndMillions;
            _tmpCountTimeEndMillions = _cursor.getLong(_cursorIndexOfCountTimeEndMillions);
            _tmpDeviceInfo.setCountTimeEndMillions(_tmpCountTimeEndMillions);
            final int _tmpOpDialSwitch;
            _tmpOpDialSwitch = _cursor.getInt(_cursorIndexOfOpDialSwitch);
            _tmpDeviceInfo.setOpDialSwitch(_tmpOpDialSwitch);
            final int _tmpSupportWhiteList;
            _tmpSupportWhiteList = _cursor.getInt(_cursorIndexOfSupportWhiteList);
            _tmpDeviceInfo.setSupportWhiteList(_tmpSupportWhiteList);
            final int _tmpDeviceType;
            _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
            _tmpDeviceInfo.setDeviceType(_tmpDeviceType);
            final int _tmpSupportFamily;
            _tmpSupportFamily = _cursor.getInt(_cursorIndexOfSupportFamily);
            _tmpDeviceInfo.setSupportFamily(_tmpSupportFamily);
            final int _tmpSupportHealthCode;
            _tmpSupportHealthCode = _cursor.getInt(_cursorIndexOfSupportHealthCode);
            _tmpDeviceInfo.setSupportHealthCode(_tmpSupportHealthCode);
            final int _tmpSupportCallPhone;
            _tmpSupportCallPhone = _cursor.getInt(_cursorIndexOfSupportCallPhone);
            _tmpDeviceInfo.setSupportCallPhone(_tmpSupportCallPhone);
            final int _tmpSupportMonitor;
            _tmpSupportMonitor = _cursor.getInt(_cursorIndexOfSupportMonitor);
            _tmpDeviceInfo.setSupportMonitor(_tmpSupportMonitor);
            final int _tmpSupportAlarm;
            _tmpSupportAlarm = _cursor.getInt(_cursorIndexOfSupportAlarm);
            _tmpDeviceInfo.setSupportAlarm(_tmpSupportAlarm);
            final int _tmpSupportDisturb;
            _tmpSupportDisturb = _cursor.getInt(_cursorIndexOfSupportDisturb);
            _tmpDeviceInfo.setSupportDisturb(_tmpSupportDisturb);
            final int _tmpSupportSOS;
            _tmpSupportSOS = _cursor.getInt(_cursorIndexOfSupportSOS);
            _tmpDeviceInfo.setSupportSOS(_tmpSupportSOS);
            final int _tmpSupportSafeArea;
            _tmpSupportSafeArea = _cursor.getInt(_cursorIndexOfSupportSafeArea);
            _tmpDeviceInfo.setSupportSafeArea(_tmpSupportSafeArea);
            final int _tmpSupportChat;
            _tmpSupportChat = _cursor.getInt(_cursorIndexOfSupportChat);
            _tmpDeviceInfo.setSupportChat(_tmpSupportChat);
            final int _tmpSupportBTAvoidLosing;
            _tmpSupportBTAvoidLosing = _cursor.getInt(_cursorIndexOfSupportBTAvoidLosing);
            _tmpDeviceInfo.setSupportBTAvoidLosing(_tmpSupportBTAvoidLosing);
            final String _tmpRealName;
            if (_cursor.isNull(_cursorIndexOfRealName)) {
              _tmpRealName = null;
            } else {
              _tmpRealName = _cursor.getString(_cursorIndexOfRealName);
            }
            _tmpDeviceInfo.setRealName(_tmpRealName);
            final String _tmpHeight;
            if (_cursor.isNull(_cursorIndexOfHeight)) {
              _tmpHeight = null;
            } else {
              _tmpHeight = _cursor.getString(_cursorIndexOfHeight);
            }
            _tmpDeviceInfo.setHeight(_tmpHeight);
            final String _tmpWeight;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null;
            } else {
              _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
            }
            _tmpDeviceInfo.setWeight(_tmpWeight);
            final String _tmpBirthday;
            if (_cursor.isNull(_cursorIndexOfBirthday)) {
              _tmpBirthday = null;
            } else {
              _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
            }
            _tmpDeviceInfo.setBirthday(_tmpBirthday);
            final String _tmpSchoolInfo;
            if (_cursor.isNull(_cursorIndexOfSchoolInfo)) {
              _tmpSchoolInfo = null;
            } else {
              _tmpSchoolInfo = _cursor.getString(_cursorIndexOfSchoolInfo);
            }
            _tmpDeviceInfo.setSchoolInfo(_tmpSchoolInfo);
            final String _tmpSingleGroupId;
            if (_cursor.isNull(_cursorIndexOfSingleGroupId)) {
              _tmpSingleGroupId = null;
            } else {
              _tmpSingleGroupId = _cursor.getString(_cursorIndexOfSingleGroupId);
            }
            _tmpDeviceInfo.setSingleGroupId(_tmpSingleGroupId);
            final String _tmpPermissions;
            if (_cursor.isNull(_cursorIndexOfPermissions)) {
              _tmpPermissions = null;
            } else {
              _tmpPermissions = _cursor.getString(_cursorIndexOfPermissions);
            }
            _tmpDeviceInfo.setPermissions(_tmpPermissions);
            final int _tmpStepNum;
            _tmpStepNum = _cursor.getInt(_cursorIndexOfStepNum);
            _tmpDeviceInfo.setStepNum(_tmpStepNum);
            final int _tmpMembersNum;
            _tmpMembersNum = _cursor.getInt(_cursorIndexOfMembersNum);
            _tmpDeviceInfo.setMembersNum(_tmpMembersNum);
            final String _tmpBindNo;
            if (_cursor.isNull(_cursorIndexOfBindNo)) {
              _tmpBindNo = null;
            } else {
              _tmpBindNo = _cursor.getString(_cursorIndexOfBindNo);
            }
            _tmpDeviceInfo.setBindNo(_tmpBindNo);
            final String _tmpBindUrl;
            if (_cursor.isNull(_cursorIndexOfBindUrl)) {
              _tmpBindUrl = null;
            } else {
              _tmpBindUrl = _cursor.getString(_cursorIndexOfBindUrl);
            }
            _tmpDeviceInfo.setBindUrl(_tmpBindUrl);
          }
          // Looks up the list that was filled for this row's imei; a null imei never became a key
          // and falls through to the default below.
          ArrayList<ChatGroupContactInfo> _tmpTbChatGroupContactCollection_1 = null;
          // The same key read as in the first pass, so the lookup finds the list that pass
          // created.
          if (!_cursor.isNull(_cursorIndexOfImei)) {
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfImei);
            _tmpTbChatGroupContactCollection_1 = _collectionTbChatGroupContact.get(_tmpKey_1);
          }
          // Ensures chatGroupContactInfo is never null: a device with a null imei gets its own new
          // empty list.
          if (_tmpTbChatGroupContactCollection_1 == null) {
            _tmpTbChatGroupContactCollection_1 = new ArrayList<ChatGroupContactInfo>();
          }
          // A new wrapper per device row, even when the device part is null.
          _item = new DeviceInfoWithChatGroupContactInfo();
          // May be null, per the all-columns-NULL check above.
          _item.deviceInfo = _tmpDeviceInfo;
          // Devices sharing one imei receive the same list object, because the map holds one list
          // per key.
          _item.chatGroupContactInfo = _tmpTbChatGroupContactCollection_1;
          _result.add(_item);
        }
        // Marked successful after every item is built. This matters when called inside a caller's
        // transaction, because on Android an inner transaction ended without success makes the
        // outer one roll back too.
        __db.setTransactionSuccessful();
        // Returned from the inner try; both finally blocks run before the caller receives it.
        return _result;
      } finally {
        // The inner finally closes the cursor and releases the query before the outer finally ends
        // the transaction.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // Ends the transaction on every path, including when the query or a fetch batch threw.
      __db.endTransaction();
    }
  }

  /**
   * Pairs each device with the tb_chat_message rows that share its groupid. Unlike the other
   * relation methods, the join key here is groupid, not imei.
   */
  @Override
  public List<DeviceInfoWithChatMessage> getDeviceInfoWithChatMessage() {
    final String _sql = "SELECT * FROM tb_device_info";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // One transaction spans the device read and the message read, so messages written in between
    // cannot slip out of step with the devices.
    __db.beginTransaction();
    try {
      // Copy flag true because this cursor is read in two passes.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
        final int _cursorIndexOfOpenid = CursorUtil.getColumnIndexOrThrow(_cursor, "openid");
        final int _cursorIndexOfVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
        final int _cursorIndexOfAvator = CursorUtil.getColumnIndexOrThrow(_cursor, "avator");
        final int _cursorIndexOfGroupid = CursorUtil.getColumnIndexOrThrow(_cursor, "groupid");
        final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
        final int _cursorIndexOfIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "identity");
        final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
        final int _cursorIndexOfAccountNum = CursorUtil.getColumnIndexOrThrow(_cursor, "accountNum");
        final int _cursorIndexOfChatGroupNum = CursorUtil.getColumnIndexOrThrow(_cursor, "chatGroupNum");
        final int _cursorIndexOfSupportVideoCall = CursorUtil.getColumnIndexOrThrow(_cursor, "supportVideoCall");
        final int _cursorIndexOfSupportStep = CursorUtil.getColumnIndexOrThrow(_cursor, "supportStep");
        final int _cursorIndexOfSupportPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "supportPhoto");
        final int _cursorIndexOfSupportFindDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "supportFindDevice");
        final int _cursorIndexOfSupportFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "supportFlow");
        final int _cursorIndexOfSupportReward = CursorUtil.getColumnIndexOrThrow(_cursor, "supportReward");
        final int _cursorIndexOfSupportRecharge = CursorUtil.getColumnIndexOrThrow(_cursor, "supportRecharge");
        final int _cursorIndexOfSupportTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "supportTemperature");
        final int _cursorIndexOfSupportHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "supportHeartRate");
        final int _cursorIndexOfSupportWiFi = CursorUtil.getColumnIndexOrThrow(_cursor, "supportWiFi");
        final int _cursorIndexOfSupportTiming = CursorUtil.getColumnIndexOrThrow(_cursor, "supportTiming");
        final int _cursorIndexOfVideoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "videoTime");
        final int _cursorIndexOfWaitDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "waitDuration");
        final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
        final int _cursorIndexOfCountTimeEndMillions = CursorUtil.getColumnIndexOrThrow(_cursor, "countTimeEndMillions");
        final int _cursorIndexOfOpDialSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "opDialSwitch");
        final int _cursorIndexOfSupportWhiteList = CursorUtil.getColumnIndexOrThrow(_cursor, "supportWhiteList");
        final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
        final int _cursorIndexOfSupportFamily = CursorUtil.getColumnIndexOrThrow(_cursor, "supportFamily");
        final int _cursorIndexOfSupportHealthCode = CursorUtil.getColumnIndexOrThrow(_cursor, "supportHealthCode");
        final int _cursorIndexOfSupportCallPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "supportCallPhone");
        final int _cursorIndexOfSupportMonitor = CursorUtil.getColumnIndexOrThrow(_cursor, "supportMonitor");
        final int _cursorIndexOfSupportAlarm = CursorUtil.getColumnIndexOrThrow(_cursor, "supportAlarm");
        final int _cursorIndexOfSupportDisturb = CursorUtil.getColumnIndexOrThrow(_cursor, "supportDisturb");
        final int _cursorIndexOfSupportSOS = CursorUtil.getColumnIndexOrThrow(_cursor, "supportSOS");
        final int _cursorIndexOfSupportSafeArea = CursorUtil.getColumnIndexOrThrow(_cursor, "supportSafeArea");
        final int _cursorIndexOfSupportChat = CursorUtil.getColumnIndexOrThrow(_cursor, "supportChat");
        final int _cursorIndexOfSupportBTAvoidLosing = CursorUtil.getColumnIndexOrThrow(_cursor, "supportBTAvoidLosing");
        final int _cursorIndexOfRealName = CursorUtil.getColumnIndexOrThrow(_cursor, "realName");
        final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
        final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
        final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
        final int _cursorIndexOfSchoolInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolInfo");
        final int _cursorIndexOfSingleGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "singleGroupId");
        final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
        final int _cursorIndexOfStepNum = CursorUtil.getColumnIndexOrThrow(_cursor, "stepNum");
        final int _cursorIndexOfMembersNum = CursorUtil.getColumnIndexOrThrow(_cursor, "membersNum");
        final int _cursorIndexOfBindNo = CursorUtil.getColumnIndexOrThrow(_cursor, "bindNo");
        final int _cursorIndexOfBindUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bindUrl");
        // Keyed by groupid, so two devices with the same groupid collapse to one key and share a
        // single ArrayList in the result; changing one device's chatMessages list changes the
        // other's as well.
        final ArrayMap<String, ArrayList<ChatMessage>> _collectionTbChatMessage = new ArrayMap<String, ArrayList<ChatMessage>>();
        // First pass collects distinct non-null groupid values.
        while (_cursor.moveToNext()) {
          // A device with a null groupid adds no key and ends with an empty message list.
          if (!_cursor.isNull(_cursorIndexOfGroupid)) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfGroupid);
            // Reuses the list when a second device has the same groupid, which is what makes the
            // lists shared.
            ArrayList<ChatMessage> _tmpTbChatMessageCollection = _collectionTbChatMessage.get(_tmpKey);
            if (_tmpTbChatMessageCollection == null) {
              _tmpTbChatMessageCollection = new ArrayList<ChatMessage>();
              _collectionTbChatMessage.put(_tmpKey, _tmpTbChatMessageCollection);
            }
          }
        }
        // Rewinds so the second pass starts from the first row.
        _cursor.moveToPosition(-1);
        // Loads messages for all collected groupids and appends them to the lists in place.
        __fetchRelationshiptbChatMessageAscomLkBaselibraryDaoChatMessage(_collectionTbChatMessage);
        // One result item per device row.
        final List<DeviceInfoWithChatMessage> _result = new ArrayList<DeviceInfoWithChatMessage>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final DeviceInfoWithChatMessage _item;
          final DeviceInfo _tmpDeviceInfo;
          // Same all-columns-NULL rule as the other relation methods: only then is deviceInfo
          // null.
          if (_cursor.isNull(_cursorIndexOfImei) && _cursor.isNull(_cursorIndexOfOpenid) && _cursor.isNull(_cursorIndexOfVendor) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfAvator) && _cursor.isNull(_cursorIndexOfGroupid) && _cursor.isNull(_cursorIndexOfSex) && _cursor.isNull(_cursorIndexOfIdentity) && _cursor.isNull(_cursorIndexOfModel) && _cursor.isNull(_cursorIndexOfAccountNum) && _cursor.isNull(_cursorIndexOfChatGroupNum) && _cursor.isNull(_cursorIndexOfSupportVideoCall) && _cursor.isNull(_cursorIndexOfSupportStep) && _cursor.isNull(_cursorIndexOfSupportPhoto) && _cursor.isNull(_cursorIndexOfSupportFindDevice) && _cursor.isNull(_cursorIndexOfSupportFlow) && _cursor.isNull(_cursorIndexOfSupportReward) && _cursor.isNull(_cursorIndexOfSupportRecharge) && _cursor.isNull(_cursorIndexOfSupportTemperature) && _cursor.isNull(_cursorIndexOfSupportHeartRate) && _cursor.isNull(_cursorIndexOfSupportWiFi) && _cursor.isNull(_cursorIndexOfSupportTiming) && _cursor.isNull(_cursorIndexOfVideoTime) && _cursor.isNull(_cursorIndexOfWaitDuration) && _cursor.isNull(_cursorIndexOfVideoId) && _cursor.isNull(_cursorIndexOfCountTimeEndMillions) && _cursor.isNull(_cursorIndexOfOpDialSwitch) && _cursor.isNull(_cursorIndexOfSupportWhiteList) && _cursor.isNull(_cursorIndexOfDeviceType) && _cursor.isNull(_cursorIndexOfSupportFamily) && _cursor.isNull(_cursorIndexOfSupportHealthCode) && _cursor.isNull(_cursorIndexOfSupportCallPhone) && _cursor.isNull(_cursorIndexOfSupportMonitor) && _cursor.isNull(_cursorIndexOfSupportAlarm) && _cursor.isNull(_cursorIndexOfSupportDisturb) && _cursor.isNull(_cursorIndexOfSupportSOS) && _cursor.isNull(_cursorIndexOfSupportSafeArea) && _cursor.isNull(_cursorIndexOfSupportChat) && _cursor.isNull(_cursorIndexOfSupportBTAvoidLosing) && _cursor.isNull(_cursorIndexOfRealName) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWeight) && _cursor.isNull(_cursorIndexOfBirthday) && _cursor.isNull(_cursorIndexOfSchoolInfo) && _cursor.isNull(_cursorIndexOfSingleGroupId) && _cursor.isNull(_cursorIndexOfPermissions) && _cursor.isNull(_cursorIndexOfStepNum) && _cursor.isNull(_cursorIndexOfMembersNum) && _cursor.isNull(_cursorIndexOfBindNo) && _cursor.isNull(_cursorIndexOfBindUrl)) {
            _tmpDeviceInfo = null;
          } else {
            _tmpDeviceInfo = new DeviceInfo();
            final String _tmpImei;
            if (_cursor.isNull(_cursorIndexOfImei)) {
              _tmpImei = null;
            } else {
              _tmpImei = _cursor.getString(_cursorIndexOfImei);
            }
            _tmpDeviceInfo.setImei(_tmpImei);
            final String _tmpOpenid;
            if (_cursor.isNull(_cursorIndexOfOpenid)) {
              _tmpOpenid = null;
            } else {
              _tmpOpenid = _cursor.getString(_cursorIndexOfOpenid);
            }
            _tmpDeviceInfo.setOpenid(_tmpOpenid);
            final int _tmpVendor;
            _tmpVendor = _cursor.getInt(_cursorIndexOfVendor);
            _tmpDeviceInfo.setVendor(_tmpVendor);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _tmpDeviceInfo.setName(_tmpName);
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            _tmpDeviceInfo.setPhone(_tmpPhone);
            final String _tmpAvator;
            if (_cursor.isNull(_cursorIndexOfAvator)) {
              _tmpAvator = null;
            } else {
              _tmpAvator = _cursor.getString(_cursorIndexOfAvator);
            }
            _tmpDeviceInfo.setAvator(_tmpAvator);
            final String _tmpGroupid;
            if (_cursor.isNull(_cursorIndexOfGroupid)) {
              _tmpGroupid = null;
            } else {
              _tmpGroupid = _cursor.getString(_cursorIndexOfGroupid);
            }
            _tmpDeviceInfo.setGroupid(_tmpGroupid);
            final String _tmpSex;
            if (_cursor.isNull(_cursorIndexOfSex)) {
              _tmpSex = null;
            } else {
              _tmpSex = _cursor.getString(_cursorIndexOfSex);
            }
            _tmpDeviceInfo.setSex(_tmpSex);
            final String _tmpIdentity;
            if (_cursor.isNull(_cursorIndexOfIdentity)) {
              _tmpIdentity = null;
            } else {
              _tmpIdentity = _cursor.getString(_cursorIndexOfIdentity);
            }
            _tmpDeviceInfo.setIdentity(_tmpIdentity);
            final String _tmpModel;
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _tmpModel = null;
            } else {
              _tmpModel = _cursor.getString(_cursorIndexOfModel);
            }
            _tmpDeviceInfo.setModel(_tmpModel);
            final int _tmpAccountNum;
            _tmpAccountNum = _cursor.getInt(_cursorIndexOfAccountNum);
            _tmpDeviceInfo.setAccountNum(_tmpAccountNum);
            final int _tmpChatGroupNum;
            _tmpChatGroupNum = _cursor.getInt(_cursorIndexOfChatGroupNum);
            _tmpDeviceInfo.setChatGroupNum(_tmpChatGroupNum);
            final int _tmpSupportVideoCall;
            _tmpSupportVideoCall = _cursor.getInt(_cursorIndexOfSupportVideoCall);
            _tmpDeviceInfo.setSupportVideoCall(_tmpSupportVideoCall);
            final int _tmpSupportStep;
            _tmpSupportStep = _cursor.getInt(_cursorIndexOfSupportStep);
            _tmpDeviceInfo.setSupportStep(_tmpSupportStep);
            final int _tmpSupportPhoto;
            _tmpSupportPhoto = _cursor.getInt(_cursorIndexOfSupportPhoto);
            _tmpDeviceInfo.setSupportPhoto(_tmpSupportPhoto);
            final int _tmpSupportFindDevice;
            _tmpSupportFindDevice = _cursor.getInt(_cursorIndexOfSupportFindDevice);
            _tmpDeviceInfo.setSupportFindDevice(_tmpSupportFindDevice);
            final int _tmpSupportFlow;
            _tmpSupportFlow = _cursor.getInt(_cursorIndexOfSupportFlow);
            _tmpDeviceInfo.setSupportFlow(_tmpSupportFlow);
            final int _tmpSupportReward;
            _tmpSupportReward = _cursor.getInt(_cursorIndexOfSupportReward);
            _tmpDeviceInfo.setSupportReward(_tmpSupportReward);
            final int _tmpSupportRecharge;
            _tmpSupportRecharge = _cursor.getInt(_cursorIndexOfSupportRecharge);
            _tmpDeviceInfo.setSupportRecharge(_tmpSupportRecharge);
            final int _tmpSupportTemperature;
            _tmpSupportTemperature = _cursor.getInt(_cursorIndexOfSupportTemperature);
            _tmpDeviceInfo.setSupportTemperature(_tmpSupportTemperature);
            final int _tmpSupportHeartRate;
            _tmpSupportHeartRate = _cursor.getInt(_cursorIndexOfSupportHeartRate);
            _tmpDeviceInfo.setSupportHeartRate(_tmpSupportHeartRate);
            final int _tmpSupportWiFi;
            _tmpSupportWiFi = _cursor.getInt(_cursorIndexOfSupportWiFi);
            _tmpDeviceInfo.setSupportWiFi(_tmpSupportWiFi);
            final int _tmpSupportTiming;
            _tmpSupportTiming = _cursor.getInt(_cursorIndexOfSupportTiming);
            _tmpDeviceInfo.setSupportTiming(_tmpSupportTiming);
            final int _tmpVideoTime;
            _tmpVideoTime = _cursor.getInt(_cursorIndexOfVideoTime);
            _tmpDeviceInfo.setVideoTime(_tmpVideoTime);
            final int _tmpWaitDuration;
            _tmpWaitDuration = _cursor.getInt(_cursorIndexOfWaitDuration);
            _tmpDeviceInfo.setWaitDuration(_tmpWaitDuration);
            final String _tmpVideoId;
            if (_cursor.isNull(_cursorIndexOfVideoId)) {
              _tmpVideoId = null;
            } else {
              _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
            }
            _tmpDeviceInfo.setVideoId(_tmpVideoId);
            final long _tmpCountTimeEndMillions;
            _tmpCountTimeEndMillions = _cursor.getLong(_cursorIndexOfCountTimeEndMillions);
            _tmpDeviceInfo.setCountTimeEndMillions(_tmpCountTimeEndMillions);
            final int _tmpOpDialSwitch;
            _tmpOpDialSwitch = _cursor.getInt(_cursorIndexOfOpDialSwitch);
            _tmpDeviceInfo.setOpDialSwitch(_tmpOpDialSwitch);
            final int _tmpSupportWhiteList;
            _tmpSupportWhiteList = _cursor.getInt(_cursorIndexOfSupportWhiteList);
            _tmpDeviceInfo.setSupportWhiteList(_tmpSupportWhiteList);
            final int _tmpDeviceType;
            _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
            _tmpDeviceInfo.setDeviceType(_tmpDeviceType);
            final int _tmpSupportFamily;
            _tmpSupportFamily = _cursor.getInt(_cursorIndexOfSupportFamily);
            _tmpDeviceInfo.setSupportFamily(_tmpSupportFamily);
            final int _tmpSupportHealthCode;
            _tmpSupportHealthCode = _cursor.getInt(_cursorIndexOfSupportHealthCode);
            _tmpDeviceInfo.setSupportHealthCode(_tmpSupportHealthCode);
            final int _tmpSupportCallPhone;
            _tmpSupportCallPhone = _cursor.getInt(_cursorIndexOfSupportCallPhone);
            _tmpDeviceInfo.setSupportCallPhone(_tmpSupportCallPhone);
            final int _tmpSupportMonitor;
            _tmpSupportMonitor = _cursor.getInt(_cursorIndexOfSupportMonitor);
            _tmpDeviceInfo.setSupportMonitor(_tmpSupportMonitor);
            final int _tmpSupportAlarm;
            _tmpSupportAlarm = _cursor.getInt(_cursorIndexOfSupportAlarm);
            _tmpDeviceInfo.setSupportAlarm(_tmpSupportAlarm);
            final int _tmpSupportDisturb;
            _tmpSupportDisturb = _cursor.getInt(_cursorIndexOfSupportDisturb);
            _tmpDeviceInfo.setSupportDisturb(_tmpSupportDisturb);
            final int _tmpSupportSOS;
            _tmpSupportSOS = _cursor.getInt(_cursorIndexOfSupportSOS);
            _tmpDeviceInfo.setSupportSOS(_tmpSupportSOS);
            final int _tmpSupportSafeArea;
            _tmpSupportSafeArea = _cursor.getInt(_cursorIndexOfSupportSafeArea);
            _tmpDeviceInfo.setSupportSafeArea(_tmpSupportSafeArea);
            final int _tmpSupportChat;
            _tmpSupportChat = _cursor.getInt(_cursorIndexOfSupportChat);
            _tmpDeviceInfo.setSupportChat(_tmpSupportChat);
            final int _tmpSupportBTAvoidLosing;
            _tmpSupportBTAvoidLosing = _cursor.getInt(_cursorIndexOfSupportBTAvoidLosing);
            _tmpDeviceInfo.setSupportBTAvoidLosing(_tmpSupportBTAvoidLosing);
            final String _tmpRealName;
            if (_cursor.isNull(_cursorIndexOfRealName)) {
              _tmpRealName = null;
            } else {
              _tmpRealName = _cursor.getString(_cursorIndexOfRealName);
            }
            _tmpDeviceInfo.setRealName(_tmpRealName);
            final String _tmpHeight;
            if (_cursor.isNull(_cursorIndexOfHeight)) {
              _tmpHeight = null;
            } else {
              _tmpHeight = _cursor.getString(_cursorIndexOfHeight);
            }
            _tmpDeviceInfo.setHeight(_tmpHeight);
            final String _tmpWeight;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null;
            } else {
              _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
            }
            _tmpDeviceInfo.setWeight(_tmpWeight);
            final String _tmpBirthday;
            if (_cursor.isNull(_cursorIndexOfBirthday)) {
              _tmpBirthday = null;
            } else {
              _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
            }
            _tmpDeviceInfo.setBirthday(_tmpBirthday);
            final String _tmpSchoolInfo;
            if (_cursor.isNull(_cursorIndexOfSchoolInfo)) {
              _tmpSchoolInfo = null;
            } else {
              _tmpSchoolInfo = _cursor.getString(_cursorIndexOfSchoolInfo);
            }
            _tmpDeviceInfo.setSchoolInfo(_tmpSchoolInfo);
            final String _tmpSingleGroupId;
            if (_cursor.isNull(_cursorIndexOfSingleGroupId)) {
              _tmpSingleGroupId = null;
            } else {
              _tmpSingleGroupId = _cursor.getString(_cursorIndexOfSingleGroupId);
            }
            _tmpDeviceInfo.setSingleGroupId(_tmpSingleGroupId);
            final String _tmpPermissions;
            if (_cursor.isNull(_cursorIndexOfPermissions)) {
              _tmpPermissions = null;
            } else {
              _tmpPermissions = _cursor.getString(_cursorIndexOfPermissions);
            }
            _tmpDeviceInfo.setPermissions(_tmpPermissions);
            final int _tmpStepNum;
            _tmpStepNum = _cursor.getInt(_cursorIndexOfStepNum);
            _tmpDeviceInfo.setStepNum(_tmpStepNum);
            final int _tmpMembersNum;
            _tmpMembersNum = _cursor.getInt(_cursorIndexOfMembersNum);
            _tmpDeviceInfo.setMembersNum(_tmpMembersNum);
            final String _tmpBindNo;
            if (_cursor.isNull(_cursorIndexOfBindNo)) {
              _tmpBindNo = null;
            } else {
              _tmpBindNo = _cursor.getString(_cursorIndexOfBindNo);
            }
            _tmpDeviceInfo.setBindNo(_tmpBindNo);
            final String _tmpBindUrl;
            if (_cursor.isNull(_cursorIndexOfBindUrl)) {
              _tmpBindUrl = null;
            } else {
              _tmpBindUrl = _cursor.getString(_cursorIndexOfBindUrl);
            }
            _tmpDeviceInfo.setBindUrl(_tmpBindUrl);
          }
          // Looks up messages by this row's groupid, the same key used in the first pass.
          ArrayList<ChatMessage> _tmpTbChatMessageCollection_1 = null;
          // A null groupid skips the lookup and leads to the empty-list default below.
          if (!_cursor.isNull(_cursorIndexOfGroupid)) {
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfGroupid);
            _tmpTbChatMessageCollection_1 = _collectionTbChatMessage.get(_tmpKey_1);
          }
          // A fresh empty list for this item only; it is not stored in the map.
          if (_tmpTbChatMessageCollection_1 == null) {
            _tmpTbChatMessageCollection_1 = new ArrayList<ChatMessage>();
          }
          // Wrapper combining this device with its group's messages.
          _item = new DeviceInfoWithChatMessage();
          _item.deviceInfo = _tmpDeviceInfo;
          // Possibly the same list instance as another device with an equal groupid.
          _item.chatMessages = _tmpTbChatMessageCollection_1;
          _result.add(_item);
        }
        // Set only after all items were built; any exception before this makes endTransaction roll
        // back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      // Ends the transaction on every path.
      __db.endTransaction();
    }
  }

  /**
   * Pairs each device with the tb_sos_number rows whose imei matches, with the same null handling
   * as the chat group contact method: a null imei or no matching rows gives an empty list.
   */
  @Override
  public List<DeviceInfoWithSosNumber> getDeviceInfoWithSosNumber() {
    final String _sql = "SELECT * FROM tb_device_info";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // One transaction spans the device query and the child query.
    __db.beginTransaction();
    try {
      // Copy flag true for the two-pass read.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
        final int _cursorIndexOfOpenid = CursorUtil.getColumnIndexOrThrow(_cursor, "openid");
        final int _cursorIndexOfVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
        final int _cursorIndexOfAvator = CursorUtil.getColumnIndexOrThrow(_cursor, "avator");
        final int _cursorIndexOfGroupid = CursorUtil.getColumnIndexOrThrow(_cursor, "groupid");
        final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
        final int _cursorIndexOfIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "identity");
        final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
        final int _cursorIndexOfAccountNum = CursorUtil.getColumnIndexOrThrow(_cursor, "accountNum");
        final int _cursorIndexOfChatGroupNum = CursorUtil.getColumnIndexOrThrow(_cursor, "chatGroupNum");
        final int _cursorIndexOfSupportVideoCall = CursorUtil.getColumnIndexOrThrow(_cursor, "supportVideoCall");
        final int _cursorIndexOfSupportStep = CursorUtil.getColumnIndexOrThrow(_cursor, "supportStep");
        final int _cursorIndexOfSupportPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "supportPhoto");
        final int _cursorIndexOfSupportFindDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "supportFindDevice");
        final int _cursorIndexOfSupportFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "supportFlow");
        final int _cursorIndexOfSupportReward = CursorUtil.getColumnIndexOrThrow(_cursor, "supportReward");
        final int _cursorIndexOfSupportRecharge = CursorUtil.getColumnIndexOrThrow(_cursor, "supportRecharge");
        final int _cursorIndexOfSupportTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "supportTemperature");
        final int _cursorIndexOfSupportHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "supportHeartRate");
        final int _cursorIndexOfSupportWiFi = CursorUtil.getColumnIndexOrThrow(_cursor, "supportWiFi");
        final int _cursorIndexOfSupportTiming = CursorUtil.getColumnIndexOrThrow(_cursor, "supportTiming");
        final int _cursorIndexOfVideoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "videoTime");
        final int _cursorIndexOfWaitDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "waitDuration");
        final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
        final int _cursorIndexOfCountTimeEndMillions = CursorUtil.getColumnIndexOrThrow(_cursor, "countTimeEndMillions");
        final int _cursorIndexOfOpDialSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "opDialSwitch");
        final int _cursorIndexOfSupportWhiteList = CursorUtil.getColumnIndexOrThrow(_cursor, "supportWhiteList");
        final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
        final int _cursorIndexOfSupportFamily = CursorUtil.getColumnIndexOrThrow(_cursor, "supportFamily");
        final int _cursorIndexOfSupportHealthCode = CursorUtil.getColumnIndexOrThrow(_cursor, "supportHealthCode");
        final int _cursorIndexOfSupportCallPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "supportCallPhone");
        final int _cursorIndexOfSupportMonitor = CursorUtil.getColumnIndexOrThrow(_cursor, "supportMonitor");
        final int _cursorIndexOfSupportAlarm = CursorUtil.getColumnIndexOrThrow(_cursor, "supportAlarm");
        final int _cursorIndexOfSupportDisturb = CursorUtil.getColumnIndexOrThrow(_cursor, "supportDisturb");
        final int _cursorIndexOfSupportSOS = CursorUtil.getColumnIndexOrThrow(_cursor, "supportSOS");
        final int _cursorIndexOfSupportSafeArea = CursorUtil.getColumnIndexOrThrow(_cursor, "supportSafeArea");
        final int _cursorIndexOfSupportChat = CursorUtil.getColumnIndexOrThrow(_cursor, "supportChat");
        final int _cursorIndexOfSupportBTAvoidLosing = CursorUtil.getColumnIndexOrThrow(_cursor, "supportBTAvoidLosing");
        final int _cursorIndexOfRealName = CursorUtil.getColumnIndexOrThrow(_cursor, "realName");
        final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
        final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
        final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
        final int _cursorIndexOfSchoolInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolInfo");
        final int _cursorIndexOfSingleGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "singleGroupId");
        final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
        final int _cursorIndexOfStepNum = CursorUtil.getColumnIndexOrThrow(_cursor, "stepNum");
        final int _cursorIndexOfMembersNum = CursorUtil.getColumnIndexOrThrow(_cursor, "membersNum");
        final int _cursorIndexOfBindNo = CursorUtil.getColumnIndexOrThrow(_cursor, "bindNo");
        final int _cursorIndexOfBindUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bindUrl");
        // Maps each distinct imei to the list that will receive its sos number rows.
        final ArrayMap<String, ArrayList<SosNumber>> _collectionTbSosNumber = new ArrayMap<String, ArrayList<SosNumber>>();
        while (_cursor.moveToNext()) {
          // Only non-null imei values become keys.
          if (!_cursor.isNull(_cursorIndexOfImei)) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfImei);
            ArrayList<SosNumber> _tmpTbSosNumberCollection = _collectionTbSosNumber.get(_tmpKey);
            // Creates a list only the first time an imei is seen.
            if (_tmpTbSosNumberCollection == null) {
              _tmpTbSosNumberCollection = new ArrayList<SosNumber>();
              _collectionTbSosNumber.put(_tmpKey, _tmpTbSosNumberCollection);
            }
          }
        }
        // Rewinds for the second pass.
        _cursor.moveToPosition(-1);
        // Fills the lists in place from tb_sos_number.
        __fetchRelationshiptbSosNumberAscomLkBaselibraryDaoSosNumber(_collectionTbSosNumber);
        // One result item per device row.
        final List<DeviceInfoWithSosNumber> _result = new ArrayList<DeviceInfoWithSosNumber>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final DeviceInfoWithSosNumber _item;
          final DeviceInfo _tmpDeviceInfo;
          // All 51 columns NULL is the only case that yields a null deviceInfo.
          if (_cursor.isNull(_cursorIndexOfImei) && _cursor.isNull(_cursorIndexOfOpenid) && _cursor.isNull(_cursorIndexOfVendor) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfAvator) && _cursor.isNull(_cursorIndexOfGroupid) && _cursor.isNull(_cursorIndexOfSex) && _cursor.isNull(_cursorIndexOfIdentity) && _cursor.isNull(_cursorIndexOfModel) && _cursor.isNull(_cursorIndexOfAccountNum) && _cursor.isNull(_cursorIndexOfChatGroupNum) && _cursor.isNull(_cursorIndexOfSupportVideoCall) && _cursor.isNull(_cursorIndexOfSupportStep) && _cursor.isNull(_cursorIndexOfSupportPhoto) && _cursor.isNull(_cursorIndexOfSupportFindDevice) && _cursor.isNull(_cursorIndexOfSupportFlow) && _cursor.isNull(_cursorIndexOfSupportReward) && _cursor.isNull(_cursorIndexOfSupportRecharge) && _cursor.isNull(_cursorIndexOfSupportTemperature) && _cursor.isNull(_cursorIndexOfSupportHeartRate) && _cursor.isNull(_cursorIndexOfSupportWiFi) && _cursor.isNull(_cursorIndexOfSupportTiming) && _cursor.isNull(_cursorIndexOfVideoTime) && _cursor.isNull(_cursorIndexOfWaitDuration) && _cursor.isNull(_cursorIndexOfVideoId) && _cursor.isNull(_cursorIndexOfCountTimeEndMillions) && _cursor.isNull(_cursorIndexOfOpDialSwitch) && _cursor.isNull(_cursorIndexOfSupportWhiteList) && _cursor.isNull(_cursorIndexOfDeviceType) && _cursor.isNull(_cursorIndexOfSupportFamily) && _cursor.isNull(_cursorIndexOfSupportHealthCode) && _cursor.isNull(_cursorIndexOfSupportCallPhone) && _cursor.isNull(_cursorIndexOfSupportMonitor) && _cursor.isNull(_cursorIndexOfSupportAlarm) && _cursor.isNull(_cursorIndexOfSupportDisturb) && _cursor.isNull(_cursorIndexOfSupportSOS) && _cursor.isNull(_cursorIndexOfSupportSafeArea) && _cursor.isNull(_cursorIndexOfSupportChat) && _cursor.isNull(_cursorIndexOfSupportBTAvoidLosing) && _cursor.isNull(_cursorIndexOfRealName) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWeight) && _cursor.isNull(_cursorIndexOfBirthday) && _cursor.isNull(_cursorIndexOfSchoolInfo) && _cursor.isNull(_cursorIndexOfSingleGroupId) && _cursor.isNull(_cursorIndexOfPermissions) && _cursor.isNull(_cursorIndexOfStepNum) && _cursor.isNull(_cursorIndexOfMembersNum) && _cursor.isNull(_cursorIndexOfBindNo) && _cursor.isNull(_cursorIndexOfBindUrl)) {
            _tmpDeviceInfo = null;
          } else {
            // Otherwise a DeviceInfo mapped the same way as getAll.
            _tmpDeviceInfo = new DeviceInfo();
            final String _tmpImei;
            if (_cursor.isNull(_cursorIndexOfImei)) {
              _tmpImei = null;
            } else {
              _tmpImei = _cursor.getString(_cursorIndexOfImei);
            }
            _tmpDeviceInfo.setImei(_tmpImei);
            final String _tmpOpenid;
            if (_cursor.isNull(_cursorIndexOfOpenid)) {
              _tmpOpenid = null;
            } else {
              _tmpOpenid = _cursor.getString(_cursorIndexOfOpenid);
            }
            _tmpDeviceInfo.setOpenid(_tmpOpenid);
            final int _tmpVendor;
            _tmpVendor = _cursor.getInt(_cursorIndexOfVendor);
            _tmpDeviceInfo.setVendor(_tmpVendor);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _tmpDeviceInfo.setName(_tmpName);
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            _tmpDeviceInfo.setPhone(_tmpPhone);
            final String _tmpAvator;
            if (_cursor.isNull(_cursorIndexOfAvator)) {
              _tmpAvator = null;
            } else {
              _tmpAvator = _cursor.getString(_cursorIndexOfAvator);
            }
            _tmpDeviceInfo.setAvator(_tmpAvator);
            final String _tmpGroupid;
            if (_cursor.isNull(_cursorIndexOfGroupid)) {
              _tmpGroupid = null;
            } else {
              _tmpGroupid = _cursor.getString(_cursorIndexOfGroupid);
            }
            _tmpDeviceInfo.setGroupid(_tmpGroupid);
            final String _tmpSex;
            if (_cursor.isNull(_cursorIndexOfSex)) {
              _tmpSex = null;
            } else {
              _tmpSex = _cursor.getString(_cursorIndexOfSex);
            }
            _tmpDeviceInfo.setSex(_tmpSex);
            final String _tmpIdentity;
            if (_cursor.isNull(_cursorIndexOfIdentity)) {
              _tmpIdentity = null;
            } else {
              _tmpIdentity = _cursor.getString(_cursorIndexOfIdentity);
            }
            _tmpDeviceInfo.setIdentity(_tmpIdentity);
            final String _tmpModel;
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _tmpModel = null;
            } else {
              _tmpModel = _cursor.getString(_cursorIndexOfModel);
            }
            _tmpDeviceInfo.setModel(_tmpModel);
            final int _tmpAccountNum;
            _tmpAccountNum = _cursor.getInt(_cursorIndexOfAccountNum);
            _tmpDeviceInfo.setAccountNum(_tmpAccountNum);
            final int _tmpChatGroupNum;
            _tmpChatGroupNum = _cursor.getInt(_cursorIndexOfChatGroupNum);
            _tmpDeviceInfo.setChatGroupNum(_tmpChatGroupNum);
            final int _tmpSupportVideoCall;
            _tmpSupportVideoCall = _cursor.getInt(_cursorIndexOfSupportVideoCall);
            _tmpDeviceInfo.setSupportVideoCall(_tmpSupportVideoCall);
            final int _tmpSupportStep;
            _tmpSupportStep = _cursor.getInt(_cursorIndexOfSupportStep);
            _tmpDeviceInfo.setSupportStep(_tmpSupportStep);
            final int _tmpSupportPhoto;
            _tmpSupportPhoto = _cursor.getInt(_cursorIndexOfSupportPhoto);
            _tmpDeviceInfo.setSupportPhoto(_tmpSupportPhoto);
            final int _tmpSupportFindDevice;
            _tmpSupportFindDevice = _cursor.getInt(_cursorIndexOfSupportFindDevice);
            _tmpDeviceInfo.setSupportFindDevice(_tmpSupportFindDevice);
            final int _tmpSupportFlow;
            _tmpSupportFlow = _cursor.getInt(_cursorIndexOfSupportFlow);
            _tmpDeviceInfo.setSupportFlow(_tmpSupportFlow);
            final int _tmpSupportReward;
            _tmpSupportReward = _cursor.getInt(_cursorIndexOfSupportReward);
            _tmpDeviceInfo.setSupportReward(_tmpSupportReward);
            final int _tmpSupportRecharge;
            _tmpSupportRecharge = _cursor.getInt(_cursorIndexOfSupportRecharge);
            _tmpDeviceInfo.setSupportRecharge(_tmpSupportRecharge);
            final int _tmpSupportTemperature;
            _tmpSupportTemperature = _cursor.getInt(_cursorIndexOfSupportTemperature);
            _tmpDeviceInfo.setSupportTemperature(_tmpSupportTemperature);
            final int _tmpSupportHeartRate;
            _tmpSupportHeartRate = _cursor.getInt(_cursorIndexOfSupportHeartRate);
            _tmpDeviceInfo.setSupportHeartRate(_tmpSupportHeartRate);
            final int _tmpSupportWiFi;
            _tmpSupportWiFi = _cursor.getInt(_cursorIndexOfSupportWiFi);
            _tmpDeviceInfo.setSupportWiFi(_tmpSupportWiFi);
            final int _tmpSupportTiming;
            _tmpSupportTiming = _cursor.getInt(_cursorIndexOfSupportTiming);
            _tmpDeviceInfo.setSupportTiming(_tmpSupportTiming);
            final int _tmpVideoTime;
            _tmpVideoTime = _cursor.getInt(_cursorIndexOfVideoTime);
            _tmpDeviceInfo.setVideoTime(_tmpVideoTime);
            final int _tmpWaitDuration;
            _tmpWaitDuration = _cursor.getInt(_cursorIndexOfWaitDuration);
            _tmpDeviceInfo.setWaitDuration(_tmpWaitDuration);
            final String _tmpVideoId;
            if (_cursor.isNull(_cursorIndexOfVideoId)) {
              _tmpVideoId = null;
            } else {
              _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
            }
            _tmpDeviceInfo.setVideoId(_tmpVideoId);
            final long _tmpCountTimeEndMillions;
            _tmpCountTimeEndMillions = _cursor.getLong(_cursorIndexOfCountTimeEndMillions);
            _tmpDeviceInfo.setCountTimeEndMillions(_tmpCountTimeEndMillions);
            final int _tmpOpDialSwitch;
            _tmpOpDialSwitch = _cursor.getInt(_cursorIndexOfOpDialSwitch);
            _tmpDeviceInfo.setOpDialSwitch(_tmpOpDialSwitch);
            final int _tmpSupportWhiteList;
            _tmpSupportWhiteList = _cursor.getInt(_cursorIndexOfSupportWhiteList);
            _tmpDeviceInfo.setSupportWhiteList(_tmpSupportWhiteList);
            final int _tmpDeviceType;
            _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
            _tmpDeviceInfo.setDeviceType(_tmpDeviceType);
            final int _tmpSupportFamily;
            _tmpSupportFamily = _cursor.getInt(_cursorIndexOfSupportFamily);
            _tmpDeviceInfo.setSupportFamily(_tmpSupportFamily);
            final int _tmpSupportHealthCode;
            _tmpSupportHealthCode = _cursor.getInt(_cursorIndexOfSupportHealthCode);
            _tmpDeviceInfo.setSupportHealthCode(_tmpSupportHealthCode);
            final int _tmpSupportCallPhone;
            _tmpSupportCallPhone = _cursor.getInt(_cursorIndexOfSupportCallPhone);
            _tmpDeviceInfo.setSupportCallPhone(_tmpSupportCallPhone);
            final int _tmpSupportMonitor;
            _tmpSupportMonitor = _cursor.getInt(_cursorIndexOfSupportMonitor);
            _tmpDeviceInfo.setSupportMonitor(_tmpSupportMonitor);
            final int _tmpSupportAlarm;
            _tmpSupportAlarm = _cursor.getInt(_cursorIndexOfSupportAlarm);
            _tmpDeviceInfo.setSupportAlarm(_tmpSupportAlarm);
            final int _tmpSupportDisturb;
            _tmpSupportDisturb = _cursor.getInt(_cursorIndexOfSupportDisturb);
            _tmpDeviceInfo.setSupportDisturb(_tmpSupportDisturb);
            final int _tmpSupportSOS;
            _tmpSupportSOS = _cursor.getInt(_cursorIndexOfSupportSOS);
            _tmpDeviceInfo.setSupportSOS(_tmpSupportSOS);
            final int _tmpSupportSafeArea;
            _tmpSupportSafeArea = _cursor.getInt(_cursorIndexOfSupportSafeArea);
            _tmpDeviceInfo.setSupportSafeArea(_tmpSupportSafeArea);
            final int _tmpSupportChat;
            _tmpSupportChat = _cursor.getInt(_cursorIndexOfSupportChat);
            _tmpDeviceInfo.setSupportChat(_tmpSupportChat);
            final int _tmpSupportBTAvoidLosing;
            _tmpSupportBTAvoidLosing = _cursor.getInt(_cursorIndexOfSupportBTAvoidLosing);
            _tmpDeviceInfo.setSupportBTAvoidLosing(_tmpSupportBTAvoidLosing);
            final String _tmpRealName;
            if (_cursor.isNull(_cursorIndexOfRealName)) {
              _tmpRealName = null;
            } else {
              _tmpRealName = _cursor.getString(_cursorIndexOfRealName);
            }
            _tmpDeviceInfo.setRealName(_tmpRealName);
            final String _tmpHeight;
            if (_cursor.isNull(_cursorIndexOfHeight)) {
              _tmpHeight = null;
            } else {
              _tmpHeight = _cursor.getString(_cursorIndexOfHeight);
            }
            _tmpDeviceInfo.setHeight(_tmpHeight);
            final String _tmpWeight;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null;
            } else {
              _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
            }
            _tmpDeviceInfo.setWeight(_tmpWeight);
            final String _tmpBirthday;
            if (_cursor.isNull(_cursorIndexOfBirthday)) {
              _tmpBirthday = null;
            } else {
              _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
            }
            _tmpDeviceInfo.setBirthday(_tmpBirthday);
            final String _tmpSchoolInfo;
            if (_cursor.isNull(_cursorIndexOfSchoolInfo)) {
              _tmpSchoolInfo = null;
            } else {
              _tmpSchoolInfo = _cursor.getString(_cursorIndexOfSchoolInfo);
            }
            _tmpDeviceInfo.setSchoolInfo(_tmpSchoolInfo);
            final String _tmpSingleGroupId;
            if (_cursor.isNull(_cursorIndexOfSingleGroupId)) {
              _tmpSingleGroupId = null;
            } else {
              _tmpSingleGroupId = _cursor.getString(_cursorIndexOfSingleGroupId);
            }
            _tmpDeviceInfo.setSingleGroupId(_tmpSingleGroupId);
            final String _tmpPermissions;
            if (_cursor.isNull(_cursorIndexOfPermissions)) {
              _tmpPermissions = null;
            } else {
              _tmpPermissions = _cursor.getString(_cursorIndexOfPermissions);
            }
            _tmpDeviceInfo.setPermissions(_tmpPermissions);
            final int _tmpStepNum;
            _tmpStepNum = _cursor.getInt(_cursorIndexOfStepNum);
            _tmpDeviceInfo.setStepNum(_tmpStepNum);
            final int _tmpMembersNum;
            _tmpMembersNum = _cursor.getInt(_cursorIndexOfMembersNum);
            _tmpDeviceInfo.setMembersNum(_tmpMembersNum);
            final String _tmpBindNo;
            if (_cursor.isNull(_cursorIndexOfBindNo)) {
              _tmpBindNo = null;
            } else {
              _tmpBindNo = _cursor.getString(_cursorIndexOfBindNo);
            }
            _tmpDeviceInfo.setBindNo(_tmpBindNo);
            final String _tmpBindUrl;
            if (_cursor.isNull(_cursorIndexOfBindUrl)) {
              _tmpBindUrl = null;
            } else {
              _tmpBindUrl = _cursor.getString(_cursorIndexOfBindUrl);
            }
            _tmpDeviceInfo.setBindUrl(_tmpBindUrl);
          }
          // Starts null and stays null only until the default below.
          ArrayList<SosNumber> _tmpTbSosNumberCollection_1 = null;
          // A null imei skips the lookup.
          if (!_cursor.isNull(_cursorIndexOfImei)) {
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfImei);
            _tmpTbSosNumberCollection_1 = _collectionTbSosNumber.get(_tmpKey_1);
          }
          // Ensures sosNumber is never null on the returned item.
          if (_tmpTbSosNumberCollection_1 == null) {
            _tmpTbSosNumberCollection_1 = new ArrayList<SosNumber>();
          }
          // Combines the device with its sos number list.
          _item = new DeviceInfoWithSosNumber();
          _item.deviceInfo = _tmpDeviceInfo;
          // Shared with any other row that has the same imei.
          _item.sosNumber = _tmpTbSosNumberCollection_1;
          _result.add(_item);
        }
        // Marks the read transaction successful so a surrounding transaction is not forced to roll
        // back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      // Ends the transaction in every case.
      __db.endTransaction();
    }
  }

  /**
   * Pairs each device with its tb_voice_remind rows, matched on imei; a device without reminders
   * or with a null imei gets an empty list.
   */
  @Override
  public List<DeviceInfoWithVoiceRemindInfo> getDeviceInfoWithVoiceRemindInfo() {
    final String _sql = "SELECT * FROM tb_device_info";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // One transaction spans both queries so the reminders read belong to the devices read.
    __db.beginTransaction();
    try {
      // Copy flag true for the two-pass read.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
        final int _cursorIndexOfOpenid = CursorUtil.getColumnIndexOrThrow(_cursor, "openid");
        final int _cursorIndexOfVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
        final int _cursorIndexOfAvator = CursorUtil.getColumnIndexOrThrow(_cursor, "avator");
        final int _cursorIndexOfGroupid = CursorUtil.getColumnIndexOrThrow(_cursor, "groupid");
        final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
        final int _cursorIndexOfIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "identity");
        final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
        final int _cursorIndexOfAccountNum = CursorUtil.getColumnIndexOrThrow(_cursor, "accountNum");
        final int _cursorIndexOfChatGroupNum = CursorUtil.getColumnIndexOrThrow(_cursor, "chatGroupNum");
        final int _cursorIndexOfSupportVideoCall = CursorUtil.getColumnIndexOrThrow(_cursor, "supportVideoCall");
        final int _cursorIndexOfSupportStep = CursorUtil.getColumnIndexOrThrow(_cursor, "supportStep");
        final int _cursorIndexOfSupportPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "supportPhoto");
        final int _cursorIndexOfSupportFindDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "supportFindDevice");
        final int _cursorIndexOfSupportFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "supportFlow");
        final int _cursorIndexOfSupportReward = CursorUtil.getColumnIndexOrThrow(_cursor, "supportReward");
        final int _cursorIndexOfSupportRecharge = CursorUtil.getColumnIndexOrThrow(_cursor, "supportRecharge");
        final int _cursorIndexOfSupportTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "supportTemperature");
        final int _cursorIndexOfSupportHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "supportHeartRate");
        final int _cursorIndexOfSupportWiFi = CursorUtil.getColumnIndexOrThrow(_cursor, "supportWiFi");
        final int _cursorIndexOfSupportTiming = CursorUtil.getColumnIndexOrThrow(_cursor, "supportTiming");
        final int _cursorIndexOfVideoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "videoTime");
        final int _cursorIndexOfWaitDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "waitDuration");
        final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
        final int _cursorIndexOfCountTimeEndMillions = CursorUtil.getColumnIndexOrThrow(_cursor, "countTimeEndMillions");
        final int _cursorIndexOfOpDialSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "opDialSwitch");
        final int _cursorIndexOfSupportWhiteList = CursorUtil.getColumnIndexOrThrow(_cursor, "supportWhiteList");
        final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
        final int _cursorIndexOfSupportFamily = CursorUtil.getColumnIndexOrThrow(_cursor, "supportFamily");
        final int _cursorIndexOfSupportHealthCode = CursorUtil.getColumnIndexOrThrow(_cursor, "supportHealthCode");
        final int _cursorIndexOfSupportCallPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "supportCallPhone");
        final int _cursorIndexOfSupportMonitor = CursorUtil.getColumnIndexOrThrow(_cursor, "supportMonitor");
        final int _cursorIndexOfSupportAlarm = CursorUtil.getColumnIndexOrThrow(_cursor, "supportAlarm");
        final int _cursorIndexOfSupportDisturb = CursorUtil.getColumnIndexOrThrow(_cursor, "supportDisturb");
        final int _cursorIndexOfSupportSOS = CursorUtil.getColumnIndexOrThrow(_cursor, "supportSOS");
        final int _cursorIndexOfSupportSafeArea = CursorUtil.getColumnIndexOrThrow(_cursor, "supportSafeArea");
        final int _cursorIndexOfSupportChat = CursorUtil.getColumnIndexOrThrow(_cursor, "supportChat");
        final int _cursorIndexOfSupportBTAvoidLosing = CursorUtil.getColumnIndexOrThrow(_cursor, "supportBTAvoidLosing");
        final int _cursorIndexOfRealName = CursorUtil.getColumnIndexOrThrow(_cursor, "realName");
        final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
        final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
        final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
        final int _cursorIndexOfSchoolInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolInfo");
        final int _cursorIndexOfSingleGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "singleGroupId");
        final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
        final int _cursorIndexOfStepNum = CursorUtil.getColumnIndexOrThrow(_cursor, "stepNum");
        final int _cursorIndexOfMembersNum = CursorUtil.getColumnIndexOrThrow(_cursor, "membersNum");
        final int _cursorIndexOfBindNo = CursorUtil.getColumnIndexOrThrow(_cursor, "bindNo");
        final int _cursorIndexOfBindUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bindUrl");
        // Maps each distinct imei to the list that will receive its reminder rows.
        final ArrayMap<String, ArrayList<VoiceRemindInfo>> _collectionTbVoiceRemind = new ArrayMap<String, ArrayList<VoiceRemindInfo>>();
        while (_cursor.moveToNext()) {
          // Null imei rows add no key.
          if (!_cursor.isNull(_cursorIndexOfImei)) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfImei);
            ArrayList<VoiceRemindInfo> _tmpTbVoiceRemindCollection = _collectionTbVoiceRemind.get(_tmpKey);
            // Creates each list once per distinct imei.
            if (_tmpTbVoiceRemindCollection == null) {
              _tmpTbVoiceRemindCollection = new ArrayList<VoiceRemindInfo>();
              _collectionTbVoiceRemind.put(_tmpKey, _tmpTbVoiceRemindCollection);
            }
          }
        }
        // Rewinds to the start for the second pass.
        _cursor.moveToPosition(-1);
        // Appends the matching reminder rows to each list.
        __fetchRelationshiptbVoiceRemindAscomLkBaselibraryDaoVoiceRemindInfo(_collectionTbVoiceRemind);
        // One item per device row, in cursor order.
        final List<DeviceInfoWithVoiceRemindInfo> _result = new ArrayList<DeviceInfoWithVoiceRemindInfo>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final DeviceInfoWithVoiceRemindInfo _item;
          final DeviceInfo _tmpDeviceInfo;
          // A device object is built unless every column of the row is NULL.
          if (_cursor.isNull(_cursorIndexOfImei) && _cursor.isNull(_cursorIndexOfOpenid) && _cursor.isNull(_cursorIndexOfVendor) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfAvator) && _cursor.isNull(_cursorIndexOfGroupid) && _cursor.isNull(_cursorIndexOfSex) && _cursor.isNull(_cursorIndexOfIdentity) && _cursor.isNull(_cursorIndexOfModel) && _cursor.isNull(_cursorIndexOfAccountNum) && _cursor.isNull(_cursorIndexOfChatGroupNum) && _cursor.isNull(_cursorIndexOfSupportVideoCall) && _cursor.isNull(_cursorIndexOfSupportStep) && _cursor.isNull(_cursorIndexOfSupportPhoto) && _cursor.isNull(_cursorIndexOfSupportFindDevice) && _cursor.isNull(_cursorIndexOfSupportFlow) && _cursor.isNull(_cursorIndexOfSupportReward) && _cursor.isNull(_cursorIndexOfSupportRecharge) && _cursor.isNull(_cursorIndexOfSupportTemperature) && _cursor.isNull(_cursorIndexOfSupportHeartRate) && _cursor.isNull(_cursorIndexOfSupportWiFi) && _cursor.isNull(_cursorIndexOfSupportTiming) && _cursor.isNull(_cursorIndexOfVideoTime) && _cursor.isNull(_cursorIndexOfWaitDuration) && _cursor.isNull(_cursorIndexOfVideoId) && _cursor.isNull(_cursorIndexOfCountTimeEndMillions) && _cursor.isNull(_cursorIndexOfOpDialSwitch) && _cursor.isNull(_cursorIndexOfSupportWhiteList) && _cursor.isNull(_cursorIndexOfDeviceType) && _cursor.isNull(_cursorIndexOfSupportFamily) && _cursor.isNull(_cursorIndexOfSupportHealthCode) && _cursor.isNull(_cursorIndexOfSupportCallPhone) && _cursor.isNull(_cursorIndexOfSupportMonitor) && _cursor.isNull(_cursorIndexOfSupportAlarm) && _cursor.isNull(_cursorIndexOfSupportDisturb) && _cursor.isNull(_cursorIndexOfSupportSOS) && _cursor.isNull(_cursorIndexOfSupportSafeArea) && _cursor.isNull(_cursorIndexOfSupportChat) && _cursor.isNull(_cursorIndexOfSupportBTAvoidLosing) && _cursor.isNull(_cursorIndexOfRealName) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWeight) && _cursor.isNull(_cursorIndexOfBirthday) && _cursor.isNull(_cursorIndexOfSchoolInfo) && _cursor.isNull(_cursorIndexOfSingleGroupId) && _cursor.isNull(_cursorIndexOfPermissions) && _cursor.isNull(_cursorIndexOfStepNum) && _cursor.isNull(_cursorIndexOfMembersNum) && _cursor.isNull(_cursorIndexOfBindNo) && _cursor.isNull(_cursorIndexOfBindUrl)) {
            _tmpDeviceInfo = null;
          } else {
            _tmpDeviceInfo = new DeviceInfo();
            final String _tmpImei;
            if (_cursor.isNull(_cursorIndexOfImei)) {
              _tmpImei = null;
            } else {
              _tmpImei = _cursor.getString(_cursorIndexOfImei);
            }
            _tmpDeviceInfo.setImei(_tmpImei);
            final String _tmpOpenid;
            if (_cursor.isNull(_cursorIndexOfOpenid)) {
              _tmpOpenid = null;
            } else {
              _tmpOpenid = _cursor.getString(_cursorIndexOfOpenid);
            }
            _tmpDeviceInfo.setOpenid(_tmpOpenid);
            final int _tmpVendor;
            _tmpVendor = _cursor.getInt(_cursorIndexOfVendor);
            _tmpDeviceInfo.setVendor(_tmpVendor);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _tmpDeviceInfo.setName(_tmpName);
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            _tmpDeviceInfo.setPhone(_tmpPhone);
            final String _tmpAvator;
            if (_cursor.isNull(_cursorIndexOfAvator)) {
              _tmpAvator = null;
            } else {
              _tmpAvator = _cursor.getString(_cursorIndexOfAvator);
            }
            _tmpDeviceInfo.setAvator(_tmpAvator);
            final String _tmpGroupid;
            if (_cursor.isNull(_cursorIndexOfGroupid)) {
              _tmpGroupid = null;
            } else {
              _tmpGroupid = _cursor.getString(_cursorIndexOfGroupid);
            }
            _tmpDeviceInfo.setGroupid(_tmpGroupid);
            final String _tmpSex;
            if (_cursor.isNull(_cursorIndexOfSex)) {
              _tmpSex = null;
            } else {
              _tmpSex = _cursor.getString(_cursorIndexOfSex);
            }
            _tmpDeviceInfo.setSex(_tmpSex);
            final String _tmpIdentity;
            if (_cursor.isNull(_cursorIndexOfIdentity)) {
              _tmpIdentity = null;
            } else {
              _tmpIdentity = _cursor.getString(_cursorIndexOfIdentity);
            }
            _tmpDeviceInfo.setIdentity(_tmpIdentity);
            final String _tmpModel;
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _tmpModel = null;
            } else {
              _tmpModel = _cursor.getString(_cursorIndexOfModel);
            }
            _tmpDeviceInfo.setModel(_tmpModel);
            final int _tmpAccountNum;
            _tmpAccountNum = _cursor.getInt(_cursorIndexOfAccountNum);
            _tmpDeviceInfo.setAccountNum(_tmpAccountNum);
            final int _tmpChatGroupNum;
            _tmpChatGroupNum = _cursor.getInt(_cursorIndexOfChatGroupNum);
            _tmpDeviceInfo.setChatGroupNum(_tmpChatGroupNum);
            final int _tmpSupportVideoCall;
            _tmpSupportVideoCall = _cursor.getInt(_cursorIndexOfSupportVideoCall);
            _tmpDeviceInfo.setSupportVideoCall(_tmpSupportVideoCall);
            final int _tmpSupportStep;
            _tmpSupportStep = _cursor.getInt(_cursorIndexOfSupportStep);
            _tmpDeviceInfo.setSupportStep(_tmpSupportStep);
            final int _tmpSupportPhoto;
            _tmpSupportPhoto = _cursor.getInt(_cursorIndexOfSupportPhoto);
            _tmpDeviceInfo.setSupportPhoto(_tmpSupportPhoto);
            final int _tmpSupportFindDevice;
            _tmpSupportFindDevice = _cursor.getInt(_cursorIndexOfSupportFindDevice);
            _tmpDeviceInfo.setSupportFindDevice(_tmpSupportFindDevice);
            final int _tmpSupportFlow;
            _tmpSupportFlow = _cursor.getInt(_cursorIndexOfSupportFlow);
            _tmpDeviceInfo.setSupportFlow(_tmpSupportFlow);
            final int _tmpSupportReward;
            _tmpSupportReward = _cursor.getInt(_cursorIndexOfSupportReward);
            _tmpDeviceInfo.setSupportReward(_tmpSupportReward);
            final int _tmpSupportRecharge;
            _tmpSupportRecharge = _cursor.getInt(_cursorIndexOfSupportRecharge);
            _tmpDeviceInfo.setSupportRecharge(_tmpSupportRecharge);
            final int _tmpSupportTemperature;
            _tmpSupportTemperature = _cursor.getInt(_cursorIndexOfSupportTemperature);
            _tmpDeviceInfo.setSupportTemperature(_tmpSupportTemperature);
            final int _tmpSupportHeartRate;
            _tmpSupportHeartRate = _cursor.getInt(_cursorIndexOfSupportHeartRate);
            _tmpDeviceInfo.setSupportHeartRate(_tmpSupportHeartRate);
            final int _tmpSupportWiFi;
            _tmpSupportWiFi = _cursor.getInt(_cursorIndexOfSupportWiFi);
            _tmpDeviceInfo.setSupportWiFi(_tmpSupportWiFi);
            final int _tmpSupportTiming;
            _tmpSupportTiming = _cursor.getInt(_cursorIndexOfSupportTiming);
            _tmpDeviceInfo.setSupportTiming(_tmpSupportTiming);
            final int _tmpVideoTime;
            _tmpVideoTime = _cursor.getInt(_cursorIndexOfVideoTime);
            _tmpDeviceInfo.setVideoTime(_tmpVideoTime);
            final int _tmpWaitDuration;
            _tmpWaitDuration = _cursor.getInt(_cursorIndexOfWaitDuration);
            _tmpDeviceInfo.setWaitDuration(_tmpWaitDuration);
            final String _tmpVideoId;
            if (_cursor.isNull(_cursorIndexOfVideoId)) {
              _tmpVideoId = null;
            } else {
              _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
            }
            _tmpDeviceInfo.setVideoId(_tmpVideoId);
            final long _tmpCountTimeEndMillions;
            _tmpCountTimeEndMillions = _cursor.getLong(_cursorIndexOfCountTimeEndMillions);
            _tmpDeviceInfo.setCountTimeEndMillions(_tmpCountTimeEndMillions);
            final int _tmpOpDialSwitch;
            _tmpOpDialSwitch = _cursor.getInt(_cursorIndexOfOpDialSwitch);
            _tmpDeviceInfo.setOpDialSwitch(_tmpOpDialSwitch);
            final int _tmpSupportWhiteList;
            _tmpSupportWhiteList = _cursor.getInt(_cursorIndexOfSupportWhiteList);
            _tmpDeviceInfo.setSupportWhiteList(_tmpSupportWhiteList);
            final int _tmpDeviceType;
            _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
            _tmpDeviceInfo.setDeviceType(_tmpDeviceType);
            final int _tmpSupportFamily;
            _tmpSupportFamily = _cursor.getInt(_cursorIndexOfSupportFamily);
            _tmpDeviceInfo.setSupportFamily(_tmpSupportFamily);
            final int _tmpSupportHealthCode;
            _tmpSupportHealthCode = _cursor.getInt(_cursorIndexOfSupportHealthCode);
            _tmpDeviceInfo.setSupportHealthCode(_tmpSupportHealthCode);
            final int _tmpSupportCallPhone;
            _tmpSupportCallPhone = _cursor.getInt(_cursorIndexOfSupportCallPhone);
            _tmpDeviceInfo.setSupportCallPhone(_tmpSupportCallPhone);
            final int _tmpSupportMonitor;
            _tmpSupportMonitor = _cursor.getInt(_cursorIndexOfSupportMonitor);
            _tmpDeviceInfo.setSupportMonitor(_tmpSupportMonitor);
            final int _tmpSupportAlarm;
            _tmpSupportAlarm = _cursor.getInt(_cursorIndexOfSupportAlarm);
            _tmpDeviceInfo.setSupportAlarm(_tmpSupportAlarm);
            final int _tmpSupportDisturb;
            _tmpSupportDisturb = _cursor.getInt(_cursorIndexOfSupportDisturb);
            _tmpDeviceInfo.setSupportDisturb(_tmpSupportDisturb);
            final int _tmpSupportSOS;
            _tmpSupportSOS = _cursor.getInt(_cursorIndexOfSupportSOS);
            _tmpDeviceInfo.setSupportSOS(_tmpSupportSOS);
            final int _tmpSupportSafeArea;
            _tmpSupportSafeArea = _cursor.getInt(_cursorIndexOfSupportSafeArea);
            _tmpDeviceInfo.setSupportSafeArea(_tmpSupportSafeArea);
            final int _tmpSupportChat;
            _tmpSupportChat = _cursor.getInt(_cursorIndexOfSupportChat);
            _tmpDeviceInfo.setSupportChat(_tmpSupportChat);
            final int _tmpSupportBTAvoidLosing;
            _tmpSupportBTAvoidLosing = _cursor.getInt(_cursorIndexOfSupportBTAvoidLosing);
            _tmpDeviceInfo.setSupportBTAvoidLosing(_tmpSupportBTAvoidLosing);
            final String _tmpRealName;
            if (_cursor.isNull(_cursorIndexOfRealName)) {
              _tmpRealName = null;
            } else {
              _tmpRealName = _cursor.getString(_cursorIndexOfRealName);
            }
            _tmpDeviceInfo.setRealName(_tmpRealName);
            final String _tmpHeight;
            if (_cursor.isNull(_cursorIndexOfHeight)) {
              _tmpHeight = null;
            } else {
              _tmpHeight = _cursor.getString(_cursorIndexOfHeight);
            }
            _tmpDeviceInfo.setHeight(_tmpHeight);
            final String _tmpWeight;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null;
            } else {
              _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
            }
            _tmpDeviceInfo.setWeight(_tmpWeight);
            final String _tmpBirthday;
            if (_cursor.isNull(_cursorIndexOfBirthday)) {
              _tmpBirthday = null;
            } else {
              _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
            }
            _tmpDeviceInfo.setBirthday(_tmpBirthday);
            final String _tmpSchoolInfo;
            if (_cursor.isNull(_cursorIndexOfSchoolInfo)) {
              _tmpSchoolInfo = null;
            } else {
              _tmpSchoolInfo = _cursor.getString(_cursorIndexOfSchoolInfo);
            }
            _tmpDeviceInfo.setSchoolInfo(_tmpSchoolInfo);
            final String _tmpSingleGroupId;
            if (_cursor.isNull(_cursorIndexOfSingleGroupId)) {
              _tmpSingleGroupId = null;
            } else {
              _tmpSingleGroupId = _cursor.getString(_cursorIndexOfSingleGroupId);
            }
            _tmpDeviceInfo.setSingleGroupId(_tmpSingleGroupId);
            final String _tmpPermissions;
            if (_cursor.isNull(_cursorIndexOfPermissions)) {
              _tmpPermissions = null;
            } else {
              _tmpPermissions = _cursor.getString(_cursorIndexOfPermissions);
            }
            _tmpDeviceInfo.setPermissions(_tmpPermissions);
            final int _tmpStepNum;
            _tmpStepNum = _cursor.getInt(_cursorIndexOfStepNum);
            _tmpDeviceInfo.setStepNum(_tmpStepNum);
            final int _tmpMembersNum;
            _tmpMembersNum = _cursor.getInt(_cursorIndexOfMembersNum);
            _tmpDeviceInfo.setMembersNum(_tmpMembersNum);
            final String _tmpBindNo;
            if (_cursor.isNull(_cursorIndexOfBindNo)) {
              _tmpBindNo = null;
            } else {
              _tmpBindNo = _cursor.getString(_cursorIndexOfBindNo);
            }
            _tmpDeviceInfo.setBindNo(_tmpBindNo);
            final String _tmpBindUrl;
            if (_cursor.isNull(_cursorIndexOfBindUrl)) {
              _tmpBindUrl = null;
            } else {
              _tmpBindUrl = _cursor.getString(_cursorIndexOfBindUrl);
            }
            _tmpDeviceInfo.setBindUrl(_tmpBindUrl);
          }
          // Filled from the map when the imei is non-null.
          ArrayList<VoiceRemindInfo> _tmpTbVoiceRemindCollection_1 = null;
          // The lookup key is the same imei column the first pass used.
          if (!_cursor.isNull(_cursorIndexOfImei)) {
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfImei);
            _tmpTbVoiceRemindCollection_1 = _collectionTbVoiceRemind.get(_tmpKey_1);
          }
          // A device with no key gets a new empty list rather than null.
          if (_tmpTbVoiceRemindCollection_1 == null) {
            _tmpTbVoiceRemindCollection_1 = new ArrayList<VoiceRemindInfo>();
          }
          // New wrapper per device row.
          _item = new DeviceInfoWithVoiceRemindInfo();
          _item.deviceInfo = _tmpDeviceInfo;
          // Devices sharing an imei share this list instance.
          _item.voiceRemindInfos = _tmpTbVoiceRemindCollection_1;
          _result.add(_item);
        }
        // Set only after the whole result is built.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      // Ends the transaction whether the read succeeded or threw.
      __db.endTransaction();
    }
  }

  /**
   * Pairs each device with its tb_white_contact rows matched on imei; devices with a null imei or
   * no contacts get an empty list.
   */
  @Override
  public List<DeviceInfoWithWhiteContactInfo> getDeviceInfoWithWhiteContactInfo() {
    final String _sql = "SELECT * FROM tb_device_info";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // One transaction covers the device query and the contact query.
    __db.beginTransaction();
    try {
      // Copy flag true because the cursor is read twice.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
        final int _cursorIndexOfOpenid = CursorUtil.getColumnIndexOrThrow(_cursor, "openid");
        final int _cursorIndexOfVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
        final int _cursorIndexOfAvator = CursorUtil.getColumnIndexOrThrow(_cursor, "avator");
        final int _cursorIndexOfGroupid = CursorUtil.getColumnIndexOrThrow(_cursor, "groupid");
        final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
        final int _cursorIndexOfIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "identity");
        final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
        final int _cursorIndexOfAccountNum = CursorUtil.getColumnIndexOrThrow(_cursor, "accountNum");
        final int _cursorIndexOfChatGroupNum = CursorUtil.getColumnIndexOrThrow(_cursor, "chatGroupNum");
        final int _cursorIndexOfSupportVideoCall = CursorUtil.getColumnIndexOrThrow(_cursor, "supportVideoCall");
        final int _cursorIndexOfSupportStep = CursorUtil.getColumnIndexOrThrow(_cursor, "supportStep");
        final int _cursorIndexOfSupportPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "supportPhoto");
        final int _cursorIndexOfSupportFindDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "supportFindDevice");
        final int _cursorIndexOfSupportFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "supportFlow");
        final int _cursorIndexOfSupportReward = CursorUtil.getColumnIndexOrThrow(_cursor, "supportReward");
        final int _cursorIndexOfSupportRecharge = CursorUtil.getColumnIndexOrThrow(_cursor, "supportRecharge");
        final int _cursorIndexOfSupportTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "supportTemperature");
        final int _cursorIndexOfSupportHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "supportHeartRate");
        final int _cursorIndexOfSupportWiFi = CursorUtil.getColumnIndexOrThrow(_cursor, "supportWiFi");
        final int _cursorIndexOfSupportTiming = CursorUtil.getColumnIndexOrThrow(_cursor, "supportTiming");
        final int _cursorIndexOfVideoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "videoTime");
        final int _cursorIndexOfWaitDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "waitDuration");
        final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
        final int _cursorIndexOfCountTimeEndMillions = CursorUtil.getColumnIndexOrThrow(_cursor, "countTimeEndMillions");
        final int _cursorIndexOfOpDialSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "opDialSwitch");
        final int _cursorIndexOfSupportWhiteList = CursorUtil.getColumnIndexOrThrow(_cursor, "supportWhiteList");
        final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
        final int _cursorIndexOfSupportFamily = CursorUtil.getColumnIndexOrThrow(_cursor, "supportFamily");
        final int _cursorIndexOfSupportHealthCode = CursorUtil.getColumnIndexOrThrow(_cursor, "supportHealthCode");
        final int _cursorIndexOfSupportCallPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "supportCallPhone");
        final int _cursorIndexOfSupportMonitor = CursorUtil.getColumnIndexOrThrow(_cursor, "supportMonitor");
        final int _cursorIndexOfSupportAlarm = CursorUtil.getColumnIndexOrThrow(_cursor, "supportAlarm");
        final int _cursorIndexOfSupportDisturb = CursorUtil.getColumnIndexOrThrow(_cursor, "supportDisturb");
        final int _cursorIndexOfSupportSOS = CursorUtil.getColumnIndexOrThrow(_cursor, "supportSOS");
        final int _cursorIndexOfSupportSafeArea = CursorUtil.getColumnIndexOrThrow(_cursor, "supportSafeArea");
        final int _cursorIndexOfSupportChat = CursorUtil.getColumnIndexOrThrow(_cursor, "supportChat");
        final int _cursorIndexOfSupportBTAvoidLosing = CursorUtil.getColumnIndexOrThrow(_cursor, "supportBTAvoidLosing");
        final int _cursorIndexOfRealName = CursorUtil.getColumnIndexOrThrow(_cursor, "realName");
        final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
        final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
        final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
        final int _cursorIndexOfSchoolInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolInfo");
        final int _cursorIndexOfSingleGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "singleGroupId");
        final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
        final int _cursorIndexOfStepNum = CursorUtil.getColumnIndexOrThrow(_cursor, "stepNum");
        final int _cursorIndexOfMembersNum = CursorUtil.getColumnIndexOrThrow(_cursor, "membersNum");
        final int _cursorIndexOfBindNo = CursorUtil.getColumnIndexOrThrow(_cursor, "bindNo");
        final int _cursorIndexOfBindUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bindUrl");
        // Maps each distinct imei to the list that will receive its white contact rows.
        final ArrayMap<String, ArrayList<WhiteContactInfo>> _collectionTbWhiteContact = new ArrayMap<String, ArrayList<WhiteContactInfo>>();
        while (_cursor.moveToNext()) {
          // Skips rows whose imei is NULL.
          if (!_cursor.isNull(_cursorIndexOfImei)) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfImei);
            ArrayList<WhiteContactInfo> _tmpTbWhiteContactCollection = _collectionTbWhiteContact.get(_tmpKey);
            // One list per distinct imei, created on first sight.
            if (_tmpTbWhiteContactCollection == null) {
              _tmpTbWhiteContactCollection = new ArrayList<WhiteContactInfo>();
              _collectionTbWhiteContact.put(_tmpKey, _tmpTbWhiteContactCollection);
            }
          }
        }
        // Rewinds so the result pass sees every row again.
        _cursor.moveToPosition(-1);
        // Fills each list in place from tb_white_contact.
        __fetchRelationshiptbWhiteContactAscomLkBaselibraryDaoWhiteContactInfo(_collectionTbWhiteContact);
        // Presized to the device row count.
        final List<DeviceInfoWithWhiteContactInfo> _result = new ArrayList<DeviceInfoWithWhiteContactInfo>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final DeviceInfoWithWhiteContactInfo _item;
          final DeviceInfo _tmpDeviceInfo;
          // deviceInfo is null only when all 51 columns are NULL.
          if (_cursor.isNull(_cursorIndexOfImei) && _cursor.isNull(_cursorIndexOfOpenid) && _cursor.isNull(_cursorIndexOfVendor) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfAvator) && _cursor.isNull(_cursorIndexOfGroupid) && _cursor.isNull(_cursorIndexOfSex) && _cursor.isNull(_cursorIndexOfIdentity) && _cursor.isNull(_cursorIndexOfModel) && _cursor.isNull(_cursorIndexOfAccountNum) && _cursor.isNull(_cursorIndexOfChatGroupNum) && _cursor.isNull(_cursorIndexOfSupportVideoCall) && _cursor.isNull(_cursorIndexOfSupportStep) && _cursor.isNull(_cursorIndexOfSupportPhoto) && _cursor.isNull(_cursorIndexOfSupportFindDevice) && _cursor.isNull(_cursorIndexOfSupportFlow) && _cursor.isNull(_cursorIndexOfSupportReward) && _cursor.isNull(_cursorIndexOfSupportRecharge) && _cursor.isNull(_cursorIndexOfSupportTemperature) && _cursor.isNull(_cursorIndexOfSupportHeartRate) && _cursor.isNull(_cursorIndexOfSupportWiFi) && _cursor.isNull(_cursorIndexOfSupportTiming) && _cursor.isNull(_cursorIndexOfVideoTime) && _cursor.isNull(_cursorIndexOfWaitDuration) && _cursor.isNull(_cursorIndexOfVideoId) && _cursor.isNull(_cursorIndexOfCountTimeEndMillions) && _cursor.isNull(_cursorIndexOfOpDialSwitch) && _cursor.isNull(_cursorIndexOfSupportWhiteList) && _cursor.isNull(_cursorIndexOfDeviceType) && _cursor.isNull(_cursorIndexOfSupportFamily) && _cursor.isNull(_cursorIndexOfSupportHealthCode) && _cursor.isNull(_cursorIndexOfSupportCallPhone) && _cursor.isNull(_cursorIndexOfSupportMonitor) && _cursor.isNull(_cursorIndexOfSupportAlarm) && _cursor.isNull(_cursorIndexOfSupportDisturb) && _cursor.isNull(_cursorIndexOfSupportSOS) && _cursor.isNull(_cursorIndexOfSupportSafeArea) && _cursor.isNull(_cursorIndexOfSupportChat) && _cursor.isNull(_cursorIndexOfSupportBTAvoidLosing) && _cursor.isNull(_cursorIndexOfRealName) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWeight) && _cursor.isNull(_cursorIndexOfBirthday) && _cursor.isNull(_cursorIndexOfSchoolInfo) && _cursor.isNull(_cursorIndexOfSingleGroupId) && _cursor.isNull(_cursorIndexOfPermissions) && _cursor.isNull(_cursorIndexOfStepNum) && _cursor.isNull(_cursorIndexOfMembersNum) && _cursor.isNull(_cursorIndexOfBindNo) && _cursor.isNull(_cursorIndexOfBindUrl)) {
            _tmpDeviceInfo = null;
          } else {
            _tmpDeviceInfo = new DeviceInfo();
            final String _tmpImei;
            if (_cursor.isNull(_cursorIndexOfImei)) {
              _tmpImei = null;
            } else {
              _tmpImei = _cursor.getString(_cursorIndexOfImei);
            }
            _tmpDeviceInfo.setImei(_tmpImei);
            final String _tmpOpenid;
            if (_cursor.isNull(_cursorIndexOfOpenid)) {
              _tmpOpenid = null;
            } else {
              _tmpOpenid = _cursor.getString(_cursorIndexOfOpenid);
            }
            _tmpDeviceInfo.setOpenid(_tmpOpenid);
            final int _tmpVendor;
            _tmpVendor = _cursor.getInt(_cursorIndexOfVendor);
            _tmpDeviceInfo.setVendor(_tmpVendor);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _tmpDeviceInfo.setName(_tmpName);
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            _tmpDeviceInfo.setPhone(_tmpPhone);
            final String _tmpAvator;
            if (_cursor.isNull(_cursorIndexOfAvator)) {
              _tmpAvator = null;
            } else {
              _tmpAvator = _cursor.getString(_cursorIndexOfAvator);
            }
            _tmpDeviceInfo.setAvator(_tmpAvator);
            final String _tmpGroupid;
            if (_cursor.isNull(_cursorIndexOfGroupid)) {
              _tmpGroupid = null;
            } else {
              _tmpGroupid = _cursor.getString(_cursorIndexOfGroupid);
            }
            _tmpDeviceInfo.setGroupid(_tmpGroupid);
            final String _tmpSex;
            if (_cursor.isNull(_cursorIndexOfSex)) {
              _tmpSex = null;
            } else {
              _tmpSex = _cursor.getString(_cursorIndexOfSex);
            }
            _tmpDeviceInfo.setSex(_tmpSex);
            final String _tmpIdentity;
            if (_cursor.isNull(_cursorIndexOfIdentity)) {
              _tmpIdentity = null;
            } else {
              _tmpIdentity = _cursor.getString(_cursorIndexOfIdentity);
            }
            _tmpDeviceInfo.setIdentity(_tmpIdentity);
            final String _tmpModel;
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _tmpModel = null;
            } else {
              _tmpModel = _cursor.getString(_cursorIndexOfModel);
            }
            _tmpDeviceInfo.setModel(_tmpModel);
            final int _tmpAccountNum;
            _tmpAccountNum = _cursor.getInt(_cursorIndexOfAccountNum);
            _tmpDeviceInfo.setAccountNum(_tmpAccountNum);
            final int _tmpChatGroupNum;
            _tmpChatGroupNum = _cursor.getInt(_cursorIndexOfChatGroupNum);
            _tmpDeviceInfo.setChatGroupNum(_tmpChatGroupNum);
            final int _tmpSupportVideoCall;
            _tmpSupportVideoCall = _cursor.getInt(_cursorIndexOfSupportVideoCall);
            _tmpDeviceInfo.setSupportVideoCall(_tmpSupportVideoCall);
            final int _tmpSupportStep;
            _tmpSupportStep = _cursor.getInt(_cursorIndexOfSupportStep);
            _tmpDeviceInfo.setSupportStep(_tmpSupportStep);
            final int _tmpSupportPhoto;
            _tmpSupportPhoto = _cursor.getInt(_cursorIndexOfSupportPhoto);
            _tmpDeviceInfo.setSupportPhoto(_tmpSupportPhoto);
            final int _tmpSupportFindDevice;
            _tmpSupportFindDevice = _cursor.getInt(_cursorIndexOfSupportFindDevice);
            _tmpDeviceInfo.setSupportFindDevice(_tmpSupportFindDevice);
            final int _tmpSupportFlow;
            _tmpSupportFlow = _cursor.getInt(_cursorIndexOfSupportFlow);
            _tmpDeviceInfo.setSupportFlow(_tmpSupportFlow);
            final int _tmpSupportReward;
            _tmpSupportReward = _cursor.getInt(_cursorIndexOfSupportReward);
            _tmpDeviceInfo.setSupportReward(_tmpSupportReward);
            final int _tmpSupportRecharge;
            _tmpSupportRecharge = _cursor.getInt(_cursorIndexOfSupportRecharge);
            _tmpDeviceInfo.setSupportRecharge(_tmpSupportRecharge);
            final int _tmpSupportTemperature;
            _tmpSupportTemperature = _cursor.getInt(_cursorIndexOfSupportTemperature);
            _tmpDeviceInfo.setSupportTemperature(_tmpSupportTemperature);
            final int _tmpSupportHeartRate;
            _tmpSupportHeartRate = _cursor.getInt(_cursorIndexOfSupportHeartRate);
            _tmpDeviceInfo.setSupportHeartRate(_tmpSupportHeartRate);
            final int _tmpSupportWiFi;
            _tmpSupportWiFi = _cursor.getInt(_cursorIndexOfSupportWiFi);
            _tmpDeviceInfo.setSupportWiFi(_tmpSupportWiFi);
            final int _tmpSupportTiming;
            _tmpSupportTiming = _cursor.getInt(_cursorIndexOfSupportTiming);
            _tmpDeviceInfo.setSupportTiming(_tmpSupportTiming);
            final int _tmpVideoTime;
            _tmpVideoTime = _cursor.getInt(_cursorIndexOfVideoTime);
            _tmpDeviceInfo.setVideoTime(_tmpVideoTime);
            final int _tmpWaitDuration;
            _tmpWaitDuration = _cursor.getInt(_cursorIndexOfWaitDuration);
            _tmpDeviceInfo.setWaitDuration(_tmpWaitDuration);
            final String _tmpVideoId;
            if (_cursor.isNull(_cursorIndexOfVideoId)) {
              _tmpVideoId = null;
            } else {
              _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
            }
            _tmpDeviceInfo.setVideoId(_tmpVideoId);
            final long _tmpCountTimeEndMillions;
            _tmpCountTimeEndMillions = _cursor.getLong(_cursorIndexOfCountTimeEndMillions);
            _tmpDeviceInfo.setCountTimeEndMillions(_tmpCountTimeEndMillions);
            final int _tmpOpDialSwitch;
            _tmpOpDialSwitch = _cursor.getInt(_cursorIndexOfOpDialSwitch);
            _tmpDeviceInfo.setOpDialSwitch(_tmpOpDialSwitch);
            final int _tmpSupportWhiteList;
            _tmpSupportWhiteList = _cursor.getInt(_cursorIndexOfSupportWhiteList);
            _tmpDeviceInfo.setSupportWhiteList(_tmpSupportWhiteList);
            final int _tmpDeviceType;
            _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
            _tmpDeviceInfo.setDeviceType(_tmpDeviceType);
            final int _tmpSupportFamily;
            _tmpSupportFamily = _cursor.getInt(_cursorIndexOfSupportFamily);
            _tmpDeviceInfo.setSupportFamily(_tmpSupportFamily);
            final int _tmpSupportHealthCode;
            _tmpSupportHealthCode = _cursor.getInt(_cursorIndexOfSupportHealthCode);
            _tmpDeviceInfo.setSupportHealthCode(_tmpSupportHealthCode);
            final int _tmpSupportCallPhone;
            _tmpSupportCallPhone = _cursor.getInt(_cursorIndexOfSupportCallPhone);
            _tmpDeviceInfo.setSupportCallPhone(_tmpSupportCallPhone);
            final int _tmpSupportMonitor;
            _tmpSupportMonitor = _cursor.getInt(_cursorIndexOfSupportMonitor);
            _tmpDeviceInfo.setSupportMonitor(_tmpSupportMonitor);
            final int _tmpSupportAlarm;
            _tmpSupportAlarm = _cursor.getInt(_cursorIndexOfSupportAlarm);
            _tmpDeviceInfo.setSupportAlarm(_tmpSupportAlarm);
            final int _tmpSupportDisturb;
            _tmpSupportDisturb = _cursor.getInt(_cursorIndexOfSupportDisturb);
            _tmpDeviceInfo.setSupportDisturb(_tmpSupportDisturb);
            final int _tmpSupportSOS;
            _tmpSupportSOS = _cursor.getInt(_cursorIndexOfSupportSOS);
            _tmpDeviceInfo.setSupportSOS(_tmpSupportSOS);
            final int _tmpSupportSafeArea;
            _tmpSupportSafeArea = _cursor.getInt(_cursorIndexOfSupportSafeArea);
            _tmpDeviceInfo.setSupportSafeArea(_tmpSupportSafeArea);
            final int _tmpSupportChat;
            _tmpSupportChat = _cursor.getInt(_cursorIndexOfSupportChat);
            _tmpDeviceInfo.setSupportChat(_tmpSupportChat);
            final int _tmpSupportBTAvoidLosing;
            _tmpSupportBTAvoidLosing = _cursor.getInt(_cursorIndexOfSupportBTAvoidLosing);
            _tmpDeviceInfo.setSupportBTAvoidLosing(_tmpSupportBTAvoidLosing);
            final String _tmpRealName;
            if (_cursor.isNull(_cursorIndexOfRealName)) {
              _tmpRealName = null;
            } else {
              _tmpRealName = _cursor.getString(_cursorIndexOfRealName);
            }
            _tmpDeviceInfo.setRealName(_tmpRealName);
            final String _tmpHeight;
            if (_cursor.isNull(_cursorIndexOfHeight)) {
              _tmpHeight = null;
            } else {
              _tmpHeight = _cursor.getString(_cursorIndexOfHeight);
            }
            _tmpDeviceInfo.setHeight(_tmpHeight);
            final String _tmpWeight;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null;
            } else {
              _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
            }
            _tmpDeviceInfo.setWeight(_tmpWeight);
            final String _tmpBirthday;
            if (_cursor.isNull(_cursorIndexOfBirthday)) {
              _tmpBirthday = null;
            } else {
              _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
            }
            _tmpDeviceInfo.setBirthday(_tmpBirthday);
            final String _tmpSchoolInfo;
            if (_cursor.isNull(_cursorIndexOfSchoolInfo)) {
              _tmpSchoolInfo = null;
            } else {
              _tmpSchoolInfo = _cursor.getString(_cursorIndexOfSchoolInfo);
            }
            _tmpDeviceInfo.setSchoolInfo(_tmpSchoolInfo);
            final String _tmpSingleGroupId;
            if (_cursor.isNull(_cursorIndexOfSingleGroupId)) {
              _tmpSingleGroupId = null;
            } else {
              _tmpSingleGroupId = _cursor.getString(_cursorIndexOfSingleGroupId);
            }
            _tmpDeviceInfo.setSingleGroupId(_tmpSingleGroupId);
            final String _tmpPermissions;
            if (_cursor.isNull(_cursorIndexOfPermissions)) {
              _tmpPermissions = null;
            } else {
              _tmpPermissions = _cursor.getString(_cursorIndexOfPermissions);
            }
            _tmpDeviceInfo.setPermissions(_tmpPermissions);
            final int _tmpStepNum;
            _tmpStepNum = _cursor.getInt(_cursorIndexOfStepNum);
            _tmpDeviceInfo.setStepNum(_tmpStepNum);
            final int _tmpMembersNum;
            _tmpMembersNum = _cursor.getInt(_cursorIndexOfMembersNum);
            _tmpDeviceInfo.setMembersNum(_tmpMembersNum);
            final String _tmpBindNo;
            if (_cursor.isNull(_cursorIndexOfBindNo)) {
              _tmpBindNo = null;
            } else {
              _tmpBindNo = _cursor.getString(_cursorIndexOfBindNo);
            }
            _tmpDeviceInfo.setBindNo(_tmpBindNo);
            final String _tmpBindUrl;
            if (_cursor.isNull(_cursorIndexOfBindUrl)) {
              _tmpBindUrl = null;
            } else {
              _tmpBindUrl = _cursor.getString(_cursorIndexOfBindUrl);
            }
            _tmpDeviceInfo.setBindUrl(_tmpBindUrl);
          }
          // Holds the contact list for this row once looked up.
          ArrayList<WhiteContactInfo> _tmpTbWhiteContactCollection_1 = null;
          // Uses the same imei key as the first pass.
          if (!_cursor.isNull(_cursorIndexOfImei)) {
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfImei);
            _tmpTbWhiteContactCollection_1 = _collectionTbWhiteContact.get(_tmpKey_1);
          }
          // Guarantees a non-null whiteContactInfo list.
          if (_tmpTbWhiteContactCollection_1 == null) {
            _tmpTbWhiteContactCollection_1 = new ArrayList<WhiteContactInfo>();
          }
          // Wrapper pairing the device with its contacts.
          _item = new DeviceInfoWithWhiteContactInfo();
          _item.deviceInfo = _tmpDeviceInfo;
          // Shared with other rows that have the same imei.
          _item.whiteContactInfo = _tmpTbWhiteContactCollection_1;
          _result.add(_item);
        }
        // Marks success so a surrounding transaction is not rolled back by this read.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      // Ends the transaction on every path.
      __db.endTransaction();
    }
  }

  /**
   * Returns every device whose openid equals the argument, mapped exactly like getAll. A null
   * openid binds NULL, and since openid = NULL matches nothing in SQL, the list is then empty.
   */
  @Override
  public List<DeviceInfo> getDevicesByOpenId(final String openid) {
    // The ? is filled from openid below rather than concatenated into the SQL.
    final String _sql = "SELECT * FROM tb_device_info WHERE openid = ?";
    // One bind slot for the openid placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Null is bound explicitly as NULL.
    if (openid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, openid);
    }
    // Checked after binding, before the query runs.
    __db.assertNotSuspendingTransaction();
    // Single forward pass, so the copy flag is false.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Positions resolved by name once; a missing column throws before any row is mapped.
      final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final int _cursorIndexOfOpenid = CursorUtil.getColumnIndexOrThrow(_cursor, "openid");
      final int _cursorIndexOfVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfAvator = CursorUtil.getColumnIndexOrThrow(_cursor, "avator");
      final int _cursorIndexOfGroupid = CursorUtil.getColumnIndexOrThrow(_cursor, "groupid");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "identity");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfAccountNum = CursorUtil.getColumnIndexOrThrow(_cursor, "accountNum");
      final int _cursorIndexOfChatGroupNum = CursorUtil.getColumnIndexOrThrow(_cursor, "chatGroupNum");
      final int _cursorIndexOfSupportVideoCall = CursorUtil.getColumnIndexOrThrow(_cursor, "supportVideoCall");
      final int _cursorIndexOfSupportStep = CursorUtil.getColumnIndexOrThrow(_cursor, "supportStep");
      final int _cursorIndexOfSupportPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "supportPhoto");
      final int _cursorIndexOfSupportFindDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "supportFindDevice");
      final int _cursorIndexOfSupportFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "supportFlow");
      final int _cursorIndexOfSupportReward = CursorUtil.getColumnIndexOrThrow(_cursor, "supportReward");
      final int _cursorIndexOfSupportRecharge = CursorUtil.getColumnIndexOrThrow(_cursor, "supportRecharge");
      final int _cursorIndexOfSupportTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "supportTemperature");
      final int _cursorIndexOfSupportHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "supportHeartRate");
      final int _cursorIndexOfSupportWiFi = CursorUtil.getColumnIndexOrThrow(_cursor, "supportWiFi");
      final int _cursorIndexOfSupportTiming = CursorUtil.getColumnIndexOrThrow(_cursor, "supportTiming");
      final int _cursorIndexOfVideoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "videoTime");
      final int _cursorIndexOfWaitDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "waitDuration");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfCountTimeEndMillions = CursorUtil.getColumnIndexOrThrow(_cursor, "countTimeEndMillions");
      final int _cursorIndexOfOpDialSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "opDialSwitch");
      final int _cursorIndexOfSupportWhiteList = CursorUtil.getColumnIndexOrThrow(_cursor, "supportWhiteList");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfSupportFamily = CursorUtil.getColumnIndexOrThrow(_cursor, "supportFamily");
      final int _cursorIndexOfSupportHealthCode = CursorUtil.getColumnIndexOrThrow(_cursor, "supportHealthCode");
      final int _cursorIndexOfSupportCallPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "supportCallPhone");
      final int _cursorIndexOfSupportMonitor = CursorUtil.getColumnIndexOrThrow(_cursor, "supportMonitor");
      final int _cursorIndexOfSupportAlarm = CursorUtil.getColumnIndexOrThrow(_cursor, "supportAlarm");
      final int _cursorIndexOfSupportDisturb = CursorUtil.getColumnIndexOrThrow(_cursor, "supportDisturb");
      final int _cursorIndexOfSupportSOS = CursorUtil.getColumnIndexOrThrow(_cursor, "supportSOS");
      final int _cursorIndexOfSupportSafeArea = CursorUtil.getColumnIndexOrThrow(_cursor, "supportSafeArea");
      final int _cursorIndexOfSupportChat = CursorUtil.getColumnIndexOrThrow(_cursor, "supportChat");
      final int _cursorIndexOfSupportBTAvoidLosing = CursorUtil.getColumnIndexOrThrow(_cursor, "supportBTAvoidLosing");
      final int _cursorIndexOfRealName = CursorUtil.getColumnIndexOrThrow(_cursor, "realName");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfSchoolInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolInfo");
      final int _cursorIndexOfSingleGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "singleGroupId");
      final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
      final int _cursorIndexOfStepNum = CursorUtil.getColumnIndexOrThrow(_cursor, "stepNum");
      final int _cursorIndexOfMembersNum = CursorUtil.getColumnIndexOrThrow(_cursor, "membersNum");
      final int _cursorIndexOfBindNo = CursorUtil.getColumnIndexOrThrow(_cursor, "bindNo");
      final int _cursorIndexOfBindUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bindUrl");
      // Presized to the matching row count.
      final List<DeviceInfo> _result = new ArrayList<DeviceInfo>(_cursor.getCount());
      // Each matching row becomes its own DeviceInfo; several devices can share one openid.
      while(_cursor.moveToNext()) {
        final DeviceInfo _item;
        _item = new DeviceInfo();
        final String _tmpImei;
        if (_cursor.isNull(_cursorIndexOfImei)) {
          _tmpImei = null;
        } else {
          _tmpImei = _cursor.getString(_cursorIndexOfImei);
        }
        _item.setImei(_tmpImei);
        final String _tmpOpenid;
        if (_cursor.isNull(_cursorIndexOfOpenid)) {
          _tmpOpenid = null;
        } else {
          _tmpOpenid = _cursor.getString(_cursorIndexOfOpenid);
        }
        _item.setOpenid(_tmpOpenid);
        final int _tmpVendor;
        _tmpVendor = _cursor.getInt(_cursorIndexOfVendor);
        _item.setVendor(_tmpVendor);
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
        final String _tmpAvator;
        if (_cursor.isNull(_cursorIndexOfAvator)) {
          _tmpAvator = null;
        } else {
          _tmpAvator = _cursor.getString(_cursorIndexOfAvator);
        }
        _item.setAvator(_tmpAvator);
        final String _tmpGroupid;
        if (_cursor.isNull(_cursorIndexOfGroupid)) {
          _tmpGroupid = null;
        } else {
          _tmpGroupid = _cursor.getString(_cursorIndexOfGroupid);
        }
        _item.setGroupid(_tmpGroupid);
        final String _tmpSex;
        if (_cursor.isNull(_cursorIndexOfSex)) {
          _tmpSex = null;
        } else {
          _tmpSex = _cursor.getString(_cursorIndexOfSex);
        }
        _item.setSex(_tmpSex);
        final String _tmpIdentity;
        if (_cursor.isNull(_cursorIndexOfIdentity)) {
          _tmpIdentity = null;
        } else {
          _tmpIdentity = _cursor.getString(_cursorIndexOfIdentity);
        }
        _item.setIdentity(_tmpIdentity);
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        _item.setModel(_tmpModel);
        final int _tmpAccountNum;
        _tmpAccountNum = _cursor.getInt(_cursorIndexOfAccountNum);
        _item.setAccountNum(_tmpAccountNum);
        final int _tmpChatGroupNum;
        _tmpChatGroupNum = _cursor.getInt(_cursorIndexOfChatGroupNum);
        _item.setChatGroupNum(_tmpChatGroupNum);
        final int _tmpSupportVideoCall;
        _tmpSupportVideoCall = _cursor.getInt(_cursorIndexOfSupportVideoCall);
        _item.setSupportVideoCall(_tmpSupportVideoCall);
        final int _tmpSupportStep;
        _tmpSupportStep = _cursor.getInt(_cursorIndexOfSupportStep);
        _item.setSupportStep(_tmpSupportStep);
        final int _tmpSupportPhoto;
        _tmpSupportPhoto = _cursor.getInt(_cursorIndexOfSupportPhoto);
        _item.setSupportPhoto(_tmpSupportPhoto);
        final int _tmpSupportFindDevice;
        _tmpSupportFindDevice = _cursor.getInt(_cursorIndexOfSupportFindDevice);
        _item.setSupportFindDevice(_tmpSupportFindDevice);
        final int _tmpSupportFlow;
        _tmpSupportFlow = _cursor.getInt(_cursorIndexOfSupportFlow);
        _item.setSupportFlow(_tmpSupportFlow);
        final int _tmpSupportReward;
        _tmpSupportReward = _cursor.getInt(_cursorIndexOfSupportReward);
        _item.setSupportReward(_tmpSupportReward);
        final int _tmpSupportRecharge;
        _tmpSupportRecharge = _cursor.getInt(_cursorIndexOfSupportRecharge);
        _item.setSupportRecharge(_tmpSupportRecharge);
        final int _tmpSupportTemperature;
        _tmpSupportTemperature = _cursor.getInt(_cursorIndexOfSupportTemperature);
        _item.setSupportTemperature(_tmpSupportTemperature);
        final int _tmpSupportHeartRate;
        _tmpSupportHeartRate = _cursor.getInt(_cursorIndexOfSupportHeartRate);
        _item.setSupportHeartRate(_tmpSupportHeartRate);
        final int _tmpSupportWiFi;
        _tmpSupportWiFi = _cursor.getInt(_cursorIndexOfSupportWiFi);
        _item.setSupportWiFi(_tmpSupportWiFi);
        final int _tmpSupportTiming;
        _tmpSupportTiming = _cursor.getInt(_cursorIndexOfSupportTiming);
        _item.setSupportTiming(_tmpSupportTiming);
        final int _tmpVideoTime;
        _tmpVideoTime = _cursor.getInt(_cursorIndexOfVideoTime);
        _item.setVideoTime(_tmpVideoTime);
        final int _tmpWaitDuration;
        _tmpWaitDuration = _cursor.getInt(_cursorIndexOfWaitDuration);
        _item.setWaitDuration(_tmpWaitDuration);
        final String _tmpVideoId;
        if (_cursor.isNull(_cursorIndexOfVideoId)) {
          _tmpVideoId = null;
        } else {
          _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
        }
        _item.setVideoId(_tmpVideoId);
        final long _tmpCountTimeEndMillions;
        _tmpCountTimeEndMillions = _cursor.getLong(_cursorIndexOfCountTimeEndMillions);
        _item.setCountTimeEndMillions(_tmpCountTimeEndMillions);
        final int _tmpOpDialSwitch;
        _tmpOpDialSwitch = _cursor.getInt(_cursorIndexOfOpDialSwitch);
        _item.setOpDialSwitch(_tmpOpDialSwitch);
        final int _tmpSupportWhiteList;
        _tmpSupportWhiteList = _cursor.getInt(_cursorIndexOfSupportWhiteList);
        _item.setSupportWhiteList(_tmpSupportWhiteList);
        final int _tmpDeviceType;
        _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
        _item.setDeviceType(_tmpDeviceType);
        final int _tmpSupportFamily;
        _tmpSupportFamily = _cursor.getInt(_cursorIndexOfSupportFamily);
        _item.setSupportFamily(_tmpSupportFamily);
        final int _tmpSupportHealthCode;
        _tmpSupportHealthCode = _cursor.getInt(_cursorIndexOfSupportHealthCode);
        _item.setSupportHealthCode(_tmpSupportHealthCode);
        final int _tmpSupportCallPhone;
        _tmpSupportCallPhone = _cursor.getInt(_cursorIndexOfSupportCallPhone);
        _item.setSupportCallPhone(_tmpSupportCallPhone);
        final int _tmpSupportMonitor;
        _tmpSupportMonitor = _cursor.getInt(_cursorIndexOfSupportMonitor);
        _item.setSupportMonitor(_tmpSupportMonitor);
        final int _tmpSupportAlarm;
        _tmpSupportAlarm = _cursor.getInt(_cursorIndexOfSupportAlarm);
        _item.setSupportAlarm(_tmpSupportAlarm);
        final int _tmpSupportDisturb;
        _tmpSupportDisturb = _cursor.getInt(_cursorIndexOfSupportDisturb);
        _item.setSupportDisturb(_tmpSupportDisturb);
        final int _tmpSupportSOS;
        _tmpSupportSOS = _cursor.getInt(_cursorIndexOfSupportSOS);
        _item.setSupportSOS(_tmpSupportSOS);
        final int _tmpSupportSafeArea;
        _tmpSupportSafeArea = _cursor.getInt(_cursorIndexOfSupportSafeArea);
        _item.setSupportSafeArea(_tmpSupportSafeArea);
        final int _tmpSupportChat;
        _tmpSupportChat = _cursor.getInt(_cursorIndexOfSupportChat);
        _item.setSupportChat(_tmpSupportChat);
        final int _tmpSupportBTAvoidLosing;
        _tmpSupportBTAvoidLosing = _cursor.getInt(_cursorIndexOfSupportBTAvoidLosing);
        _item.setSupportBTAvoidLosing(_tmpSupportBTAvoidLosing);
        final String _tmpRealName;
        if (_cursor.isNull(_cursorIndexOfRealName)) {
          _tmpRealName = null;
        } else {
          _tmpRealName = _cursor.getString(_cursorIndexOfRealName);
        }
        _item.setRealName(_tmpRealName);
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
        final String _tmpSchoolInfo;
        if (_cursor.isNull(_cursorIndexOfSchoolInfo)) {
          _tmpSchoolInfo = null;
        } else {
          _tmpSchoolInfo = _cursor.getString(_cursorIndexOfSchoolInfo);
        }
        _item.setSchoolInfo(_tmpSchoolInfo);
        final String _tmpSingleGroupId;
        if (_cursor.isNull(_cursorIndexOfSingleGroupId)) {
          _tmpSingleGroupId = null;
        } else {
          _tmpSingleGroupId = _cursor.getString(_cursorIndexOfSingleGroupId);
        }
        _item.setSingleGroupId(_tmpSingleGroupId);
        final String _tmpPermissions;
        if (_cursor.isNull(_cursorIndexOfPermissions)) {
          _tmpPermissions = null;
        } else {
          _tmpPermissions = _cursor.getString(_cursorIndexOfPermissions);
        }
        _item.setPermissions(_tmpPermissions);
        final int _tmpStepNum;
        _tmpStepNum = _cursor.getInt(_cursorIndexOfStepNum);
        _item.setStepNum(_tmpStepNum);
        final int _tmpMembersNum;
        _tmpMembersNum = _cursor.getInt(_cursorIndexOfMembersNum);
        _item.setMembersNum(_tmpMembersNum);
        final String _tmpBindNo;
        if (_cursor.isNull(_cursorIndexOfBindNo)) {
          _tmpBindNo = null;
        } else {
          _tmpBindNo = _cursor.getString(_cursorIndexOfBindNo);
        }
        _item.setBindNo(_tmpBindNo);
        final String _tmpBindUrl;
        if (_cursor.isNull(_cursorIndexOfBindUrl)) {
          _tmpBindUrl = null;
        } else {
          _tmpBindUrl = _cursor.getString(_cursorIndexOfBindUrl);
        }
        _item.setBindUrl(_tmpBindUrl);
        _result.add(_item);
      }
      // Empty when no device has this openid.
      return _result;
    } finally {
      // Cursor closed and query released on both success and failure.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Pairs each device with at most one tb_juhuo_device row of the same imei. Unlike the list
   * relations, the child is a single object and stays null when no row matches.
   */
  @Override
  public List<DevieInfoAndJuHuoDeviceInfo> getDevieInfoAndJuHuoDeviceInfo() {
    final String _sql = "SELECT * FROM tb_device_info";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // One transaction spans the device read and the child read.
    __db.beginTransaction();
    try {
      // Copy flag true for the two-pass read.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
        final int _cursorIndexOfOpenid = CursorUtil.getColumnIndexOrThrow(_cursor, "openid");
        final int _cursorIndexOfVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
        final int _cursorIndexOfAvator = CursorUtil.getColumnIndexOrThrow(_cursor, "avator");
        final int _cursorIndexOfGroupid = CursorUtil.getColumnIndexOrThrow(_cursor, "groupid");
        final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
        final int _cursorIndexOfIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "identity");
        final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
        final int _cursorIndexOfAccountNum = CursorUtil.getColumnIndexOrThrow(_cursor, "accountNum");
        final int _cursorIndexOfChatGroupNum = CursorUtil.getColumnIndexOrThrow(_cursor, "chatGroupNum");
        final int _cursorIndexOfSupportVideoCall = CursorUtil.getColumnIndexOrThrow(_cursor, "supportVideoCall");
        final int _cursorIndexOfSupportStep = CursorUtil.getColumnIndexOrThrow(_cursor, "supportStep");
        final int _cursorIndexOfSupportPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "supportPhoto");
        final int _cursorIndexOfSupportFindDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "supportFindDevice");
        final int _cursorIndexOfSupportFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "supportFlow");
        final int _cursorIndexOfSupportReward = CursorUtil.getColumnIndexOrThrow(_cursor, "supportReward");
        final int _cursorIndexOfSupportRecharge = CursorUtil.getColumnIndexOrThrow(_cursor, "supportRecharge");
        final int _cursorIndexOfSupportTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "supportTemperature");
        final int _cursorIndexOfSupportHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "supportHeartRate");
        final int _cursorIndexOfSupportWiFi = CursorUtil.getColumnIndexOrThrow(_cursor, "supportWiFi");
        final int _cursorIndexOfSupportTiming = CursorUtil.getColumnIndexOrThrow(_cursor, "supportTiming");
        final int _cursorIndexOfVideoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "videoTime");
        final int _cursorIndexOfWaitDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "waitDuration");
        final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
        final int _cursorIndexOfCountTimeEndMillions = CursorUtil.getColumnIndexOrThrow(_cursor, "countTimeEndMillions");
        final int _cursorIndexOfOpDialSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "opDialSwitch");
        final int _cursorIndexOfSupportWhiteList = CursorUtil.getColumnIndexOrThrow(_cursor, "supportWhiteList");
        final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
        final int _cursorIndexOfSupportFamily = CursorUtil.getColumnIndexOrThrow(_cursor, "supportFamily");
        final int _cursorIndexOfSupportHealthCode = CursorUtil.getColumnIndexOrThrow(_cursor, "supportHealthCode");
        final int _cursorIndexOfSupportCallPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "supportCallPhone");
        final int _cursorIndexOfSupportMonitor = CursorUtil.getColumnIndexOrThrow(_cursor, "supportMonitor");
        final int _cursorIndexOfSupportAlarm = CursorUtil.getColumnIndexOrThrow(_cursor, "supportAlarm");
        final int _cursorIndexOfSupportDisturb = CursorUtil.getColumnIndexOrThrow(_cursor, "supportDisturb");
        final int _cursorIndexOfSupportSOS = CursorUtil.getColumnIndexOrThrow(_cursor, "supportSOS");
        final int _cursorIndexOfSupportSafeArea = CursorUtil.getColumnIndexOrThrow(_cursor, "supportSafeArea");
        final int _cursorIndexOfSupportChat = CursorUtil.getColumnIndexOrThrow(_cursor, "supportChat");
        final int _cursorIndexOfSupportBTAvoidLosing = CursorUtil.getColumnIndexOrThrow(_cursor, "supportBTAvoidLosing");
        final int _cursorIndexOfRealName = CursorUtil.getColumnIndexOrThrow(_cursor, "realName");
        final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
        final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
        final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
        final int _cursorIndexOfSchoolInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolInfo");
        final int _cursorIndexOfSingleGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "singleGroupId");
        final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
        final int _cursorIndexOfStepNum = CursorUtil.getColumnIndexOrThrow(_cursor, "stepNum");
        final int _cursorIndexOfMembersNum = CursorUtil.getColumnIndexOrThrow(_cursor, "membersNum");
        final int _cursorIndexOfBindNo = CursorUtil.getColumnIndexOrThrow(_cursor, "bindNo");
        final int _cursorIndexOfBindUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bindUrl");
        // Maps imei to its single child object; each value starts as null and is replaced by the
        // fetch helper when a row is found.
        final ArrayMap<String, JuHuoDeviceInfo> _collectionTbJuhuoDevice = new ArrayMap<String, JuHuoDeviceInfo>();
        // First pass collects the keys.
        while (_cursor.moveToNext()) {
          // Rows with a null imei add no key, so their child stays null.
          if (!_cursor.isNull(_cursorIndexOfImei)) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfImei);
            // A null value marks the key as wanted; a repeated imei just overwrites the same null
            // entry.
            _collectionTbJuhuoDevice.put(_tmpKey, null);
          }
        }
        // Rewinds for the second pass.
        _cursor.moveToPosition(-1);
        // Replaces null values in the map with the found JuHuoDeviceInfo objects.
        __fetchRelationshiptbJuhuoDeviceAscomLkBaselibraryDaoJuHuoDeviceInfo(_collectionTbJuhuoDevice);
        // One result item per device row.
        final List<DevieInfoAndJuHuoDeviceInfo> _result = new ArrayList<DevieInfoAndJuHuoDeviceInfo>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final DevieInfoAndJuHuoDeviceInfo _item;
          final DeviceInfo _tmpDeviceInfo;
          // deviceInfo is null only when all 51 columns of the row are NULL.
          if (_cursor.isNull(_cursorIndexOfImei) && _cursor.isNull(_cursorIndexOfOpenid) && _cursor.isNull(_cursorIndexOfVendor) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfAvator) && _cursor.isNull(_cursorIndexOfGroupid) && _cursor.isNull(_cursorIndexOfSex) && _cursor.isNull(_cursorIndexOfIdentity) && _cursor.isNull(_cursorIndexOfModel) && _cursor.isNull(_cursorIndexOfAccountNum) && _cursor.isNull(_cursorIndexOfChatGroupNum) && _cursor.isNull(_cursorIndexOfSupportVideoCall) && _cursor.isNull(_cursorIndexOfSupportStep) && _cursor.isNull(_cursorIndexOfSupportPhoto) && _cursor.isNull(_cursorIndexOfSupportFindDevice) && _cursor.isNull(_cursorIndexOfSupportFlow) && _cursor.isNull(_cursorIndexOfSupportReward) && _cursor.isNull(_cursorIndexOfSupportRecharge) && _cursor.isNull(_cursorIndexOfSupportTemperature) && _cursor.isNull(_cursorIndexOfSupportHeartRate) && _cursor.isNull(_cursorIndexOfSupportWiFi) && _cursor.isNull(_cursorIndexOfSupportTiming) && _cursor.isNull(_cursorIndexOfVideoTime) && _cursor.isNull(_cursorIndexOfWaitDuration) && _cursor.isNull(_cursorIndexOfVideoId) && _cursor.isNull(_cursorIndexOfCountTimeEndMillions) && _cursor.isNull(_cursorIndexOfOpDialSwitch) && _cursor.isNull(_cursorIndexOfSupportWhiteList) && _cursor.isNull(_cursorIndexOfDeviceType) && _cursor.isNull(_cursorIndexOfSupportFamily) && _cursor.isNull(_cursorIndexOfSupportHealthCode) && _cursor.isNull(_cursorIndexOfSupportCallPhone) && _cursor.isNull(_cursorIndexOfSupportMonitor) && _cursor.isNull(_cursorIndexOfSupportAlarm) && _cursor.isNull(_cursorIndexOfSupportDisturb) && _cursor.isNull(_cursorIndexOfSupportSOS) && _cursor.isNull(_cursorIndexOfSupportSafeArea) && _cursor.isNull(_cursorIndexOfSupportChat) && _cursor.isNull(_cursorIndexOfSupportBTAvoidLosing) && _cursor.isNull(_cursorIndexOfRealName) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWeight) && _cursor.isNull(_cursorIndexOfBirthday) && _cursor.isNull(_cursorIndexOfSchoolInfo) && _cursor.isNull(_cursorIndexOfSingleGroupId) && _cursor.isNull(_cursorIndexOfPermissions) && _cursor.isNull(_cursorIndexOfStepNum) && _cursor.isNull(_cursorIndexOfMembersNum) && _cursor.isNull(_cursorIndexOfBindNo) && _cursor.isNull(_cursorIndexOfBindUrl)) {
            _tmpDeviceInfo = null;
          } else {
            // Otherwise a DeviceInfo mapped the same way as getAll.
            _tmpDeviceInfo = new DeviceInfo();
            final String _tmpImei;
            if (_cursor.isNull(_cursorIndexOfImei)) {
              _tmpImei = null;
            } else {
              _tmpImei = _cursor.getString(_cursorIndexOfImei);
            }
            _tmpDeviceInfo.setImei(_tmpImei);
            final String _tmpOpenid;
            if (_cursor.isNull(_cursorIndexOfOpenid)) {
              _tmpOpenid = null;
            } else {
              _tmpOpenid = _cursor.getString(_cursorIndexOfOpenid);
            }
            _tmpDeviceInfo.setOpenid(_tmpOpenid);
            final int _tmpVendor;
            _tmpVendor = _cursor.getInt(_cursorIndexOfVendor);
            _tmpDeviceInfo.setVendor(_tmpVendor);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _tmpDeviceInfo.setName(_tmpName);
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            _tmpDeviceInfo.setPhone(_tmpPhone);
            final String _tmpAvator;
            if (_cursor.isNull(_cursorIndexOfAvator)) {
              _tmpAvator = null;
            } else {
              _tmpAvator = _cursor.getString(_cursorIndexOfAvator);
            }
            _tmpDeviceInfo.setAvator(_tmpAvator);
            final String _tmpGroupid;
            if (_cursor.isNull(_cursorIndexOfGroupid)) {
              _tmpGroupid = null;
            } else {
              _tmpGroupid = _cursor.getString(_cursorIndexOfGroupid);
            }
            _tmpDeviceInfo.setGroupid(_tmpGroupid);
            final String _tmpSex;
            if (_cursor.isNull(_cursorIndexOfSex)) {
              _tmpSex = null;
            } else {
              _tmpSex = _cursor.getString(_cursorIndexOfSex);
            }
            _tmpDeviceInfo.setSex(_tmpSex);
            final String _tmpIdentity;
            if (_cursor.isNull(_cursorIndexOfIdentity)) {
              _tmpIdentity = null;
            } else {
              _tmpIdentity = _cursor.getString(_cursorIndexOfIdentity);
            }
            _tmpDeviceInfo.setIdentity(_tmpIdentity);
            final String _tmpModel;
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _tmpModel = null;
            } else {
              _tmpModel = _cursor.getString(_cursorIndexOfModel);
            }
            _tmpDeviceInfo.setModel(_tmpModel);
            final int _tmpAccountNum;
            _tmpAccountNum = _cursor.getInt(_cursorIndexOfAccountNum);
            _tmpDeviceInfo.setAccountNum(_tmpAccountNum);
            final int _tmpChatGroupNum;
            _tmpChatGroupNum = _cursor.getInt(_cursorIndexOfChatGroupNum);
            _tmpDeviceInfo.setChatGroupNum(_tmpChatGroupNum);
            final int _tmpSupportVideoCall;
            _tmpSupportVideoCall = _cursor.getInt(_cursorIndexOfSupportVideoCall);
            _tmpDeviceInfo.setSupportVideoCall(_tmpSupportVideoCall);
            final int _tmpSupportStep;
            _tmpSupportStep = _cursor.getInt(_cursorIndexOfSupportStep);
            _tmpDeviceInfo.setSupportStep(_tmpSupportStep);
            final int _tmpSupportPhoto;
            _tmpSupportPhoto = _cursor.getInt(_cursorIndexOfSupportPhoto);
            _tmpDeviceInfo.setSupportPhoto(_tmpSupportPhoto);
            final int _tmpSupportFindDevice;
            _tmpSupportFindDevice = _cursor.getInt(_cursorIndexOfSupportFindDevice);
            _tmpDeviceInfo.setSupportFindDevice(_tmpSupportFindDevice);
            final int _tmpSupportFlow;
            _tmpSupportFlow = _cursor.getInt(_cursorIndexOfSupportFlow);
            _tmpDeviceInfo.setSupportFlow(_tmpSupportFlow);
            final int _tmpSupportReward;
            _tmpSupportReward = _cursor.getInt(_cursorIndexOfSupportReward);
            _tmpDeviceInfo.setSupportReward(_tmpSupportReward);
            final int _tmpSupportRecharge;
            _tmpSupportRecharge = _cursor.getInt(_cursorIndexOfSupportRecharge);
            _tmpDeviceInfo.setSupportRecharge(_tmpSupportRecharge);
            final int _tmpSupportTemperature;
            _tmpSupportTemperature = _cursor.getInt(_cursorIndexOfSupportTemperature);
            _tmpDeviceInfo.setSupportTemperature(_tmpSupportTemperature);
            final int _tmpSupportHeartRate;
            _tmpSupportHeartRate = _cursor.getInt(_cursorIndexOfSupportHeartRate);
            _tmpDeviceInfo.setSupportHeartRate(_tmpSupportHeartRate);
            final int _tmpSupportWiFi;
            _tmpSupportWiFi = _cursor.getInt(_cursorIndexOfSupportWiFi);
            _tmpDeviceInfo.setSupportWiFi(_tmpSupportWiFi);
            final int _tmpSupportTiming;
            _tmpSupportTiming = _cursor.getInt(_cursorIndexOfSupportTiming);
            _tmpDeviceInfo.setSupportTiming(_tmpSupportTiming);
            final int _tmpVideoTime;
            _tmpVideoTime = _cursor.getInt(_cursorIndexOfVideoTime);
            _tmpDeviceInfo.setVideoTime(_tmpVideoTime);
            final int _tmpWaitDuration;
            _tmpWaitDuration = _cursor.getInt(_cursorIndexOfWaitDuration);
            _tmpDeviceInfo.setWaitDuration(_tmpWaitDuration);
            final String _tmpVideoId;
            if (_cursor.isNull(_cursorIndexOfVideoId)) {
              _tmpVideoId = null;
            } else {
              _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
            }
            _tmpDeviceInfo.setVideoId(_tmpVideoId);
            final long _tmpCountTimeEndMillions;
            _tmpCountTimeEndMillions = _cursor.getLong(_cursorIndexOfCountTimeEndMillions);
            _tmpDeviceInfo.setCountTimeEndMillions(_tmpCountTimeEndMillions);
            final int _tmpOpDialSwitch;
            _tmpOpDialSwitch = _cursor.getInt(_cursorIndexOfOpDialSwitch);
            _tmpDeviceInfo.setOpDialSwitch(_tmpOpDialSwitch);
            final int _tmpSupportWhiteList;
            _tmpSupportWhiteList = _cursor.getInt(_cursorIndexOfSupportWhiteList);
            _tmpDeviceInfo.setSupportWhiteList(_tmpSupportWhiteList);
            final int _tmpDeviceType;
            _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
            _tmpDeviceInfo.setDeviceType(_tmpDeviceType);
            final int _tmpSupportFamily;
            _tmpSupportFamily = _cursor.getInt(_cursorIndexOfSupportFamily);
            _tmpDeviceInfo.setSupportFamily(_tmpSupportFamily);
            final int _tmpSupportHealthCode;
            _tmpSupportHealthCode = _cursor.getInt(_cursorIndexOfSupportHealthCode);
            _tmpDeviceInfo.setSupportHealthCode(_tmpSupportHealthCode);
            final int _tmpSupportCallPhone;
            _tmpSupportCallPhone = _cursor.getInt(_cursorIndexOfSupportCallPhone);
            _tmpDeviceInfo.setSupportCallPhone(_tmpSupportCallPhone);
            final int _tmpSupportMonitor;
            _tmpSupportMonitor = _cursor.getInt(_cursorIndexOfSupportMonitor);
            _tmpDeviceInfo.setSupportMonitor(_tmpSupportMonitor);
            final int _tmpSupportAlarm;
            _tmpSupportAlarm = _cursor.getInt(_cursorIndexOfSupportAlarm);
            _tmpDeviceInfo.setSupportAlarm(_tmpSupportAlarm);
            final int _tmpSupportDisturb;
            _tmpSupportDisturb = _cursor.getInt(_cursorIndexOfSupportDisturb);
            _tmpDeviceInfo.setSupportDisturb(_tmpSupportDisturb);
            final int _tmpSupportSOS;
            _tmpSupportSOS = _cursor.getInt(_cursorIndexOfSupportSOS);
            _tmpDeviceInfo.setSupportSOS(_tmpSupportSOS);
            final int _tmpSupportSafeArea;
            _tmpSupportSafeArea = _cursor.getInt(_cursorIndexOfSupportSafeArea);
            _tmpDeviceInfo.setSupportSafeArea(_tmpSupportSafeArea);
            final int _tmpSupportChat;
            _tmpSupportChat = _cursor.getInt(_cursorIndexOfSupportChat);
            _tmpDeviceInfo.setSupportChat(_tmpSupportChat);
            final int _tmpSupportBTAvoidLosing;
            _tmpSupportBTAvoidLosing = _cursor.getInt(_cursorIndexOfSupportBTAvoidLosing);
            _tmpDeviceInfo.setSupportBTAvoidLosing(_tmpSupportBTAvoidLosing);
            final String _tmpRealName;
            if (_cursor.isNull(_cursorIndexOfRealName)) {
              _tmpRealName = null;
            } else {
              _tmpRealName = _cursor.getString(_cursorIndexOfRealName);
            }
            _tmpDeviceInfo.setRealName(_tmpRealName);
            final String _tmpHeight;
            if (_cursor.isNull(_cursorIndexOfHeight)) {
              _tmpHeight = null;
            } else {
              _tmpHeight = _cursor.getString(_cursorIndexOfHeight);
            }
            _tmpDeviceInfo.setHeight(_tmpHeight);
            final String _tmpWeight;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null;
            } else {
              _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
            }
            _tmpDeviceInfo.setWeight(_tmpWeight);
            final String _tmpBirthday;
            if (_cursor.isNull(_cursorIndexOfBirthday)) {
              _tmpBirthday = null;
            } else {
              _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
            }
            _tmpDeviceInfo.setBirthday(_tmpBirthday);
            final String _tmpSchoolInfo;
            if (_cursor.isNull(_cursorIndexOfSchoolInfo)) {
              _tmpSchoolInfo = null;
            } else {
              _tmpSchoolInfo = _cursor.getString(_cursorIndexOfSchoolInfo);
            }
            _tmpDeviceInfo.setSchoolInfo(_tmpSchoolInfo);
            final String _tmpSingleGroupId;
            if (_cursor.isNull(_cursorIndexOfSingleGroupId)) {
              _tmpSingleGroupId = null;
            } else {
              _tmpSingleGroupId = _cursor.getString(_cursorIndexOfSingleGroupId);
            }
            _tmpDeviceInfo.setSingleGroupId(_tmpSingleGroupId);
            final String _tmpPermissions;
            if (_cursor.isNull(_cursorIndexOfPermissions)) {
              _tmpPermissions = null;
            } else {
              _tmpPermissions = _cursor.getString(_cursorIndexOfPermissions);
            }
            _tmpDeviceInfo.setPermissions(_tmpPermissions);
            final int _tmpStepNum;
            _tmpStepNum = _cursor.getInt(_cursorIndexOfStepNum);
            _tmpDeviceInfo.setStepNum(_tmpStepNum);
            final int _tmpMembersNum;
            _tmpMembersNum = _cursor.getInt(_cursorIndexOfMembersNum);
            _tmpDeviceInfo.setMembersNum(_tmpMembersNum);
            final String _tmpBindNo;
            if (_cursor.isNull(_cursorIndexOfBindNo)) {
              _tmpBindNo = null;
            } else {
              _tmpBindNo = _cursor.getString(_cursorIndexOfBindNo);
            }
            _tmpDeviceInfo.setBindNo(_tmpBindNo);
            final String _tmpBindUrl;
            if (_cursor.isNull(_cursorIndexOfBindUrl)) {
              _tmpBindUrl = null;
            } else {
              _tmpBindUrl = _cursor.getString(_cursorIndexOfBindUrl);
            }
            _tmpDeviceInfo.setBindUrl(_tmpBindUrl);
          }
          // Stays null when the device's imei is null or no tb_juhuo_device row matched; there is
          // no empty default as there is for the list relations.
          JuHuoDeviceInfo _tmpTbJuhuoDeviceCollection_1 = null;
          // Lookup by the same imei column used to build the keys.
          if (!_cursor.isNull(_cursorIndexOfImei)) {
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfImei);
            _tmpTbJuhuoDeviceCollection_1 = _collectionTbJuhuoDevice.get(_tmpKey_1);
          }
          // New wrapper per device row.
          _item = new DevieInfoAndJuHuoDeviceInfo();
          _item.deviceInfo = _tmpDeviceInfo;
          // May be null, and devices with the same imei receive the same object.
          _item.juHuoDeviceInfo = _tmpTbJuhuoDeviceCollection_1;
          _result.add(_item);
        }
        // Marks the read transaction successful so a surrounding transaction is not forced to roll
        // back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      // Ends the transaction on every path.
      __db.endTransaction();
    }
  }

  /**
   * Appends each tb_chat_group_contact row to the list stored under its imei in _map. It changes
   * the lists in place and returns nothing; keys with no matching rows keep their empty lists.
   */
  private void __fetchRelationshiptbChatGroupContactAscomLkBaselibraryDaoChatGroupContactInfo(
      final ArrayMap<String, ArrayList<ChatGroupContactInfo>> _map) {
    // The key set is iterated below to bind the IN parameters.
    final Set<String> __mapKeySet = _map.keySet();
    // An empty map returns before any SQL is built, which avoids producing an IN clause with no
    // placeholders.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Query large key sets in batches of 999.
    if (_map.size() > 999) {
      // Splitting keeps each IN list at 999 bound parameters or fewer, SQLite's long-standing
      // default limit on host parameters. With 2500 keys the loop sends batches of 999, 999 and
      // 502 through the direct query path below.
      ArrayMap<String, ArrayList<ChatGroupContactInfo>> _tmpInnerMap = new ArrayMap<String, ArrayList<ChatGroupContactInfo>>(999);
      // Counts keys in the current batch.
      int _tmpIndex = 0;
      // Position in the full map, walked by index.
      int _mapIndex = 0;
      // Taken once, as the map's size does not change during the split.
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The inner map holds the same ArrayList objects as _map, so rows appended by the
        // recursive call land in the caller's lists with no copying back.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // Each full batch is flushed at exactly 999 keys.
        if (_tmpIndex == 999) {
          // The recursive call takes the direct path, as a batch of 999 is not above the limit.
          __fetchRelationshiptbChatGroupContactAscomLkBaselibraryDaoChatGroupContactInfo(_tmpInnerMap);
          _tmpIndex = 0;
          // A fresh inner map for the next batch; the flushed one is no longer needed because its
          // lists are shared with _map.
          _tmpInnerMap = new ArrayMap<String, ArrayList<ChatGroupContactInfo>>(999);
        }
      }
      // Flushes the last partial batch; when the key count is an exact multiple of 999, _tmpIndex
      // is 0 here and nothing more runs.
      if (_tmpIndex > 0) {
        __fetchRelationshiptbChatGroupContactAscomLkBaselibraryDaoChatGroupContactInfo(_tmpInnerMap);
      }
      // Every batch has already filled its share of the lists.
      return;
    }
    // Builds SELECT … WHERE imei IN (…) with one placeholder per key; for 3 keys the clause ends
    // in IN (?,?,?).
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Columns are listed explicitly, which is what lets the positions below be fixed numbers.
    _stringBuilder.append("SELECT `imei`,`openid`,`name`,`phone`,`avator`,`groupid`,`type` FROM `tb_chat_group_contact` WHERE `imei` IN (");
    final int _inputSize = __mapKeySet.size();
    // Appends exactly one ? per key, separated by commas.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bind argument per key; the leading 0 counts fixed parameters, of which this query has
    // none.
    final int _argCount = 0 + _inputSize;
    // Pooled query sized for all IN placeholders.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the keys in key-set iteration order to positions 1 to n, one per placeholder appended
    // above.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Runs inside the transaction of the calling method.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 instead of throwing when the column is missing; the method then
      // returns early with every list still empty, and the finally still closes the cursor.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "imei");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions follow the SELECT column order above; editing that column list means
      // renumbering these.
      final int _cursorIndexOfImei = 0;
      final int _cursorIndexOfOpenid = 1;
      final int _cursorIndexOfName = 2;
      final int _cursorIndexOfPhone = 3;
      final int _cursorIndexOfAvator = 4;
      final int _cursorIndexOfGroupid = 5;
      final int _cursorIndexOfType = 6;
      // One pass over the child rows; each row goes to the list of its imei.
      while (_cursor.moveToNext()) {
        // Child rows whose imei is NULL cannot be matched and are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          // Finds the list for this contact's imei.
          final ArrayList<ChatGroupContactInfo> _tmpRelation = _map.get(_tmpKey);
          // A key absent from the map yields null and the row is skipped.
          if (_tmpRelation != null) {
            final ChatGroupContactInfo _item_1;
            // A fresh object per child row, filled through its setters.
            _item_1 = new ChatGroupContactInfo();
            final String _tmpImei;
            if (_cursor.isNull(_cursorIndexOfImei)) {
              _tmpImei = null;
            } else {
              _tmpImei = _cursor.getString(_cursorIndexOfImei);
            }
            _item_1.setImei(_tmpImei);
            final String _tmpOpenid;
            if (_cursor.isNull(_cursorIndexOfOpenid)) {
              _tmpOpenid = null;
            } else {
              _tmpOpenid = _cursor.getString(_cursorIndexOfOpenid);
            }
            _item_1.setOpenid(_tmpOpenid);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item_1.setName(_tmpName);
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            _item_1.setPhone(_tmpPhone);
            final String _tmpAvator;
            if (_cursor.isNull(_cursorIndexOfAvator)) {
              _tmpAvator = null;
            } else {
              _tmpAvator = _cursor.getString(_cursorIndexOfAvator);
            }
            _item_1.setAvator(_tmpAvator);
            final String _tmpGroupid;
            if (_cursor.isNull(_cursorIndexOfGroupid)) {
              _tmpGroupid = null;
            } else {
              _tmpGroupid = _cursor.getString(_cursorIndexOfGroupid);
            }
            _item_1.setGroupid(_tmpGroupid);
            final int _tmpType;
            // type is read with getInt and no null check.
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item_1.setType(_tmpType);
            // Appends to the list shared with the caller; with no ORDER BY, contacts keep the
            // order SQLite returned them in.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closes the cursor on every path, including the early return.
      _cursor.close();
    }
  }

  /**
   * Appends each tb_chat_message row to the list stored under its groupid in _map, in place;
   * groupids without messages keep their empty lists.
   */
  private void __fetchRelationshiptbChatMessageAscomLkBaselibraryDaoChatMessage(
      final ArrayMap<String, ArrayList<ChatMessage>> _map) {
    // Iterated below to bind one IN parameter per groupid.
    final Set<String> __mapKeySet = _map.keySet();
    // Returns before building SQL when no device had a non-null groupid.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Query large key sets in batches of 999.
    if (_map.size() > 999) {
      // Batches of at most 999 keys, as in the contact helper: 1500 groupids become one batch of
      // 999 and one of 501.
      ArrayMap<String, ArrayList<ChatMessage>> _tmpInnerMap = new ArrayMap<String, ArrayList<ChatMessage>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Shares the caller's list objects, so messages appended in the recursive call appear in
        // _map directly.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // Flushes each full batch of 999.
        if (_tmpIndex == 999) {
          __fetchRelationshiptbChatMessageAscomLkBaselibraryDaoChatMessage(_tmpInnerMap);
          _tmpIndex = 0;
          _tmpInnerMap = new ArrayMap<String, ArrayList<ChatMessage>>(999);
        }
      }
      // Flushes the remainder, if any.
      if (_tmpIndex > 0) {
        __fetchRelationshiptbChatMessageAscomLkBaselibraryDaoChatMessage(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects 14 message columns with one placeholder per groupid.
    _stringBuilder.append("SELECT `chatId`,`groupid`,`message_id`,`senderID`,`senderType`,`type`,`content`,`duration`,`timestamp`,`online`,`relationship`,`relationshipIndex`,`timestamp_d`,`sendState` FROM `tb_chat_message` WHERE `groupid` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // Argument count equals the number of groupids.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds each groupid to its placeholder, starting at 1.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Runs inside the calling method's transaction.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Returns early, leaving all lists empty, if the result has no groupid column.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "groupid");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions 0 to 13 follow the SELECT column order.
      final int _cursorIndexOfChatId = 0;
      final int _cursorIndexOfGroupid = 1;
      final int _cursorIndexOfMessageId = 2;
      final int _cursorIndexOfSenderID = 3;
      final int _cursorIndexOfSenderType = 4;
      final int _cursorIndexOfType = 5;
      final int _cursorIndexOfContent = 6;
      final int _cursorIndexOfDuration = 7;
      final int _cursorIndexOfTimestamp = 8;
      final int _cursorIndexOfOnline = 9;
      final int _cursorIndexOfRelationship = 10;
      final int _cursorIndexOfRelationshipIndex = 11;
      final int _cursorIndexOfTimestampD = 12;
      final int _cursorIndexOfSendState = 13;
      // Each message row is routed to the list of its groupid.
      while (_cursor.moveToNext()) {
        // Messages with a NULL groupid are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          // Every device sharing this groupid holds this same list.
          final ArrayList<ChatMessage> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final ChatMessage _item_1;
            _item_1 = new ChatMessage();
            final long _tmpChatId;
            // chatId is read with getLong, with no null check.
            _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
            _item_1.setChatId(_tmpChatId);
            final String _tmpGroupid;
            if (_cursor.isNull(_cursorIndexOfGroupid)) {
              _tmpGroupid = null;
            } else {
              _tmpGroupid = _cursor.getString(_cursorIndexOfGroupid);
            }
            _item_1.setGroupid(_tmpGroupid);
            final String _tmpMessage_id;
            if (_cursor.isNull(_cursorIndexOfMessageId)) {
              _tmpMessage_id = null;
            } else {
              _tmpMessage_id = _cursor.getString(_cursorIndexOfMessageId);
            }
            _item_1.setMessage_id(_tmpMessage_id);
            final String _tmpSenderID;
            if (_cursor.isNull(_cursorIndexOfSenderID)) {
              _tmpSenderID = null;
            } else {
              _tmpSenderID = _cursor.getString(_cursorIndexOfSenderID);
            }
            _item_1.setSenderID(_tmpSenderID);
            final String _tmpSenderType;
            if (_cursor.isNull(_cursorIndexOfSenderType)) {
              _tmpSenderType = null;
            } else {
              _tmpSenderType = _cursor.getString(_cursorIndexOfSenderType);
            }
            _item_1.setSenderType(_tmpSenderType);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item_1.setType(_tmpType);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            _item_1.setContent(_tmpContent);
            final float _tmpDuration;
            // duration is read with getFloat, and timestamp with getDouble just below.
            _tmpDuration = _cursor.getFloat(_cursorIndexOfDuration);
            _item_1.setDuration(_tmpDuration);
            final double _tmpTimestamp;
            // timestamp and timestamp_d are both fetched as doubles.
            _tmpTimestamp = _cursor.getDouble(_cursorIndexOfTimestamp);
            _item_1.setTimestamp(_tmpTimestamp);
            final int _tmpOnline;
            _tmpOnline = _cursor.getInt(_cursorIndexOfOnline);
            _item_1.setOnline(_tmpOnline);
            final String _tmpRelationship;
            if (_cursor.isNull(_cursorIndexOfRelationship)) {
              _tmpRelationship = null;
            } else {
              _tmpRelationship = _cursor.getString(_cursorIndexOfRelationship);
            }
            _item_1.setRelationship(_tmpRelationship);
            final int _tmpRelationshipIndex;
            _tmpRelationshipIndex = _cursor.getInt(_cursorIndexOfRelationshipIndex);
            _item_1.setRelationshipIndex(_tmpRelationshipIndex);
            final double _tmpTimestamp_d;
            // timestamp_d is kept as a double and passed to its own setter.
            _tmpTimestamp_d = _cursor.getDouble(_cursorIndexOfTimestampD);
            _item_1.setTimestamp_d(_tmpTimestamp_d);
            final int _tmpSendState;
            _tmpSendState = _cursor.getInt(_cursorIndexOfSendState);
            _item_1.setSendState(_tmpSendState);
            // Added to the shared list; with no ORDER BY, message order is whatever SQLite
            // returns.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closes the cursor, including after the early return.
      _cursor.close();
    }
  }

  /**
   * Finds the tb_juhuo_device row for each imei key and stores it as that key's value. Unlike the
   * list helpers, results are written into _map with put, so results from a batch have to be
   * copied back into the caller's map.
   */
  private void __fetchRelationshiptbJuhuoDeviceAscomLkBaselibraryDaoJuHuoDeviceInfo(
      final ArrayMap<String, JuHuoDeviceInfo> _map) {
    // Iterated below to bind the IN parameters.
    final Set<String> __mapKeySet = _map.keySet();
    // No keys means nothing to query.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Query large key sets in batches of 999, copying each batch's results back.
    if (_map.size() > 999) {
      // Batch map for splitting large key sets into groups of at most 999.
      ArrayMap<String, JuHuoDeviceInfo> _tmpInnerMap = new ArrayMap<String, JuHuoDeviceInfo>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The inner map gets null values, because the recursive call puts the found objects into
        // the inner map, not into _map.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        // Flushes each batch of exactly 999 keys.
        if (_tmpIndex == 999) {
          __fetchRelationshiptbJuhuoDeviceAscomLkBaselibraryDaoJuHuoDeviceInfo(_tmpInnerMap);
          // Copies the batch's results, found objects and leftover nulls alike, back into _map;
          // without this the caller's map would stay all null. The cast selects the java.util.Map
          // overload of putAll for the ArrayMap argument.
          _map.putAll((java.util.Map<String, JuHuoDeviceInfo>) _tmpInnerMap);
          _tmpIndex = 0;
          _tmpInnerMap = new ArrayMap<String, JuHuoDeviceInfo>(999);
        }
      }
      // Handles the final partial batch in the same way.
      if (_tmpIndex > 0) {
        __fetchRelationshiptbJuhuoDeviceAscomLkBaselibraryDaoJuHuoDeviceInfo(_tmpInnerMap);
        // Copies the last batch's results back.
        _map.putAll((java.util.Map<String, JuHuoDeviceInfo>) _tmpInnerMap);
      }
      // All batches have been merged into _map.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects 17 columns of tb_juhuo_device for the collected imei values.
    _stringBuilder.append("SELECT `imei`,`vendor`,`name`,`phone`,`avator`,`opRejectStrangeCall`,`opSettingVolume`,`opLocationMode`,`voltage`,`location_model1`,`location_model2`,`location_model3`,`location_interval1`,`location_interval2`,`location_interval3`,`msg`,`code` FROM `tb_juhuo_device` WHERE `imei` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // One argument per imei key.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys to positions 1 to n in key-set order.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Runs inside the caller's transaction.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Returns early, leaving every value null, if the imei column is missing.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "imei");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions 0 to 16 mirror the SELECT column order.
      final int _cursorIndexOfImei = 0;
      final int _cursorIndexOfVendor = 1;
      final int _cursorIndexOfName = 2;
      final int _cursorIndexOfPhone = 3;
      final int _cursorIndexOfAvator = 4;
      final int _cursorIndexOfOpRejectStrangeCall = 5;
      final int _cursorIndexOfOpSettingVolume = 6;
      final int _cursorIndexOfOpLocationMode = 7;
      final int _cursorIndexOfVoltage = 8;
      final int _cursorIndexOfLocationModel1 = 9;
      final int _cursorIndexOfLocationModel2 = 10;
      final int _cursorIndexOfLocationModel3 = 11;
      final int _cursorIndexOfLocationInterval1 = 12;
      final int _cursorIndexOfLocationInterval2 = 13;
      final int _cursorIndexOfLocationInterval3 = 14;
      final int _cursorIndexOfMsg = 15;
      final int _cursorIndexOfCode = 16;
      // One pass over the child rows.
      while (_cursor.moveToNext()) {
        // Child rows with a NULL imei are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          // containsKey rather than get, because every value starts as null and a null from get
          // could not tell a wanted key from an absent one.
          if (_map.containsKey(_tmpKey)) {
            final JuHuoDeviceInfo _item_1;
            // A fresh object per child row.
            _item_1 = new JuHuoDeviceInfo();
            final String _tmpImei;
            if (_cursor.isNull(_cursorIndexOfImei)) {
              _tmpImei = null;
            } else {
              _tmpImei = _cursor.getString(_cursorIndexOfImei);
            }
            _item_1.setImei(_tmpImei);
            final int _tmpVendor;
            // vendor is read with getInt, with no null check.
            _tmpVendor = _cursor.getInt(_cursorIndexOfVendor);
            _item_1.setVendor(_tmpVendor);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item_1.setName(_tmpName);
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            _item_1.setPhone(_tmpPhone);
            final String _tmpAvator;
            if (_cursor.isNull(_cursorIndexOfAvator)) {
              _tmpAvator = null;
            } else {
              _tmpAvator = _cursor.getString(_cursorIndexOfAvator);
            }
            _item_1.setAvator(_tmpAvator);
            final int _tmpOpRejectStrangeCall;
            _tmpOpRejectStrangeCall = _cursor.getInt(_cursorIndexOfOpRejectStrangeCall);
            _item_1.setOpRejectStrangeCall(_tmpOpRejectStrangeCall);
            final int _tmpOpSettingVolume;
            _tmpOpSettingVolume = _cursor.getInt(_cursorIndexOfOpSettingVolume);
            _item_1.setOpSettingVolume(_tmpOpSettingVolume);
            final int _tmpOpLocationMode;
            _tmpOpLocationMode = _cursor.getInt(_cursorIndexOfOpLocationMode);
            _item_1.setOpLocationMode(_tmpOpLocationMode);
            final float _tmpVoltage;
            // voltage is the one column here read with getFloat.
            _tmpVoltage = _cursor.getFloat(_cursorIndexOfVoltage);
            _item_1.setVoltage(_tmpVoltage);
            final String _tmpLocation_model1;
            if (_cursor.isNull(_cursorIndexOfLocationModel1)) {
              _tmpLocation_model1 = null;
            } else {
              _tmpLocation_model1 = _cursor.getString(_cursorIndexOfLocationModel1);
            }
            _item_1.setLocation_model1(_tmpLocation_model1);
            final String _tmpLocation_model2;
            if (_cursor.isNull(_cursorIndexOfLocationModel2)) {
              _tmpLocation_model2 = null;
            } else {
              _tmpLocation_model2 = _cursor.getString(_cursorIndexOfLocationModel2);
            }
            _item_1.setLocation_model2(_tmpLocation_model2);
            final String _tmpLocation_model3;
            if (_cursor.isNull(_cursorIndexOfLocationModel3)) {
              _tmpLocation_model3 = null;
            } else {
              _tmpLocation_model3 = _cursor.getString(_cursorIndexOfLocationModel3);
            }
            _item_1.setLocation_model3(_tmpLocation_model3);
            final int _tmpLocation_interval1;
            _tmpLocation_interval1 = _cursor.getInt(_cursorIndexOfLocationInterval1);
            _item_1.setLocation_interval1(_tmpLocation_interval1);
            final int _tmpLocation_interval2;
            _tmpLocation_interval2 = _cursor.getInt(_cursorIndexOfLocationInterval2);
            _item_1.setLocation_interval2(_tmpLocation_interval2);
            final int _tmpLocation_interval3;
            _tmpLocation_interval3 = _cursor.getInt(_cursorIndexOfLocationInterval3);
            _item_1.setLocation_interval3(_tmpLocation_interval3);
            final String _tmpMsg;
            if (_cursor.isNull(_cursorIndexOfMsg)) {
              _tmpMsg = null;
            } else {
              _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
            }
            _item_1.setMsg(_tmpMsg);
            final int _tmpCode;
            _tmpCode = _cursor.getInt(_cursorIndexOfCode);
            _item_1.setCode(_tmpCode);
            // Overwrites the key's value; if tb_juhuo_device held two rows with the same imei, the
            // one later in cursor order would be kept.
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      // Closes the cursor on every path.
      _cursor.close();
    }
  }

  /**
   * Appends each tb_sos_number row to the list stored under its imei in _map, in place; imei
   * values without rows keep their empty lists.
   */
  private void __fetchRelationshiptbSosNumberAscomLkBaselibraryDaoSosNumber(
      final ArrayMap<String, ArrayList<SosNumber>> _map) {
    // Iterated below to bind one placeholder per imei.
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Query large key sets in batches of 999.
    if (_map.size() > 999) {
      // Large key sets go through batches of at most 999 keys.
      ArrayMap<String, ArrayList<SosNumber>> _tmpInnerMap = new ArrayMap<String, ArrayList<SosNumber>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The inner map shares the caller's list objects, so nothing needs copying back.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // Flushes each full batch of 999.
        if (_tmpIndex == 999) {
          __fetchRelationshiptbSosNumberAscomLkBaselibraryDaoSosNumber(_tmpInnerMap);
          _tmpIndex = 0;
          _tmpInnerMap = new ArrayMap<String, ArrayList<SosNumber>>(999);
        }
      }
      // Flushes the remaining keys.
      if (_tmpIndex > 0) {
        __fetchRelationshiptbSosNumberAscomLkBaselibraryDaoSosNumber(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the four sos number columns for the collected imei values.
    _stringBuilder.append("SELECT `long_id`,`imei`,`phone`,`id` FROM `tb_sos_number` WHERE `imei` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // Pooled query sized to the key count.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in key-set order starting at position 1.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Runs inside the calling method's transaction.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Returns early, leaving the lists empty, if the imei column is absent.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "imei");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions 0 to 3 follow the SELECT column order.
      final int _cursorIndexOfLongId = 0;
      final int _cursorIndexOfImei = 1;
      final int _cursorIndexOfPhone = 2;
      final int _cursorIndexOfId = 3;
      // Routes each sos number row to the list of its imei.
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          // Null when the imei is not a key, in which case the row is skipped.
          final ArrayList<SosNumber> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final SosNumber _item_1;
            _item_1 = new SosNumber();
            final long _tmpLong_id;
            // long_id is read with getLong, with no null check.
            _tmpLong_id = _cursor.getLong(_cursorIndexOfLongId);
            _item_1.setLong_id(_tmpLong_id);
            final String _tmpImei;
            if (_cursor.isNull(_cursorIndexOfImei)) {
              _tmpImei = null;
            } else {
              _tmpImei = _cursor.getString(_cursorIndexOfImei);
            }
            _item_1.setImei(_tmpImei);
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            _item_1.setPhone(_tmpPhone);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item_1.setId(_tmpId);
            // Appended in cursor order; the query has no ORDER BY.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closes the cursor, including after the early return.
      _cursor.close();
    }
  }

  /**
   * Appends each tb_voice_remind row to the list stored under its imei in _map, in place; devices
   * without reminders keep empty lists.
   */
  private void __fetchRelationshiptbVoiceRemindAscomLkBaselibraryDaoVoiceRemindInfo(
      final ArrayMap<String, ArrayList<VoiceRemindInfo>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Query large key sets in batches of 999.
    if (_map.size() > 999) {
      // Splits large key sets into batches of at most 999.
      ArrayMap<String, ArrayList<VoiceRemindInfo>> _tmpInnerMap = new ArrayMap<String, ArrayList<VoiceRemindInfo>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Shares the caller's list objects with the batch map.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshiptbVoiceRemindAscomLkBaselibraryDaoVoiceRemindInfo(_tmpInnerMap);
          _tmpIndex = 0;
          _tmpInnerMap = new ArrayMap<String, ArrayList<VoiceRemindInfo>>(999);
        }
      }
      // Flushes the final partial batch.
      if (_tmpIndex > 0) {
        __fetchRelationshiptbVoiceRemindAscomLkBaselibraryDaoVoiceRemindInfo(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects nine reminder columns for the collected imei values.
    _stringBuilder.append("SELECT `imei`,`id`,`voiceURL`,`duration`,`text`,`week`,`time`,`status`,`localAudioPath` FROM `tb_voice_remind` WHERE `imei` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // One bind argument per imei.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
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
      // Returns early, leaving the lists empty, if the result lacks an imei column.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "imei");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions 0 to 8 follow the SELECT column order.
      final int _cursorIndexOfImei = 0;
      final int _cursorIndexOfId = 1;
      final int _cursorIndexOfVoiceURL = 2;
      final int _cursorIndexOfDuration = 3;
      final int _cursorIndexOfText = 4;
      final int _cursorIndexOfWeek = 5;
      final int _cursorIndexOfTime = 6;
      final int _cursorIndexOfStatus = 7;
      final int _cursorIndexOfLocalAudioPath = 8;
      // Routes each reminder row to the list of its imei.
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          // Rows whose imei is not a key are skipped.
          final ArrayList<VoiceRemindInfo> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final VoiceRemindInfo _item_1;
            _item_1 = new VoiceRemindInfo();
            final String _tmpImei;
            if (_cursor.isNull(_cursorIndexOfImei)) {
              _tmpImei = null;
            } else {
              _tmpImei = _cursor.getString(_cursorIndexOfImei);
            }
            _item_1.setImei(_tmpImei);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item_1.setId(_tmpId);
            final String _tmpVoiceURL;
            if (_cursor.isNull(_cursorIndexOfVoiceURL)) {
              _tmpVoiceURL = null;
            } else {
              _tmpVoiceURL = _cursor.getString(_cursorIndexOfVoiceURL);
            }
            _item_1.setVoiceURL(_tmpVoiceURL);
            final float _tmpDuration;
            // duration is read with getFloat; status further down is read with getInt, both
            // without null checks.
            _tmpDuration = _cursor.getFloat(_cursorIndexOfDuration);
            _item_1.setDuration(_tmpDuration);
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            _item_1.setText(_tmpText);
            final String _tmpWeek;
            if (_cursor.isNull(_cursorIndexOfWeek)) {
              _tmpWeek = null;
            } else {
              _tmpWeek = _cursor.getString(_cursorIndexOfWeek);
            }
            _item_1.setWeek(_tmpWeek);
            final String _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getString(_cursorIndexOfTime);
            }
            _item_1.setTime(_tmpTime);
            final int _tmpStatus;
            // status is a numeric column, so a NULL there is not mapped to null the way the String
            // columns are.
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item_1.setStatus(_tmpStatus);
            final String _tmpLocalAudioPath;
            if (_cursor.isNull(_cursorIndexOfLocalAudioPath)) {
              _tmpLocalAudioPath = null;
            } else {
              _tmpLocalAudioPath = _cursor.getString(_cursorIndexOfLocalAudioPath);
            }
            _item_1.setLocalAudioPath(_tmpLocalAudioPath);
            // Appended to the list shared with the caller.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closes the cursor on every path.
      _cursor.close();
    }
  }

  /**
   * Appends each tb_white_contact row to the list stored under its imei in _map, in place; devices
   * without contacts keep empty lists.
   */
  private void __fetchRelationshiptbWhiteContactAscomLkBaselibraryDaoWhiteContactInfo(
      final ArrayMap<String, ArrayList<WhiteContactInfo>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Query large key sets in batches of 999.
    if (_map.size() > 999) {
      // Batch map for key sets above 999.
      ArrayMap<String, ArrayList<WhiteContactInfo>> _tmpInnerMap = new ArrayMap<String, ArrayList<WhiteContactInfo>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The inner map holds the caller's list objects, so contacts appended in the recursive
        // call need no copy-back.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshiptbWhiteContactAscomLkBaselibraryDaoWhiteContactInfo(_tmpInnerMap);
          _tmpIndex = 0;
          _tmpInnerMap = new ArrayMap<String, ArrayList<WhiteContactInfo>>(999);
        }
      }
      // Flushes whatever remains after the last full batch.
      if (_tmpIndex > 0) {
        __fetchRelationshiptbWhiteContactAscomLkBaselibraryDaoWhiteContactInfo(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects twelve white contact columns for the collected imei values.
    _stringBuilder.append("SELECT `long_id`,`imei`,`id`,`name`,`phone`,`type`,`avator`,`relationship_image_id`,`identity`,`openid`,`time`,`permissions` FROM `tb_white_contact` WHERE `imei` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // Pooled query with one argument per imei key.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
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
      // Returns early, leaving the lists empty, if the imei column is missing.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "imei");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions 0 to 11 mirror the SELECT column order.
      final int _cursorIndexOfLongId = 0;
      final int _cursorIndexOfImei = 1;
      final int _cursorIndexOfId = 2;
      final int _cursorIndexOfName = 3;
      final int _cursorIndexOfPhone = 4;
      final int _cursorIndexOfType = 5;
      final int _cursorIndexOfAvator = 6;
      final int _cursorIndexOfRelationshipImageId = 7;
      final int _cursorIndexOfIdentity = 8;
      final int _cursorIndexOfOpenid = 9;
      final int _cursorIndexOfTime = 10;
      final int _cursorIndexOfPermissions = 11;
      // One pass over the child rows.
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          // Looks up the list for this contact's imei; the row is skipped when none exists.
          final ArrayList<WhiteContactInfo> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final WhiteContactInfo _item_1;
            _item_1 = new WhiteContactInfo();
            final long _tmpLong_id;
            // long_id is read with getLong, with no null check.
            _tmpLong_id = _cursor.getLong(_cursorIndexOfLongId);
            _item_1.setLong_id(_tmpLong_id);
            final String _tmpImei;
            if (_cursor.isNull(_cursorIndexOfImei)) {
              _tmpImei = null;
            } else {
              _tmpImei = _cursor.getString(_cursorIndexOfImei);
            }
            _item_1.setImei(_tmpImei);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item_1.setId(_tmpId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item_1.setName(_tmpName);
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            _item_1.setPhone(_tmpPhone);
            final int _tmpType;
            // type is read with getInt.
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item_1.setType(_tmpType);
            final String _tmpAvator;
            if (_cursor.isNull(_cursorIndexOfAvator)) {
              _tmpAvator = null;
            } else {
              _tmpAvator = _cursor.getString(_cursorIndexOfAvator);
            }
            _item_1.setAvator(_tmpAvator);
            final String _tmpRelationship_image_id;
            if (_cursor.isNull(_cursorIndexOfRelationshipImageId)) {
              _tmpRelationship_image_id = null;
            } else {
              _tmpRelationship_image_id = _cursor.getString(_cursorIndexOfRelationshipImageId);
            }
            _item_1.setRelationship_image_id(_tmpRelationship_image_id);
            final String _tmpIdentity;
            if (_cursor.isNull(_cursorIndexOfIdentity)) {
              _tmpIdentity = null;
            } else {
              _tmpIdentity = _cursor.getString(_cursorIndexOfIdentity);
            }
            _item_1.setIdentity(_tmpIdentity);
            final String _tmpOpenid;
            if (_cursor.isNull(_cursorIndexOfOpenid)) {
              _tmpOpenid = null;
            } else {
              _tmpOpenid = _cursor.getString(_cursorIndexOfOpenid);
            }
            _item_1.setOpenid(_tmpOpenid);
            final double _tmpTime;
            // time is read with getDouble and passed to the double setter.
            _tmpTime = _cursor.getDouble(_cursorIndexOfTime);
            _item_1.setTime(_tmpTime);
            final String _tmpPermissions;
            if (_cursor.isNull(_cursorIndexOfPermissions)) {
              _tmpPermissions = null;
            } else {
              _tmpPermissions = _cursor.getString(_cursorIndexOfPermissions);
            }
            _item_1.setPermissions(_tmpPermissions);
            // Appended in the order SQLite returned the rows.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closes the cursor on every path.
      _cursor.close();
    }
  }

  /**
   * Returns an immutable empty list, reporting that this DAO needs no type converter classes
   * supplied to the database.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
