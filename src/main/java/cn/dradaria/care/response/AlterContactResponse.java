/*
 * Reply to a contact change carrying one Gson-exposed avator string besides the BaseResponse
 * fields.
 */
package cn.dradaria.care.response;

import com.lk.baselibrary.base.BaseResponse;

import com.google.gson.annotations.Expose;

public class AlterContactResponse extends BaseResponse{
    @Expose
    private String avator;

    public String getAvator() {
        return avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }
}
