package com.lk.baselibrary.dao.room;

import androidx.room.Embedded;
import androidx.room.Relation;

import com.lk.baselibrary.dao.JuHuoDeviceInfo;
import com.lk.baselibrary.dao.DeviceInfo;

/**
 * A DeviceInfo with its JuHuoDeviceInfo row (imei = imei), as read by one @Transaction query.
 */
public class DevieInfoAndJuHuoDeviceInfo {
    @Embedded
    public DeviceInfo deviceInfo;

    @Relation(parentColumn = "imei", entityColumn = "imei")
    public JuHuoDeviceInfo juHuoDeviceInfo;
}
