/*
 * A BaseResponse envelope whose data is a single int.
 */
package cn.dradaria.care.request;

import com.lk.baselibrary.base.BaseResponse;

import com.google.gson.annotations.Expose;

public class ApprovalNumberResponse extends BaseResponse {
    /**
     * Defaults to 0 when absent, so a missing value reads as zero.
     */
    @Expose
    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }

}
