/*
 * Wraps a single int status with a getter and setter; an unset status reads as 0.
 */
package cn.dradaria.care.bean;

import com.google.gson.annotations.Expose;

public class SwitchStatus {
    @Expose
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }


}
