package com.lk.baselibrary.dao.room;

import androidx.room.Embedded;
import androidx.room.Relation;

import com.lk.baselibrary.dao.ChatGroupContactInfo;
import com.lk.baselibrary.dao.DeviceInfo;

import java.util.List;

/**
 * A DeviceInfo with its ChatGroupContactInfo rows (imei = imei), as read by one @Transaction query.
 */
public class DeviceInfoWithChatGroupContactInfo {
    @Embedded
    public DeviceInfo deviceInfo;

    @Relation(parentColumn = "imei", entityColumn = "imei")
    public List<ChatGroupContactInfo> chatGroupContactInfo;
}
