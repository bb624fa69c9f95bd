/*
 * Implements the contact DAO for group-chat members over the Room table tb_chat_group_contact,
 * which has seven columns: imei, openid, name, phone, avator, groupid and type. The constructor
 * prepares four statement adapters: plain insert, insert-or-replace, delete and update. Each owns
 * its SQL text and a bind step that maps entity getters to the numbered placeholders. Every write
 * method wraps its adapter call in a transaction, and the two reads build entities column by
 * column from a cursor. Delete, update and getById all identify a row by openid.
 */
package com.lk.baselibrary.dao.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.lk.baselibrary.dao.ChatGroupContactInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;

public final class ChatGroupContactInfoDao_Impl implements ChatGroupContactInfoDao {
  /**
   * Shared by every adapter and method; all transactions and queries run through this one
   * database.
   */
  private final RoomDatabase db;

  private final EntityInsertionAdapter<ChatGroupContactInfo> insertAdapterOfChatGroupContactInfo;

  private final EntityInsertionAdapter<ChatGroupContactInfo> insertOrReplaceAdapterOfChatGroupContactInfo;

  private final EntityDeletionOrUpdateAdapter<ChatGroupContactInfo> deleteAdapterOfChatGroupContactInfo;

  private final EntityDeletionOrUpdateAdapter<ChatGroupContactInfo> updateAdapterOfChatGroupContactInfo;

  public ChatGroupContactInfoDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertAdapterOfChatGroupContactInfo = new EntityInsertionAdapter<ChatGroupContactInfo>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, an insert that breaks a table constraint throws and undoes only this
        // statement. The exception then skips setTransactionSuccessful in insert or insertAll, so
        // their transaction is rolled back.
        return "INSERT OR ABORT INTO `tb_chat_group_contact` (`imei`,`openid`,`name`,`phone`,`avator`,`groupid`,`type`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatGroupContactInfo entity) {
        // Placeholders 1 to 7 follow the column list in the SQL. Each String column binds SQL NULL
        // when its getter returns null, since bindString does not accept null.
        if (entity.getImei() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getImei());
        }
        if (entity.getOpenid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getOpenid());
        }
        if (entity.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getName());
        }
        if (entity.getPhone() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getPhone());
        }
        if (entity.getAvator() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getAvator());
        }
        if (entity.getGroupid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getGroupid());
        }
        // type comes from an int getter and is widened to long; it has no null branch, so this
        // column always receives a number.
        stmt.bindLong(7, entity.getType());
      }
    };
    this.insertOrReplaceAdapterOfChatGroupContactInfo = new EntityInsertionAdapter<ChatGroupContactInfo>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that conflicts on a unique or primary key is removed and the new
        // values are inserted, so the same record can be written repeatedly without an exception.
        return "INSERT OR REPLACE INTO `tb_chat_group_contact` (`imei`,`openid`,`name`,`phone`,`avator`,`groupid`,`type`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatGroupContactInfo entity) {
        if (entity.getImei() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getImei());
        }
        if (entity.getOpenid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getOpenid());
        }
        if (entity.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getName());
        }
        if (entity.getPhone() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getPhone());
        }
        if (entity.getAvator() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getAvator());
        }
        if (entity.getGroupid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getGroupid());
        }
        stmt.bindLong(7, entity.getType());
      }
    };
    this.deleteAdapterOfChatGroupContactInfo = new EntityDeletionOrUpdateAdapter<ChatGroupContactInfo>(__db) {
      @Override
      public String createQuery() {
        // Only openid is bound, so every row whose openid equals the record's is removed and the
        // record's other fields are ignored. A null openid matches nothing, because = NULL is
        // never true in SQL.
        return "DELETE FROM `tb_chat_group_contact` WHERE `openid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatGroupContactInfo entity) {
        if (entity.getOpenid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getOpenid());
        }
      }
    };
    this.updateAdapterOfChatGroupContactInfo = new EntityDeletionOrUpdateAdapter<ChatGroupContactInfo>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw rather than be silently skipped.
        return "UPDATE OR ABORT `tb_chat_group_contact` SET `imei` = ?,`openid` = ?,`name` = ?,`phone` = ?,`avator` = ?,`groupid` = ?,`type` = ? WHERE `openid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatGroupContactInfo entity) {
        if (entity.getImei() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getImei());
        }
        if (entity.getOpenid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getOpenid());
        }
        if (entity.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getName());
        }
        if (entity.getPhone() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getPhone());
        }
        if (entity.getAvator() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getAvator());
        }
        if (entity.getGroupid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getGroupid());
        }
        stmt.bindLong(7, entity.getType());
        // openid is bound twice: as the new value at placeholder 2 and as the WHERE key at 8. For
        // example, a record with openid "u1" sets that row's openid to "u1" again. A row therefore
        // cannot be moved to a new openid through this update; changing the entity's openid
        // instead targets the row that already has the new value.
        if (entity.getOpenid() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getOpenid());
        }
      }
    };
  }

  /**
   * Returns an empty list because every column maps straight to a String or an int, so no type
   * converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void Update(ChatGroupContactInfo record) {
    // Asserts that the call is not inside a suspending transaction, then runs the update in its
    // own transaction. If handle throws, setTransactionSuccessful is skipped and endTransaction
    // rolls back.
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      this.updateAdapterOfChatGroupContactInfo.handle(record);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void delete(ChatGroupContactInfo record) {
    // Same transaction pattern as Update. Zero matching rows is not an error: the statement simply
    // changes nothing.
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      this.deleteAdapterOfChatGroupContactInfo.handle(record);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public List<ChatGroupContactInfo> getAll() {
    final String _sql = "SELECT * FROM tb_chat_group_contact";
    // The second argument is the number of placeholders, 0 here and 1 in getById. The query object
    // comes from a pool and is returned to it by release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.db.assertNotSuspendingTransaction();
    // false asks for no copy of the cursor and null passes no cancellation signal, so rows are
    // read directly from the live cursor.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions are looked up once by name, and the lookup throws if a column is missing;
      // the loop below then reads each row by index.
      final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final int _cursorIndexOfOpenid = CursorUtil.getColumnIndexOrThrow(_cursor, "openid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfAvator = CursorUtil.getColumnIndexOrThrow(_cursor, "avator");
      final int _cursorIndexOfGroupid = CursorUtil.getColumnIndexOrThrow(_cursor, "groupid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // Sized from getCount so the list does not grow while filling. An empty table gives an empty
      // list, never null.
      final List<ChatGroupContactInfo> _result = new ArrayList<ChatGroupContactInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChatGroupContactInfo _item;
        _item = new ChatGroupContactInfo();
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
        final int _tmpType;
        // type is read with getInt and, unlike the String columns, has no null check.
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ChatGroupContactInfo getById(String id) {
    final String _sql = "SELECT * FROM tb_chat_group_contact WHERE openid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as SQL NULL, and openid = NULL never matches, so getById(null) returns
    // null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final int _cursorIndexOfOpenid = CursorUtil.getColumnIndexOrThrow(_cursor, "openid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfAvator = CursorUtil.getColumnIndexOrThrow(_cursor, "avator");
      final int _cursorIndexOfGroupid = CursorUtil.getColumnIndexOrThrow(_cursor, "groupid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final ChatGroupContactInfo _result;
      // Only the first row is mapped. With no match the method returns null, and if several rows
      // share the openid the rest are ignored.
      if (_cursor.moveToFirst()) {
        _result = new ChatGroupContactInfo();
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
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on both the normal return and an exception path, so the cursor is closed and the
      // statement goes back to the pool either way.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(ChatGroupContactInfo record) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      this.insertAdapterOfChatGroupContactInfo.insert(record);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<ChatGroupContactInfo> records) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // All records go in one transaction. If, say, the third of five records clashes on a
      // constraint, the exception skips setTransactionSuccessful and endTransaction rolls back the
      // first two as well.
      this.insertAdapterOfChatGroupContactInfo.insert(records);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void insertOrReplace(ChatGroupContactInfo record) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // Uses the REPLACE adapter, so an existing conflicting row is overwritten instead of an
      // exception being thrown.
      this.insertOrReplaceAdapterOfChatGroupContactInfo.insert(record);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void insertOrReplaceAll(List<ChatGroupContactInfo> records) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // Batch form of insertOrReplace, run in one transaction. A later record in the list
      // overwrites an earlier one that conflicts on the same key.
      this.insertOrReplaceAdapterOfChatGroupContactInfo.insert(records);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }
}
