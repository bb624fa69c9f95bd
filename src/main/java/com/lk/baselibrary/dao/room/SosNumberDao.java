/*
 * Room DAO for tb_sos_number rows keyed by long_id, with a bulk replace.
 */
package com.lk.baselibrary.dao.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.lk.baselibrary.dao.SosNumber;

import java.util.List;

@Dao
public interface SosNumberDao {

    @Update
    void Update(SosNumber sosNumber);

    @Delete
    void delete(SosNumber sosNumber);

    @Query("SELECT * FROM tb_sos_number")
    List<SosNumber> getAll();

    @Query("SELECT * FROM tb_sos_number WHERE long_id = :id")
    SosNumber getById(long id);

    @Insert
    void insert(SosNumber sosNumber);

    @Insert
    void insertAll(List<SosNumber> list);

    /**
     * Replaces rows that clash on a key and returns the row ids in list order; an empty list gives
     * an empty array.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertOrReplace(List<SosNumber> list);
}
