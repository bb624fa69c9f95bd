package cn.dradaria.care.response;

import cn.dradaria.care.bean.SportData;

import com.lk.baselibrary.base.BaseResponse;

import java.util.ArrayList;

import unnamed.SerializedField;

/**
 * Same shape as QueryDayilyStepResponse: an ArrayList of SportData under data.
 */
public class QueryWeekStepResponse extends BaseResponse {
    @SerializedField
    private ArrayList<SportData> data;

    public ArrayList<SportData> getData() {
        return data;
    }

    public void setData(ArrayList<SportData> data) {
        this.data = data;
    }
}
