/*
 * Stores UserInfo objects in the tb_user SQLite table through the Room runtime and reads them
 * back, two queries also attaching each user's rows from tb_device_info and tb_history_remark. The
 * constructor builds five statements once: two inserts that differ only in conflict policy, a
 * delete and an update matched on openid, and a delete of every row. Each write method runs its
 * statement in its own transaction. Read methods bind arguments into a pooled query and copy the
 * cursor column by column into new objects. The two relation reads first collect openids, then
 * call a private batch helper that fills the lists, then join the results.
 */
package com.lk.baselibrary.dao.room;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.HistoryRemark;
import com.lk.baselibrary.dao.UserInfo;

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
 * Implements UserInfoDao against one RoomDatabase. Every public method blocks the calling thread
 * and opens and closes its own cursor or transaction, so the only state kept between calls is the
 * database and the statements built in the constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserInfoDao_Impl implements UserInfoDao {
  // Database that every adapter and query runs against and that owns the transactions. Android
  // SQLite transactions nest, so a method called inside a caller's open transaction joins it and
  // commits only when that outer transaction does.
  private final RoomDatabase __db;

  // Binds all fifteen tb_user columns for a plain INSERT OR ABORT. insert and insertAll use it, so
  // a row that breaks a table constraint makes the call throw instead of overwriting the stored
  // row.
  private final EntityInsertionAdapter<UserInfo> __insertionAdapterOfUserInfo;

  // Same fifteen-column binding as the adapter above but with INSERT OR REPLACE; only
  // insertOrReplace uses it, so the two bind bodies must be kept identical.
  private final EntityInsertionAdapter<UserInfo> __insertionAdapterOfUserInfo_1;

  // Deletes the row whose openid equals the given object's openid; every other field of the object
  // is ignored when matching.
  private final EntityDeletionOrUpdateAdapter<UserInfo> __deletionAdapterOfUserInfo;

  // Rewrites all fifteen columns of the row whose openid matches the object's openid.
  private final EntityDeletionOrUpdateAdapter<UserInfo> __updateAdapterOfUserInfo;

  // A single DELETE with no WHERE clause, shared across calls: deleteAll acquires it before use
  // and releases it afterwards, so the statement is reused rather than built again each time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Creates all adapters up front against the given database. Each adapter supplies its SQL
  // through createQuery and fills placeholders through bind, so the column order in each SQL
  // string and the index passed to each bind call must stay in step.
  public UserInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserInfo = new EntityInsertionAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes placeholder positions 1 to 15 that bind fills below, e.g. openid
        // is 1, loginType 8, isAdmin 13 and email 15; adding or moving a column means renumbering
        // every bind call that follows it.
        return "INSERT OR ABORT INTO `tb_user` (`openid`,`accesstoken`,`name`,`phone`,`avator`,`groupid`,`creatorid`,`loginType`,`wxName`,`wxStatus`,`accountStatus`,`status`,`isAdmin`,`id`,`email`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserInfo value) {
        // Each nullable string field is tested first so a null value is stored as SQL NULL through
        // bindNull; non-null values go through bindString.
        if (value.getOpenid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getOpenid());
        }
        if (value.getAccesstoken() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getAccesstoken());
        }
        if (value.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getName());
        }
        if (value.getPhone() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getPhone());
        }
        if (value.getAvator() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getAvator());
        }
        if (value.getGroupid() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getGroupid());
        }
        if (value.getCreatorid() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getCreatorid());
        }
        // int fields cannot be null, so they are bound straight through bindLong with no NULL
        // branch.
        statement.bindLong(8, value.getLoginType());
        if (value.getWxName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getWxName());
        }
        statement.bindLong(10, value.getWxStatus());
        statement.bindLong(11, value.getAccountStatus());
        statement.bindLong(12, value.getStatus());
        final int _tmp;
        // The boolean is stored as 1 for true and 0 for false; the readers turn any nonzero value
        // back into true.
        _tmp = value.getIsAdmin() ? 1 : 0;
        statement.bindLong(13, _tmp);
        if (value.getId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getId());
        }
        if (value.getEmail() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getEmail());
        }
      }
    };
    this.__insertionAdapterOfUserInfo_1 = new EntityInsertionAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        // With REPLACE, SQLite deletes any existing row that clashes on a UNIQUE or PRIMARY KEY
        // constraint before inserting this one, so the call succeeds where the ABORT adapter would
        // throw and the returned row id can differ from the replaced row's.
        return "INSERT OR REPLACE INTO `tb_user` (`openid`,`accesstoken`,`name`,`phone`,`avator`,`groupid`,`creatorid`,`loginType`,`wxName`,`wxStatus`,`accountStatus`,`status`,`isAdmin`,`id`,`email`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserInfo value) {
        // This bind body mirrors the ABORT adapter position for position; a change to one column's
        // binding must be made in both.
        if (value.getOpenid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getOpenid());
        }
        if (value.getAccesstoken() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getAccesstoken());
        }
        if (value.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getName());
        }
        if (value.getPhone() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getPhone());
        }
        if (value.getAvator() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getAvator());
        }
        if (value.getGroupid() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getGroupid());
        }
        if (value.getCreatorid() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getCreatorid());
        }
        statement.bindLong(8, value.getLoginType());
        if (value.getWxName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getWxName());
        }
        statement.bindLong(10, value.getWxStatus());
        statement.bindLong(11, value.getAccountStatus());
        statement.bindLong(12, value.getStatus());
        final int _tmp;
        _tmp = value.getIsAdmin() ? 1 : 0;
        statement.bindLong(13, _tmp);
        if (value.getId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getId());
        }
        if (value.getEmail() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getEmail());
        }
      }
    };
    this.__deletionAdapterOfUserInfo = new EntityDeletionOrUpdateAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        // Only openid is bound. If the object's openid is null the statement binds NULL, and since
        // openid = NULL is never true in SQL, no row is deleted.
        return "DELETE FROM `tb_user` WHERE `openid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserInfo value) {
        if (value.getOpenid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getOpenid());
        }
      }
    };
    this.__updateAdapterOfUserInfo = new EntityDeletionOrUpdateAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        // The sixteenth placeholder is the WHERE key. Placeholder 1 sets openid to the same value
        // it matches on, so the updated row keeps its openid; when no row has that openid, nothing
        // changes.
        return "UPDATE OR ABORT `tb_user` SET `openid` = ?,`accesstoken` = ?,`name` = ?,`phone` = ?,`avator` = ?,`groupid` = ?,`creatorid` = ?,`loginType` = ?,`wxName` = ?,`wxStatus` = ?,`accountStatus` = ?,`status` = ?,`isAdmin` = ?,`id` = ?,`email` = ? WHERE `openid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserInfo value) {
        if (value.getOpenid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getOpenid());
        }
        if (value.getAccesstoken() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getAccesstoken());
        }
        if (value.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getName());
        }
        if (value.getPhone() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getPhone());
        }
        if (value.getAvator() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getAvator());
        }
        if (value.getGroupid() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getGroupid());
        }
        if (value.getCreatorid() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getCreatorid());
        }
        statement.bindLong(8, value.getLoginType());
        if (value.getWxName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getWxName());
        }
        statement.bindLong(10, value.getWxStatus());
        statement.bindLong(11, value.getAccountStatus());
        statement.bindLong(12, value.getStatus());
        final int _tmp;
        _tmp = value.getIsAdmin() ? 1 : 0;
        statement.bindLong(13, _tmp);
        if (value.getId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getId());
        }
        if (value.getEmail() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getEmail());
        }
        // openid is bound a second time for the WHERE clause at position 16; it is read from the
        // object at bind time, so the lookup key is whatever openid the object holds when Update
        // is called.
        if (value.getOpenid() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getOpenid());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row of tb_user only; this statement leaves tb_device_info and
        // tb_history_remark untouched.
        final String _query = "DELETE FROM tb_user";
        return _query;
      }
    };
  }

  @Override
  public long insert(final UserInfo user) {
    // Throws if the current thread is inside a suspending transaction, where this blocking call
    // may not run; every public method here performs this check before touching the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfUserInfo.insertAndReturnId(user);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Always paired with beginTransaction; if setTransactionSuccessful was not reached, this
      // rolls the insert back.
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrReplace(final UserInfo user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfUserInfo_1.insertAndReturnId(user);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<UserInfo> user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserInfo.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final UserInfo user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUserInfo.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void Update(final UserInfo user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUserInfo.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of deleted rows, which this method does not use.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<UserInfo> getAll() {
    final String _sql = "SELECT * FROM tb_user";
    // No bind arguments; the pooled query object is handed back by release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs outside any transaction; a single SELECT needs none, unlike the relation reads below
    // that issue a second query.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query rather than per row;
      // getColumnIndexOrThrow throws if a column is missing, so a schema lacking any of these
      // fields fails before any row is read.
      final int _cursorIndexOfOpenid = CursorUtil.getColumnIndexOrThrow(_cursor, "openid");
      final int _cursorIndexOfAccesstoken = CursorUtil.getColumnIndexOrThrow(_cursor, "accesstoken");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfAvator = CursorUtil.getColumnIndexOrThrow(_cursor, "avator");
      final int _cursorIndexOfGroupid = CursorUtil.getColumnIndexOrThrow(_cursor, "groupid");
      final int _cursorIndexOfCreatorid = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorid");
      final int _cursorIndexOfLoginType = CursorUtil.getColumnIndexOrThrow(_cursor, "loginType");
      final int _cursorIndexOfWxName = CursorUtil.getColumnIndexOrThrow(_cursor, "wxName");
      final int _cursorIndexOfWxStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "wxStatus");
      final int _cursorIndexOfAccountStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "accountStatus");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      // Capacity is set from the row count so the list never has to grow while it is filled.
      final List<UserInfo> _result = new ArrayList<UserInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UserInfo _item;
        _item = new UserInfo();
        final String _tmpOpenid;
        // Each nullable string column is checked with isNull first, so a NULL column becomes a
        // Java null in the object.
        if (_cursor.isNull(_cursorIndexOfOpenid)) {
          _tmpOpenid = null;
        } else {
          _tmpOpenid = _cursor.getString(_cursorIndexOfOpenid);
        }
        _item.setOpenid(_tmpOpenid);
        final String _tmpAccesstoken;
        if (_cursor.isNull(_cursorIndexOfAccesstoken)) {
          _tmpAccesstoken = null;
        } else {
          _tmpAccesstoken = _cursor.getString(_cursorIndexOfAccesstoken);
        }
        _item.setAccesstoken(_tmpAccesstoken);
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
        final String _tmpCreatorid;
        if (_cursor.isNull(_cursorIndexOfCreatorid)) {
          _tmpCreatorid = null;
        } else {
          _tmpCreatorid = _cursor.getString(_cursorIndexOfCreatorid);
        }
        _item.setCreatorid(_tmpCreatorid);
        final int _tmpLoginType;
        // int columns are read with getInt directly, without a NULL check.
        _tmpLoginType = _cursor.getInt(_cursorIndexOfLoginType);
        _item.setLoginType(_tmpLoginType);
        final String _tmpWxName;
        if (_cursor.isNull(_cursorIndexOfWxName)) {
          _tmpWxName = null;
        } else {
          _tmpWxName = _cursor.getString(_cursorIndexOfWxName);
        }
        _item.setWxName(_tmpWxName);
        final int _tmpWxStatus;
        _tmpWxStatus = _cursor.getInt(_cursorIndexOfWxStatus);
        _item.setWxStatus(_tmpWxStatus);
        final int _tmpAccountStatus;
        _tmpAccountStatus = _cursor.getInt(_cursorIndexOfAccountStatus);
        _item.setAccountStatus(_tmpAccountStatus);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final boolean _tmpIsAdmin;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAdmin);
        // Any nonzero stored value counts as true, e.g. 1 or 2 both read as admin and 0 reads as
        // not admin.
        _tmpIsAdmin = _tmp != 0;
        _item.setIsAdmin(_tmpIsAdmin);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _item.setEmail(_tmpEmail);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when a column lookup throws
      // partway.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UserInfo> getUserInfo(final int limit) {
    final String _sql = "SELECT * FROM tb_user LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int limit is widened to long for binding; it is the only argument, at position 1.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOpenid = CursorUtil.getColumnIndexOrThrow(_cursor, "openid");
      final int _cursorIndexOfAccesstoken = CursorUtil.getColumnIndexOrThrow(_cursor, "accesstoken");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfAvator = CursorUtil.getColumnIndexOrThrow(_cursor, "avator");
      final int _cursorIndexOfGroupid = CursorUtil.getColumnIndexOrThrow(_cursor, "groupid");
      final int _cursorIndexOfCreatorid = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorid");
      final int _cursorIndexOfLoginType = CursorUtil.getColumnIndexOrThrow(_cursor, "loginType");
      final int _cursorIndexOfWxName = CursorUtil.getColumnIndexOrThrow(_cursor, "wxName");
      final int _cursorIndexOfWxStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "wxStatus");
      final int _cursorIndexOfAccountStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "accountStatus");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final List<UserInfo> _result = new ArrayList<UserInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UserInfo _item;
        _item = new UserInfo();
        final String _tmpOpenid;
        if (_cursor.isNull(_cursorIndexOfOpenid)) {
          _tmpOpenid = null;
        } else {
          _tmpOpenid = _cursor.getString(_cursorIndexOfOpenid);
        }
        _item.setOpenid(_tmpOpenid);
        final String _tmpAccesstoken;
        if (_cursor.isNull(_cursorIndexOfAccesstoken)) {
          _tmpAccesstoken = null;
        } else {
          _tmpAccesstoken = _cursor.getString(_cursorIndexOfAccesstoken);
        }
        _item.setAccesstoken(_tmpAccesstoken);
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
        final String _tmpCreatorid;
        if (_cursor.isNull(_cursorIndexOfCreatorid)) {
          _tmpCreatorid = null;
        } else {
          _tmpCreatorid = _cursor.getString(_cursorIndexOfCreatorid);
        }
        _item.setCreatorid(_tmpCreatorid);
        final int _tmpLoginType;
        _tmpLoginType = _cursor.getInt(_cursorIndexOfLoginType);
        _item.setLoginType(_tmpLoginType);
        final String _tmpWxName;
        if (_cursor.isNull(_cursorIndexOfWxName)) {
          _tmpWxName = null;
        } else {
          _tmpWxName = _cursor.getString(_cursorIndexOfWxName);
        }
        _item.setWxName(_tmpWxName);
        final int _tmpWxStatus;
        _tmpWxStatus = _cursor.getInt(_cursorIndexOfWxStatus);
        _item.setWxStatus(_tmpWxStatus);
        final int _tmpAccountStatus;
        _tmpAccountStatus = _cursor.getInt(_cursorIndexOfAccountStatus);
        _item.setAccountStatus(_tmpAccountStatus);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final boolean _tmpIsAdmin;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAdmin);
        _tmpIsAdmin = _tmp != 0;
        _item.setIsAdmin(_tmpIsAdmin);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _item.setEmail(_tmpEmail);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UserInfo getById(final String _id) {
    final String _sql = "SELECT * FROM tb_user WHERE openid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, and openid = NULL is never true in SQL, so that call always
    // returns null.
    if (_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOpenid = CursorUtil.getColumnIndexOrThrow(_cursor, "openid");
      final int _cursorIndexOfAccesstoken = CursorUtil.getColumnIndexOrThrow(_cursor, "accesstoken");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfAvator = CursorUtil.getColumnIndexOrThrow(_cursor, "avator");
      final int _cursorIndexOfGroupid = CursorUtil.getColumnIndexOrThrow(_cursor, "groupid");
      final int _cursorIndexOfCreatorid = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorid");
      final int _cursorIndexOfLoginType = CursorUtil.getColumnIndexOrThrow(_cursor, "loginType");
      final int _cursorIndexOfWxName = CursorUtil.getColumnIndexOrThrow(_cursor, "wxName");
      final int _cursorIndexOfWxStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "wxStatus");
      final int _cursorIndexOfAccountStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "accountStatus");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final UserInfo _result;
      // moveToFirst returns false on an empty cursor, the only path to a null result; if several
      // rows share the openid, every row after the first is ignored.
      if (_cursor.moveToFirst()) {
        _result = new UserInfo();
        final String _tmpOpenid;
        if (_cursor.isNull(_cursorIndexOfOpenid)) {
          _tmpOpenid = null;
        } else {
          _tmpOpenid = _cursor.getString(_cursorIndexOfOpenid);
        }
        _result.setOpenid(_tmpOpenid);
        final String _tmpAccesstoken;
        if (_cursor.isNull(_cursorIndexOfAccesstoken)) {
          _tmpAccesstoken = null;
        } else {
          _tmpAccesstoken = _cursor.getString(_cursorIndexOfAccesstoken);
        }
        _result.setAccesstoken(_tmpAccesstoken);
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
        final String _tmpCreatorid;
        if (_cursor.isNull(_cursorIndexOfCreatorid)) {
          _tmpCreatorid = null;
        } else {
          _tmpCreatorid = _cursor.getString(_cursorIndexOfCreatorid);
        }
        _result.setCreatorid(_tmpCreatorid);
        final int _tmpLoginType;
        _tmpLoginType = _cursor.getInt(_cursorIndexOfLoginType);
        _result.setLoginType(_tmpLoginType);
        final String _tmpWxName;
        if (_cursor.isNull(_cursorIndexOfWxName)) {
          _tmpWxName = null;
        } else {
          _tmpWxName = _cursor.getString(_cursorIndexOfWxName);
        }
        _result.setWxName(_tmpWxName);
        final int _tmpWxStatus;
        _tmpWxStatus = _cursor.getInt(_cursorIndexOfWxStatus);
        _result.setWxStatus(_tmpWxStatus);
        final int _tmpAccountStatus;
        _tmpAccountStatus = _cursor.getInt(_cursorIndexOfAccountStatus);
        _result.setAccountStatus(_tmpAccountStatus);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final boolean _tmpIsAdmin;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAdmin);
        _tmpIsAdmin = _tmp != 0;
        _result.setIsAdmin(_tmpIsAdmin);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _result.setEmail(_tmpEmail);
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
  public List<UserInfoWithDeviceInfo> getUserInfoWithDeviceInfo() {
    final String _sql = "SELECT * FROM tb_user";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // This cursor is walked twice, once to collect keys and once to build results, so it stays
      // open across the device query and is closed only in the inner finally.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfOpenid = CursorUtil.getColumnIndexOrThrow(_cursor, "openid");
        final int _cursorIndexOfAccesstoken = CursorUtil.getColumnIndexOrThrow(_cursor, "accesstoken");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
        final int _cursorIndexOfAvator = CursorUtil.getColumnIndexOrThrow(_cursor, "avator");
        final int _cursorIndexOfGroupid = CursorUtil.getColumnIndexOrThrow(_cursor, "groupid");
        final int _cursorIndexOfCreatorid = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorid");
        final int _cursorIndexOfLoginType = CursorUtil.getColumnIndexOrThrow(_cursor, "loginType");
        final int _cursorIndexOfWxName = CursorUtil.getColumnIndexOrThrow(_cursor, "wxName");
        final int _cursorIndexOfWxStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "wxStatus");
        final int _cursorIndexOfAccountStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "accountStatus");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
        // Keys are user openids; each value list is filled in place by the fetch helper and later
        // handed to every user row with that openid.
        final ArrayMap<String, ArrayList<DeviceInfo>> _collectionDevices = new ArrayMap<String, ArrayList<DeviceInfo>>();
        while (_cursor.moveToNext()) {
          // A user row without an openid has nothing to join on, so it gets no map entry.
          if (_cursor.isNull(_cursorIndexOfOpenid)) {
            continue;
          }
          final String _tmpKey = _cursor.getString(_cursorIndexOfOpenid);
          ArrayList<DeviceInfo> _tmpDevicesCollection = _collectionDevices.get(_tmpKey);
          // Only the first occurrence of an openid creates a list, so a duplicate openid in
          // tb_user does not repeat the key in the later IN query.
          if (_tmpDevicesCollection == null) {
            _tmpDevicesCollection = new ArrayList<DeviceInfo>();
            _collectionDevices.put(_tmpKey, _tmpDevicesCollection);
          }
        }
        // Rewinds to before the first row so the next moveToNext loop starts again at row 0;
        // without it the second loop would find the cursor already past the last row.
        _cursor.moveToPosition(-1);
        // Adds DeviceInfo objects to the lists already stored in the map; it returns nothing, and
        // results reach this method only through those shared lists.
        __fetchRelationshiptbDeviceInfoAscomLkBaselibraryDaoDeviceInfo(_collectionDevices);
        final List<UserInfoWithDeviceInfo> _result = new ArrayList<UserInfoWithDeviceInfo>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final UserInfo _tmpUserInfo;
          // A UserInfo is built unless every column of the row, including the int and boolean
          // ones, is NULL; in that case the result entry carries a null userInfo but still gets a
          // device list.
          if (_cursor.isNull(_cursorIndexOfOpenid) && _cursor.isNull(_cursorIndexOfAccesstoken) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfAvator) && _cursor.isNull(_cursorIndexOfGroupid) && _cursor.isNull(_cursorIndexOfCreatorid) && _cursor.isNull(_cursorIndexOfLoginType) && _cursor.isNull(_cursorIndexOfWxName) && _cursor.isNull(_cursorIndexOfWxStatus) && _cursor.isNull(_cursorIndexOfAccountStatus) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfIsAdmin) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfEmail)) {
            _tmpUserInfo = null;
          } else {
            _tmpUserInfo = new UserInfo();
            final String _tmpOpenid;
            if (_cursor.isNull(_cursorIndexOfOpenid)) {
              _tmpOpenid = null;
            } else {
              _tmpOpenid = _cursor.getString(_cursorIndexOfOpenid);
            }
            _tmpUserInfo.setOpenid(_tmpOpenid);
            final String _tmpAccesstoken;
            if (_cursor.isNull(_cursorIndexOfAccesstoken)) {
              _tmpAccesstoken = null;
            } else {
              _tmpAccesstoken = _cursor.getString(_cursorIndexOfAccesstoken);
            }
            _tmpUserInfo.setAccesstoken(_tmpAccesstoken);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _tmpUserInfo.setName(_tmpName);
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            _tmpUserInfo.setPhone(_tmpPhone);
            final String _tmpAvator;
            if (_cursor.isNull(_cursorIndexOfAvator)) {
              _tmpAvator = null;
            } else {
              _tmpAvator = _cursor.getString(_cursorIndexOfAvator);
            }
            _tmpUserInfo.setAvator(_tmpAvator);
            final String _tmpGroupid;
            if (_cursor.isNull(_cursorIndexOfGroupid)) {
              _tmpGroupid = null;
            } else {
              _tmpGroupid = _cursor.getString(_cursorIndexOfGroupid);
            }
            _tmpUserInfo.setGroupid(_tmpGroupid);
            final String _tmpCreatorid;
            if (_cursor.isNull(_cursorIndexOfCreatorid)) {
              _tmpCreatorid = null;
            } else {
              _tmpCreatorid = _cursor.getString(_cursorIndexOfCreatorid);
            }
            _tmpUserInfo.setCreatorid(_tmpCreatorid);
            final int _tmpLoginType;
            _tmpLoginType = _cursor.getInt(_cursorIndexOfLoginType);
            _tmpUserInfo.setLoginType(_tmpLoginType);
            final String _tmpWxName;
            if (_cursor.isNull(_cursorIndexOfWxName)) {
              _tmpWxName = null;
            } else {
              _tmpWxName = _cursor.getString(_cursorIndexOfWxName);
            }
            _tmpUserInfo.setWxName(_tmpWxName);
            final int _tmpWxStatus;
            _tmpWxStatus = _cursor.getInt(_cursorIndexOfWxStatus);
            _tmpUserInfo.setWxStatus(_tmpWxStatus);
            final int _tmpAccountStatus;
            _tmpAccountStatus = _cursor.getInt(_cursorIndexOfAccountStatus);
            _tmpUserInfo.setAccountStatus(_tmpAccountStatus);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _tmpUserInfo.setStatus(_tmpStatus);
            final boolean _tmpIsAdmin;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAdmin);
            _tmpIsAdmin = _tmp != 0;
            _tmpUserInfo.setIsAdmin(_tmpIsAdmin);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _tmpUserInfo.setId(_tmpId);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            _tmpUserInfo.setEmail(_tmpEmail);
          }
          final ArrayList<DeviceInfo> _tmpDevicesCollection_1;
          final String _tmpKey_1;
          // Reads the key again for this row and fetches its already-filled list; two user rows
          // with the same openid receive the same list object, not copies.
          if (!_cursor.isNull(_cursorIndexOfOpenid)) {
            _tmpKey_1 = _cursor.getString(_cursorIndexOfOpenid);
            _tmpDevicesCollection_1 = _collectionDevices.get(_tmpKey_1);
          } else {
            _tmpDevicesCollection_1 = null;
          }
          ArrayList<DeviceInfo> _tmpdevicesCollection = _tmpDevicesCollection_1;
          // Only rows with a null openid reach this with no list, since every non-null openid got
          // a map entry; they receive a new empty list, so devices is never null.
          if(_tmpdevicesCollection == null) {
            _tmpdevicesCollection = new ArrayList<DeviceInfo>();
          }
          final UserInfoWithDeviceInfo _item = new UserInfoWithDeviceInfo();
          _item.userInfo = _tmpUserInfo;
          _item.devices = _tmpdevicesCollection;
          _result.add(_item);
        }
        // Marked successful only after both queries and the join complete; an exception anywhere
        // before this skips it, and endTransaction then ends the read-only transaction without
        // committing.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<UserInfoWithHistoryRemark> getUserInfoWithHistoryRemark() {
    final String _sql = "SELECT * FROM tb_user";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfOpenid = CursorUtil.getColumnIndexOrThrow(_cursor, "openid");
        final int _cursorIndexOfAccesstoken = CursorUtil.getColumnIndexOrThrow(_cursor, "accesstoken");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
        final int _cursorIndexOfAvator = CursorUtil.getColumnIndexOrThrow(_cursor, "avator");
        final int _cursorIndexOfGroupid = CursorUtil.getColumnIndexOrThrow(_cursor, "groupid");
        final int _cursorIndexOfCreatorid = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorid");
        final int _cursorIndexOfLoginType = CursorUtil.getColumnIndexOrThrow(_cursor, "loginType");
        final int _cursorIndexOfWxName = CursorUtil.getColumnIndexOrThrow(_cursor, "wxName");
        final int _cursorIndexOfWxStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "wxStatus");
        final int _cursorIndexOfAccountStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "accountStatus");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
        // Keys are user openids; the fetch helper compares them with tb_history_remark.userId, not
        // with any openid column.
        final ArrayMap<String, ArrayList<HistoryRemark>> _collectionRemarks = new ArrayMap<String, ArrayList<HistoryRemark>>();
        while (_cursor.moveToNext()) {
          // Rows with a null openid are skipped, so no NULL key is ever passed to the remark
          // query.
          if (_cursor.isNull(_cursorIndexOfOpenid)) {
            continue;
          }
          final String _tmpKey = _cursor.getString(_cursorIndexOfOpenid);
          ArrayList<HistoryRemark> _tmpRemarksCollection = _collectionRemarks.get(_tmpKey);
          if (_tmpRemarksCollection == null) {
            _tmpRemarksCollection = new ArrayList<HistoryRemark>();
            _collectionRemarks.put(_tmpKey, _tmpRemarksCollection);
          }
        }
        // Rewinds the user cursor so the result loop below sees every row again from the start.
        _cursor.moveToPosition(-1);
        // Fills the remark lists in place; an openid with no matching remark keeps the empty list
        // created above.
        __fetchRelationshiptbHistoryRemarkAscomLkBaselibraryDaoHistoryRemark(_collectionRemarks);
        final List<UserInfoWithHistoryRemark> _result = new ArrayList<UserInfoWithHistoryRemark>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final UserInfo _tmpUserInfo;
          // A row whose every column is NULL yields a null userInfo, with the remark list still
          // attached.
          if (_cursor.isNull(_cursorIndexOfOpenid) && _cursor.isNull(_cursorIndexOfAccesstoken) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfAvator) && _cursor.isNull(_cursorIndexOfGroupid) && _cursor.isNull(_cursorIndexOfCreatorid) && _cursor.isNull(_cursorIndexOfLoginType) && _cursor.isNull(_cursorIndexOfWxName) && _cursor.isNull(_cursorIndexOfWxStatus) && _cursor.isNull(_cursorIndexOfAccountStatus) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfIsAdmin) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfEmail)) {
            _tmpUserInfo = null;
          } else {
            _tmpUserInfo = new UserInfo();
            final String _tmpOpenid;
            if (_cursor.isNull(_cursorIndexOfOpenid)) {
              _tmpOpenid = null;
            } else {
              _tmpOpenid = _cursor.getString(_cursorIndexOfOpenid);
            }
            _tmpUserInfo.setOpenid(_tmpOpenid);
            final String _tmpAccesstoken;
            if (_cursor.isNull(_cursorIndexOfAccesstoken)) {
              _tmpAccesstoken = null;
            } else {
              _tmpAccesstoken = _cursor.getString(_cursorIndexOfAccesstoken);
            }
            _tmpUserInfo.setAccesstoken(_tmpAccesstoken);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _tmpUserInfo.setName(_tmpName);
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            _tmpUserInfo.setPhone(_tmpPhone);
            final String _tmpAvator;
            if (_cursor.isNull(_cursorIndexOfAvator)) {
              _tmpAvator = null;
            } else {
              _tmpAvator = _cursor.getString(_cursorIndexOfAvator);
            }
            _tmpUserInfo.setAvator(_tmpAvator);
            final String _tmpGroupid;
            if (_cursor.isNull(_cursorIndexOfGroupid)) {
              _tmpGroupid = null;
            } else {
              _tmpGroupid = _cursor.getString(_cursorIndexOfGroupid);
            }
            _tmpUserInfo.setGroupid(_tmpGroupid);
            final String _tmpCreatorid;
            if (_cursor.isNull(_cursorIndexOfCreatorid)) {
              _tmpCreatorid = null;
            } else {
              _tmpCreatorid = _cursor.getString(_cursorIndexOfCreatorid);
            }
            _tmpUserInfo.setCreatorid(_tmpCreatorid);
            final int _tmpLoginType;
            _tmpLoginType = _cursor.getInt(_cursorIndexOfLoginType);
            _tmpUserInfo.setLoginType(_tmpLoginType);
            final String _tmpWxName;
            if (_cursor.isNull(_cursorIndexOfWxName)) {
              _tmpWxName = null;
            } else {
              _tmpWxName = _cursor.getString(_cursorIndexOfWxName);
            }
            _tmpUserInfo.setWxName(_tmpWxName);
            final int _tmpWxStatus;
            _tmpWxStatus = _cursor.getInt(_cursorIndexOfWxStatus);
            _tmpUserInfo.setWxStatus(_tmpWxStatus);
            final int _tmpAccountStatus;
            _tmpAccountStatus = _cursor.getInt(_cursorIndexOfAccountStatus);
            _tmpUserInfo.setAccountStatus(_tmpAccountStatus);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _tmpUserInfo.setStatus(_tmpStatus);
            final boolean _tmpIsAdmin;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAdmin);
            _tmpIsAdmin = _tmp != 0;
            _tmpUserInfo.setIsAdmin(_tmpIsAdmin);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _tmpUserInfo.setId(_tmpId);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            _tmpUserInfo.setEmail(_tmpEmail);
          }
          final ArrayList<HistoryRemark> _tmpRemarksCollection_1;
          final String _tmpKey_1;
          // Looks up the list built for this row's openid; users sharing an openid share one list
          // object.
          if (!_cursor.isNull(_cursorIndexOfOpenid)) {
            _tmpKey_1 = _cursor.getString(_cursorIndexOfOpenid);
            _tmpRemarksCollection_1 = _collectionRemarks.get(_tmpKey_1);
          } else {
            _tmpRemarksCollection_1 = null;
          }
          ArrayList<HistoryRemark> _tmpremarksCollection = _tmpRemarksCollection_1;
          // Gives a row with a null openid its own empty list, so remarks is never null.
          if(_tmpremarksCollection == null) {
            _tmpremarksCollection = new ArrayList<HistoryRemark>();
          }
          final UserInfoWithHistoryRemark _item = new UserInfoWithHistoryRemark();
          _item.userInfo = _tmpUserInfo;
          _item.remarks = _tmpremarksCollection;
          _result.add(_item);
        }
        // Reached only after the join completes; any earlier exception leaves endTransaction to
        // end the transaction without committing.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Fills each list in the map with the tb_device_info rows whose openid equals its key. Maps
  // above 999 keys are cut into chunks that recurse into this method, one query each; smaller maps
  // are queried in one go with an IN list of bound placeholders.
  private void __fetchRelationshiptbDeviceInfoAscomLkBaselibraryDaoDeviceInfo(
      final ArrayMap<String, ArrayList<DeviceInfo>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty map would build IN (), so the method returns without querying.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split into chunks of 999 keys to stay within the bind parameter limit
    if (_map.size() > 999) {
      // The inner map stores references to the outer map's lists, not copies, so rows added during
      // each recursive call land directly in the caller's lists.
      ArrayMap<String, ArrayList<DeviceInfo>> _tmpInnerMap = new ArrayMap<String, ArrayList<DeviceInfo>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      while(_mapIndex < _map.size()) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // Example: 2500 keys run as chunks of 999 and 999, with the remaining 502 sent by the
        // check after the loop.
        if(_tmpIndex == 999) {
          __fetchRelationshiptbDeviceInfoAscomLkBaselibraryDaoDeviceInfo(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<DeviceInfo>>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial chunk; skipped when the key count is an exact multiple of 999, e.g.
      // 1998 keys give exactly two full chunks.
      if(_tmpIndex > 0) {
        __fetchRelationshiptbDeviceInfoAscomLkBaselibraryDaoDeviceInfo(_tmpInnerMap);
      }
      // Returns so the oversized map is never queried directly; all its rows were already loaded
      // through the chunks.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Columns are listed explicitly, so the fixed indices below follow this order rather than the
    // table's own column order.
    _stringBuilder.append("SELECT `imei`,`openid`,`vendor`,`name`,`phone`,`avator`,`groupid`,`sex`,`identity`,`model`,`accountNum`,`chatGroupNum`,`supportVideoCall`,`supportStep`,`supportPhoto`,`supportFindDevice`,`supportFlow`,`supportReward`,`supportRecharge`,`supportTemperature`,`supportHeartRate`,`supportWiFi`,`supportTiming`,`videoTime`,`waitDuration`,`videoId`,`countTimeEndMillions`,`opDialSwitch`,`supportWhiteList`,`deviceType`,`supportFamily`,`supportHealthCode`,`supportCallPhone`,`supportMonitor`,`supportAlarm`,`supportDisturb`,`supportSOS`,`supportSafeArea`,`supportChat`,`supportBTAvoidLosing`,`realName`,`height`,`weight`,`birthday`,`schoolInfo`,`singleGroupId`,`permissions`,`stepNum`,`membersNum`,`bindNo`,`bindUrl` FROM `tb_device_info` WHERE `openid` IN (");
    final int _inputSize = __mapKeySet.size();
    // Appends one placeholder per key, comma separated, e.g. three keys give ?,?,? inside the
    // parentheses.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bind argument per key and no others; the query is acquired with exactly this count so
    // every placeholder is bound.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding follows the key set's iteration order; IN ignores order, so only the count of bound
    // values has to match the placeholders.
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
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "openid");
      // Without an openid column rows cannot be matched to users, so the method returns and the
      // lists keep whatever they already hold.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions follow the SELECT list above, from 0 for imei to 50 for bindUrl;
      // reordering or inserting a column there means renumbering every constant after it.
      final int _cursorIndexOfImei = 0;
      final int _cursorIndexOfOpenid = 1;
      final int _cursorIndexOfVendor = 2;
      final int _cursorIndexOfName = 3;
      final int _cursorIndexOfPhone = 4;
      final int _cursorIndexOfAvator = 5;
      final int _cursorIndexOfGroupid = 6;
      final int _cursorIndexOfSex = 7;
      final int _cursorIndexOfIdentity = 8;
      final int _cursorIndexOfModel = 9;
      final int _cursorIndexOfAccountnum = 10;
      final int _cursorIndexOfChatgroupnum = 11;
      final int _cursorIndexOfSupportvideocall = 12;
      final int _cursorIndexOfSupportstep = 13;
      final int _cursorIndexOfSupportphoto = 14;
      final int _cursorIndexOfSupportfinddevice = 15;
      final int _cursorIndexOfSupportflow = 16;
      final int _cursorIndexOfSupportreward = 17;
      final int _cursorIndexOfSupportrecharge = 18;
      final int _cursorIndexOfSupporttemperature = 19;
      final int _cursorIndexOfSupportheartrate = 20;
      final int _cursorIndexOfSupportwifi = 21;
      final int _cursorIndexOfSupporttiming = 22;
      final int _cursorIndexOfVideotime = 23;
      final int _cursorIndexOfWaitduration = 24;
      final int _cursorIndexOfVideoid = 25;
      final int _cursorIndexOfCounttimeendmillions = 26;
      final int _cursorIndexOfOpdialswitch = 27;
      final int _cursorIndexOfSupportwhitelist = 28;
      final int _cursorIndexOfDeviceType = 29;
      final int _cursorIndexOfSupportfamily = 30;
      final int _cursorIndexOfSupporthealthcode = 31;
      final int _cursorIndexOfSupportcallphone = 32;
      final int _cursorIndexOfSupportmonitor = 33;
      final int _cursorIndexOfSupportalarm = 34;
      final int _cursorIndexOfSupportdisturb = 35;
      final int _cursorIndexOfSupportsos = 36;
      final int _cursorIndexOfSupportsafearea = 37;
      final int _cursorIndexOfSupportchat = 38;
      final int _cursorIndexOfSupportbtavoidlosing = 39;
      final int _cursorIndexOfRealName = 40;
      final int _cursorIndexOfHeight = 41;
      final int _cursorIndexOfWeight = 42;
      final int _cursorIndexOfBirthday = 43;
      final int _cursorIndexOfSchoolInfo = 44;
      final int _cursorIndexOfSingleGroupId = 45;
      final int _cursorIndexOfPermissions = 46;
      final int _cursorIndexOfStepNum = 47;
      final int _cursorIndexOfMembersNum = 48;
      final int _cursorIndexOfBindNo = 49;
      final int _cursorIndexOfBindUrl = 50;
      while (_cursor.moveToNext()) {
        // Device rows with a NULL openid cannot belong to any user and are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          final ArrayList<DeviceInfo> _tmpRelation = _map.get(_tmpKey);
          // Skips rows whose key has no list in this chunk's map, so each device lands only in the
          // list for its own openid.
          if (_tmpRelation != null) {
            final DeviceInfo _item_1;
            _item_1 = new DeviceInfo();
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
            final int _tmpVendor;
            // int columns such as vendor and the support columns are read directly without a NULL
            // check.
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
            final String _tmpGroupid;
            if (_cursor.isNull(_cursorIndexOfGroupid)) {
              _tmpGroupid = null;
            } else {
              _tmpGroupid = _cursor.getString(_cursorIndexOfGroupid);
            }
            _item_1.setGroupid(_tmpGroupid);
            final String _tmpSex;
            if (_cursor.isNull(_cursorIndexOfSex)) {
              _tmpSex = null;
            } else {
              _tmpSex = _cursor.getString(_cursorIndexOfSex);
            }
            _item_1.setSex(_tmpSex);
            final String _tmpIdentity;
            if (_cursor.isNull(_cursorIndexOfIdentity)) {
              _tmpIdentity = null;
            } else {
              _tmpIdentity = _cursor.getString(_cursorIndexOfIdentity);
            }
            _item_1.setIdentity(_tmpIdentity);
            final String _tmpModel;
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _tmpModel = null;
            } else {
              _tmpModel = _cursor.getString(_cursorIndexOfModel);
            }
            _item_1.setModel(_tmpModel);
            final int _tmpAccountNum;
            _tmpAccountNum = _cursor.getInt(_cursorIndexOfAccountnum);
            _item_1.setAccountNum(_tmpAccountNum);
            final int _tmpChatGroupNum;
            _tmpChatGroupNum = _cursor.getInt(_cursorIndexOfChatgroupnum);
            _item_1.setChatGroupNum(_tmpChatGroupNum);
            final int _tmpSupportVideoCall;
            _tmpSupportVideoCall = _cursor.getInt(_cursorIndexOfSupportvideocall);
            _item_1.setSupportVideoCall(_tmpSupportVideoCall);
            final int _tmpSupportStep;
            _tmpSupportStep = _cursor.getInt(_cursorIndexOfSupportstep);
            _item_1.setSupportStep(_tmpSupportStep);
            final int _tmpSupportPhoto;
            _tmpSupportPhoto = _cursor.getInt(_cursorIndexOfSupportphoto);
            _item_1.setSupportPhoto(_tmpSupportPhoto);
            final int _tmpSupportFindDevice;
            _tmpSupportFindDevice = _cursor.getInt(_cursorIndexOfSupportfinddevice);
            _item_1.setSupportFindDevice(_tmpSupportFindDevice);
            final int _tmpSupportFlow;
            _tmpSupportFlow = _cursor.getInt(_cursorIndexOfSupportflow);
            _item_1.setSupportFlow(_tmpSupportFlow);
            final int _tmpSupportReward;
            _tmpSupportReward = _cursor.getInt(_cursorIndexOfSupportreward);
            _item_1.setSupportReward(_tmpSupportReward);
            final int _tmpSupportRecharge;
            _tmpSupportRecharge = _cursor.getInt(_cursorIndexOfSupportrecharge);
            _item_1.setSupportRecharge(_tmpSupportRecharge);
            final int _tmpSupportTemperature;
            _tmpSupportTemperature = _cursor.getInt(_cursorIndexOfSupporttemperature);
            _item_1.setSupportTemperature(_tmpSupportTemperature);
            final int _tmpSupportHeartRate;
            _tmpSupportHeartRate = _cursor.getInt(_cursorIndexOfSupportheartrate);
            _item_1.setSupportHeartRate(_tmpSupportHeartRate);
            final int _tmpSupportWiFi;
            _tmpSupportWiFi = _cursor.getInt(_cursorIndexOfSupportwifi);
            _item_1.setSupportWiFi(_tmpSupportWiFi);
            final int _tmpSupportTiming;
            _tmpSupportTiming = _cursor.getInt(_cursorIndexOfSupporttiming);
            _item_1.setSupportTiming(_tmpSupportTiming);
            final int _tmpVideoTime;
            _tmpVideoTime = _cursor.getInt(_cursorIndexOfVideotime);
            _item_1.setVideoTime(_tmpVideoTime);
            final int _tmpWaitDuration;
            _tmpWaitDuration = _cursor.getInt(_cursorIndexOfWaitduration);
            _item_1.setWaitDuration(_tmpWaitDuration);
            final String _tmpVideoId;
            if (_cursor.isNull(_cursorIndexOfVideoid)) {
              _tmpVideoId = null;
            } else {
              _tmpVideoId = _cursor.getString(_cursorIndexOfVideoid);
            }
            _item_1.setVideoId(_tmpVideoId);
            final long _tmpCountTimeEndMillions;
            // This column is read as a long rather than an int, unlike the other numeric device
            // columns.
            _tmpCountTimeEndMillions = _cursor.getLong(_cursorIndexOfCounttimeendmillions);
            _item_1.setCountTimeEndMillions(_tmpCountTimeEndMillions);
            final int _tmpOpDialSwitch;
            _tmpOpDialSwitch = _cursor.getInt(_cursorIndexOfOpdialswitch);
            _item_1.setOpDialSwitch(_tmpOpDialSwitch);
            final int _tmpSupportWhiteList;
            _tmpSupportWhiteList = _cursor.getInt(_cursorIndexOfSupportwhitelist);
            _item_1.setSupportWhiteList(_tmpSupportWhiteList);
            final int _tmpDeviceType;
            _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
            _item_1.setDeviceType(_tmpDeviceType);
            final int _tmpSupportFamily;
            _tmpSupportFamily = _cursor.getInt(_cursorIndexOfSupportfamily);
            _item_1.setSupportFamily(_tmpSupportFamily);
            final int _tmpSupportHealthCode;
            _tmpSupportHealthCode = _cursor.getInt(_cursorIndexOfSupporthealthcode);
            _item_1.setSupportHealthCode(_tmpSupportHealthCode);
            final int _tmpSupportCallPhone;
            _tmpSupportCallPhone = _cursor.getInt(_cursorIndexOfSupportcallphone);
            _item_1.setSupportCallPhone(_tmpSupportCallPhone);
            final int _tmpSupportMonitor;
            _tmpSupportMonitor = _cursor.getInt(_cursorIndexOfSupportmonitor);
            _item_1.setSupportMonitor(_tmpSupportMonitor);
            final int _tmpSupportAlarm;
            _tmpSupportAlarm = _cursor.getInt(_cursorIndexOfSupportalarm);
            _item_1.setSupportAlarm(_tmpSupportAlarm);
            final int _tmpSupportDisturb;
            _tmpSupportDisturb = _cursor.getInt(_cursorIndexOfSupportdisturb);
            _item_1.setSupportDisturb(_tmpSupportDisturb);
            final int _tmpSupportSOS;
            _tmpSupportSOS = _cursor.getInt(_cursorIndexOfSupportsos);
            _item_1.setSupportSOS(_tmpSupportSOS);
            final int _tmpSupportSafeArea;
            _tmpSupportSafeArea = _cursor.getInt(_cursorIndexOfSupportsafearea);
            _item_1.setSupportSafeArea(_tmpSupportSafeArea);
            final int _tmpSupportChat;
            _tmpSupportChat = _cursor.getInt(_cursorIndexOfSupportchat);
            _item_1.setSupportChat(_tmpSupportChat);
            final int _tmpSupportBTAvoidLosing;
            _tmpSupportBTAvoidLosing = _cursor.getInt(_cursorIndexOfSupportbtavoidlosing);
            _item_1.setSupportBTAvoidLosing(_tmpSupportBTAvoidLosing);
            final String _tmpRealName;
            if (_cursor.isNull(_cursorIndexOfRealName)) {
              _tmpRealName = null;
            } else {
              _tmpRealName = _cursor.getString(_cursorIndexOfRealName);
            }
            _item_1.setRealName(_tmpRealName);
            final String _tmpHeight;
            if (_cursor.isNull(_cursorIndexOfHeight)) {
              _tmpHeight = null;
            } else {
              _tmpHeight = _cursor.getString(_cursorIndexOfHeight);
            }
            _item_1.setHeight(_tmpHeight);
            final String _tmpWeight;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null;
            } else {
              _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
            }
            _item_1.setWeight(_tmpWeight);
            final String _tmpBirthday;
            if (_cursor.isNull(_cursorIndexOfBirthday)) {
              _tmpBirthday = null;
            } else {
              _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
            }
            _item_1.setBirthday(_tmpBirthday);
            final String _tmpSchoolInfo;
            if (_cursor.isNull(_cursorIndexOfSchoolInfo)) {
              _tmpSchoolInfo = null;
            } else {
              _tmpSchoolInfo = _cursor.getString(_cursorIndexOfSchoolInfo);
            }
            _item_1.setSchoolInfo(_tmpSchoolInfo);
            final String _tmpSingleGroupId;
            if (_cursor.isNull(_cursorIndexOfSingleGroupId)) {
              _tmpSingleGroupId = null;
            } else {
              _tmpSingleGroupId = _cursor.getString(_cursorIndexOfSingleGroupId);
            }
            _item_1.setSingleGroupId(_tmpSingleGroupId);
            final String _tmpPermissions;
            if (_cursor.isNull(_cursorIndexOfPermissions)) {
              _tmpPermissions = null;
            } else {
              _tmpPermissions = _cursor.getString(_cursorIndexOfPermissions);
            }
            _item_1.setPermissions(_tmpPermissions);
            final int _tmpStepNum;
            _tmpStepNum = _cursor.getInt(_cursorIndexOfStepNum);
            _item_1.setStepNum(_tmpStepNum);
            final int _tmpMembersNum;
            _tmpMembersNum = _cursor.getInt(_cursorIndexOfMembersNum);
            _item_1.setMembersNum(_tmpMembersNum);
            final String _tmpBindNo;
            if (_cursor.isNull(_cursorIndexOfBindNo)) {
              _tmpBindNo = null;
            } else {
              _tmpBindNo = _cursor.getString(_cursorIndexOfBindNo);
            }
            _item_1.setBindNo(_tmpBindNo);
            final String _tmpBindUrl;
            if (_cursor.isNull(_cursorIndexOfBindUrl)) {
              _tmpBindUrl = null;
            } else {
              _tmpBindUrl = _cursor.getString(_cursorIndexOfBindUrl);
            }
            _item_1.setBindUrl(_tmpBindUrl);
            // Appending to the shared list is how the results reach the caller; a user with
            // several devices gets one entry per matching row.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closed even if building a DeviceInfo throws partway, in which case the lists stay partly
      // filled.
      _cursor.close();
    }
  }

  // Fills each list in the map with the tb_history_remark rows whose userId equals its key, using
  // the same 999-key chunking and IN-query pattern as the device helper.
  private void __fetchRelationshiptbHistoryRemarkAscomLkBaselibraryDaoHistoryRemark(
      final ArrayMap<String, ArrayList<HistoryRemark>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty map returns at once instead of building an empty IN list.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split into chunks of 999 keys to stay within the bind parameter limit
    if (_map.size() > 999) {
      // The chunk map holds the outer map's own list objects, so remarks added in recursive calls
      // are visible to the caller.
      ArrayMap<String, ArrayList<HistoryRemark>> _tmpInnerMap = new ArrayMap<String, ArrayList<HistoryRemark>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      while(_mapIndex < _map.size()) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // Example: 1000 keys give one chunk of 999 sent here and a remainder of 1 sent after the
        // loop.
        if(_tmpIndex == 999) {
          __fetchRelationshiptbHistoryRemarkAscomLkBaselibraryDaoHistoryRemark(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<HistoryRemark>>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the partial last chunk; skipped when the loop ended exactly on a chunk boundary.
      if(_tmpIndex > 0) {
        __fetchRelationshiptbHistoryRemarkAscomLkBaselibraryDaoHistoryRemark(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Matches tb_history_remark.userId against the keys, which are user openids.
    _stringBuilder.append("SELECT `remarkId`,`log`,`lat`,`name`,`address`,`userId`,`radius`,`deticalAddress`,`msg`,`code` FROM `tb_history_remark` WHERE `userId` IN (");
    final int _inputSize = __mapKeySet.size();
    // One placeholder per key, matching the argument count used to acquire the query.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Every key in the set is bound in iteration order at positions 1 to the key count.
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
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "userId");
      // With no userId column there is nothing to join on, so the method leaves the lists
      // unchanged.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions follow the SELECT list, from 0 for remarkId to 9 for code; changing that list
      // means renumbering these constants.
      final int _cursorIndexOfRemarkId = 0;
      final int _cursorIndexOfLog = 1;
      final int _cursorIndexOfLat = 2;
      final int _cursorIndexOfName = 3;
      final int _cursorIndexOfAddress = 4;
      final int _cursorIndexOfUserId = 5;
      final int _cursorIndexOfRadius = 6;
      final int _cursorIndexOfDeticalAddress = 7;
      final int _cursorIndexOfMsg = 8;
      final int _cursorIndexOfCode = 9;
      while (_cursor.moveToNext()) {
        // Remarks with a NULL userId belong to no user and are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          final ArrayList<HistoryRemark> _tmpRelation = _map.get(_tmpKey);
          // Skips rows whose userId has no list in this chunk's map.
          if (_tmpRelation != null) {
            final HistoryRemark _item_1;
            _item_1 = new HistoryRemark();
            final long _tmpRemarkId;
            // remarkId is read as a long with no NULL check.
            _tmpRemarkId = _cursor.getLong(_cursorIndexOfRemarkId);
            _item_1.setRemarkId(_tmpRemarkId);
            final double _tmpLog;
            // log, lat and radius are read as doubles without NULL checks.
            _tmpLog = _cursor.getDouble(_cursorIndexOfLog);
            _item_1.setLog(_tmpLog);
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            _item_1.setLat(_tmpLat);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item_1.setName(_tmpName);
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            _item_1.setAddress(_tmpAddress);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _item_1.setUserId(_tmpUserId);
            final double _tmpRadius;
            _tmpRadius = _cursor.getDouble(_cursorIndexOfRadius);
            _item_1.setRadius(_tmpRadius);
            final String _tmpDeticalAddress;
            if (_cursor.isNull(_cursorIndexOfDeticalAddress)) {
              _tmpDeticalAddress = null;
            } else {
              _tmpDeticalAddress = _cursor.getString(_cursorIndexOfDeticalAddress);
            }
            _item_1.setDeticalAddress(_tmpDeticalAddress);
            final String _tmpMsg;
            if (_cursor.isNull(_cursorIndexOfMsg)) {
              _tmpMsg = null;
            } else {
              _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
            }
            _item_1.setMsg(_tmpMsg);
            final int _tmpCode;
            // code is read as an int without a NULL check.
            _tmpCode = _cursor.getInt(_cursorIndexOfCode);
            _item_1.setCode(_tmpCode);
            // Adds the remark to the list shared with the caller; several remarks for one user
            // append in cursor order.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closed even when building a remark throws, leaving the lists partly filled.
      _cursor.close();
    }
  }

  // Returns an empty list: every field bound or read in this class is a string, int, long, double
  // or boolean handled directly, so no type converter classes are required.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
