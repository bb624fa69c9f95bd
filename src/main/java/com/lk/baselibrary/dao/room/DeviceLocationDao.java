/*
 * Room DAO for tb_device_location rows keyed by long_id.
 */
package com.lk.baselibrary.dao.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.lk.baselibrary.dao.DeviceLocation;

import java.util.List;

@Dao
public interface DeviceLocationDao {

    @Update
    void Update(DeviceLocation deviceLocation);

    @Delete
    void delete(DeviceLocation deviceLocation);

    @Query("SELECT * FROM tb_device_location")
    List<DeviceLocation> getAll();

    /**
     * Null when no row has this long_id.
     */
    @Query("SELECT * FROM tb_device_location WHERE long_id = :long_id")
    DeviceLocation getById(long long_id);

    /**
     * Uses the default abort strategy, so a row that breaks a key or constraint throws instead of
     * replacing.
     */
    @Insert
    void insert(DeviceLocation deviceLocation);

    @Insert
    void insertAll(List<DeviceLocation> deviceLocations);
}
