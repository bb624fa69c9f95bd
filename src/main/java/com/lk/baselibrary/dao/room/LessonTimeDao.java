/*
 * Room DAO for t_lesson rows keyed by ltId.
 */
package com.lk.baselibrary.dao.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.lk.baselibrary.dao.LessonTime;

import java.util.List;

@Dao
public interface LessonTimeDao {

    @Update
    void Update(LessonTime lesson);

    @Delete
    void delete(LessonTime lesson);

    @Query("SELECT * FROM t_lesson")
    List<LessonTime> getAll();

    /**
     * Null when no row has this ltId.
     */
    @Query("SELECT * FROM t_lesson WHERE ltId = :ltId")
    LessonTime getById(long ltId);

    @Insert
    void insert(LessonTime lesson);

    /**
     * Runs in one transaction, so a failing item rolls back the whole list.
     */
    @Insert
    void insertAll(List<LessonTime> lesson);
}
