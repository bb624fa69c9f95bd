/*
 * Static setters that write injected dependencies into RelationshipActivity's package-private
 * fields. RelationshipComponent calls them while injecting, which is why they live in this
 * package.
 */
package cn.dradaria.care.activities.relationship;

import com.lk.baselibrary.dao.room.MyDataBase;
import com.squareup.picasso.Picasso;

import unnamed.DeviceInfoSource;

public final class ActivityInjector {
    public static void setDeviceSession(RelationshipActivity instance, DeviceInfoSource deviceSession) {
        instance.deviceSession = deviceSession;
    }

    public static void setPicasso(RelationshipActivity instance, Picasso picasso) {
        instance.picasso = picasso;
    }

    public static void setDataBase(RelationshipActivity instance, MyDataBase database) {
        instance.database = database;
    }
}
