/*
 * Room DAO for tb_user, looked up by openid, plus reads that join each user with its devices or
 * its history remarks.
 */
package com.lk.baselibrary.dao.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.lk.baselibrary.dao.UserInfo;

import java.util.List;

@Dao
public interface UserInfoDao {

    /**
     * Returns the new row id; a key clash throws under the default abort strategy.
     */
    @Insert
    long insert(UserInfo user);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertOrReplace(UserInfo user);

    @Insert
    void insertAll(List<UserInfo> user);

    @Delete
    void delete(UserInfo user);

    @Update
    void Update(UserInfo user);

    @Query("DELETE FROM tb_user")
    void deleteAll();

    @Query("SELECT * FROM tb_user")
    List<UserInfo> getAll();

    /**
     * No ORDER BY, so which rows come back is not fixed; in SQLite a negative limit returns all
     * rows.
     */
    @Query("SELECT * FROM tb_user LIMIT :limit")
    List<UserInfo> getUserInfo(int limit);

    @Query("SELECT * FROM tb_user WHERE openid = :_id")
    UserInfo getById(String _id);

    @Transaction
    @Query("SELECT * FROM tb_user")
    List<UserInfoWithDeviceInfo> getUserInfoWithDeviceInfo();

    @Transaction
    @Query("SELECT * FROM tb_user")
    List<UserInfoWithHistoryRemark> getUserInfoWithHistoryRemark();
}
