/*
 * Room generates synchronous reads and writes on tb_chat_unplay, with the same shape as the chat
 * message access, selecting rows by id or groupid.
 */
package com.lk.baselibrary.dao.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.lk.baselibrary.dao.ChatUnplay;

import java.util.List;

@Dao
public interface ChatUnplayDao {

    @Insert
    void insert(ChatUnplay chatUnplay);

    /**
     * A key clash on any row in the list throws under the default abort strategy.
     */
    @Insert
    void insertAll(List<ChatUnplay> chatUnplays);

    /**
     * Finds the stored row by its primary key, so the other field values do not take part in the
     * match.
     */
    @Delete
    void delete(ChatUnplay chatUnplay);

    @Update
    void Update(ChatUnplay chatUnplay);

    @Query("SELECT * FROM tb_chat_unplay")
    List<ChatUnplay> getAll();

    @Query("SELECT * FROM tb_chat_unplay WHERE groupid = :groupId")
    List<ChatUnplay> getByGroupId(String groupId);

    @Query("SELECT * FROM tb_chat_unplay WHERE id = :id")
    ChatUnplay getById(long id);
}
