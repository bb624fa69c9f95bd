package com.lk.baselibrary.dao.room;

import androidx.room.Embedded;
import androidx.room.Relation;

import com.lk.baselibrary.dao.ChatMessage;
import com.lk.baselibrary.dao.DeviceInfo;

import java.util.List;

/**
 * A DeviceInfo with its ChatMessage rows (groupid = groupid), as read by one @Transaction query.
 */
public class DeviceInfoWithChatMessage {
    @Embedded
    public DeviceInfo deviceInfo;

    @Relation(parentColumn = "groupid", entityColumn = "groupid")
    public List<ChatMessage> chatMessages;
}
