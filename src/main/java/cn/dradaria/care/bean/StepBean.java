/*
 * Holds one ranking row: a device imei, a place, an image, a count, a name and a localDevice flag.
 * These are the same fields as MobBordResponse.RankingListBean, but this class is not Parcelable.
 * It can be built empty and filled through setters, or filled at once by the six-argument
 * constructor.
 */
package cn.dradaria.care.bean;

import com.google.gson.annotations.Expose;

public class StepBean {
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
     * Has no Expose annotation, so a Gson that requires Expose neither reads nor writes it; it is
     * set only through the constructor or setLocalDevice.
     */
    private boolean localDevice;

    public StepBean(String imei, int ranking, String image, int num, String name, boolean localDevice) {
        this.imei = imei;
        this.ranking = ranking;
        this.image = image;
        this.num = num;
        this.name = name;
        this.localDevice = localDevice;
    }

    /**
     * Named isLocalDevice, unlike the getLocalDevice form used for the same flag in
     * RankingListBean.
     */
    public boolean isLocalDevice() {
        return localDevice;
    }

    public String getImage() {
        return image;
    }

    public String getImei() {
        return imei;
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
        return "StepBean{" +
                "imei='" + imei + '\'' +
                ", ranking=" + ranking +
                ", image='" + image + '\'' +
                ", num=" + num +
                ", name='" + name + '\'' +
                ", localDevice=" + localDevice +
                '}';
    }

    public StepBean() {
    }
}
