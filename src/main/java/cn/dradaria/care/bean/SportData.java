/*
 * Holds one walking record: a day as text, an hour, a step count, and distance and calorie as
 * floats. It travels across Android components as a Parcelable. writeToParcel writes String, int,
 * int, float, float, and the protected constructor reached via CREATOR reads them back in that
 * order.
 */
package cn.dradaria.care.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

// 走路数据
public class SportData implements Parcelable{

    @Expose
    private String day;
    @Expose
    private int hour;
    @Expose
    private int step;
    @Expose
    private float distance;
    @Expose
    private float calorie;



    public float getCalorie() {
        return calorie;
    }

    public String getDay() {
        return day;
    }

    public float getDistance() {
        return distance;
    }

    public int getHour() {
        return hour;
    }

    public int getStep() {
        return step;
    }

    public void setCalorie(float calorie) {
        this.calorie = calorie;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setStep(int step) {
        this.step = step;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each write must match a read of the same type at the same position in the Parcel
     * constructor; reading hour as a float, for example, would misread every value after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.day);
        dest.writeInt(this.hour);
        dest.writeInt(this.step);
        dest.writeFloat(this.distance);
        dest.writeFloat(this.calorie);
    }

    /**
     * Android looks this field up by name; newArray gives a typed array of nulls.
     */
    public static final Parcelable.Creator<SportData> CREATOR = new Parcelable.Creator<SportData>() {
        @Override
        public SportData createFromParcel(Parcel source) {
            return new SportData(source);
        }

        @Override
        public SportData[] newArray(int size) {
            return new SportData[size];
        }
    };

    protected SportData(Parcel in) {
        this.day = in.readString();
        this.hour = in.readInt();
        this.step = in.readInt();
        this.distance = in.readFloat();
        this.calorie = in.readFloat();
    }
}
