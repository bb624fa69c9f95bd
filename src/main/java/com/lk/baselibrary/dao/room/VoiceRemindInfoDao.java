/*
 * Room DAO for tb_voice_remind rows keyed by their text id; VoiceRemindInfoDao_Impl implements it.
 */
package com.lk.baselibrary.dao.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.lk.baselibrary.dao.VoiceRemindInfo;

import java.util.List;

@Dao
public interface VoiceRemindInfoDao {

    /**
     * Aborts with an exception when the id is already stored.
     */
    @Insert
    void insert(VoiceRemindInfo value);

    @Insert
    void insertAll(List<VoiceRemindInfo> values);

    @Delete
    void delete(VoiceRemindInfo value);

    @Update
    void Update(VoiceRemindInfo value);

    @Query("SELECT * FROM tb_voice_remind")
    List<VoiceRemindInfo> getAll();

    /**
     * A null id matches no row, so it returns null, as does an unknown id.
     */
    @Query("SELECT * FROM tb_voice_remind WHERE id = :id")
    VoiceRemindInfo getById(String id);
}
