/*
 * Room DAO for tb_history_remark with lookups by remarkId and userId and a filtered search.
 */
package com.lk.baselibrary.dao.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.lk.baselibrary.dao.HistoryRemark;

import java.util.List;

@Dao
public interface HistoryRemarkDao {

    @Update
    void Update(HistoryRemark historyRemark);

    @Delete
    void delete(HistoryRemark historyRemark);

    @Query("DELETE FROM tb_history_remark WHERE userId = :userId")
    void deleteByUserId(String userId);

    @Query("SELECT * FROM tb_history_remark")
    List<HistoryRemark> getAll();

    @Query("SELECT * FROM tb_history_remark WHERE remarkId = :remarkId")
    HistoryRemark getById(long remarkId);

    @Query("SELECT * FROM tb_history_remark WHERE userId = :userId")
    List<HistoryRemark> getByUserId(String userId);

    @Insert
    void insert(HistoryRemark historyRemark);

    @Insert
    void insertAll(List<HistoryRemark> historyRemarks);

    /**
     * Replaces a row that clashes on a key and returns the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertOrReplace(HistoryRemark historyRemark);

    /**
     * An empty address or userId, or a lat or log of 0, turns that condition off; for example
     * getAll("", "u1", 0, 0) returns every row of user u1 at any place. A null string matches no
     * row, since both comparisons with NULL fail.
     */
    @Query("SELECT * FROM tb_history_remark WHERE (:address = '' or address = :address) and (:userId = '' or userId = :userId) and (:lat = 0 or lat = :lat) and (:log = 0 or log = :log)")
    List<HistoryRemark> getAll(String address, String userId, double lat, double log);
}
