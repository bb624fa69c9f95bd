/*
 * Room data-access interface for table tb_white_contact; Room generates the implementation that
 * inserts, updates, deletes and reads WhiteContactInfo rows.
 */
package com.lk.baselibrary.dao.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.lk.baselibrary.dao.WhiteContactInfo;

import java.util.List;

@Dao
public interface WhiteContactInfoDao {

    @Insert
    void insert(WhiteContactInfo mContactInfo);

    @Insert
    void insertAll(List<WhiteContactInfo> contactInfos);

    /**
     * A conflicting row is replaced; the array holds the row id of each item, in list order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertOrReplace(List<WhiteContactInfo> contactInfos);

    @Delete
    void delete(WhiteContactInfo mContactInfo);

    @Update
    void Update(WhiteContactInfo mContactInfo);

    @Query("DELETE FROM tb_white_contact")
    void deleteAll();

    @Query("SELECT * FROM tb_white_contact")
    List<WhiteContactInfo> getAll();

    @Query("SELECT * FROM tb_white_contact WHERE long_id = :userId")
    WhiteContactInfo getById(long userId);
}
