/*
 * Reply carrying one ContactData in its Gson-exposed data field, with the rest inherited from
 * BaseResponse.
 */
package cn.dradaria.care.response;

import cn.dradaria.care.bean.ContactData;

import com.lk.baselibrary.base.BaseResponse;

import com.google.gson.annotations.Expose;

/**
 * 联系人信息返回
 */
public class ContactResponse extends BaseResponse{
    @Expose
    private ContactData data;

    public ContactData getData() {
        return data;
    }

    public void setData(ContactData data) {
        this.data = data;
    }
}
