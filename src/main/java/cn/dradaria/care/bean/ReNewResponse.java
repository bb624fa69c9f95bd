/*
 * Describes a renewal offer: a video end time, a video_permanent value, and lists of payment modes
 * and renewal plans, each element being its own nested Parcelable. The outer class extends
 * BaseResponse and is Parcelable too, but its writeToParcel and Parcel constructor carry only
 * video_endtime. After a Parcel round trip that string survives, while the int reads 0 and both
 * lists are null. PaymentModeBean and RenewalPlanBean each write all their fields and read them
 * back in the same order through their own CREATOR.
 */
package cn.dradaria.care.bean;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

import com.google.gson.annotations.Expose;

public class ReNewResponse extends BaseResponse implements Parcelable {

    /**
     * Prints the end time and both lists; video_permanent is not included.
     */
    @Override
    public String toString() {
        return "ReNewResponse{" +
                "video_endtime='" + video_endtime + '\'' +
                ", payment_mode=" + payment_mode +
                ", renewal_plan=" + renewal_plan +
                '}';
    }

    @Expose
    private int video_permanent;
    @Expose
    private String video_endtime;
    @Expose
    private List<PaymentModeBean> payment_mode;
    @Expose
    private List<RenewalPlanBean> renewal_plan;

    public List<PaymentModeBean> getPayment_mode() {
        return payment_mode;
    }

    public List<RenewalPlanBean> getRenewal_plan() {
        return renewal_plan;
    }

    public String getVideo_endtime() {
        return video_endtime;
    }

    public int getVideo_permanent() {
        return video_permanent;
    }

    public void setPayment_mode(List<PaymentModeBean> payment_mode) {
        this.payment_mode = payment_mode;
    }

    public void setRenewal_plan(List<RenewalPlanBean> renewal_plan) {
        this.renewal_plan = renewal_plan;
    }

    public void setVideo_endtime(String video_endtime) {
        this.video_endtime = video_endtime;
    }

    public void setVideo_permanent(int video_permanent) {
        this.video_permanent = video_permanent;
    }

    /**
     * Reads only video_endtime, matching writeToParcel; the other fields keep their Java defaults
     * of 0 and null.
     */
    protected ReNewResponse(Parcel in) {
        this.video_endtime = in.readString();
    }

    /**
     * Android finds this static CREATOR by name when unmarshalling; createFromParcel hands the
     * Parcel to the protected constructor.
     */
    public static final Creator<ReNewResponse> CREATOR = new Creator<ReNewResponse>() {
        @Override
        public ReNewResponse createFromParcel(Parcel source) {
            return new ReNewResponse(source);
        }

        @Override
        public ReNewResponse[] newArray(int size) {
            return new ReNewResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only video_endtime; anything added here must be read back at the same position in the
     * Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.video_endtime);
    }

    public static class PaymentModeBean implements Parcelable {
        @Expose
        private String image;
        @Expose
        private String type;
        @Expose
        private String name;

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(String type) {
            this.type = type;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes image, type and name as three strings. The Parcel constructor reads them in this
         * same order, and because all three are strings, swapping two would put one value in the
         * other's field without any error.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.image);
            dest.writeString(this.type);
            dest.writeString(this.name);
        }

        /**
         * Reads the three strings back in the order writeToParcel wrote them.
         */
        protected PaymentModeBean(Parcel in) {
            this.image = in.readString();
            this.type = in.readString();
            this.name = in.readString();
        }

        public static final Creator<PaymentModeBean> CREATOR = new Creator<PaymentModeBean>() {
            @Override
            public PaymentModeBean createFromParcel(Parcel source) {
                return new PaymentModeBean(source);
            }

            @Override
            public PaymentModeBean[] newArray(int size) {
                return new PaymentModeBean[size];
            }
        };
    }

    /**
     * The lint suppression covers the Parcelable creator check; a CREATOR field is still declared
     * below.
     */
    @SuppressLint("ParcelCreator")
    public static class RenewalPlanBean implements Parcelable {
        @Expose
        private String price;
        @Expose
        private int id;
        @Expose
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(String price) {
            this.price = price;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The order is String, int, String; reading these in any other order in the constructor
         * would shift every later value.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.price);
            dest.writeInt(this.id);
            dest.writeString(this.name);
        }

        protected RenewalPlanBean(Parcel in) {
            this.price = in.readString();
            this.id = in.readInt();
            this.name = in.readString();
        }

        /**
         * Rebuilds a plan through the protected Parcel constructor; newArray returns an array
         * whose slots are all null.
         */
        public static final Creator<RenewalPlanBean> CREATOR = new Creator<RenewalPlanBean>() {
            @Override
            public RenewalPlanBean createFromParcel(Parcel source) {
                return new RenewalPlanBean(source);
            }

            @Override
            public RenewalPlanBean[] newArray(int size) {
                return new RenewalPlanBean[size];
            }
        };
    }
}
