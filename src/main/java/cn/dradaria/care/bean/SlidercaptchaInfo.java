/*
 * Holds a slider puzzle: a big image, a small image, a vertical offset yHeight and an identifier
 * kid, all set and read through plain accessors. The lowercase y in getyHeight and setyHeight
 * follows the field name yHeight.
 */
package cn.dradaria.care.bean;

import com.google.gson.annotations.Expose;

public class SlidercaptchaInfo {


    @Expose
    private int yHeight;
    @Expose
    private String bigImg;
    @Expose
    private String smallImg;
    @Expose
    private String kid;

    public String getBigImg() {
        return bigImg;
    }

    public String getKid() {
        return kid;
    }

    public String getSmallImg() {
        return smallImg;
    }

    public int getyHeight() {
        return yHeight;
    }

    public void setBigImg(String bigImg) {
        this.bigImg = bigImg;
    }

    public void setKid(String kid) {
        this.kid = kid;
    }

    public void setSmallImg(String smallImg) {
        this.smallImg = smallImg;
    }

    public void setyHeight(int yHeight) {
        this.yHeight = yHeight;
    }
}
