package unnamed;

import com.dorrelix.location.bean.SecurityGuardRuleDetailInfo;
import com.dorrelix.location.retrofit.response.SecurityGuardRuleDetilResponse;
import com.lk.baselibrary.base.BaseResponse;

import java.util.ArrayList;

/** What the holiday-guard list is told by its presenter. */
public interface HolidayGuardView {
    /** A request has ended (the screen then hides its progress). */
    void showLoading();

    void showRules(ArrayList<SecurityGuardRuleDetailInfo> rules);

    void onRuleDetailLoaded(SecurityGuardRuleDetilResponse response);

    void onRuleButtonChanged(SecurityGuardRuleDetailInfo rule);

    void onSuccess(BaseResponse response);

    void onFailure(BaseResponse response);

    void onRetry();

    void refreshList();

    void onComplete();

    void onError();
}
