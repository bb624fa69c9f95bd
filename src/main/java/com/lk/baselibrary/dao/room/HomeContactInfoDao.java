/*
 * Room DAO for tb_home_contact rows keyed by long_id; HomeContactInfoDao_Impl implements it.
 */
package com.lk.baselibrary.dao.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.lk.baselibrary.dao.HomeContactInfo;

import java.util.List;

@Dao
public interface HomeContactInfoDao {

    /**
     * Default abort strategy: a key clash throws instead of replacing.
     */
    @Insert
    void insert(HomeContactInfo value);

    @Insert
    void insertAll(List<HomeContactInfo> values);

    @Delete
    void delete(HomeContactInfo value);

    @Update
    void Update(HomeContactInfo value);

    @Query("SELECT * FROM tb_home_contact")
    List<HomeContactInfo> getAll();

    /**
     * Returns null when no row has this long_id.
     */
    @Query("SELECT * FROM tb_home_contact WHERE long_id = :long_id")
    HomeContactInfo getById(long long_id);
}
