package com.lk.baselibrary.dao.room;

import androidx.room.Embedded;
import androidx.room.Relation;

import com.lk.baselibrary.dao.HistoryRemark;
import com.lk.baselibrary.dao.UserInfo;

import java.util.List;

/**
 * A UserInfo with its HistoryRemark rows (openid = userId), as read by one @Transaction query.
 */
public class UserInfoWithHistoryRemark {
    @Embedded
    public UserInfo userInfo;

    @Relation(parentColumn = "openid", entityColumn = "userId")
    public List<HistoryRemark> remarks;
}
