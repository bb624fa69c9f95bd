/*
 * Maps LocalMessage objects to and from rows of the `tb_local_message` table. The constructor
 * builds three prepared-statement adapters (insert, delete, update) once, and they are reused by
 * every write call. Each write method wraps its adapter call in a transaction on the shared
 * RoomDatabase. Each read method acquires a pooled query, copies every cursor row field by field
 * into a new LocalMessage, and then closes the cursor and releases the query in a finally block.
 */
package com.lk.baselibrary.dao.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.lk.baselibrary.dao.LocalMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;

public final class LocalMessageDao_Impl implements LocalMessageDao {
  private final RoomDatabase __db;

  /**
   * The insert and update adapters bind the five columns in the same order as their SQL column
   * lists, so a column added to one list must be added to the bind code at the matching index.
   */
  private final EntityInsertionAdapter<LocalMessage> __insertionAdapterOfLocalMessage;

  private final EntityDeletionOrUpdateAdapter<LocalMessage> __deletionAdapterOfLocalMessage;

  private final EntityDeletionOrUpdateAdapter<LocalMessage> __updateAdapterOfLocalMessage;

  public LocalMessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalMessage = new EntityInsertionAdapter<LocalMessage>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a long_id of 0 into NULL, so an entity with the default id of 0 is
        // written with NULL in long_id rather than 0. OR ABORT makes a constraint conflict throw
        // and undo this statement.
        return "INSERT OR ABORT INTO `tb_local_message` (`long_id`,`message_id`,`type`,`file_path`,`duration`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalMessage value) {
        stmt.bindLong(1, value.getLong_id());
        if (value.getMessage_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMessage_id());
        }
        stmt.bindLong(3, value.getType());
        if (value.getFile_path() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFile_path());
        }
        // Duration is written as a double but read back with getFloat, so values are narrowed to
        // float precision on every round trip.
        stmt.bindDouble(5, value.getDuration());
      }
    };
    this.__deletionAdapterOfLocalMessage = new EntityDeletionOrUpdateAdapter<LocalMessage>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on long_id alone, so the other fields of the passed message are ignored
        // and an id that matches nothing deletes nothing.
        return "DELETE FROM `tb_local_message` WHERE `long_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalMessage value) {
        stmt.bindLong(1, value.getLong_id());
      }
    };
    this.__updateAdapterOfLocalMessage = new EntityDeletionOrUpdateAdapter<LocalMessage>(__db) {
      @Override
      public String createQuery() {
        // Because long_id is both set and used as the key, this update can never move a row to a
        // new id. It only rewrites the other four columns of the row whose id matches.
        return "UPDATE OR ABORT `tb_local_message` SET `long_id` = ?,`message_id` = ?,`type` = ?,`file_path` = ?,`duration` = ? WHERE `long_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalMessage value) {
        stmt.bindLong(1, value.getLong_id());
        if (value.getMessage_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMessage_id());
        }
        stmt.bindLong(3, value.getType());
        if (value.getFile_path() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFile_path());
        }
        stmt.bindDouble(5, value.getDuration());
        // Parameter 6 is the WHERE key and receives the same long_id as parameter 1.
        stmt.bindLong(6, value.getLong_id());
      }
    };
  }

  /**
   * An empty list means none of these queries need a TypeConverter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(LocalMessage message) {
    // Throws if called from inside a suspending (coroutine) transaction, where a blocking
    // transaction could deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalMessage.insert(message);
      // Marks the work to keep before the finally block runs. If the adapter throws, this line is
      // skipped and endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(LocalMessage message) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle() runs the DELETE for this one entity. Its returned row count is discarded, so a
      // missing row is not reported.
      __deletionAdapterOfLocalMessage.handle(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void Update(LocalMessage message) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLocalMessage.handle(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<LocalMessage> messages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction, so a conflict on any row aborts and rolls
      // back every row in the batch. For example, with three messages where the second conflicts,
      // none are stored.
      __insertionAdapterOfLocalMessage.insert(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LocalMessage getById(long id) {
    final String _sql = "SELECT * FROM tb_local_message WHERE long_id = ?";
    // acquire() takes a query object from Room's shared pool, sized for one argument. It must be
    // handed back with release() once the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // Room's DBUtil.query runs the query without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before reading rows, so the getters below do
      // not depend on the table's column order.
      final int _cursorIndexOfLongId = CursorUtil.getColumnIndex(_cursor, "long_id");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndex(_cursor, "message_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndex(_cursor, "file_path");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndex(_cursor, "duration");
      final LocalMessage _result;
      // moveToFirst returns false for an empty result, which takes the null branch below.
      if(_cursor.moveToFirst()) {
        _result = new LocalMessage();
        _result.setLong_id(_cursor.getLong(_cursorIndexOfLongId));
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _result.setMessage_id(null);
        } else {
          _result.setMessage_id(_cursor.getString(_cursorIndexOfMessageId));
        }
        _result.setType(_cursor.getInt(_cursorIndexOfType));
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _result.setFile_path(null);
        } else {
          _result.setFile_path(_cursor.getString(_cursorIndexOfFilePath));
        }
        _result.setDuration(_cursor.getFloat(_cursorIndexOfDuration));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the statement runs even when mapping throws, so the
      // pooled query is never leaked.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LocalMessage> getAll() {
    final String _sql = "SELECT * FROM tb_local_message";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLongId = CursorUtil.getColumnIndex(_cursor, "long_id");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndex(_cursor, "message_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndex(_cursor, "file_path");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndex(_cursor, "duration");
      // The list is presized to the row count, and an empty table yields an empty list rather than
      // null.
      final List<LocalMessage> _result = new ArrayList<LocalMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocalMessage _item;
        _item = new LocalMessage();
        _item.setLong_id(_cursor.getLong(_cursorIndexOfLongId));
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _item.setMessage_id(null);
        } else {
          _item.setMessage_id(_cursor.getString(_cursorIndexOfMessageId));
        }
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _item.setFile_path(null);
        } else {
          _item.setFile_path(_cursor.getString(_cursorIndexOfFilePath));
        }
        _item.setDuration(_cursor.getFloat(_cursorIndexOfDuration));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LocalMessage> getByMessageId(String messageId) {
    // Several rows may share a message_id, so a list is returned in the order the cursor yields
    // them.
    final String _sql = "SELECT * FROM tb_local_message WHERE message_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (messageId == null) {
      // In SQL, `message_id = NULL` is never true, so a null argument returns an empty list even
      // when rows have a null message_id.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, messageId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLongId = CursorUtil.getColumnIndex(_cursor, "long_id");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndex(_cursor, "message_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndex(_cursor, "file_path");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndex(_cursor, "duration");
      final List<LocalMessage> _result = new ArrayList<LocalMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocalMessage _item;
        _item = new LocalMessage();
        _item.setLong_id(_cursor.getLong(_cursorIndexOfLongId));
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _item.setMessage_id(null);
        } else {
          _item.setMessage_id(_cursor.getString(_cursorIndexOfMessageId));
        }
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _item.setFile_path(null);
        } else {
          _item.setFile_path(_cursor.getString(_cursorIndexOfFilePath));
        }
        _item.setDuration(_cursor.getFloat(_cursorIndexOfDuration));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
