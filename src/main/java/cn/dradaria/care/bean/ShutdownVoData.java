/*
 * Holds a shutdown password string and an integer status, mapped by Gson and marked Serializable.
 */
package cn.dradaria.care.bean;

import java.io.Serializable;

import com.google.gson.annotations.Expose;

public class ShutdownVoData implements Serializable {
    @Expose
    private String shutdownPwd;
    /**
     * Defaults to 0 when the key is absent, which cannot be told apart from a 0 that was sent.
     */
    @Expose
    private int status;

    public String getShutdownPwd() {
        return shutdownPwd;
    }

    public int getStatus() {
        return status;
    }

    public void setShutdownPwd(String shutdownPwd) {
        this.shutdownPwd = shutdownPwd;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
