/*
 * Room generates the implementation of these synchronous reads and writes on tb_chat_message,
 * which select rows by chatId or groupid.
 */
package com.lk.baselibrary.dao.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.lk.baselibrary.dao.ChatMessage;

import java.util.List;

@Dao
public interface ChatMessageDao {

    /**
     * No conflict strategy is set, so Room's default abort applies and this throws if the row's
     * primary key already exists.
     */
    @Insert
    void insert(ChatMessage chatMessage);

    @Insert
    void insertAll(List<ChatMessage> chatMessage);

    @Delete
    void delete(ChatMessage chatMessage);

    @Update
    void Update(ChatMessage chatMessage);

    @Query("SELECT * FROM tb_chat_message")
    List<ChatMessage> getAll();

    /**
     * Returns null when no row matches.
     */
    @Query("SELECT * FROM tb_chat_message WHERE chatId = :id")
    ChatMessage getById(long id);

    @Query("SELECT * FROM tb_chat_message WHERE groupid = :groupId")
    List<ChatMessage> getByGroupId(String groupId);
}
