/*
 * Room DAO for tb_device_temperature_record rows, read and bulk-deleted by imei.
 */
package com.lk.baselibrary.dao.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.lk.baselibrary.dao.DeviceTemperatureRecord;

import java.util.List;

@Dao
public interface DeviceTemperatureRecordDao {

    @Update
    void Update(DeviceTemperatureRecord deviceTemperatureRecord);

    @Delete
    void delete(DeviceTemperatureRecord deviceTemperatureRecord);

    /**
     * Deletes all rows for the imei at once, so all of a device's records go in one statement.
     */
    @Query("DELETE FROM tb_device_temperature_record WHERE imei = :imei")
    void deleteByIMEI(String imei);

    @Query("SELECT * FROM tb_device_temperature_record")
    List<DeviceTemperatureRecord> getAll();

    /**
     * If several rows share the imei, only the first one read is returned; no match gives null.
     */
    @Query("SELECT * FROM tb_device_temperature_record WHERE imei = :imei")
    DeviceTemperatureRecord getById(String imei);

    @Insert
    void insert(DeviceTemperatureRecord deviceTemperatureRecord);

    @Insert
    void insertAll(List<DeviceTemperatureRecord> deviceTemperatureRecords);
}
