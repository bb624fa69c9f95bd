/*
 * Room DAO for tb_owned_devices rows looked up by imei.
 */
package com.lk.baselibrary.dao.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.lk.baselibrary.dao.OwnedDevicesInfo;

import java.util.List;

@Dao
public interface OwnedDevicesInfoDao {

    @Update
    void Update(OwnedDevicesInfo ownedDevicesInfo);

    /**
     * Room matches the row to remove by the entity's primary key only; other fields are ignored.
     */
    @Delete
    void delete(OwnedDevicesInfo you);

    @Query("SELECT * FROM tb_owned_devices")
    List<OwnedDevicesInfo> getAll();

    /**
     * Null when no row has this imei.
     */
    @Query("SELECT * FROM tb_owned_devices WHERE imei = :imei")
    OwnedDevicesInfo getById(String imei);

    @Insert
    void insert(OwnedDevicesInfo ownedDevicesInfo);

    @Insert
    void insertAll(List<OwnedDevicesInfo> list);
}
