/*
 * Converts between ChatGroupDevicesInfo objects and table rows for the interface's six methods.
 * The constructor builds three statement adapters whose bind methods copy an object's getters into
 * numbered SQL parameters, in the fixed column order of their query text. insert, insertAll,
 * delete and Update each run one adapter call inside a transaction that commits only if the call
 * returns. getAll and getById acquire a pooled query, look up every column index by name and copy
 * each column through the matching setter. They close the cursor and release the query in a
 * finally block.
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

import com.lk.baselibrary.dao.ChatGroupDevicesInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for tb_chat_group_devices, in the form Room generates. Rows are found by imei; schoolData is no column.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatGroupDevicesInfoDao_Impl implements ChatGroupDevicesInfoDao {
  // The database every method works on. It opens and ends each write transaction and runs both
  // queries, so the DAO must be built with the instance that holds tb_chat_group_devices.
  private final RoomDatabase __db;

  // Built once in the constructor and used by both insert and insertAll, so the two share the same
  // INSERT text and column binding.
  private final EntityInsertionAdapter<ChatGroupDevicesInfo> __insertionAdapterOfChatGroupDevicesInfo;

  // Shares the EntityDeletionOrUpdateAdapter type with the update adapter below but holds
  // different SQL; only delete uses it.
  private final EntityDeletionOrUpdateAdapter<ChatGroupDevicesInfo> __deletionAdapterOfChatGroupDevicesInfo;

  // Rewrites all forty columns of the row whose imei equals the object's imei; only Update uses
  // it.
  private final EntityDeletionOrUpdateAdapter<ChatGroupDevicesInfo> __updateAdapterOfChatGroupDevicesInfo;

  // Builds the three adapters from the given database; the table is first touched when one of the
  // DAO methods runs.
  public ChatGroupDevicesInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // An anonymous subclass supplies the two pieces Room needs from each adapter: the SQL text,
    // and the way one object fills its parameters.
    this.__insertionAdapterOfChatGroupDevicesInfo = new EntityInsertionAdapter<ChatGroupDevicesInfo>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: a row that breaks a table constraint, such as an imei already present as key,
        // stops the statement with an SQLiteConstraintException and undoes that statement's
        // change. The forty column names here fix the meaning of parameters 1 to 40 in bind below.
        // Adding or reordering a column means changing both together.
        return "INSERT OR ABORT INTO `tb_chat_group_devices` (`imei`,`avator`,`name`,`vendor`,`phone`,`groupid`,`identity`,`sex`,`model`,`supportVideoCall`,`supportStep`,`supportPhoto`,`supportFindDevice`,`supportFlow`,`supportReward`,`supportRecharge`,`supportTemperature`,`supportHeartRate`,`supportWiFi`,`supportTiming`,`videoTime`,`waitDuration`,`videoId`,`opDialSwitch`,`supportWhiteList`,`supportFamily`,`supportHealthCode`,`deviceType`,`supportCallPhone`,`supportMonitor`,`supportAlarm`,`supportDisturb`,`supportSOS`,`supportSafeArea`,`supportChat`,`supportBTAvoidLosing`,`height`,`weight`,`birthday`,`realName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the forty parameters from the object's getters, one per column in query order;
      // parameter indexes start at 1, not 0.
      @Override
      public void bind(SupportSQLiteStatement stmt, ChatGroupDevicesInfo value) {
        // bindString does not accept null, so every text column is checked first and a null field
        // is stored as SQL NULL.
        if (value.getImei() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getImei());
        }
        if (value.getAvator() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAvator());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        // Integer columns such as vendor go through bindLong with no null check, unlike the text
        // columns around them; the value is stored as a SQLite integer.
        stmt.bindLong(4, value.getVendor());
        if (value.getPhone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhone());
        }
        // groupid, identity, sex and model follow the same null-to-NULL rule as imei, filling
        // parameters 6 to 9.
        if (value.getGroupid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGroupid());
        }
        if (value.getIdentity() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIdentity());
        }
        if (value.getSex() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSex());
        }
        if (value.getModel() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getModel());
        }
        // Parameters 10 to 20 are the eleven support flags from supportVideoCall to supportTiming,
        // bound as integers in column order. One index out of step would store every later flag in
        // the wrong column.
        stmt.bindLong(10, value.getSupportVideoCall());
        stmt.bindLong(11, value.getSupportStep());
        stmt.bindLong(12, value.getSupportPhoto());
        stmt.bindLong(13, value.getSupportFindDevice());
        stmt.bindLong(14, value.getSupportFlow());
        stmt.bindLong(15, value.getSupportReward());
        stmt.bindLong(16, value.getSupportRecharge());
        stmt.bindLong(17, value.getSupportTemperature());
        stmt.bindLong(18, value.getSupportHeartRate());
        stmt.bindLong(19, value.getSupportWiFi());
        stmt.bindLong(20, value.getSupportTiming());
        // videoTime and waitDuration are numeric values at 21 and 22, placed between the flags and
        // the text videoId; their position follows the column list, not their type.
        stmt.bindLong(21, value.getVideoTime());
        stmt.bindLong(22, value.getWaitDuration());
        // videoId is the one text column inside the integer block, so it alone gets the null check
        // here.
        if (value.getVideoId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getVideoId());
        }
        // Parameters 24 to 36 are thirteen more integer columns, opDialSwitch through
        // supportBTAvoidLosing, bound the same way.
        stmt.bindLong(24, value.getOpDialSwitch());
        stmt.bindLong(25, value.getSupportWhiteList());
        stmt.bindLong(26, value.getSupportFamily());
        stmt.bindLong(27, value.getSupportHealthCode());
        stmt.bindLong(28, value.getDeviceType());
        stmt.bindLong(29, value.getSupportCallPhone());
        stmt.bindLong(30, value.getSupportMonitor());
        stmt.bindLong(31, value.getSupportAlarm());
        stmt.bindLong(32, value.getSupportDisturb());
        stmt.bindLong(33, value.getSupportSOS());
        stmt.bindLong(34, value.getSupportSafeArea());
        stmt.bindLong(35, value.getSupportChat());
        stmt.bindLong(36, value.getSupportBTAvoidLosing());
        // The last four parameters, 37 to 40, are text: height, weight, birthday and realName,
        // each stored as NULL when the field is null.
        if (value.getHeight() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getHeight());
        }
        if (value.getWeight() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getWeight());
        }
        if (value.getBirthday() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getBirthday());
        }
        if (value.getRealName() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getRealName());
        }
      }
    };
    // Binds only the key, so the rest of the object passed to delete can hold any values.
    this.__deletionAdapterOfChatGroupDevicesInfo = new EntityDeletionOrUpdateAdapter<ChatGroupDevicesInfo>(__db) {
      @Override
      public String createQuery() {
        // A single parameter, so the bind below sets only index 1. A key not in the table deletes
        // nothing and raises no error.
        return "DELETE FROM `tb_chat_group_devices` WHERE `imei` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatGroupDevicesInfo value) {
        // A null imei is bound as NULL, and imei = NULL is never true in SQL, so such an object
        // deletes nothing.
        if (value.getImei() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getImei());
        }
      }
    };
    // Binds the object's values twice over: its forty fields as new values, then its imei again as
    // the WHERE key.
    this.__updateAdapterOfChatGroupDevicesInfo = new EntityDeletionOrUpdateAdapter<ChatGroupDevicesInfo>(__db) {
      @Override
      public String createQuery() {
        // SET includes imei itself; since parameters 1 and 41 both come from getImei, the key is
        // rewritten to the value it already has. OR ABORT stops the statement if the new values
        // break a constraint.
        return "UPDATE OR ABORT `tb_chat_group_devices` SET `imei` = ?,`avator` = ?,`name` = ?,`vendor` = ?,`phone` = ?,`groupid` = ?,`identity` = ?,`sex` = ?,`model` = ?,`supportVideoCall` = ?,`supportStep` = ?,`supportPhoto` = ?,`supportFindDevice` = ?,`supportFlow` = ?,`supportReward` = ?,`supportRecharge` = ?,`supportTemperature` = ?,`supportHeartRate` = ?,`supportWiFi` = ?,`supportTiming` = ?,`videoTime` = ?,`waitDuration` = ?,`videoId` = ?,`opDialSwitch` = ?,`supportWhiteList` = ?,`supportFamily` = ?,`supportHealthCode` = ?,`deviceType` = ?,`supportCallPhone` = ?,`supportMonitor` = ?,`supportAlarm` = ?,`supportDisturb` = ?,`supportSOS` = ?,`supportSafeArea` = ?,`supportChat` = ?,`supportBTAvoidLosing` = ?,`height` = ?,`weight` = ?,`birthday` = ?,`realName` = ? WHERE `imei` = ?";
      }

      // Called once per object passed to Update, with the statement already holding the
      // 41-parameter text above.
      @Override
      public void bind(SupportSQLiteStatement stmt, ChatGroupDevicesInfo value) {
        // Parameters 1 to 40 are bound exactly as in the insertion adapter; each bind method must
        // stay in step with its own query text if columns change.
        if (value.getImei() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getImei());
        }
        if (value.getAvator() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAvator());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getVendor());
        if (value.getPhone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhone());
        }
        if (value.getGroupid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGroupid());
        }
        if (value.getIdentity() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIdentity());
        }
        if (value.getSex() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSex());
        }
        if (value.getModel() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getModel());
        }
        // The integer block from 10 to 36 matches the insertion binding index for index, so a
        // change to one needs the same change in the other.
        stmt.bindLong(10, value.getSupportVideoCall());
        stmt.bindLong(11, value.getSupportStep());
        stmt.bindLong(12, value.getSupportPhoto());
        stmt.bindLong(13, value.getSupportFindDevice());
        stmt.bindLong(14, value.getSupportFlow());
        stmt.bindLong(15, value.getSupportReward());
        stmt.bindLong(16, value.getSupportRecharge());
        stmt.bindLong(17, value.getSupportTemperature());
        stmt.bindLong(18, value.getSupportHeartRate());
        stmt.bindLong(19, value.getSupportWiFi());
        stmt.bindLong(20, value.getSupportTiming());
        stmt.bindLong(21, value.getVideoTime());
        stmt.bindLong(22, value.getWaitDuration());
        if (value.getVideoId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getVideoId());
        }
        stmt.bindLong(24, value.getOpDialSwitch());
        stmt.bindLong(25, value.getSupportWhiteList());
        stmt.bindLong(26, value.getSupportFamily());
        stmt.bindLong(27, value.getSupportHealthCode());
        stmt.bindLong(28, value.getDeviceType());
        stmt.bindLong(29, value.getSupportCallPhone());
        stmt.bindLong(30, value.getSupportMonitor());
        stmt.bindLong(31, value.getSupportAlarm());
        stmt.bindLong(32, value.getSupportDisturb());
        stmt.bindLong(33, value.getSupportSOS());
        stmt.bindLong(34, value.getSupportSafeArea());
        stmt.bindLong(35, value.getSupportChat());
        stmt.bindLong(36, value.getSupportBTAvoidLosing());
        if (value.getHeight() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getHeight());
        }
        if (value.getWeight() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getWeight());
        }
        if (value.getBirthday() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getBirthday());
        }
        // realName at 40 is the last new value; the WHERE key follows at 41.
        if (value.getRealName() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getRealName());
        }
        // Parameter 41 is the WHERE value. Binding it from the same getter as parameter 1 is what
        // ties the update to the row being changed.
        if (value.getImei() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getImei());
        }
      }
    };
  }

  // Writes one row in its own transaction. If the row conflicts, the exception leaves before
  // setTransactionSuccessful, so endTransaction rolls it back and the caller gets the exception.
  @Override
  public void insert(final ChatGroupDevicesInfo value) {
    // Room's guard against running this blocking call from a coroutine context that belongs to a
    // suspending transaction; in that case it throws before any SQL runs.
    __db.assertNotSuspendingTransaction();
    // Starts a transaction, or nests in one the caller already holds; nested work commits only
    // when the outer transaction does.
    __db.beginTransaction();
    try {
      // The adapter binds value into its INSERT statement and runs it; any constraint failure is
      // raised here, inside the transaction.
      __insertionAdapterOfChatGroupDevicesInfo.insert(value);
      // Reached only when the insert returned; without this call endTransaction would roll the row
      // back.
      __db.setTransactionSuccessful();
    } finally {
      // In finally so the transaction is always ended, committed or rolled back, even when the
      // adapter throws.
      __db.endTransaction();
    }
  }

  // Inserts the whole list in one transaction. With three items where the second conflicts, the
  // first is undone too and nothing is stored. An empty list opens and commits a transaction that
  // writes nothing.
  @Override
  public void insertAll(final List<ChatGroupDevicesInfo> values) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and runs the same INSERT once per element, in list order, on one statement.
      __insertionAdapterOfChatGroupDevicesInfo.insert(values);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the delete in its own transaction; the row count handle returns is dropped, so the caller
  // cannot tell whether a row was removed.
  @Override
  public void delete(final ChatGroupDevicesInfo value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfChatGroupDevicesInfo.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites the stored row in one transaction. If no row has this imei nothing changes, so Update
  // never adds a device.
  @Override
  public void Update(final ChatGroupDevicesInfo value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the 41 parameters and runs the UPDATE once; its row count is not passed back
      // to the caller.
      __updateAdapterOfChatGroupDevicesInfo.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Reads every row into a new list; an empty table gives an empty list, never null.
  @Override
  public List<ChatGroupDevicesInfo> getAll() {
    final String _sql = "SELECT * FROM tb_chat_group_devices";
    // Takes a query object with 0 arguments from Room's shared pool; it must be handed back with
    // release, which the finally below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The same coroutine-transaction guard as in the writes, applied before the read runs.
    __db.assertNotSuspendingTransaction();
    // false means no copy of the cursor is made before reading; null means the query has no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name once, before the loop. A missing column throws
      // IllegalArgumentException here, so a table that lacks any of the forty columns fails before
      // any row is read.
      final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final int _cursorIndexOfAvator = CursorUtil.getColumnIndexOrThrow(_cursor, "avator");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfGroupid = CursorUtil.getColumnIndexOrThrow(_cursor, "groupid");
      final int _cursorIndexOfIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "identity");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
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
      final int _cursorIndexOfOpDialSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "opDialSwitch");
      final int _cursorIndexOfSupportWhiteList = CursorUtil.getColumnIndexOrThrow(_cursor, "supportWhiteList");
      final int _cursorIndexOfSupportFamily = CursorUtil.getColumnIndexOrThrow(_cursor, "supportFamily");
      final int _cursorIndexOfSupportHealthCode = CursorUtil.getColumnIndexOrThrow(_cursor, "supportHealthCode");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfSupportCallPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "supportCallPhone");
      final int _cursorIndexOfSupportMonitor = CursorUtil.getColumnIndexOrThrow(_cursor, "supportMonitor");
      final int _cursorIndexOfSupportAlarm = CursorUtil.getColumnIndexOrThrow(_cursor, "supportAlarm");
      final int _cursorIndexOfSupportDisturb = CursorUtil.getColumnIndexOrThrow(_cursor, "supportDisturb");
      final int _cursorIndexOfSupportSOS = CursorUtil.getColumnIndexOrThrow(_cursor, "supportSOS");
      final int _cursorIndexOfSupportSafeArea = CursorUtil.getColumnIndexOrThrow(_cursor, "supportSafeArea");
      final int _cursorIndexOfSupportChat = CursorUtil.getColumnIndexOrThrow(_cursor, "supportChat");
      final int _cursorIndexOfSupportBTAvoidLosing = CursorUtil.getColumnIndexOrThrow(_cursor, "supportBTAvoidLosing");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfRealName = CursorUtil.getColumnIndexOrThrow(_cursor, "realName");
      // Sized to the row count so the list does not grow while filling; for 0 rows it stays empty.
      final List<ChatGroupDevicesInfo> _result = new ArrayList<ChatGroupDevicesInfo>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row once and ends when it
      // returns false.
      while(_cursor.moveToNext()) {
        final ChatGroupDevicesInfo _item;
        // A fresh object per row, filled only through the setters below; any field without a
        // column keeps the default ChatGroupDevicesInfo gives it.
        _item = new ChatGroupDevicesInfo();
        final String _tmpImei;
        // Text columns are tested with isNull first, so a stored NULL comes back as a Java null.
        if (_cursor.isNull(_cursorIndexOfImei)) {
          _tmpImei = null;
        } else {
          _tmpImei = _cursor.getString(_cursorIndexOfImei);
        }
        _item.setImei(_tmpImei);
        final String _tmpAvator;
        if (_cursor.isNull(_cursorIndexOfAvator)) {
          _tmpAvator = null;
        } else {
          _tmpAvator = _cursor.getString(_cursorIndexOfAvator);
        }
        _item.setAvator(_tmpAvator);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final int _tmpVendor;
        // Integer columns are read with getInt and no isNull test, then copied straight into the
        // int setters.
        _tmpVendor = _cursor.getInt(_cursorIndexOfVendor);
        _item.setVendor(_tmpVendor);
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        _item.setPhone(_tmpPhone);
        final String _tmpGroupid;
        if (_cursor.isNull(_cursorIndexOfGroupid)) {
          _tmpGroupid = null;
        } else {
          _tmpGroupid = _cursor.getString(_cursorIndexOfGroupid);
        }
        _item.setGroupid(_tmpGroupid);
        final String _tmpIdentity;
        if (_cursor.isNull(_cursorIndexOfIdentity)) {
          _tmpIdentity = null;
        } else {
          _tmpIdentity = _cursor.getString(_cursorIndexOfIdentity);
        }
        _item.setIdentity(_tmpIdentity);
        final String _tmpSex;
        if (_cursor.isNull(_cursorIndexOfSex)) {
          _tmpSex = null;
        } else {
          _tmpSex = _cursor.getString(_cursorIndexOfSex);
        }
        _item.setSex(_tmpSex);
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        _item.setModel(_tmpModel);
        final int _tmpSupportVideoCall;
        // The support flags are read back in the same order they are bound for insert, each
        // through its own cached index. The read order here does not depend on the table's column
        // order.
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
        // videoTime and waitDuration come back as ints, matching how they were bound from the
        // object.
        _tmpVideoTime = _cursor.getInt(_cursorIndexOfVideoTime);
        _item.setVideoTime(_tmpVideoTime);
        final int _tmpWaitDuration;
        _tmpWaitDuration = _cursor.getInt(_cursorIndexOfWaitDuration);
        _item.setWaitDuration(_tmpWaitDuration);
        final String _tmpVideoId;
        // videoId is the only text column between the integer groups, and the only value in this
        // stretch with an isNull test.
        if (_cursor.isNull(_cursorIndexOfVideoId)) {
          _tmpVideoId = null;
        } else {
          _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
        }
        _item.setVideoId(_tmpVideoId);
        final int _tmpOpDialSwitch;
        _tmpOpDialSwitch = _cursor.getInt(_cursorIndexOfOpDialSwitch);
        _item.setOpDialSwitch(_tmpOpDialSwitch);
        final int _tmpSupportWhiteList;
        _tmpSupportWhiteList = _cursor.getInt(_cursorIndexOfSupportWhiteList);
        _item.setSupportWhiteList(_tmpSupportWhiteList);
        final int _tmpSupportFamily;
        _tmpSupportFamily = _cursor.getInt(_cursorIndexOfSupportFamily);
        _item.setSupportFamily(_tmpSupportFamily);
        final int _tmpSupportHealthCode;
        _tmpSupportHealthCode = _cursor.getInt(_cursorIndexOfSupportHealthCode);
        _item.setSupportHealthCode(_tmpSupportHealthCode);
        final int _tmpDeviceType;
        _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
        _item.setDeviceType(_tmpDeviceType);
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
        final String _tmpHeight;
        // height, weight, birthday and realName, the four trailing text columns, keep NULL as
        // null.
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
        // Added in cursor order; the SELECT has no ORDER BY, so that order is whatever SQLite
        // returns.
        _result.add(_item);
      }
      // The list belongs to the caller; the DAO keeps no reference to it or to its items.
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every exit, including when a column
      // lookup throws.
      _cursor.close();
      // release returns the query object to Room's pool, so it must not be used after this line.
      _statement.release();
    }
  }

  // Returns the device with the given imei, or null when none matches.
  @Override
  public ChatGroupDevicesInfo getById(final String imei) {
    // The ? takes the place of the :imei placeholder in the interface's query and is filled below.
    final String _sql = "SELECT * FROM tb_chat_group_devices WHERE imei = ?";
    // One argument slot, for the imei in the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Query argument indexes also start at 1.
    int _argIndex = 1;
    // A null imei binds SQL NULL, and imei = NULL is never true, so a null argument gives a null
    // result.
    if (imei == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, imei);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cursor copy and no cancellation signal, as getAll does.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name as in getAll, so the same missing-column failure
      // applies even when no row matches.
      final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final int _cursorIndexOfAvator = CursorUtil.getColumnIndexOrThrow(_cursor, "avator");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfGroupid = CursorUtil.getColumnIndexOrThrow(_cursor, "groupid");
      final int _cursorIndexOfIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "identity");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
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
      final int _cursorIndexOfOpDialSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "opDialSwitch");
      final int _cursorIndexOfSupportWhiteList = CursorUtil.getColumnIndexOrThrow(_cursor, "supportWhiteList");
      final int _cursorIndexOfSupportFamily = CursorUtil.getColumnIndexOrThrow(_cursor, "supportFamily");
      final int _cursorIndexOfSupportHealthCode = CursorUtil.getColumnIndexOrThrow(_cursor, "supportHealthCode");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfSupportCallPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "supportCallPhone");
      final int _cursorIndexOfSupportMonitor = CursorUtil.getColumnIndexOrThrow(_cursor, "supportMonitor");
      final int _cursorIndexOfSupportAlarm = CursorUtil.getColumnIndexOrThrow(_cursor, "supportAlarm");
      final int _cursorIndexOfSupportDisturb = CursorUtil.getColumnIndexOrThrow(_cursor, "supportDisturb");
      final int _cursorIndexOfSupportSOS = CursorUtil.getColumnIndexOrThrow(_cursor, "supportSOS");
      final int _cursorIndexOfSupportSafeArea = CursorUtil.getColumnIndexOrThrow(_cursor, "supportSafeArea");
      final int _cursorIndexOfSupportChat = CursorUtil.getColumnIndexOrThrow(_cursor, "supportChat");
      final int _cursorIndexOfSupportBTAvoidLosing = CursorUtil.getColumnIndexOrThrow(_cursor, "supportBTAvoidLosing");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfRealName = CursorUtil.getColumnIndexOrThrow(_cursor, "realName");
      // Declared final without a value, so each branch below must assign it exactly once: either a
      // filled object or null.
      final ChatGroupDevicesInfo _result;
      // moveToFirst returns false when no row matched, which leads to the null branch; when
      // several rows match, only the first is read.
      if(_cursor.moveToFirst()) {
        // Built only when a row exists, so a missing imei never yields an empty object.
        _result = new ChatGroupDevicesInfo();
        final String _tmpImei;
        if (_cursor.isNull(_cursorIndexOfImei)) {
          _tmpImei = null;
        } else {
          _tmpImei = _cursor.getString(_cursorIndexOfImei);
        }
        _result.setImei(_tmpImei);
        final String _tmpAvator;
        if (_cursor.isNull(_cursorIndexOfAvator)) {
          _tmpAvator = null;
        } else {
          _tmpAvator = _cursor.getString(_cursorIndexOfAvator);
        }
        _result.setAvator(_tmpAvator);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final int _tmpVendor;
        // vendor and the integer columns after it use getInt without a null test, as in getAll.
        _tmpVendor = _cursor.getInt(_cursorIndexOfVendor);
        _result.setVendor(_tmpVendor);
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        _result.setPhone(_tmpPhone);
        final String _tmpGroupid;
        if (_cursor.isNull(_cursorIndexOfGroupid)) {
          _tmpGroupid = null;
        } else {
          _tmpGroupid = _cursor.getString(_cursorIndexOfGroupid);
        }
        _result.setGroupid(_tmpGroupid);
        final String _tmpIdentity;
        if (_cursor.isNull(_cursorIndexOfIdentity)) {
          _tmpIdentity = null;
        } else {
          _tmpIdentity = _cursor.getString(_cursorIndexOfIdentity);
        }
        _result.setIdentity(_tmpIdentity);
        final String _tmpSex;
        if (_cursor.isNull(_cursorIndexOfSex)) {
          _tmpSex = null;
        } else {
          _tmpSex = _cursor.getString(_cursorIndexOfSex);
        }
        _result.setSex(_tmpSex);
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        _result.setModel(_tmpModel);
        final int _tmpSupportVideoCall;
        _tmpSupportVideoCall = _cursor.getInt(_cursorIndexOfSupportVideoCall);
        // The flag setters run in the same order as the binding in the insertion adapter, which
        // keeps the two easy to compare when a column is added.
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
        // Columns 21 to 36 are read in the same order as in getAll. The two loaders are separate
        // copies, so a new column needs adding to both.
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
        // videoId is the only value among columns 21 to 36 that can come back as null.
        _result.setVideoId(_tmpVideoId);
        final int _tmpOpDialSwitch;
        _tmpOpDialSwitch = _cursor.getInt(_cursorIndexOfOpDialSwitch);
        _result.setOpDialSwitch(_tmpOpDialSwitch);
        final int _tmpSupportWhiteList;
        _tmpSupportWhiteList = _cursor.getInt(_cursorIndexOfSupportWhiteList);
        _result.setSupportWhiteList(_tmpSupportWhiteList);
        final int _tmpSupportFamily;
        _tmpSupportFamily = _cursor.getInt(_cursorIndexOfSupportFamily);
        _result.setSupportFamily(_tmpSupportFamily);
        final int _tmpSupportHealthCode;
        _tmpSupportHealthCode = _cursor.getInt(_cursorIndexOfSupportHealthCode);
        _result.setSupportHealthCode(_tmpSupportHealthCode);
        final int _tmpDeviceType;
        _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
        _result.setDeviceType(_tmpDeviceType);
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
        // The four trailing text columns mirror getAll's handling: a stored NULL comes back as
        // null.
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
        // realName is the last of the forty columns; after it the object is complete.
        _result.setRealName(_tmpRealName);
      } else {
        // No matching row: the method returns null instead of throwing, so callers check the
        // result.
        _result = null;
      }
      // A new object on each call; changes to it reach the table only through a later write such
      // as Update.
      return _result;
    } finally {
      // The same cleanup as getAll, run whether a row was found or not.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column maps to a String or an int, so this DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
