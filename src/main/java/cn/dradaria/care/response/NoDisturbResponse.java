/*
 * Describes one do-not-disturb entry with an id, a week string, start and end times as strings,
 * and an int status. It is a BaseResponse subclass that is also Parcelable, and it appears as an
 * element in NoDisturbListResponse's list. Parcelling writes and reads only these five fields,
 * always in the same fixed order.
 */
package cn.dradaria.care.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.lk.baselibrary.base.BaseResponse;

import com.google.gson.annotations.Expose;

public class NoDisturbResponse extends BaseResponse implements Parcelable {

    @Expose private String id;
    @Expose private String week;
    @Expose private String starttime;
    @Expose private String endedtime;
    /**
     * status is a primitive int, so a body without it yields 0 rather than null.
     */
    @Expose private int status;

    /**
     * Reads id, week, starttime, endedtime and then status, mirroring writeToParcel, so the two
     * must change together.
     */
    protected NoDisturbResponse(Parcel in) {
        id = in.readString();
        week = in.readString();
        starttime = in.readString();
        endedtime = in.readString();
        status = in.readInt();
    }

    public static final Creator<NoDisturbResponse> CREATOR = new Creator<NoDisturbResponse>() {
        @Override
        public NoDisturbResponse createFromParcel(Parcel in) {
            return new NoDisturbResponse(in);
        }

        @Override
        public NoDisturbResponse[] newArray(int size) {
            return new NoDisturbResponse[size];
        }
    };

    public String getEndedtime() {
        return endedtime;
    }

    public String getId() {
        return id;
    }

    public String getStarttime() {
        return starttime;
    }

    public int getStatus() {
        return status;
    }

    public String getWeek() {
        return week;
    }

    public void setEndedtime(String endedtime) {
        this.endedtime = endedtime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The time fields stay strings, and nothing parses or checks them before they are written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(week);
        dest.writeString(starttime);
        dest.writeString(endedtime);
        dest.writeInt(status);
    }
}
