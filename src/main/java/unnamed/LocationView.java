package unnamed;

import com.dorrelix.location.bean.CommonLocation;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.bean.LocationBean;

import java.util.List;

/**
 * Callbacks for a location screen. onLocationUpdate passes the address, the city and the position.
 */
public interface LocationView extends BaseView {
    void hideLoading();
    void showLocations(List<LocationBean> list);
    void showCommonLocations(List<CommonLocation> list);

    void showLocationList(List<LocationBean> list);
    void onResponse(BaseResponse baseResponse);
    void onError();
    void onLocationUpdate(String address, String cityName, double latitude, double longitude);
}
