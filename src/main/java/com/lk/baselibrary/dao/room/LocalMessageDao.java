/*
 * Room DAO for tb_local_message rows, keyed by long_id and searchable by message_id.
 */
package com.lk.baselibrary.dao.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.lk.baselibrary.dao.LocalMessage;

import java.util.List;

@Dao
public interface LocalMessageDao {

    @Insert
    void insert(LocalMessage message);

    @Delete
    void delete(LocalMessage message);

    @Update
    void Update(LocalMessage message);

    @Insert
    void insertAll(List<LocalMessage> messages);

    /**
     * Null when no row has this long_id.
     */
    @Query("SELECT * FROM tb_local_message WHERE long_id = :id")
    LocalMessage getById(long id);

    @Query("SELECT * FROM tb_local_message")
    List<LocalMessage> getAll();

    /**
     * Returns a list, so several rows may share a message_id; no match gives an empty list.
     */
    @Query("SELECT * FROM tb_local_message WHERE message_id = :messageId")
    List<LocalMessage> getByMessageId(String messageId);
}
