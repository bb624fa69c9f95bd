/*
 * Same shape as the daily step response: an ArrayList of SportData in data, which is null when the
 * body carries no list.
 */
package cn.dradaria.care.response;

import cn.dradaria.care.bean.SportData;

import com.lk.baselibrary.base.BaseResponse;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;

public class QueryWeekStepResponse extends BaseResponse {
    @Expose
    private ArrayList<SportData> data;

    public ArrayList<SportData> getData() {
        return data;
    }

    public void setData(ArrayList<SportData> data) {
        this.data = data;
    }
}
