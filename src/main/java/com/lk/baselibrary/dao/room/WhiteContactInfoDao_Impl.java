/*
 * Stores, changes and reads WhiteContactInfo rows in the SQLite table tb_white_contact through a
 * Room RoomDatabase. The constructor builds four statement adapters and one shared DELETE
 * statement once, and every later call reuses them. The adapters are an abort-on-conflict insert,
 * a replace-on-conflict insert, a delete keyed on long_id and a full-row update keyed on long_id.
 * Each write method runs the same sequence: check that no suspending transaction is active, begin
 * a transaction, run the adapter, mark the transaction successful, and end it in finally, so an
 * exception rolls back all of that call's rows. Each read binds its SQL into a pooled
 * RoomSQLiteQuery, maps every result row column by name onto a new WhiteContactInfo, and always
 * closes the cursor and releases the query afterwards.
 */
package com.lk.baselibrary.dao.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.lk.baselibrary.dao.WhiteContactInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;

/**
 * Every method works only through the single RoomDatabase given to the constructor, and the
 * adapter fields hold compiled statements tied to that database.
 */
public final class WhiteContactInfoDao_Impl implements WhiteContactInfoDao {
    /**
     * Returns an empty list because every column maps straight onto a String, long, int or double,
     * so no type converter class is involved.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * The database that owns every transaction opened here and that backs every adapter and query.
     */
    private final RoomDatabase __db;

    /**
     * Insert adapter using INSERT OR ABORT, shared by insert and insertAll; a constraint conflict
     * throws and the surrounding transaction is then rolled back.
     */
    private final EntityInsertionAdapter<WhiteContactInfo> __insertionAdapterOfWhiteContactInfo;

    /**
     * Insert adapter using INSERT OR REPLACE, used only by insertOrReplace; a conflicting existing
     * row is replaced instead of failing the call.
     */
    private final EntityInsertionAdapter<WhiteContactInfo> __insertionAdapterOfWhiteContactInfo_1;

    /**
     * Delete adapter whose WHERE clause uses only long_id, so all other fields of the passed
     * entity are ignored.
     */
    private final EntityDeletionOrUpdateAdapter<WhiteContactInfo> __deletionAdapterOfWhiteContactInfo;

    /**
     * Update adapter that rewrites all twelve columns of the row that has the entity's long_id.
     */
    private final EntityDeletionOrUpdateAdapter<WhiteContactInfo> __updateAdapterOfWhiteContactInfo;

    /**
     * One compiled DELETE statement shared between calls; each use must acquire it and then
     * release it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Builds every statement up front so that later calls only bind values and execute.
     */
    public WhiteContactInfoDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfWhiteContactInfo = new EntityInsertionAdapter<WhiteContactInfo>(__db) {
            @Override
            public String createQuery() {
                // The column list and the twelve placeholders must stay in the same order as the
                // bind positions below. nullif(?, 0) sends a long_id of 0 as NULL, so long_id 0 is
                // stored as NULL while long_id 7 is stored as 7.
                return "INSERT OR ABORT INTO `tb_white_contact` (`long_id`,`imei`,`id`,`name`,`phone`,`type`,`avator`,`relationship_image_id`,`identity`,`openid`,`time`,`permissions`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, WhiteContactInfo value) {
                // Position 1 feeds the nullif, so an entity whose long_id is still 0 is inserted
                // without the value 0 in that column.
                statement.bindLong(1, value.getLong_id());
                if (value.getImei() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getImei());
                }
                if (value.getId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getId());
                }
                if (value.getName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getName());
                }
                if (value.getPhone() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getPhone());
                }
                // type is a primitive int, so it needs no null check and is bound as a long.
                statement.bindLong(6, value.getType());
                if (value.getAvator() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getAvator());
                }
                if (value.getRelationship_image_id() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getRelationship_image_id());
                }
                if (value.getIdentity() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getIdentity());
                }
                if (value.getOpenid() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getOpenid());
                }
                // time is bound as a double and is later read back with getDouble, so the value
                // round-trips as a floating-point number.
                statement.bindDouble(11, value.getTime());
                if (value.getPermissions() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getPermissions());
                }
            }
        };
        // Same column list and binding as the first adapter; only the conflict clause differs.
        this.__insertionAdapterOfWhiteContactInfo_1 = new EntityInsertionAdapter<WhiteContactInfo>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE deletes any existing row that conflicts with the new one before the
                // insert, so the call does not fail on a duplicate key.
                return "INSERT OR REPLACE INTO `tb_white_contact` (`long_id`,`imei`,`id`,`name`,`phone`,`type`,`avator`,`relationship_image_id`,`identity`,`openid`,`time`,`permissions`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, WhiteContactInfo value) {
                statement.bindLong(1, value.getLong_id());
                if (value.getImei() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getImei());
                }
                if (value.getId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getId());
                }
                if (value.getName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getName());
                }
                if (value.getPhone() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getPhone());
                }
                statement.bindLong(6, value.getType());
                if (value.getAvator() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getAvator());
                }
                if (value.getRelationship_image_id() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getRelationship_image_id());
                }
                if (value.getIdentity() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getIdentity());
                }
                if (value.getOpenid() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getOpenid());
                }
                statement.bindDouble(11, value.getTime());
                if (value.getPermissions() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getPermissions());
                }
            }
        };
        this.__deletionAdapterOfWhiteContactInfo = new EntityDeletionOrUpdateAdapter<WhiteContactInfo>(__db) {
            @Override
            public String createQuery() {
                // A row is matched only by long_id. When no row has that id, nothing is deleted
                // and no error is raised.
                return "DELETE FROM `tb_white_contact` WHERE `long_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, WhiteContactInfo value) {
                statement.bindLong(1, value.getLong_id());
            }
        };
        this.__updateAdapterOfWhiteContactInfo = new EntityDeletionOrUpdateAdapter<WhiteContactInfo>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation throw. SET writes long_id back from the
                // same value that the WHERE clause uses, so the key itself never changes.
                return "UPDATE OR ABORT `tb_white_contact` SET `long_id` = ?,`imei` = ?,`id` = ?,`name` = ?,`phone` = ?,`type` = ?,`avator` = ?,`relationship_image_id` = ?,`identity` = ?,`openid` = ?,`time` = ?,`permissions` = ? WHERE `long_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, WhiteContactInfo value) {
                statement.bindLong(1, value.getLong_id());
                if (value.getImei() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getImei());
                }
                if (value.getId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getId());
                }
                if (value.getName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getName());
                }
                if (value.getPhone() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getPhone());
                }
                statement.bindLong(6, value.getType());
                if (value.getAvator() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getAvator());
                }
                if (value.getRelationship_image_id() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getRelationship_image_id());
                }
                if (value.getIdentity() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getIdentity());
                }
                if (value.getOpenid() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getOpenid());
                }
                statement.bindDouble(11, value.getTime());
                if (value.getPermissions() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getPermissions());
                }
                // The WHERE key is the entity's own long_id. For long_id 5 the statement is SET
                // long_id = 5 … WHERE long_id = 5, so when no row has id 5 nothing is updated.
                statement.bindLong(13, value.getLong_id());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Has no WHERE clause, so every row of the table is removed.
                final String _query = "DELETE FROM tb_white_contact";
                return _query;
            }
        };
    }

    @Override
    public void insert(WhiteContactInfo mContactInfo) {
        // Room's guard that stops this blocking call from running inside a coroutine-based
        // transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfWhiteContactInfo.insert(mContactInfo);
            // Success must be marked before endTransaction; if an exception skips this line,
            // endTransaction rolls the insert back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertAll(List<WhiteContactInfo> contactInfos) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If the second of three entities conflicts, the ABORT throws. The first row is rolled
            // back with the transaction and the third is never attempted.
            __insertionAdapterOfWhiteContactInfo.insert(contactInfos);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long[] insertOrReplace(List<WhiteContactInfo> contactInfos) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The result has one entry per list element, in list order, so element i belongs to
            // contactInfos.get(i).
            long[] _result = __insertionAdapterOfWhiteContactInfo_1.insertAndReturnIdsArray(contactInfos);
            __db.setTransactionSuccessful();
            // The array is returned from inside try, after success is marked, so the finally block
            // still commits before the caller gets it.
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(WhiteContactInfo mContactInfo) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The number of deleted rows is computed by the adapter and discarded here, so callers
            // cannot tell whether a row matched.
            __deletionAdapterOfWhiteContactInfo.handle(mContactInfo);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void Update(WhiteContactInfo mContactInfo) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // A missing row is not an error: zero rows change and the method returns normally.
            __updateAdapterOfWhiteContactInfo.handle(mContactInfo);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // The guard runs before the statement is acquired, so a failed check never leaves the
        // shared statement held.
        __db.assertNotSuspendingTransaction();
        // The statement is acquired outside the transaction and released only in finally, so it
        // goes back to the shared slot even when execution throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // Returns the count of deleted rows, which is ignored. On an empty table it deletes 0
            // rows and still commits.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            // The transaction is ended before the statement is released, which keeps the release
            // out of the transaction's scope.
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<WhiteContactInfo> getAll() {
        final String _sql = "SELECT * FROM tb_white_contact";
        // A pooled query with zero bind arguments; it must be released in finally so that it
        // returns to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // maybeCopy is false and no cancellation signal is passed, so the caller iterates the live
        // cursor directly.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up once by name before the loop, so the mapping does not
            // depend on the column order of SELECT *. A missing column throws at once.
            final int _cursorIndexOfLongId = CursorUtil.getColumnIndexOrThrow(_cursor, "long_id");
            final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfAvator = CursorUtil.getColumnIndexOrThrow(_cursor, "avator");
            final int _cursorIndexOfRelationshipImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "relationship_image_id");
            final int _cursorIndexOfIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "identity");
            final int _cursorIndexOfOpenid = CursorUtil.getColumnIndexOrThrow(_cursor, "openid");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
            // Sized to the row count. An empty table yields an empty list, not null.
            final List<WhiteContactInfo> _result = new ArrayList<WhiteContactInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final WhiteContactInfo _item;
                _item = new WhiteContactInfo();
                final long _tmpLong_id;
                // long_id, type and time are primitives and are read without an isNull check.
                _tmpLong_id = _cursor.getLong(_cursorIndexOfLongId);
                _item.setLong_id(_tmpLong_id);
                final String _tmpImei;
                // String columns are checked with isNull first, so a stored NULL becomes a Java
                // null field and not a string.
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
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _item.setType(_tmpType);
                final String _tmpAvator;
                if (_cursor.isNull(_cursorIndexOfAvator)) {
                    _tmpAvator = null;
                } else {
                    _tmpAvator = _cursor.getString(_cursorIndexOfAvator);
                }
                _item.setAvator(_tmpAvator);
                final String _tmpRelationship_image_id;
                if (_cursor.isNull(_cursorIndexOfRelationshipImageId)) {
                    _tmpRelationship_image_id = null;
                } else {
                    _tmpRelationship_image_id = _cursor.getString(_cursorIndexOfRelationshipImageId);
                }
                _item.setRelationship_image_id(_tmpRelationship_image_id);
                final String _tmpIdentity;
                if (_cursor.isNull(_cursorIndexOfIdentity)) {
                    _tmpIdentity = null;
                } else {
                    _tmpIdentity = _cursor.getString(_cursorIndexOfIdentity);
                }
                _item.setIdentity(_tmpIdentity);
                final String _tmpOpenid;
                if (_cursor.isNull(_cursorIndexOfOpenid)) {
                    _tmpOpenid = null;
                } else {
                    _tmpOpenid = _cursor.getString(_cursorIndexOfOpenid);
                }
                _item.setOpenid(_tmpOpenid);
                final double _tmpTime;
                _tmpTime = _cursor.getDouble(_cursorIndexOfTime);
                _item.setTime(_tmpTime);
                final String _tmpPermissions;
                if (_cursor.isNull(_cursorIndexOfPermissions)) {
                    _tmpPermissions = null;
                } else {
                    _tmpPermissions = _cursor.getString(_cursorIndexOfPermissions);
                }
                _item.setPermissions(_tmpPermissions);
                // Each row becomes a separate new WhiteContactInfo, so the returned objects share
                // no state with each other.
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query is released, and both steps run even if
            // mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public WhiteContactInfo getById(long userId) {
        final String _sql = "SELECT * FROM tb_white_contact WHERE long_id = ?";
        // The second argument, 1, is the number of placeholders in the SQL and must match the
        // bindLong call below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // userId is bound as the single long argument; getById(42) runs WHERE long_id = 42.
        _statement.bindLong(_argIndex, userId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfLongId = CursorUtil.getColumnIndexOrThrow(_cursor, "long_id");
            final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfAvator = CursorUtil.getColumnIndexOrThrow(_cursor, "avator");
            final int _cursorIndexOfRelationshipImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "relationship_image_id");
            final int _cursorIndexOfIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "identity");
            final int _cursorIndexOfOpenid = CursorUtil.getColumnIndexOrThrow(_cursor, "openid");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
            final WhiteContactInfo _result;
            // Only the first row is mapped. If several rows share the id, the others are ignored,
            // and an empty result takes the null branch.
            if (_cursor.moveToFirst()) {
                _result = new WhiteContactInfo();
                final long _tmpLong_id;
                _tmpLong_id = _cursor.getLong(_cursorIndexOfLongId);
                _result.setLong_id(_tmpLong_id);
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
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _result.setType(_tmpType);
                final String _tmpAvator;
                if (_cursor.isNull(_cursorIndexOfAvator)) {
                    _tmpAvator = null;
                } else {
                    _tmpAvator = _cursor.getString(_cursorIndexOfAvator);
                }
                _result.setAvator(_tmpAvator);
                final String _tmpRelationship_image_id;
                if (_cursor.isNull(_cursorIndexOfRelationshipImageId)) {
                    _tmpRelationship_image_id = null;
                } else {
                    _tmpRelationship_image_id = _cursor.getString(_cursorIndexOfRelationshipImageId);
                }
                _result.setRelationship_image_id(_tmpRelationship_image_id);
                final String _tmpIdentity;
                if (_cursor.isNull(_cursorIndexOfIdentity)) {
                    _tmpIdentity = null;
                } else {
                    _tmpIdentity = _cursor.getString(_cursorIndexOfIdentity);
                }
                _result.setIdentity(_tmpIdentity);
                final String _tmpOpenid;
                if (_cursor.isNull(_cursorIndexOfOpenid)) {
                    _tmpOpenid = null;
                } else {
                    _tmpOpenid = _cursor.getString(_cursorIndexOfOpenid);
                }
                _result.setOpenid(_tmpOpenid);
                final double _tmpTime;
                _tmpTime = _cursor.getDouble(_cursorIndexOfTime);
                _result.setTime(_tmpTime);
                final String _tmpPermissions;
                if (_cursor.isNull(_cursorIndexOfPermissions)) {
                    _tmpPermissions = null;
                } else {
                    _tmpPermissions = _cursor.getString(_cursorIndexOfPermissions);
                }
                _result.setPermissions(_tmpPermissions);
            } else {
                // The method returns null here rather than throwing, so callers must handle the
                // case where no contact matches.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor and the pooled query are freed whether a row was found, not found, or
            // mapping threw.
            _cursor.close();
            _statement.release();
        }
    }
}
