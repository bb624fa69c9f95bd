/*
 * Stores and loads LessonTime objects as rows of the t_lesson table, keyed by the long ltId. The
 * constructor builds one insert adapter, plus a delete and an update adapter keyed on ltId, and
 * each binds the object's fields to numbered placeholders. The write methods wrap their adapter
 * call in a transaction that commits only on a normal return. getAll and getById map cursor rows
 * back into new LessonTime objects and always close the cursor and release the pooled query.
 */
package com.lk.baselibrary.dao.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.lk.baselibrary.dao.LessonTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;

public final class LessonTimeDao_Impl implements LessonTimeDao {
    private final RoomDatabase __db;

    /**
     * Used by both insert and insertAll. Its SQL turns an ltId of 0 into NULL so the database
     * picks the id.
     */
    private final EntityInsertionAdapter<LessonTime> __insertionAdapterOfLessonTime;

    /**
     * Matches only on ltId. The object's other fields are ignored.
     */
    private final EntityDeletionOrUpdateAdapter<LessonTime> __deletionAdapterOfLessonTime;

    /**
     * Rewrites all five columns of the row whose ltId equals the object's.
     */
    private final EntityDeletionOrUpdateAdapter<LessonTime> __updateAdapterOfLessonTime;

    public LessonTimeDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLessonTime = new EntityInsertionAdapter<LessonTime>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores NULL when ltId is 0, which for an integer primary key makes
                // SQLite choose the row id. For example, ltId 0 becomes a newly assigned id, while
                // ltId 7 is inserted as 7 and aborts if 7 already exists.
                return "INSERT OR ABORT INTO `t_lesson` (`ltId`,`course_id`,`lesson_order`,`start_time`,`end_time`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LessonTime value) {
                // ltId is bound with no null check. The four String fields after it bind NULL when
                // null.
                stmt.bindLong(1, value.getLtId());
                if (value.getCouId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCouId());
                }
                if (value.getLessonOrder() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getLessonOrder());
                }
                if (value.getStartTime() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getStartTime());
                }
                if (value.getEndTime() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getEndTime());
                }
            }
        };
        this.__deletionAdapterOfLessonTime = new EntityDeletionOrUpdateAdapter<LessonTime>(__db) {
            @Override
            public String createQuery() {
                // Deletes by ltId only. An object whose ltId is still 0 matches a row only if one
                // is stored with id 0.
                return "DELETE FROM `t_lesson` WHERE `ltId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LessonTime value) {
                stmt.bindLong(1, value.getLtId());
            }
        };
        this.__updateAdapterOfLessonTime = new EntityDeletionOrUpdateAdapter<LessonTime>(__db) {
            @Override
            public String createQuery() {
                // Six placeholders: 1 to 5 set every column, including ltId, and 6 is the WHERE
                // key.
                return "UPDATE OR ABORT `t_lesson` SET `ltId` = ?,`course_id` = ?,`lesson_order` = ?,`start_time` = ?,`end_time` = ? WHERE `ltId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LessonTime value) {
                stmt.bindLong(1, value.getLtId());
                if (value.getCouId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCouId());
                }
                if (value.getLessonOrder() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getLessonOrder());
                }
                if (value.getStartTime() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getStartTime());
                }
                if (value.getEndTime() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getEndTime());
                }
                // The key comes from the same getLtId() as placeholder 1, so an update never
                // re-keys a row. Changing ltId on the object makes the update target a different
                // row.
                stmt.bindLong(6, value.getLtId());
            }
        };
    }

    /**
     * Empty because the long and String fields need no type converter classes.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Rewrites the row matching lesson's ltId in one transaction. The affected-row count from
     * handle is discarded, so a missing row is silent.
     */
    @Override
    public void Update(LessonTime lesson) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfLessonTime.handle(lesson);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Removes the row matching lesson's ltId in one transaction that rolls back if handle throws.
     */
    @Override
    public void delete(LessonTime lesson) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfLessonTime.handle(lesson);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns all lessons in SQLite's row order, since there is no ORDER BY. The list is empty,
     * never null, when the table has no rows.
     */
    @Override
    public List<LessonTime> getAll() {
        final String _sql = "SELECT * FROM t_lesson";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfLtId = CursorUtil.getColumnIndexOrThrow(_cursor, "ltId");
            final int _cursorIndexOfCouId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
            final int _cursorIndexOfLessonOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_order");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
            final List<LessonTime> _result = new ArrayList<LessonTime>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LessonTime _item;
                _item = new LessonTime();
                final long _tmpLtId;
                // ltId is read as a long with no null check. The String columns below are
                // null-checked.
                _tmpLtId = _cursor.getLong(_cursorIndexOfLtId);
                _item.setLtId(_tmpLtId);
                final String _tmpCouId;
                if (_cursor.isNull(_cursorIndexOfCouId)) {
                    _tmpCouId = null;
                } else {
                    _tmpCouId = _cursor.getString(_cursorIndexOfCouId);
                }
                _item.setCouId(_tmpCouId);
                final String _tmpLessonOrder;
                if (_cursor.isNull(_cursorIndexOfLessonOrder)) {
                    _tmpLessonOrder = null;
                } else {
                    _tmpLessonOrder = _cursor.getString(_cursorIndexOfLessonOrder);
                }
                _item.setLessonOrder(_tmpLessonOrder);
                final String _tmpStartTime;
                if (_cursor.isNull(_cursorIndexOfStartTime)) {
                    _tmpStartTime = null;
                } else {
                    _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
                }
                _item.setStartTime(_tmpStartTime);
                final String _tmpEndTime;
                if (_cursor.isNull(_cursorIndexOfEndTime)) {
                    _tmpEndTime = null;
                } else {
                    _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
                }
                _item.setEndTime(_tmpEndTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the lesson with this ltId, or null when none exists. Only the first cursor row is
     * mapped.
     */
    @Override
    public LessonTime getById(final long ltId) {
        final String _sql = "SELECT * FROM t_lesson WHERE ltId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, ltId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfLtId = CursorUtil.getColumnIndexOrThrow(_cursor, "ltId");
            final int _cursorIndexOfCouId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
            final int _cursorIndexOfLessonOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_order");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
            final LessonTime _result;
            if (_cursor.moveToFirst()) {
                _result = new LessonTime();
                final long _tmpLtId;
                _tmpLtId = _cursor.getLong(_cursorIndexOfLtId);
                _result.setLtId(_tmpLtId);
                final String _tmpCouId;
                if (_cursor.isNull(_cursorIndexOfCouId)) {
                    _tmpCouId = null;
                } else {
                    _tmpCouId = _cursor.getString(_cursorIndexOfCouId);
                }
                _result.setCouId(_tmpCouId);
                final String _tmpLessonOrder;
                if (_cursor.isNull(_cursorIndexOfLessonOrder)) {
                    _tmpLessonOrder = null;
                } else {
                    _tmpLessonOrder = _cursor.getString(_cursorIndexOfLessonOrder);
                }
                _result.setLessonOrder(_tmpLessonOrder);
                final String _tmpStartTime;
                if (_cursor.isNull(_cursorIndexOfStartTime)) {
                    _tmpStartTime = null;
                } else {
                    _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
                }
                _result.setStartTime(_tmpStartTime);
                final String _tmpEndTime;
                if (_cursor.isNull(_cursorIndexOfEndTime)) {
                    _tmpEndTime = null;
                } else {
                    _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
                }
                _result.setEndTime(_tmpEndTime);
            } else {
                // No row for this ltId gives null, so callers must check.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The id SQLite assigns for an ltId of 0 is not written back to lesson, which keeps 0. To
     * update or delete that row later, load it again with getAll to get its stored ltId.
     */
    @Override
    public void insert(LessonTime lesson) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfLessonTime.insert(lesson);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Inserts the whole list in one transaction. Each item with ltId 0 gets its own new id, and a
     * conflict on any item rolls back all items before it.
     */
    @Override
    public void insertAll(List<LessonTime> lesson) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfLessonTime.insert(lesson);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
