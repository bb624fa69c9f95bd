package unnamed;

import com.dorrelix.location.bean.SecurityGuardRuleDetailInfo;
import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

/** What the security-guard home screen is told about loading the rules and switching one. */
public interface GuardRuleView {
    void showLoading();

    void hideLoading();

    void onQuerySuccess(List<SecurityGuardRuleDetailInfo> rules);

    void onQueryFailed(BaseResponse response);

    void onSetStatusSuccess();

    void onSetStatusFailed(BaseResponse response);

    void onTimeout();

    void onError();
}
