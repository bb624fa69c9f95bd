/*
 * Stores and loads ChatMessage objects in the tb_chat_message table through one RoomDatabase. The
 * constructor builds three statement adapters: one inserts, one deletes by chatId and one updates
 * by chatId. Each adapter's bind method copies the object's fourteen fields into numbered SQL
 * parameters. Each write method makes a single adapter call inside its own transaction. The read
 * methods run a SELECT, look up each column's index by name once, then walk the cursor and copy
 * every row into a new ChatMessage through its setters. Column names and parameter positions in
 * the SQL text, the bind blocks and the read blocks must stay in step.
 */
package com.lk.baselibrary.dao.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.lk.baselibrary.dao.ChatMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;

/**
 * Every method runs synchronously on the calling thread. Reads are not wrapped in a transaction;
 * each write opens its own.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatMessageDao_Impl implements ChatMessageDao {
  // The one database handle used by all three adapters and every query; each transaction here
  // begins and ends on it.
  private final RoomDatabase __db;

  // Serves both insert and insertAll. It reuses one prepared INSERT and rebinds it for each
  // object.
  private final EntityInsertionAdapter<ChatMessage> __insertionAdapterOfChatMessage;

  // Deletes by chatId alone, so the other fields of the object passed in have no effect.
  private final EntityDeletionOrUpdateAdapter<ChatMessage> __deletionAdapterOfChatMessage;

  // Rewrites all fourteen columns of the row whose chatId equals the object's chatId.
  private final EntityDeletionOrUpdateAdapter<ChatMessage> __updateAdapterOfChatMessage;

  public ChatMessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatMessage = new EntityInsertionAdapter<ChatMessage>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a chatId of 0 into NULL, so the key is left to the database instead
        // of being stored as 0. For example, chatId 0 is sent as NULL and chatId 42 is stored as
        // 42. OR ABORT makes a constraint conflict, such as a duplicate key, throw rather than
        // replace or skip the row.
        return "INSERT OR ABORT INTO `tb_chat_message` (`chatId`,`groupid`,`message_id`,`senderID`,`senderType`,`type`,`content`,`duration`,`timestamp`,`online`,`relationship`,`relationshipIndex`,`timestamp_d`,`sendState`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatMessage value) {
        // This value feeds the nullif in position 1, so 0 here means "let the database choose".
        stmt.bindLong(1, value.getChatId());
        // bindString rejects null, so each nullable String is routed to bindNull instead.
        if (value.getGroupid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGroupid());
        }
        if (value.getMessage_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMessage_id());
        }
        if (value.getSenderID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSenderID());
        }
        if (value.getSenderType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSenderType());
        }
        // Primitive fields cannot be null and are bound directly, with no branch.
        stmt.bindLong(6, value.getType());
        if (value.getContent() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContent());
        }
        // duration, timestamp and timestamp_d are all bound as doubles in REAL form.
        stmt.bindDouble(8, value.getDuration());
        stmt.bindDouble(9, value.getTimestamp());
        stmt.bindLong(10, value.getOnline());
        if (value.getRelationship() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRelationship());
        }
        stmt.bindLong(12, value.getRelationshipIndex());
        stmt.bindDouble(13, value.getTimestamp_d());
        // Position 14 must stay matched to sendState, the last column in the INSERT list.
        stmt.bindLong(14, value.getSendState());
      }
    };
    this.__deletionAdapterOfChatMessage = new EntityDeletionOrUpdateAdapter<ChatMessage>(__db) {
      @Override
      public String createQuery() {
        // A message whose chatId is 0, or is not in the table, matches nothing; it deletes no row
        // and raises no error.
        return "DELETE FROM `tb_chat_message` WHERE `chatId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatMessage value) {
        stmt.bindLong(1, value.getChatId());
      }
    };
    this.__updateAdapterOfChatMessage = new EntityDeletionOrUpdateAdapter<ChatMessage>(__db) {
      @Override
      public String createQuery() {
        // The SET list also writes chatId, giving it the same value the WHERE clause matches on,
        // so the key itself never changes here. OR ABORT throws on a constraint conflict.
        return "UPDATE OR ABORT `tb_chat_message` SET `chatId` = ?,`groupid` = ?,`message_id` = ?,`senderID` = ?,`senderType` = ?,`type` = ?,`content` = ?,`duration` = ?,`timestamp` = ?,`online` = ?,`relationship` = ?,`relationshipIndex` = ?,`timestamp_d` = ?,`sendState` = ? WHERE `chatId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatMessage value) {
        // Positions 1 to 14 fill the SET list in the same order as the INSERT bind above.
        stmt.bindLong(1, value.getChatId());
        if (value.getGroupid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGroupid());
        }
        if (value.getMessage_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMessage_id());
        }
        if (value.getSenderID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSenderID());
        }
        if (value.getSenderType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSenderType());
        }
        stmt.bindLong(6, value.getType());
        if (value.getContent() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContent());
        }
        stmt.bindDouble(8, value.getDuration());
        stmt.bindDouble(9, value.getTimestamp());
        stmt.bindLong(10, value.getOnline());
        if (value.getRelationship() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRelationship());
        }
        stmt.bindLong(12, value.getRelationshipIndex());
        stmt.bindDouble(13, value.getTimestamp_d());
        stmt.bindLong(14, value.getSendState());
        // Position 15 is the WHERE key. For example, an object with chatId 7 rewrites only row 7.
        // If no row has that chatId, nothing changes and no error is raised.
        stmt.bindLong(15, value.getChatId());
      }
    };
  }

  @Override
  public void insert(final ChatMessage chatMessage) {
    // Room's guard that this blocking call is not made from inside a suspending (coroutine)
    // transaction.
    __db.assertNotSuspendingTransaction();
    // If the insert throws, for example on a duplicate key under OR ABORT,
    // setTransactionSuccessful is skipped. endTransaction in finally then rolls the insert back,
    // and the exception still reaches the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfChatMessage.insert(chatMessage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<ChatMessage> chatMessage) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in under one transaction. If the third of five messages conflicts, the
      // first two are rolled back as well. An empty list commits an empty transaction.
      __insertionAdapterOfChatMessage.insert(chatMessage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ChatMessage chatMessage) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected. That count is dropped here, so the caller
      // cannot tell whether any row was deleted.
      __deletionAdapterOfChatMessage.handle(chatMessage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void Update(final ChatMessage chatMessage) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count is dropped here too, so an update that matched no row looks the
      // same as one that did.
      __updateAdapterOfChatMessage.handle(chatMessage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ChatMessage> getAll() {
    final String _sql = "SELECT * FROM tb_chat_message";
    // The query object comes from Room's pool, sized for zero arguments. The finally block must
    // release it so it returns to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first; null means the query has no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are looked up by name once, before the loop. A column missing from the result
      // throws here rather than partway through the rows.
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
      final int _cursorIndexOfGroupid = CursorUtil.getColumnIndexOrThrow(_cursor, "groupid");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
      final int _cursorIndexOfSenderID = CursorUtil.getColumnIndexOrThrow(_cursor, "senderID");
      final int _cursorIndexOfSenderType = CursorUtil.getColumnIndexOrThrow(_cursor, "senderType");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
      final int _cursorIndexOfRelationship = CursorUtil.getColumnIndexOrThrow(_cursor, "relationship");
      final int _cursorIndexOfRelationshipIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "relationshipIndex");
      final int _cursorIndexOfTimestampD = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp_d");
      final int _cursorIndexOfSendState = CursorUtil.getColumnIndexOrThrow(_cursor, "sendState");
      // The list is pre-sized to the row count. An empty table gives an empty list, never null.
      final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once.
      while(_cursor.moveToNext()) {
        final ChatMessage _item;
        _item = new ChatMessage();
        final long _tmpChatId;
        _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
        _item.setChatId(_tmpChatId);
        final String _tmpGroupid;
        // String columns are checked with isNull first, so a NULL comes back as a Java null.
        if (_cursor.isNull(_cursorIndexOfGroupid)) {
          _tmpGroupid = null;
        } else {
          _tmpGroupid = _cursor.getString(_cursorIndexOfGroupid);
        }
        _item.setGroupid(_tmpGroupid);
        final String _tmpMessage_id;
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _tmpMessage_id = null;
        } else {
          _tmpMessage_id = _cursor.getString(_cursorIndexOfMessageId);
        }
        _item.setMessage_id(_tmpMessage_id);
        final String _tmpSenderID;
        if (_cursor.isNull(_cursorIndexOfSenderID)) {
          _tmpSenderID = null;
        } else {
          _tmpSenderID = _cursor.getString(_cursorIndexOfSenderID);
        }
        _item.setSenderID(_tmpSenderID);
        final String _tmpSenderType;
        if (_cursor.isNull(_cursorIndexOfSenderType)) {
          _tmpSenderType = null;
        } else {
          _tmpSenderType = _cursor.getString(_cursorIndexOfSenderType);
        }
        _item.setSenderType(_tmpSenderType);
        final int _tmpType;
        // Numeric columns are read with no null check, so they are treated as always present.
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        final float _tmpDuration;
        // duration is written with bindDouble but read back with getFloat, so it returns at float
        // precision.
        _tmpDuration = _cursor.getFloat(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final double _tmpTimestamp;
        _tmpTimestamp = _cursor.getDouble(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final int _tmpOnline;
        _tmpOnline = _cursor.getInt(_cursorIndexOfOnline);
        _item.setOnline(_tmpOnline);
        final String _tmpRelationship;
        if (_cursor.isNull(_cursorIndexOfRelationship)) {
          _tmpRelationship = null;
        } else {
          _tmpRelationship = _cursor.getString(_cursorIndexOfRelationship);
        }
        _item.setRelationship(_tmpRelationship);
        final int _tmpRelationshipIndex;
        _tmpRelationshipIndex = _cursor.getInt(_cursorIndexOfRelationshipIndex);
        _item.setRelationshipIndex(_tmpRelationshipIndex);
        final double _tmpTimestamp_d;
        _tmpTimestamp_d = _cursor.getDouble(_cursorIndexOfTimestampD);
        _item.setTimestamp_d(_tmpTimestamp_d);
        final int _tmpSendState;
        _tmpSendState = _cursor.getInt(_cursorIndexOfSendState);
        _item.setSendState(_tmpSendState);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both cleanups run in finally, so they still happen if a column lookup or getter throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ChatMessage getById(final long id) {
    final String _sql = "SELECT * FROM tb_chat_message WHERE chatId = ?";
    // One argument slot for the chatId bound at index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
      final int _cursorIndexOfGroupid = CursorUtil.getColumnIndexOrThrow(_cursor, "groupid");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
      final int _cursorIndexOfSenderID = CursorUtil.getColumnIndexOrThrow(_cursor, "senderID");
      final int _cursorIndexOfSenderType = CursorUtil.getColumnIndexOrThrow(_cursor, "senderType");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
      final int _cursorIndexOfRelationship = CursorUtil.getColumnIndexOrThrow(_cursor, "relationship");
      final int _cursorIndexOfRelationshipIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "relationshipIndex");
      final int _cursorIndexOfTimestampD = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp_d");
      final int _cursorIndexOfSendState = CursorUtil.getColumnIndexOrThrow(_cursor, "sendState");
      final ChatMessage _result;
      // moveToFirst is false when no row matches, which leads to null. Only the first row is
      // mapped, even if more than one matched.
      if(_cursor.moveToFirst()) {
        _result = new ChatMessage();
        final long _tmpChatId;
        _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
        _result.setChatId(_tmpChatId);
        final String _tmpGroupid;
        if (_cursor.isNull(_cursorIndexOfGroupid)) {
          _tmpGroupid = null;
        } else {
          _tmpGroupid = _cursor.getString(_cursorIndexOfGroupid);
        }
        _result.setGroupid(_tmpGroupid);
        final String _tmpMessage_id;
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _tmpMessage_id = null;
        } else {
          _tmpMessage_id = _cursor.getString(_cursorIndexOfMessageId);
        }
        _result.setMessage_id(_tmpMessage_id);
        final String _tmpSenderID;
        if (_cursor.isNull(_cursorIndexOfSenderID)) {
          _tmpSenderID = null;
        } else {
          _tmpSenderID = _cursor.getString(_cursorIndexOfSenderID);
        }
        _result.setSenderID(_tmpSenderID);
        final String _tmpSenderType;
        if (_cursor.isNull(_cursorIndexOfSenderType)) {
          _tmpSenderType = null;
        } else {
          _tmpSenderType = _cursor.getString(_cursorIndexOfSenderType);
        }
        _result.setSenderType(_tmpSenderType);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _result.setContent(_tmpContent);
        final float _tmpDuration;
        _tmpDuration = _cursor.getFloat(_cursorIndexOfDuration);
        _result.setDuration(_tmpDuration);
        final double _tmpTimestamp;
        _tmpTimestamp = _cursor.getDouble(_cursorIndexOfTimestamp);
        _result.setTimestamp(_tmpTimestamp);
        final int _tmpOnline;
        _tmpOnline = _cursor.getInt(_cursorIndexOfOnline);
        _result.setOnline(_tmpOnline);
        final String _tmpRelationship;
        if (_cursor.isNull(_cursorIndexOfRelationship)) {
          _tmpRelationship = null;
        } else {
          _tmpRelationship = _cursor.getString(_cursorIndexOfRelationship);
        }
        _result.setRelationship(_tmpRelationship);
        final int _tmpRelationshipIndex;
        _tmpRelationshipIndex = _cursor.getInt(_cursorIndexOfRelationshipIndex);
        _result.setRelationshipIndex(_tmpRelationshipIndex);
        final double _tmpTimestamp_d;
        _tmpTimestamp_d = _cursor.getDouble(_cursorIndexOfTimestampD);
        _result.setTimestamp_d(_tmpTimestamp_d);
        final int _tmpSendState;
        _tmpSendState = _cursor.getInt(_cursorIndexOfSendState);
        _result.setSendState(_tmpSendState);
      } else {
        // Callers must handle null for an id that is not in the table.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ChatMessage> getByGroupId(final String groupId) {
    final String _sql = "SELECT * FROM tb_chat_message WHERE groupid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null groupId binds NULL, and groupid = NULL is never true in SQL. So a null argument
    // returns an empty list, not the rows whose groupid is null.
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
      final int _cursorIndexOfGroupid = CursorUtil.getColumnIndexOrThrow(_cursor, "groupid");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
      final int _cursorIndexOfSenderID = CursorUtil.getColumnIndexOrThrow(_cursor, "senderID");
      final int _cursorIndexOfSenderType = CursorUtil.getColumnIndexOrThrow(_cursor, "senderType");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
      final int _cursorIndexOfRelationship = CursorUtil.getColumnIndexOrThrow(_cursor, "relationship");
      final int _cursorIndexOfRelationshipIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "relationshipIndex");
      final int _cursorIndexOfTimestampD = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp_d");
      final int _cursorIndexOfSendState = CursorUtil.getColumnIndexOrThrow(_cursor, "sendState");
      // An unknown groupId likewise gives an empty list, never null.
      final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChatMessage _item;
        _item = new ChatMessage();
        final long _tmpChatId;
        _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
        _item.setChatId(_tmpChatId);
        final String _tmpGroupid;
        if (_cursor.isNull(_cursorIndexOfGroupid)) {
          _tmpGroupid = null;
        } else {
          _tmpGroupid = _cursor.getString(_cursorIndexOfGroupid);
        }
        _item.setGroupid(_tmpGroupid);
        final String _tmpMessage_id;
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _tmpMessage_id = null;
        } else {
          _tmpMessage_id = _cursor.getString(_cursorIndexOfMessageId);
        }
        _item.setMessage_id(_tmpMessage_id);
        final String _tmpSenderID;
        if (_cursor.isNull(_cursorIndexOfSenderID)) {
          _tmpSenderID = null;
        } else {
          _tmpSenderID = _cursor.getString(_cursorIndexOfSenderID);
        }
        _item.setSenderID(_tmpSenderID);
        final String _tmpSenderType;
        if (_cursor.isNull(_cursorIndexOfSenderType)) {
          _tmpSenderType = null;
        } else {
          _tmpSenderType = _cursor.getString(_cursorIndexOfSenderType);
        }
        _item.setSenderType(_tmpSenderType);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        final float _tmpDuration;
        _tmpDuration = _cursor.getFloat(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final double _tmpTimestamp;
        _tmpTimestamp = _cursor.getDouble(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final int _tmpOnline;
        _tmpOnline = _cursor.getInt(_cursorIndexOfOnline);
        _item.setOnline(_tmpOnline);
        final String _tmpRelationship;
        if (_cursor.isNull(_cursorIndexOfRelationship)) {
          _tmpRelationship = null;
        } else {
          _tmpRelationship = _cursor.getString(_cursorIndexOfRelationship);
        }
        _item.setRelationship(_tmpRelationship);
        final int _tmpRelationshipIndex;
        _tmpRelationshipIndex = _cursor.getInt(_cursorIndexOfRelationshipIndex);
        _item.setRelationshipIndex(_tmpRelationshipIndex);
        final double _tmpTimestamp_d;
        _tmpTimestamp_d = _cursor.getDouble(_cursorIndexOfTimestampD);
        _item.setTimestamp_d(_tmpTimestamp_d);
        final int _tmpSendState;
        _tmpSendState = _cursor.getInt(_cursorIndexOfSendState);
        _item.setSendState(_tmpSendState);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every field maps straight to an SQLite integer, real or text
  // column, with no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
