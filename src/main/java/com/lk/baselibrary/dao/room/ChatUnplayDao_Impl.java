/*
 * Stores and loads ChatUnplay records in the tb_chat_unplay table through one RoomDatabase; each
 * record has a numeric id, a groupid and an audio_url. Three adapters built in the constructor
 * insert, delete by id, and update by id. Each write method runs one adapter call in its own
 * transaction. Three reads (all rows, by groupid, by id) map cursor rows onto new ChatUnplay
 * objects through setters. Column order in the SQL text, the bind methods and the read blocks must
 * agree.
 */
package com.lk.baselibrary.dao.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.lk.baselibrary.dao.ChatUnplay;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatUnplayDao_Impl implements ChatUnplayDao {
  // Shared by all adapters and queries; each write's transaction begins and ends on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ChatUnplay> __insertionAdapterOfChatUnplay;

  private final EntityDeletionOrUpdateAdapter<ChatUnplay> __deletionAdapterOfChatUnplay;

  private final EntityDeletionOrUpdateAdapter<ChatUnplay> __updateAdapterOfChatUnplay;

  public ChatUnplayDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatUnplay = new EntityInsertionAdapter<ChatUnplay>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL, so the key comes from the database. For example,
        // id 0 becomes NULL and id 5 stays 5. OR ABORT throws on a key conflict.
        return "INSERT OR ABORT INTO `tb_chat_unplay` (`id`,`groupid`,`audio_url`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatUnplay value) {
        // Bound through the nullif above; 0 is the "no id yet" value.
        stmt.bindLong(1, value.getId());
        // bindString rejects null, so a missing groupid or audio_url is bound as NULL.
        if (value.getGroupid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGroupid());
        }
        if (value.getAudio_url() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAudio_url());
        }
      }
    };
    this.__deletionAdapterOfChatUnplay = new EntityDeletionOrUpdateAdapter<ChatUnplay>(__db) {
      @Override
      public String createQuery() {
        // Only the id matters. An object whose id is 0 or absent from the table deletes nothing,
        // silently.
        return "DELETE FROM `tb_chat_unplay` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatUnplay value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfChatUnplay = new EntityDeletionOrUpdateAdapter<ChatUnplay>(__db) {
      @Override
      public String createQuery() {
        // id is set to the same value the WHERE clause matches on, so the key is never changed by
        // an update.
        return "UPDATE OR ABORT `tb_chat_unplay` SET `id` = ?,`groupid` = ?,`audio_url` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatUnplay value) {
        stmt.bindLong(1, value.getId());
        if (value.getGroupid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGroupid());
        }
        if (value.getAudio_url() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAudio_url());
        }
        // Position 4 is the WHERE key. For example, id 3 rewrites only row 3, and an unknown id
        // changes nothing.
        stmt.bindLong(4, value.getId());
      }
    };
  }

  @Override
  public void insert(final ChatUnplay chatUnplay) {
    // Room's check that this blocking call is not inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A conflict throws before setTransactionSuccessful, so endTransaction rolls back and the
      // exception propagates.
      __insertionAdapterOfChatUnplay.insert(chatUnplay);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<ChatUnplay> chatUnplays) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All records commit together or not at all. One conflict undoes the rows already inserted
      // from the list.
      __insertionAdapterOfChatUnplay.insert(chatUnplays);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ChatUnplay chatUnplay) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The deleted-row count from handle is dropped, so a missed delete is not reported.
      __deletionAdapterOfChatUnplay.handle(chatUnplay);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void Update(final ChatUnplay chatUnplay) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, the caller gets no signal when no row had this id.
      __updateAdapterOfChatUnplay.handle(chatUnplay);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ChatUnplay> getAll() {
    final String _sql = "SELECT * FROM tb_chat_unplay";
    // A pooled query with no arguments; it is released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are resolved by name once; a missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGroupid = CursorUtil.getColumnIndexOrThrow(_cursor, "groupid");
      final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_url");
      // The list is pre-sized to the row count, so an empty table yields an empty list, never
      // null.
      final List<ChatUnplay> _result = new ArrayList<ChatUnplay>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChatUnplay _item;
        _item = new ChatUnplay();
        final long _tmpId;
        // id is read with no null check; groupid and audio_url map NULL to a Java null.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpGroupid;
        if (_cursor.isNull(_cursorIndexOfGroupid)) {
          _tmpGroupid = null;
        } else {
          _tmpGroupid = _cursor.getString(_cursorIndexOfGroupid);
        }
        _item.setGroupid(_tmpGroupid);
        final String _tmpAudio_url;
        if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
          _tmpAudio_url = null;
        } else {
          _tmpAudio_url = _cursor.getString(_cursorIndexOfAudioUrl);
        }
        _item.setAudio_url(_tmpAudio_url);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ChatUnplay> getByGroupId(final String groupId) {
    final String _sql = "SELECT * FROM tb_chat_unplay WHERE groupid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null groupId binds NULL, which never satisfies groupid = ?, so the result is empty rather
    // than the rows with null groupid.
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGroupid = CursorUtil.getColumnIndexOrThrow(_cursor, "groupid");
      final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_url");
      final List<ChatUnplay> _result = new ArrayList<ChatUnplay>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChatUnplay _item;
        _item = new ChatUnplay();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpGroupid;
        if (_cursor.isNull(_cursorIndexOfGroupid)) {
          _tmpGroupid = null;
        } else {
          _tmpGroupid = _cursor.getString(_cursorIndexOfGroupid);
        }
        _item.setGroupid(_tmpGroupid);
        final String _tmpAudio_url;
        if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
          _tmpAudio_url = null;
        } else {
          _tmpAudio_url = _cursor.getString(_cursorIndexOfAudioUrl);
        }
        _item.setAudio_url(_tmpAudio_url);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ChatUnplay getById(final long id) {
    final String _sql = "SELECT * FROM tb_chat_unplay WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGroupid = CursorUtil.getColumnIndexOrThrow(_cursor, "groupid");
      final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_url");
      final ChatUnplay _result;
      // No matching row returns null, and only the first matching row is read.
      if(_cursor.moveToFirst()) {
        _result = new ChatUnplay();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpGroupid;
        if (_cursor.isNull(_cursorIndexOfGroupid)) {
          _tmpGroupid = null;
        } else {
          _tmpGroupid = _cursor.getString(_cursorIndexOfGroupid);
        }
        _result.setGroupid(_tmpGroupid);
        final String _tmpAudio_url;
        if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
          _tmpAudio_url = null;
        } else {
          _tmpAudio_url = _cursor.getString(_cursorIndexOfAudioUrl);
        }
        _result.setAudio_url(_tmpAudio_url);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list; every field is a plain long or String column needing no converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
