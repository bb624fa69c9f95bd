package com.lk.baselibrary.dao.room;

import androidx.room.Embedded;
import androidx.room.Relation;

import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.UserInfo;

import java.util.List;

/**
 * A UserInfo with its DeviceInfo rows (openid = openid), as read by one @Transaction query.
 */
public class UserInfoWithDeviceInfo {
    @Embedded
    public UserInfo userInfo;

    @Relation(parentColumn = "openid", entityColumn = "openid")
    public List<DeviceInfo> devices;
}
