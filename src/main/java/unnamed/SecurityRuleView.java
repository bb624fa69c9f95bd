/*
 * Screen callbacks for a security guard rule: progress and loading indicators, empty and error
 * states, a raw response and rule details.
 */
package unnamed;

import com.dorrelix.location.retrofit.response.SecurityGuardRuleDetilResponse;
import com.lk.baselibrary.base.BaseResponse;

public interface SecurityRuleView extends BaseView {
    void showProgress();

    void dismissProgress();

    void showLoading();

    void showResponse(BaseResponse baseResponse);

    void showEmpty();

    void hideLoading();

    void onError();

    void showRuleDetail(SecurityGuardRuleDetilResponse securityGuardRuleDetilResponse);
}
