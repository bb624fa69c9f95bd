package cn.dradaria.care.response;

import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

import cn.dradaria.care.bean.AppInfo;
import unnamed.SerializedField;

/**
 * Apps installed on a watch.
 */
public class AppListResponse extends BaseResponse {
    @SerializedField
    private List<AppInfo> appList;

    public List<AppInfo> getAppList() {
        return appList;
    }

    public void setAppList(List<AppInfo> appList) {
        this.appList = appList;
    }
}
