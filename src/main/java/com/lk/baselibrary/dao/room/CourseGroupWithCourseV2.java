package com.lk.baselibrary.dao.room;

import androidx.room.Embedded;
import androidx.room.Relation;

import com.lk.baselibrary.dao.CourseV2;
import com.lk.baselibrary.dao.CourseGroup;

import java.util.List;

/**
 * A CourseGroup with its CourseV2 rows (cgId = couCgId), as read by one @Transaction query.
 */
public class CourseGroupWithCourseV2 {
    @Embedded
    public CourseGroup courseGroup;

    @Relation(parentColumn = "cgId", entityColumn = "couCgId")
    public List<CourseV2> cgItems;
}
