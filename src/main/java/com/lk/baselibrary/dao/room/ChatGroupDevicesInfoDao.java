/*
 * Declares the queries Room implements for chat group devices. There is no replace variant, so
 * inserting an imei already stored fails.
 */
package com.lk.baselibrary.dao.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.lk.baselibrary.dao.ChatGroupDevicesInfo;

import java.util.List;

@Dao
public interface ChatGroupDevicesInfoDao {

    @Insert
    void insert(ChatGroupDevicesInfo value);

    @Insert
    void insertAll(List<ChatGroupDevicesInfo> values);

    @Delete
    void delete(ChatGroupDevicesInfo value);

    @Update
    void Update(ChatGroupDevicesInfo value);

    @Query("SELECT * FROM tb_chat_group_devices")
    List<ChatGroupDevicesInfo> getAll();

    /**
     * Returns null when no row matches the imei.
     */
    @Query("SELECT * FROM tb_chat_group_devices WHERE imei = :imei")
    ChatGroupDevicesInfo getById(String imei);
}
