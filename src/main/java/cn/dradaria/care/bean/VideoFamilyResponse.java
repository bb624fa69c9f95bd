/*
 * Carries two lists of UuidListBean entries, one under the alias checked_video_list and one under
 * unchecked_video_list. Either list stays null until it is set or filled by deserialization. The
 * entries implement Parcelable so they can be passed between Android components. writeToParcel and
 * the Parcel constructor move the same seven fields in the same order, and CREATOR rebuilds an
 * entry from a Parcel.
 */
package cn.dradaria.care.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

import unnamed.Alias;
import com.google.gson.annotations.Expose;

public class VideoFamilyResponse extends BaseResponse {
    @Expose
    @Alias(value = "checked_video_list")
    private List<UuidListBean> checked_uuid_list;
    @Expose
    @Alias(value = "unchecked_video_list")
    private List<UuidListBean> unchecked_uuid_list;

    public List<UuidListBean> getChecked_uuid_list() {
        return checked_uuid_list;
    }

    public List<UuidListBean> getUnchecked_uuid_list() {
        return unchecked_uuid_list;
    }

    public void setChecked_uuid_list(List<UuidListBean> checked_uuid_list) {
        this.checked_uuid_list = checked_uuid_list;
    }

    public void setUnchecked_uuid_list(List<UuidListBean> unchecked_uuid_list) {
        this.unchecked_uuid_list = unchecked_uuid_list;
    }

    /**
     * Five fields are strings that may be null. t and relationship_image_id are primitives that
     * default to 0.0 and 0.
     */
    public static class UuidListBean implements Parcelable {
        @Expose
        private String c;
        @Expose
        @Alias(value = "openid")
        private String uuid;
        @Expose
        private String relationship;
        @Expose
        private String phone;
        @Expose
        @Alias(value = "time")
        private double t;
        @Expose
        private int relationship_image_id;
        @Expose
        private String option;

        /**
         * Android requires a public static field with exactly this name on a Parcelable class. It
         * hands each Parcel to the Parcel constructor below.
         */
        public static final Creator<UuidListBean> CREATOR = new Creator<UuidListBean>() {
            @Override
            public UuidListBean createFromParcel(Parcel in) {
                return new UuidListBean(in);
            }

            @Override
            public cn.dradaria.care.bean.VideoFamilyResponse.UuidListBean[] newArray(int size) {
                // Returns an array of the requested size with every slot null, ready to be filled
                // by the caller.
                return new UuidListBean[size];
            }
        };

        public String getC() {
            return c;
        }

        public String getOption() {
            return option;
        }

        public String getPhone() {
            return phone;
        }

        public String getRelationship() {
            return relationship;
        }

        public int getRelationship_image_id() {
            return relationship_image_id;
        }

        public double getT() {
            return t;
        }

        public String getUuid() {
            return uuid;
        }

        public void setC(String c) {
            this.c = c;
        }

        public void setOption(String option) {
            this.option = option;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setRelationship(String relationship) {
            this.relationship = relationship;
        }

        public void setRelationship_image_id(int relationship_image_id) {
            this.relationship_image_id = relationship_image_id;
        }

        public void setT(double t) {
            this.t = t;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        @Override
        public int describeContents() {
            // Zero means the parceled content holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(c);
            dest.writeString(uuid);
            dest.writeString(relationship);
            dest.writeString(phone);
            dest.writeDouble(t);
            dest.writeInt(relationship_image_id);
            dest.writeString(option);
        }

        /**
         * Reads the fields back in the order writeToParcel wrote them. A string written as null is
         * read back as null.
         */
        public UuidListBean(Parcel in) {
            c = in.readString();
            uuid = in.readString();
            relationship = in.readString();
            phone = in.readString();
            t = in.readDouble();
            relationship_image_id = in.readInt();
            option = in.readString();
        }

        /**
         * Leaves the strings null and the numbers zero, for entries built by hand through setters
         * or by deserialization.
         */
        public UuidListBean() {
        }
    }

}
