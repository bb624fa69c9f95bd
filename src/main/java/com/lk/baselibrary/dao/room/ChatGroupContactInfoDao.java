/*
 * Declares the queries Room implements for chat group contacts: whole-table reads, a lookup by
 * openid, and writes that either abort or replace on a conflicting key.
 */
package com.lk.baselibrary.dao.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.lk.baselibrary.dao.ChatGroupContactInfo;

import java.util.List;

@Dao
public interface ChatGroupContactInfoDao {

    @Update
    void Update(ChatGroupContactInfo record);

    @Delete
    void delete(ChatGroupContactInfo record);

    @Query("SELECT * FROM tb_chat_group_contact")
    List<ChatGroupContactInfo> getAll();

    /**
     * Returns null when no row has the given openid.
     */
    @Query("SELECT * FROM tb_chat_group_contact WHERE openid = :id")
    ChatGroupContactInfo getById(String id);

    @Insert
    void insert(ChatGroupContactInfo record);

    @Insert
    void insertAll(List<ChatGroupContactInfo> records);

    /**
     * REPLACE deletes a row with the same key and then inserts the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrReplace(ChatGroupContactInfo record);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrReplaceAll(List<ChatGroupContactInfo> records);
}
