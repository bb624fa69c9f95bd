package com.lk.baselibrary.dao.room;

import androidx.room.Embedded;
import androidx.room.Relation;

import com.lk.baselibrary.dao.SosNumber;
import com.lk.baselibrary.dao.DeviceInfo;

import java.util.List;

/**
 * A DeviceInfo with its SosNumber rows (imei = imei), as read by one @Transaction query.
 */
public class DeviceInfoWithSosNumber {
    @Embedded
    public DeviceInfo deviceInfo;

    @Relation(parentColumn = "imei", entityColumn = "imei")
    public List<SosNumber> sosNumber;
}
