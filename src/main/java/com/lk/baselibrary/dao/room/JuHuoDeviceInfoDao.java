/*
 * Room DAO for tb_juhuo_device rows looked up by imei.
 */
package com.lk.baselibrary.dao.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.lk.baselibrary.dao.JuHuoDeviceInfo;

import java.util.List;

@Dao
public interface JuHuoDeviceInfoDao {

    @Update
    void Update(JuHuoDeviceInfo info);

    @Delete
    void delete(JuHuoDeviceInfo info);

    @Query("SELECT * FROM tb_juhuo_device")
    List<JuHuoDeviceInfo> getAll();

    /**
     * Null when no row has this imei.
     */
    @Query("SELECT * FROM tb_juhuo_device WHERE imei = :imei")
    JuHuoDeviceInfo getById(String imei);

    @Insert
    void insert(JuHuoDeviceInfo info);

    @Insert
    void insertAll(List<JuHuoDeviceInfo> list);

    /**
     * Overwrites any row that clashes on a key; unlike insert, it returns nothing and does not
     * fail on a duplicate key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrReplace(JuHuoDeviceInfo info);
}
