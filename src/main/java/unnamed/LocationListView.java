/*
 * Screen contract that shows a list of CommonLocation items and reacts to loading, to a raw
 * BaseResponse and to errors.
 */
package unnamed;

import com.dorrelix.location.bean.CommonLocation;
import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

public interface LocationListView extends LoadingView {
    void showLocations(List<CommonLocation> locations);

    void showLoading();

    void onResponse(BaseResponse response);
    void onError();

}
