/*
 * Makes a contact Parcelable so it can travel between screens in an Intent or Bundle. The parcel
 * constructor reads fields in exactly the order writeToParcel writes them: five strings, then type
 * as an int. A new field must be added at the same place in both, or every later field is read
 * into the wrong slot.
 */
package cn.dradaria.care.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

/**
 * One entry of the watch's address book (ContactData: group, normal or partner contact). type is
 * set by the screen after loading (1 group, 2 normal, 3 partner); isShow "1" shows the number on
 * the watch, "2" hides it.
 */
public class ContactInfo implements Parcelable {
    @Expose
    private String contactId;
    @Expose
    private String name;
    @Expose
    private String phone;
    @Expose
    private String avator;
    @Expose
    private String isShow;
    private int type;

    public ContactInfo() {
    }

    /**
     * The read order must mirror writeToParcel exactly.
     */
    protected ContactInfo(Parcel in) {
        contactId = in.readString();
        name = in.readString();
        phone = in.readString();
        avator = in.readString();
        isShow = in.readString();
        type = in.readInt();
    }

    /**
     * Android finds this creator by the field name CREATOR when it rebuilds contacts from a
     * parcel.
     */
    public static final Creator<ContactInfo> CREATOR = new Creator<ContactInfo>() {
        @Override
        public ContactInfo createFromParcel(Parcel in) {
            return new ContactInfo(in);
        }

        @Override
        public ContactInfo[] newArray(int size) {
            return new ContactInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is contactId, name, phone, avator, isShow, then type.
        dest.writeString(contactId);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(avator);
        dest.writeString(isShow);
        dest.writeInt(type);
    }

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvator() {
        return avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public String getIsShow() {
        return isShow;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
