/*
 * Single-field Gson bean whose JSON key is avator, spelled as the field.
 */
package cn.dradaria.care.bean;

import com.google.gson.annotations.Expose;

public class AvatorData {

    @Expose
    private String avator;

    public String getAvator() {
        return avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }
}
