/*
 * Carries the same contact fields as the whitelist entry plus an isSelect flag, which holds a
 * selected or unselected state and starts false. Unlike WhiteContactInfo it has no Gson
 * annotations, so under default Gson settings every non-transient field is serialized, isSelect
 * included. It crosses component boundaries as a Parcelable, with the flag written as one byte
 * between avator and relationship_image_id.
 */
package com.lk.baselibrary.dao;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 亲情号
 */

public class WhiteContactInfoUtli implements Parcelable {

    private long long_id;
    private String imei;
    private String id;
    private String name;
    private String phone;
    private double time;
    private int type;
    private String avator;//头像
    private String relationship_image_id;//亲情号照片
    private String identity;//身份
    private String openid;//open_id
    private String permissions;//权限
    /**
     * Has no access modifier, so code in com.lk.baselibrary.dao can read and write it directly
     * without going through setSelect.
     */
    boolean isSelect = false;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getAvator() {
        return avator;
    }

    public String getId() {
        return id;
    }

    public String getIdentity() {
        return identity;
    }

    public String getImei() {
        return imei;
    }

    public long getLong_id() {
        return long_id;
    }

    public String getName() {
        return name;
    }

    public String getOpenid() {
        return openid;
    }

    public String getPermissions() {
        return permissions;
    }

    public String getPhone() {
        return phone;
    }

    public String getRelationship_image_id() {
        return relationship_image_id;
    }

    public double getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setLong_id(long long_id) {
        this.long_id = long_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setPermissions(String permissions) {
        this.permissions = permissions;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRelationship_image_id(String relationship_image_id) {
        this.relationship_image_id = relationship_image_id;
    }

    public void setTime(double time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    public WhiteContactInfoUtli() {
    }

    /**
     * Reads in the writeToParcel order: long_id, imei, id, name, phone, type, avator, isSelect,
     * relationship_image_id, identity, openid, time, permissions. The flag sits mid-stream, so its
     * byte must be read at exactly that point; reading it anywhere else would misalign every later
     * field.
     */
    protected WhiteContactInfoUtli(Parcel in) {
        long_id = in.readLong();
        imei = in.readString();
        id = in.readString();
        name = in.readString();
        phone = in.readString();
        type = in.readInt();
        avator = in.readString();
        // Any nonzero byte counts as true. writeToParcel writes only 1 or 0, so a selected entry
        // is written as 1 and read back as true.
        isSelect = in.readByte() != 0;
        relationship_image_id = in.readString();
        identity = in.readString();
        openid = in.readString();
        time = in.readDouble();
        permissions = in.readString();
    }

    public static final Creator<WhiteContactInfoUtli> CREATOR = new Creator<WhiteContactInfoUtli>() {
        @Override
        public WhiteContactInfoUtli createFromParcel(Parcel in) {
            return new WhiteContactInfoUtli(in);
        }

        @Override
        public WhiteContactInfoUtli[] newArray(int size) {
            return new WhiteContactInfoUtli[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(long_id);
        dest.writeString(imei);
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeInt(type);
        dest.writeString(avator);
        // The flag is packed as a byte, 1 for true and 0 for false, which the Parcel constructor
        // turns back into a boolean with != 0.
        dest.writeByte((byte) (isSelect ? 1 : 0));
        dest.writeString(relationship_image_id);
        dest.writeString(identity);
        dest.writeString(openid);
        dest.writeDouble(time);
        dest.writeString(permissions);
    }
}
