package unnamed;

import com.dorrelix.location.bean.SecurityGuardRuleDetailInfo;
import com.dorrelix.location.retrofit.response.SecurityGuardRuleDetilResponse;
import com.lk.baselibrary.base.BaseResponse;

import java.util.ArrayList;

/** What the region list of a safe or no-go guard is told by its presenter. */
public interface RegionRuleView {
    void showLoading();

    void hideLoading();

    void onGetRuleDetailSuccess(SecurityGuardRuleDetilResponse response);

    void onGetRegionRulesSuccess(ArrayList<SecurityGuardRuleDetailInfo> rules);

    void onEmpty();

    void onRegionRuleUpdated(SecurityGuardRuleDetailInfo rule);

    void onRequestSuccess(BaseResponse response);

    void onError();
}
