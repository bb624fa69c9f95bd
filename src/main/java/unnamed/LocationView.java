package unnamed;

import com.dorrelix.location.bean.CommonLocation;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.bean.LocationBean;

import java.util.List;

/**
 * Callbacks for a location screen. onLocationUpdate passes s, addr, lg and lt.
 */
public interface LocationView extends BaseView {
    void hideLoading();
    void showLocations(List<LocationBean> list);
    void showCommonLocations(List<CommonLocation> list);

    void showLocationList(List<LocationBean> list);
    void onResponse(BaseResponse baseResponse);
    void onError();
    void onLocationUpdate(String s, String addr, double lg, double lt);
}
