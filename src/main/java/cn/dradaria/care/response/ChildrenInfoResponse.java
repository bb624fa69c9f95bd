package cn.dradaria.care.response;

import cn.dradaria.care.bean.ChildrenInfo;

import com.lk.baselibrary.base.BaseResponse;

import unnamed.SerializedField;

/**
 * The only field, data, is private and this class declares no accessor for it.
 */
public class ChildrenInfoResponse extends BaseResponse{
    @SerializedField
    private ChildrenInfo data;
}
