/*
 * Stores and loads JuHuoDeviceInfo objects as rows of the tb_juhuo_device table through a Room
 * database. The constructor builds four reusable statement adapters: an INSERT OR ABORT, an INSERT
 * OR REPLACE, a DELETE keyed on imei and an UPDATE keyed on imei. Each adapter binds the object's
 * 17 fields to numbered placeholders. The write methods run one adapter call inside a transaction,
 * and the transaction commits only if that call returns normally. getAll and getById run a pooled
 * query, copy each cursor row field by field into a new object, and close the cursor and release
 * the query in a finally block.
 */
package com.lk.baselibrary.dao.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.lk.baselibrary.dao.JuHuoDeviceInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;

/**
 * Holds only the database and the four adapters, all final and set once in the constructor. Every
 * DAO call reuses them, so the object keeps no per-call state.
 */
public final class JuHuoDeviceInfoDao_Impl implements JuHuoDeviceInfoDao {
    /**
     * The database whose transactions and queries every method below uses. The adapters are
     * created against this same instance.
     */
    private final RoomDatabase __db;

    /**
     * Used by insert and insertAll. With OR ABORT, a row that breaks a table constraint makes the
     * statement throw, and the enclosing transaction then rolls back.
     */
    private final EntityInsertionAdapter<JuHuoDeviceInfo> __insertionAdapterOfJuHuoDeviceInfo;

    /**
     * Used only by insertOrReplace. With OR REPLACE, SQLite deletes any row that conflicts with
     * the new one and then inserts it, so the call writes the full row whether or not a matching
     * row already exists.
     */
    private final EntityInsertionAdapter<JuHuoDeviceInfo> __insertionAdapterOfJuHuoDeviceInfo_1;

    /**
     * Matches rows on imei alone. Every other field of the object passed in is ignored when
     * deleting.
     */
    private final EntityDeletionOrUpdateAdapter<JuHuoDeviceInfo> __deletionAdapterOfJuHuoDeviceInfo;

    /**
     * Rewrites all 17 columns of the row whose imei equals the object's imei.
     */
    private final EntityDeletionOrUpdateAdapter<JuHuoDeviceInfo> __updateAdapterOfJuHuoDeviceInfo;

    public JuHuoDeviceInfoDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfJuHuoDeviceInfo = new EntityInsertionAdapter<JuHuoDeviceInfo>(__db) {
            @Override
            public String createQuery() {
                // Placeholders 1 to 17 follow this column list in order, and bind below must use
                // the same positions. Adding or moving a column means changing this list, the
                // placeholder count, every bind index in all three adapters, and the column
                // lookups in getAll and getById together.
                return "INSERT OR ABORT INTO `tb_juhuo_device` (`imei`,`vendor`,`name`,`phone`,`avator`,`opRejectStrangeCall`,`opSettingVolume`,`opLocationMode`,`voltage`,`location_model1`,`location_model2`,`location_model3`,`location_interval1`,`location_interval2`,`location_interval3`,`msg`,`code`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, JuHuoDeviceInfo value) {
                // Each String field is checked and bound as SQL NULL when null. The numeric fields
                // further down are bound with no null check.
                if (value.getImei() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getImei());
                }
                stmt.bindLong(2, value.getVendor());
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getPhone() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getPhone());
                }
                if (value.getAvator() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getAvator());
                }
                stmt.bindLong(6, value.getOpRejectStrangeCall());
                stmt.bindLong(7, value.getOpSettingVolume());
                stmt.bindLong(8, value.getOpLocationMode());
                // The float is widened to double for binding and narrowed back by getFloat on
                // read. For example, 3.7f is stored as 3.700000047683716 and reads back as 3.7f,
                // so the value survives the round trip.
                stmt.bindDouble(9, value.getVoltage());
                if (value.getLocation_model1() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getLocation_model1());
                }
                if (value.getLocation_model2() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getLocation_model2());
                }
                if (value.getLocation_model3() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getLocation_model3());
                }
                stmt.bindLong(13, value.getLocation_interval1());
                stmt.bindLong(14, value.getLocation_interval2());
                stmt.bindLong(15, value.getLocation_interval3());
                if (value.getMsg() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getMsg());
                }
                stmt.bindLong(17, value.getCode());
            }
        };
        // Binds exactly like the ABORT adapter above. Only the conflict clause in createQuery
        // differs.
        this.__insertionAdapterOfJuHuoDeviceInfo_1 = new EntityInsertionAdapter<JuHuoDeviceInfo>(__db) {
            @Override
            public String createQuery() {
                // Same column list and placeholder order as the ABORT insert, with OR REPLACE as
                // the conflict rule.
                return "INSERT OR REPLACE INTO `tb_juhuo_device` (`imei`,`vendor`,`name`,`phone`,`avator`,`opRejectStrangeCall`,`opSettingVolume`,`opLocationMode`,`voltage`,`location_model1`,`location_model2`,`location_model3`,`location_interval1`,`location_interval2`,`location_interval3`,`msg`,`code`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, JuHuoDeviceInfo value) {
                if (value.getImei() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getImei());
                }
                stmt.bindLong(2, value.getVendor());
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getPhone() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getPhone());
                }
                if (value.getAvator() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getAvator());
                }
                stmt.bindLong(6, value.getOpRejectStrangeCall());
                stmt.bindLong(7, value.getOpSettingVolume());
                stmt.bindLong(8, value.getOpLocationMode());
                stmt.bindDouble(9, value.getVoltage());
                if (value.getLocation_model1() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getLocation_model1());
                }
                if (value.getLocation_model2() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getLocation_model2());
                }
                if (value.getLocation_model3() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getLocation_model3());
                }
                stmt.bindLong(13, value.getLocation_interval1());
                stmt.bindLong(14, value.getLocation_interval2());
                stmt.bindLong(15, value.getLocation_interval3());
                if (value.getMsg() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getMsg());
                }
                stmt.bindLong(17, value.getCode());
            }
        };
        this.__deletionAdapterOfJuHuoDeviceInfo = new EntityDeletionOrUpdateAdapter<JuHuoDeviceInfo>(__db) {
            @Override
            public String createQuery() {
                // One placeholder, filled from the object's imei.
                return "DELETE FROM `tb_juhuo_device` WHERE `imei` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, JuHuoDeviceInfo value) {
                // A null imei binds NULL. In SQL, "imei = NULL" is never true, so such a delete
                // removes no row.
                if (value.getImei() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getImei());
                }
            }
        };
        this.__updateAdapterOfJuHuoDeviceInfo = new EntityDeletionOrUpdateAdapter<JuHuoDeviceInfo>(__db) {
            @Override
            public String createQuery() {
                // 18 placeholders: 1 to 17 set every column, including imei itself, and 18 is the
                // key in the WHERE clause. OR ABORT makes a constraint conflict throw instead of
                // skipping the row.
                return "UPDATE OR ABORT `tb_juhuo_device` SET `imei` = ?,`vendor` = ?,`name` = ?,`phone` = ?,`avator` = ?,`opRejectStrangeCall` = ?,`opSettingVolume` = ?,`opLocationMode` = ?,`voltage` = ?,`location_model1` = ?,`location_model2` = ?,`location_model3` = ?,`location_interval1` = ?,`location_interval2` = ?,`location_interval3` = ?,`msg` = ?,`code` = ? WHERE `imei` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, JuHuoDeviceInfo value) {
                if (value.getImei() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getImei());
                }
                stmt.bindLong(2, value.getVendor());
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getPhone() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getPhone());
                }
                if (value.getAvator() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getAvator());
                }
                stmt.bindLong(6, value.getOpRejectStrangeCall());
                stmt.bindLong(7, value.getOpSettingVolume());
                stmt.bindLong(8, value.getOpLocationMode());
                stmt.bindDouble(9, value.getVoltage());
                if (value.getLocation_model1() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getLocation_model1());
                }
                if (value.getLocation_model2() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getLocation_model2());
                }
                if (value.getLocation_model3() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getLocation_model3());
                }
                stmt.bindLong(13, value.getLocation_interval1());
                stmt.bindLong(14, value.getLocation_interval2());
                stmt.bindLong(15, value.getLocation_interval3());
                if (value.getMsg() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getMsg());
                }
                stmt.bindLong(17, value.getCode());
                // The WHERE key comes from the same getImei() as placeholder 1, so an update can
                // never change a row's imei. If the object's imei was changed, the statement
                // targets the row with the new imei, or no row at all.
                if (value.getImei() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getImei());
                }
            }
        };
    }

    /**
     * Empty because every field maps straight to a String, integer or floating column, so no type
     * converter classes are involved.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void Update(JuHuoDeviceInfo info) {
        // Rejects the call when it is made from a coroutine context that belongs to a suspending
        // Room transaction, before any transaction is opened here.
        __db.assertNotSuspendingTransaction();
        // endTransaction in the finally block commits only if setTransactionSuccessful was
        // reached. If handle throws, that step is skipped and the update is rolled back.
        __db.beginTransaction();
        try {
            // handle returns the number of rows changed. The value is dropped here, so callers
            // cannot tell whether any row matched.
            __updateAdapterOfJuHuoDeviceInfo.handle(info);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Deletes the row matching info's imei in its own transaction, following the same
     * commit-or-roll-back pattern as Update. The count of deleted rows is not returned.
     */
    @Override
    public void delete(JuHuoDeviceInfo info) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfJuHuoDeviceInfo.handle(info);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns every row as a new list, which is empty but never null when the table has no rows.
     * With no ORDER BY, the row order is whatever SQLite yields.
     */
    @Override
    public List<JuHuoDeviceInfo> getAll() {
        final String _sql = "SELECT * FROM tb_juhuo_device";
        // Takes a query object from Room's shared pool with zero arguments. It must be handed back
        // with release, which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // false means the cursor is used directly rather than copied, and null means no
        // cancellation signal is attached.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are resolved once by name before the loop. A missing column throws
            // here, before any row is read.
            final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
            final int _cursorIndexOfVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfAvator = CursorUtil.getColumnIndexOrThrow(_cursor, "avator");
            final int _cursorIndexOfOpRejectStrangeCall = CursorUtil.getColumnIndexOrThrow(_cursor, "opRejectStrangeCall");
            final int _cursorIndexOfOpSettingVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "opSettingVolume");
            final int _cursorIndexOfOpLocationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "opLocationMode");
            final int _cursorIndexOfVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "voltage");
            final int _cursorIndexOfLocationModel1 = CursorUtil.getColumnIndexOrThrow(_cursor, "location_model1");
            final int _cursorIndexOfLocationModel2 = CursorUtil.getColumnIndexOrThrow(_cursor, "location_model2");
            final int _cursorIndexOfLocationModel3 = CursorUtil.getColumnIndexOrThrow(_cursor, "location_model3");
            final int _cursorIndexOfLocationInterval1 = CursorUtil.getColumnIndexOrThrow(_cursor, "location_interval1");
            final int _cursorIndexOfLocationInterval2 = CursorUtil.getColumnIndexOrThrow(_cursor, "location_interval2");
            final int _cursorIndexOfLocationInterval3 = CursorUtil.getColumnIndexOrThrow(_cursor, "location_interval3");
            final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            // Sizes the list to the cursor's row count so it does not grow while rows are added.
            final List<JuHuoDeviceInfo> _result = new ArrayList<JuHuoDeviceInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final JuHuoDeviceInfo _item;
                _item = new JuHuoDeviceInfo();
                final String _tmpImei;
                // String columns are null-checked so a NULL cell becomes a null field. Integer and
                // float columns below are read without a check.
                if (_cursor.isNull(_cursorIndexOfImei)) {
                    _tmpImei = null;
                } else {
                    _tmpImei = _cursor.getString(_cursorIndexOfImei);
                }
                _item.setImei(_tmpImei);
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
                final int _tmpOpRejectStrangeCall;
                _tmpOpRejectStrangeCall = _cursor.getInt(_cursorIndexOfOpRejectStrangeCall);
                _item.setOpRejectStrangeCall(_tmpOpRejectStrangeCall);
                final int _tmpOpSettingVolume;
                _tmpOpSettingVolume = _cursor.getInt(_cursorIndexOfOpSettingVolume);
                _item.setOpSettingVolume(_tmpOpSettingVolume);
                final int _tmpOpLocationMode;
                _tmpOpLocationMode = _cursor.getInt(_cursorIndexOfOpLocationMode);
                _item.setOpLocationMode(_tmpOpLocationMode);
                final float _tmpVoltage;
                // Read back as float to match the field type that bind widened to double.
                _tmpVoltage = _cursor.getFloat(_cursorIndexOfVoltage);
                _item.setVoltage(_tmpVoltage);
                final String _tmpLocation_model1;
                if (_cursor.isNull(_cursorIndexOfLocationModel1)) {
                    _tmpLocation_model1 = null;
                } else {
                    _tmpLocation_model1 = _cursor.getString(_cursorIndexOfLocationModel1);
                }
                _item.setLocation_model1(_tmpLocation_model1);
                final String _tmpLocation_model2;
                if (_cursor.isNull(_cursorIndexOfLocationModel2)) {
                    _tmpLocation_model2 = null;
                } else {
                    _tmpLocation_model2 = _cursor.getString(_cursorIndexOfLocationModel2);
                }
                _item.setLocation_model2(_tmpLocation_model2);
                final String _tmpLocation_model3;
                if (_cursor.isNull(_cursorIndexOfLocationModel3)) {
                    _tmpLocation_model3 = null;
                } else {
                    _tmpLocation_model3 = _cursor.getString(_cursorIndexOfLocationModel3);
                }
                _item.setLocation_model3(_tmpLocation_model3);
                final int _tmpLocation_interval1;
                _tmpLocation_interval1 = _cursor.getInt(_cursorIndexOfLocationInterval1);
                _item.setLocation_interval1(_tmpLocation_interval1);
                final int _tmpLocation_interval2;
                _tmpLocation_interval2 = _cursor.getInt(_cursorIndexOfLocationInterval2);
                _item.setLocation_interval2(_tmpLocation_interval2);
                final int _tmpLocation_interval3;
                _tmpLocation_interval3 = _cursor.getInt(_cursorIndexOfLocationInterval3);
                _item.setLocation_interval3(_tmpLocation_interval3);
                final String _tmpMsg;
                if (_cursor.isNull(_cursorIndexOfMsg)) {
                    _tmpMsg = null;
                } else {
                    _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
                }
                _item.setMsg(_tmpMsg);
                final int _tmpCode;
                _tmpCode = _cursor.getInt(_cursorIndexOfCode);
                _item.setCode(_tmpCode);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closes the cursor and then returns the query to the pool. Both run even if mapping a
            // row throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the first row whose imei equals the argument, or null. A null argument binds NULL,
     * which matches no row, so the result is null.
     */
    @Override
    public JuHuoDeviceInfo getById(final String imei) {
        final String _sql = "SELECT * FROM tb_juhuo_device WHERE imei = ?";
        // One argument slot for the imei placeholder, released in the finally block like getAll.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (imei == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, imei);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
            final int _cursorIndexOfVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfAvator = CursorUtil.getColumnIndexOrThrow(_cursor, "avator");
            final int _cursorIndexOfOpRejectStrangeCall = CursorUtil.getColumnIndexOrThrow(_cursor, "opRejectStrangeCall");
            final int _cursorIndexOfOpSettingVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "opSettingVolume");
            final int _cursorIndexOfOpLocationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "opLocationMode");
            final int _cursorIndexOfVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "voltage");
            final int _cursorIndexOfLocationModel1 = CursorUtil.getColumnIndexOrThrow(_cursor, "location_model1");
            final int _cursorIndexOfLocationModel2 = CursorUtil.getColumnIndexOrThrow(_cursor, "location_model2");
            final int _cursorIndexOfLocationModel3 = CursorUtil.getColumnIndexOrThrow(_cursor, "location_model3");
            final int _cursorIndexOfLocationInterval1 = CursorUtil.getColumnIndexOrThrow(_cursor, "location_interval1");
            final int _cursorIndexOfLocationInterval2 = CursorUtil.getColumnIndexOrThrow(_cursor, "location_interval2");
            final int _cursorIndexOfLocationInterval3 = CursorUtil.getColumnIndexOrThrow(_cursor, "location_interval3");
            final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final JuHuoDeviceInfo _result;
            // Only the first matching row is mapped. Any further rows in the cursor are ignored.
            if (_cursor.moveToFirst()) {
                _result = new JuHuoDeviceInfo();
                final String _tmpImei;
                if (_cursor.isNull(_cursorIndexOfImei)) {
                    _tmpImei = null;
                } else {
                    _tmpImei = _cursor.getString(_cursorIndexOfImei);
                }
                _result.setImei(_tmpImei);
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
                final int _tmpOpRejectStrangeCall;
                _tmpOpRejectStrangeCall = _cursor.getInt(_cursorIndexOfOpRejectStrangeCall);
                _result.setOpRejectStrangeCall(_tmpOpRejectStrangeCall);
                final int _tmpOpSettingVolume;
                _tmpOpSettingVolume = _cursor.getInt(_cursorIndexOfOpSettingVolume);
                _result.setOpSettingVolume(_tmpOpSettingVolume);
                final int _tmpOpLocationMode;
                _tmpOpLocationMode = _cursor.getInt(_cursorIndexOfOpLocationMode);
                _result.setOpLocationMode(_tmpOpLocationMode);
                final float _tmpVoltage;
                _tmpVoltage = _cursor.getFloat(_cursorIndexOfVoltage);
                _result.setVoltage(_tmpVoltage);
                final String _tmpLocation_model1;
                if (_cursor.isNull(_cursorIndexOfLocationModel1)) {
                    _tmpLocation_model1 = null;
                } else {
                    _tmpLocation_model1 = _cursor.getString(_cursorIndexOfLocationModel1);
                }
                _result.setLocation_model1(_tmpLocation_model1);
                final String _tmpLocation_model2;
                if (_cursor.isNull(_cursorIndexOfLocationModel2)) {
                    _tmpLocation_model2 = null;
                } else {
                    _tmpLocation_model2 = _cursor.getString(_cursorIndexOfLocationModel2);
                }
                _result.setLocation_model2(_tmpLocation_model2);
                final String _tmpLocation_model3;
                if (_cursor.isNull(_cursorIndexOfLocationModel3)) {
                    _tmpLocation_model3 = null;
                } else {
                    _tmpLocation_model3 = _cursor.getString(_cursorIndexOfLocationModel3);
                }
                _result.setLocation_model3(_tmpLocation_model3);
                final int _tmpLocation_interval1;
                _tmpLocation_interval1 = _cursor.getInt(_cursorIndexOfLocationInterval1);
                _result.setLocation_interval1(_tmpLocation_interval1);
                final int _tmpLocation_interval2;
                _tmpLocation_interval2 = _cursor.getInt(_cursorIndexOfLocationInterval2);
                _result.setLocation_interval2(_tmpLocation_interval2);
                final int _tmpLocation_interval3;
                _tmpLocation_interval3 = _cursor.getInt(_cursorIndexOfLocationInterval3);
                _result.setLocation_interval3(_tmpLocation_interval3);
                final String _tmpMsg;
                if (_cursor.isNull(_cursorIndexOfMsg)) {
                    _tmpMsg = null;
                } else {
                    _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
                }
                _result.setMsg(_tmpMsg);
                final int _tmpCode;
                _tmpCode = _cursor.getInt(_cursorIndexOfCode);
                _result.setCode(_tmpCode);
            } else {
                // No matching row gives a null result, so callers must check before use.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insert(JuHuoDeviceInfo info) {
        // Inserts one row with the ABORT rule. A constraint conflict throws
        // SQLiteConstraintException out of this method, and the transaction rolls back.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfJuHuoDeviceInfo.insert(info);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertAll(List<JuHuoDeviceInfo> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All items go through one reused statement inside a single transaction. If one item
            // conflicts, the exception skips setTransactionSuccessful and every earlier insert in
            // the list is rolled back. For example, with three items where the second conflicts,
            // none are kept. An empty list commits without writing.
            __insertionAdapterOfJuHuoDeviceInfo.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertOrReplace(JuHuoDeviceInfo info) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Uses the REPLACE adapter, so an existing conflicting row is removed and replaced in
            // one committed step instead of raising an error.
            __insertionAdapterOfJuHuoDeviceInfo_1.insert(info);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
