/*
 * Stores three text entries, sos1 to sos3, and can pass them between Android components as a
 * Parcelable. writeToParcel writes the three strings in order, and the public Parcel constructor,
 * reached through CREATOR, reads them back in that same order. The no-argument constructor leaves
 * all three null until the setters run.
 */
package cn.dradaria.care.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

// sos数据
public class SosData implements Parcelable{

    @Expose
    private String sos1;
    @Expose
    private String sos2;
    @Expose
    private String sos3;
    public SosData() {
    }
    public String getSos1() {
        return sos1;
    }

    public String getSos2() {
        return sos2;
    }

    public String getSos3() {
        return sos3;
    }

    public void setSos1(String sos1) {
        this.sos1 = sos1;
    }

    public void setSos2(String sos2) {
        this.sos2 = sos2;
    }

    public void setSos3(String sos3) {
        this.sos3 = sos3;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * All three values are strings, so a swapped read order would not fail; it would put each
     * value in the wrong slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sos1);
        dest.writeString(this.sos2);
        dest.writeString(this.sos3);
    }

    public static final Parcelable.Creator<SosData> CREATOR = new Parcelable.Creator<SosData>() {
        @Override
        public SosData createFromParcel(Parcel source) {
            return new SosData(source);
        }

        @Override
        public SosData[] newArray(int size) {
            return new SosData[size];
        }
    };

    public SosData(Parcel in) {
        this.sos1 = in.readString();
        this.sos2 = in.readString();
        this.sos3 = in.readString();
    }
}
