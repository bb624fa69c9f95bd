/*
 * Adds an appList of AppInfo entries to the fields of BaseResponse; the list stays null if the
 * JSON lacks appList.
 */
package cn.dradaria.care.response;

import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

import cn.dradaria.care.bean.AppInfo;
import com.google.gson.annotations.Expose;

/**
 * Apps installed on a watch.
 */
public class AppListResponse extends BaseResponse {
    @Expose
    private List<AppInfo> appList;

    public List<AppInfo> getAppList() {
        return appList;
    }

    public void setAppList(List<AppInfo> appList) {
        this.appList = appList;
    }
}
