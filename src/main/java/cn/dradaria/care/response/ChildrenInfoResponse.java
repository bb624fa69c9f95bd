/*
 * Holds one ChildrenInfo in a private, Gson-exposed data field with no accessor.
 */
package cn.dradaria.care.response;

import cn.dradaria.care.bean.ChildrenInfo;

import com.lk.baselibrary.base.BaseResponse;

import com.google.gson.annotations.Expose;

public class ChildrenInfoResponse extends BaseResponse{
    @Expose
    private ChildrenInfo data;
}
