package com.lk.baselibrary.dao.room;

import androidx.room.Embedded;
import androidx.room.Relation;

import com.lk.baselibrary.dao.VoiceRemindInfo;
import com.lk.baselibrary.dao.DeviceInfo;

import java.util.List;

/**
 * A DeviceInfo with its VoiceRemindInfo rows (imei = imei), as read by one @Transaction query.
 */
public class DeviceInfoWithVoiceRemindInfo {
    @Embedded
    public DeviceInfo deviceInfo;

    @Relation(parentColumn = "imei", entityColumn = "imei")
    public List<VoiceRemindInfo> voiceRemindInfos;
}
