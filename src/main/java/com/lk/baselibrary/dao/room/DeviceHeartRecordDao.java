/*
 * Room DAO for tb_device_heart_record rows, looked up and bulk-deleted by imei.
 */
package com.lk.baselibrary.dao.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.lk.baselibrary.dao.DeviceHeartRecord;

import java.util.List;

@Dao
public interface DeviceHeartRecordDao {

    @Update
    void Update(DeviceHeartRecord order);

    @Delete
    void delete(DeviceHeartRecord order);

    /**
     * Removes every row with this imei, not just one; an imei with no rows deletes nothing.
     */
    @Query("DELETE FROM tb_device_heart_record WHERE imei = :id")
    void deleteByIMEI(String id);

    @Query("SELECT * FROM tb_device_heart_record")
    List<DeviceHeartRecord> getAll();

    /**
     * Returns the first matching row, or null when no row has this imei.
     */
    @Query("SELECT * FROM tb_device_heart_record WHERE imei = :id")
    DeviceHeartRecord getById(String id);

    @Insert
    void insert(DeviceHeartRecord record);

    @Insert
    void insertAll(List<DeviceHeartRecord> records);
}
