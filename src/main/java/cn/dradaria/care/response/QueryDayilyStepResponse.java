/*
 * Carries a list of SportData entries in data, typed as ArrayList, so callers can use ArrayList
 * methods without casting.
 */
package cn.dradaria.care.response;

import cn.dradaria.care.bean.SportData;

import com.lk.baselibrary.base.BaseResponse;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;

public class QueryDayilyStepResponse extends BaseResponse {
    @Expose
    private ArrayList<SportData> data;

    public ArrayList<SportData> getData() {
        return data;
    }

    public void setData(ArrayList<SportData> data) {
        this.data = data;
    }
}
