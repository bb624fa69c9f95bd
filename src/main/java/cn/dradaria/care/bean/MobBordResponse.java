/*
 * Holds a ranking reply: the caller's own count (my_num), place (my_ranking), a target and an
 * update time, plus a list of RankingListBean entries for everyone ranked. The outer class extends
 * BaseResponse and is filled either through its setters or by Gson, which, when set to read only
 * Expose fields, picks up the five annotated ones. Each entry can also move between Android
 * components as a Parcelable. writeToParcel writes it, and CREATOR rebuilds it through the Parcel
 * constructor, so those two must keep the same field order.
 */
package cn.dradaria.care.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

import com.google.gson.annotations.Expose;

public class MobBordResponse extends BaseResponse {

    @Expose
    private int my_num;
    @Expose
    private int my_ranking;
    @Expose
    private int target;
    /**
     * Held as a long, so it can carry values beyond the 32-bit int range.
     */
    @Expose
    private long update_time;
    @Expose
    private List<RankingListBean> ranking_list;

    public int getMy_num() {
        return my_num;
    }

    public int getMy_ranking() {
        return my_ranking;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show in this response; it is
     * null when the field was never set.
     */
    public List<RankingListBean> getRanking_list() {
        return ranking_list;
    }

    public int getTarget() {
        return target;
    }

    public long getUpdateTime() {
        return update_time;
    }

    public void setMy_num(int my_num) {
        this.my_num = my_num;
    }

    public void setMy_ranking(int my_ranking) {
        this.my_ranking = my_ranking;
    }

    public void setRanking_list(List<RankingListBean> ranking_list) {
        this.ranking_list = ranking_list;
    }

    public void setTarget(int target) {
        this.target = target;
    }

    public void setUpdateTime(long update_time) {
        this.update_time = update_time;
    }

    public static class RankingListBean implements Parcelable {

        @Expose
        private String imei;
        @Expose
        private int ranking;
        @Expose
        private String image;
        @Expose
        private int num;
        @Expose
        private String name;

        /**
         * Has no Expose annotation and is not written to the Parcel, so it is set only in memory
         * through setLocalDevice and comes back false after a Parcel round trip.
         */
        private boolean localDevice;


        public String getImage() {
            return image;
        }

        public String getImei() {
            return imei;
        }

        public boolean getLocalDevice() {
            return localDevice;
        }

        public String getName() {
            return name;
        }

        public int getNum() {
            return num;
        }

        public int getRanking() {
            return ranking;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public void setLocalDevice(boolean localDevice) {
            this.localDevice = localDevice;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setRanking(int ranking) {
            this.ranking = ranking;
        }

        @Override
        public String toString() {
            return "RankingListBean{" +
                    "imei='" + imei + '\'' +
                    ", ranking=" + ranking +
                    ", image='" + image + '\'' +
                    ", num=" + num +
                    ", name='" + name + '\'' +
                    ", localDevice=" + localDevice +
                    '}';
        }

        public RankingListBean() {
        }


        @Override
        public int describeContents() {
            // Zero means the parcelled data holds no file descriptors.
            return 0;
        }

        /**
         * Writes five fields in the fixed order String, int, String, int, String; the Parcel
         * constructor reads them back in that order, so a new field must be added at the same
         * position in both.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.imei);
            dest.writeInt(this.ranking);
            dest.writeString(this.image);
            dest.writeInt(this.num);
            dest.writeString(this.name);
        }

        protected RankingListBean(Parcel in) {
            this.imei = in.readString();
            this.ranking = in.readInt();
            this.image = in.readString();
            this.num = in.readInt();
            this.name = in.readString();
        }

        /**
         * Android looks up this static field by name to rebuild entries from a Parcel; newArray
         * returns a typed array whose slots all start null.
         */
        public static final Creator<RankingListBean> CREATOR = new Creator<RankingListBean>() {
            @Override
            public RankingListBean createFromParcel(Parcel source) {
                return new RankingListBean(source);
            }

            @Override
            public RankingListBean[] newArray(int size) {
                return new RankingListBean[size];
            }
        };
    }
}
