/*
 * Room DAO for tb_device_info that also loads each device together with its related rows from
 * other tables. Plain inserts abort on a key conflict, while insertOrReplace overwrites the
 * existing row. Each relation read is marked @Transaction, so the device query and the child
 * queries see one consistent state of the database.
 */
package com.lk.baselibrary.dao.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.lk.baselibrary.dao.DeviceInfo;

import java.util.List;

@Dao
public interface DeviceInfoDao {

    @Insert
    void insert(DeviceInfo deviceInfo);

    @Insert
    void insertAll(List<DeviceInfo> deviceInfos);

    /**
     * On a conflict the old row is deleted and the new one inserted; the returned value is the new
     * row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertOrReplace(DeviceInfo deviceInfo);

    /**
     * Returns one row id per list item, in list order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertOrReplace(List<DeviceInfo> deviceInfos);

    @Delete
    void delete(DeviceInfo deviceInfo);

    @Update
    void Update(DeviceInfo deviceInfo);

    @Query("DELETE FROM tb_device_info")
    void deleteAll();

    @Query("SELECT * FROM tb_device_info")
    List<DeviceInfo> getAll();

    @Query("SELECT * FROM tb_device_info WHERE groupid = :groupId")
    List<DeviceInfo> getByGroupId(String groupId);

    @Query("SELECT * FROM tb_device_info WHERE imei = :imei")
    DeviceInfo getById(String imei);

    /**
     * Loads all devices, then the ChatGroupContactInfo rows whose imei matches each one; a device
     * with no matches gets an empty list.
     */
    @Transaction
    @Query("SELECT * FROM tb_device_info")
    List<DeviceInfoWithChatGroupContactInfo> getDeviceInfoWithChatGroupContactInfo();

    @Transaction
    @Query("SELECT * FROM tb_device_info")
    List<DeviceInfoWithChatMessage> getDeviceInfoWithChatMessage();

    @Transaction
    @Query("SELECT * FROM tb_device_info")
    List<DeviceInfoWithSosNumber> getDeviceInfoWithSosNumber();

    @Transaction
    @Query("SELECT * FROM tb_device_info")
    List<DeviceInfoWithVoiceRemindInfo> getDeviceInfoWithVoiceRemindInfo();

    @Transaction
    @Query("SELECT * FROM tb_device_info")
    List<DeviceInfoWithWhiteContactInfo> getDeviceInfoWithWhiteContactInfo();

    @Query("SELECT * FROM tb_device_info WHERE openid = :openid")
    List<DeviceInfo> getDevicesByOpenId(String openid);

    @Transaction
    @Query("SELECT * FROM tb_device_info")
    List<DevieInfoAndJuHuoDeviceInfo> getDevieInfoAndJuHuoDeviceInfo();
}
