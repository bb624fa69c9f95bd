/*
 * Implements VoiceRemindInfoDao over one RoomDatabase with the same flow as
 * HomeContactInfoDao_Impl: three statement adapters built in the constructor, writes wrapped in a
 * transaction that commits only when the adapter returns, and reads that map cursor columns by
 * name through setters. Unlike a numeric key, the id here is a nullable string supplied by the
 * caller; it is inserted as given and used as the match value for delete, update and getById.
 * Because SQL comparisons with NULL are never true, an object or argument with a null id reaches
 * no stored row in those three operations.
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

import com.lk.baselibrary.dao.VoiceRemindInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for tb_voice_remind, in the form Room generates. Rows are found by their text id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VoiceRemindInfoDao_Impl implements VoiceRemindInfoDao {
  // Shared database for every adapter and query here.
  private final RoomDatabase __db;

  // Reused for each insert; the id comes from the object, not from SQLite.
  private final EntityInsertionAdapter<VoiceRemindInfo> __insertionAdapterOfVoiceRemindInfo;

  // Delete adapter matching on id alone.
  private final EntityDeletionOrUpdateAdapter<VoiceRemindInfo> __deletionAdapterOfVoiceRemindInfo;

  // Update adapter that rewrites all nine columns of the row with the same id.
  private final EntityDeletionOrUpdateAdapter<VoiceRemindInfo> __updateAdapterOfVoiceRemindInfo;

  // Creates the adapters only; no SQL runs until a write method is called.
  public VoiceRemindInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVoiceRemindInfo = new EntityInsertionAdapter<VoiceRemindInfo>(__db) {
      @Override
      public String createQuery() {
        // No nullif here: the id is written exactly as given, and a second insert with an id
        // already stored throws under ABORT and writes nothing. Bind positions follow this column
        // list, imei first and localAudioPath ninth.
        return "INSERT OR ABORT INTO `tb_voice_remind` (`imei`,`id`,`voiceURL`,`duration`,`text`,`week`,`time`,`status`,`localAudioPath`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VoiceRemindInfo value) {
        // bindString does not accept null, so each text field goes through bindNull when unset.
        if (value.getImei() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getImei());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getVoiceURL() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVoiceURL());
        }
        // duration is a float, widened to double for bindDouble; 2.5f is stored as 2.5.
        stmt.bindDouble(4, value.getDuration());
        if (value.getText() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getText());
        }
        if (value.getWeek() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getWeek());
        }
        if (value.getTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTime());
        }
        // status is an int bound as a long; being primitive it is never null.
        stmt.bindLong(8, value.getStatus());
        if (value.getLocalAudioPath() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLocalAudioPath());
        }
      }
    };
    this.__deletionAdapterOfVoiceRemindInfo = new EntityDeletionOrUpdateAdapter<VoiceRemindInfo>(__db) {
      @Override
      public String createQuery() {
        // Only id is compared; an object with a null id deletes nothing, since id = NULL is never
        // true.
        return "DELETE FROM `tb_voice_remind` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VoiceRemindInfo value) {
        // A null id is bound as NULL rather than skipped, keeping the single placeholder filled.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfVoiceRemindInfo = new EntityDeletionOrUpdateAdapter<VoiceRemindInfo>(__db) {
      @Override
      public String createQuery() {
        // Nine SET values in insert order plus the id as the WHERE value; an id with no row
        // changes nothing and raises no error.
        return "UPDATE OR ABORT `tb_voice_remind` SET `imei` = ?,`id` = ?,`voiceURL` = ?,`duration` = ?,`text` = ?,`week` = ?,`time` = ?,`status` = ?,`localAudioPath` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VoiceRemindInfo value) {
        if (value.getImei() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getImei());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getVoiceURL() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVoiceURL());
        }
        stmt.bindDouble(4, value.getDuration());
        if (value.getText() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getText());
        }
        if (value.getWeek() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getWeek());
        }
        if (value.getTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTime());
        }
        stmt.bindLong(8, value.getStatus());
        if (value.getLocalAudioPath() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLocalAudioPath());
        }
        // The tenth value repeats id, so the row is found by its current id and id itself is
        // rewritten to the same value.
        if (value.getId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getId());
        }
      }
    };
  }

  // Commits only after setTransactionSuccessful; an exception from the adapter leaves the
  // transaction unmarked, so endTransaction rolls it back.
  @Override
  public void insert(final VoiceRemindInfo value) {
    // Room check that fails when this blocking call runs inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVoiceRemindInfo.insert(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // One transaction for the whole list: with three items where the second repeats a stored id,
  // none of the three stays written.
  @Override
  public void insertAll(final List<VoiceRemindInfo> values) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVoiceRemindInfo.insert(values);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The number of rows removed is discarded, so a caller cannot tell whether the id existed.
  @Override
  public void delete(final VoiceRemindInfo value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfVoiceRemindInfo.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All columns come from the object, so a field that is null on it becomes NULL in the row.
  @Override
  public void Update(final VoiceRemindInfo value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfVoiceRemindInfo.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<VoiceRemindInfo> getAll() {
    final String _sql = "SELECT * FROM tb_voice_remind";
    // No bind arguments; the pooled statement is released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Plain cursor: no in-memory copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by name once per query; a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVoiceURL = CursorUtil.getColumnIndexOrThrow(_cursor, "voiceURL");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "week");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfLocalAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localAudioPath");
      // An empty table gives an empty list, never null.
      final List<VoiceRemindInfo> _result = new ArrayList<VoiceRemindInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VoiceRemindInfo _item;
        _item = new VoiceRemindInfo();
        final String _tmpImei;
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
        final String _tmpVoiceURL;
        if (_cursor.isNull(_cursorIndexOfVoiceURL)) {
          _tmpVoiceURL = null;
        } else {
          _tmpVoiceURL = _cursor.getString(_cursorIndexOfVoiceURL);
        }
        _item.setVoiceURL(_tmpVoiceURL);
        final float _tmpDuration;
        // The value is read back as a float; a REAL of 2.5 comes back as 2.5f.
        _tmpDuration = _cursor.getFloat(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        _item.setText(_tmpText);
        final String _tmpWeek;
        if (_cursor.isNull(_cursorIndexOfWeek)) {
          _tmpWeek = null;
        } else {
          _tmpWeek = _cursor.getString(_cursorIndexOfWeek);
        }
        _item.setWeek(_tmpWeek);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        final int _tmpStatus;
        // status, like duration, is read without a null check, unlike the text columns.
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpLocalAudioPath;
        if (_cursor.isNull(_cursorIndexOfLocalAudioPath)) {
          _tmpLocalAudioPath = null;
        } else {
          _tmpLocalAudioPath = _cursor.getString(_cursorIndexOfLocalAudioPath);
        }
        _item.setLocalAudioPath(_tmpLocalAudioPath);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Always runs, so the cursor closes and the statement returns to the pool even if a setter
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public VoiceRemindInfo getById(final String id) {
    final String _sql = "SELECT * FROM tb_voice_remind WHERE id = ?";
    // Exactly one bind argument, the id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and WHERE id = NULL matches no row, so getById(null) returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVoiceURL = CursorUtil.getColumnIndexOrThrow(_cursor, "voiceURL");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "week");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfLocalAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localAudioPath");
      final VoiceRemindInfo _result;
      // Only the first matching row is read.
      if(_cursor.moveToFirst()) {
        _result = new VoiceRemindInfo();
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
        final String _tmpVoiceURL;
        if (_cursor.isNull(_cursorIndexOfVoiceURL)) {
          _tmpVoiceURL = null;
        } else {
          _tmpVoiceURL = _cursor.getString(_cursorIndexOfVoiceURL);
        }
        _result.setVoiceURL(_tmpVoiceURL);
        final float _tmpDuration;
        _tmpDuration = _cursor.getFloat(_cursorIndexOfDuration);
        _result.setDuration(_tmpDuration);
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        _result.setText(_tmpText);
        final String _tmpWeek;
        if (_cursor.isNull(_cursorIndexOfWeek)) {
          _tmpWeek = null;
        } else {
          _tmpWeek = _cursor.getString(_cursorIndexOfWeek);
        }
        _result.setWeek(_tmpWeek);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _result.setTime(_tmpTime);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final String _tmpLocalAudioPath;
        if (_cursor.isNull(_cursorIndexOfLocalAudioPath)) {
          _tmpLocalAudioPath = null;
        } else {
          _tmpLocalAudioPath = _cursor.getString(_cursorIndexOfLocalAudioPath);
        }
        _result.setLocalAudioPath(_tmpLocalAudioPath);
      } else {
        // An unknown id gives null, not an empty object.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because each column is a String or a primitive and needs no TypeConverter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
