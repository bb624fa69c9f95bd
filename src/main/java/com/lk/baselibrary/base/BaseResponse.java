package com.lk.baselibrary.base;

import com.google.gson.annotations.Expose;

/**
 * Envelope of every server answer: code 0 means success, any other code comes with a message
 * (1002: the session has expired).
 */
public class BaseResponse {
    @Expose
    private int code;
    @Expose
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
