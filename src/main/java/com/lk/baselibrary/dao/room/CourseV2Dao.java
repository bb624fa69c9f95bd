/*
 * Room DAO for tb_course_v2 rows keyed by couId, with lookups by id and by course group.
 */
package com.lk.baselibrary.dao.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.lk.baselibrary.dao.CourseV2;

import java.util.List;

@Dao
public interface CourseV2Dao {

    @Update
    void Update(CourseV2 order);

    @Delete
    void delete(CourseV2 order);

    @Query("DELETE FROM tb_course_v2 WHERE couId = :id")
    void deleteByID(long id);

    @Query("SELECT * FROM tb_course_v2")
    List<CourseV2> getAll();

    /**
     * Matches both the group id and the deleted flag, which Room binds as 1 or 0; pass false to
     * get only rows whose couDeleted is 0.
     */
    @Query("SELECT * FROM tb_course_v2 WHERE couCgId = :id AND couDeleted = :couDeleted")
    List<CourseV2> getByCouCgId(String id, boolean couDeleted);

    @Query("SELECT * FROM tb_course_v2 WHERE couId = :id")
    CourseV2 getById(long id);

    @Insert
    void insert(CourseV2 course);

    @Insert
    void insertAll(List<CourseV2> courses);
}
