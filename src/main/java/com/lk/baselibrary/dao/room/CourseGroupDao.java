/*
 * Room generates synchronous reads and writes on tb_course_group, with lookup by the string cgId
 * and a combined CourseGroupWithCourseV2 read.
 */
package com.lk.baselibrary.dao.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.lk.baselibrary.dao.CourseGroup;

import java.util.List;

@Dao
public interface CourseGroupDao {

    @Insert
    void insert(CourseGroup data);

    @Insert
    void insertAll(List<CourseGroup> data);

    @Delete
    void delete(CourseGroup data);

    @Update
    void Update(CourseGroup data);

    @Query("SELECT * FROM tb_course_group")
    List<CourseGroup> getAll();

    @Query("SELECT * FROM tb_course_group WHERE cgId = :Id")
    CourseGroup getById(String Id);

    /**
     * Runs in one transaction, so every row Room loads into the combined result comes from one
     * consistent snapshot.
     */
    @Transaction
    @Query("SELECT * FROM tb_course_group")
    List<CourseGroupWithCourseV2> getCourseGroupWithCourseV2();
}
