/*
 * Callbacks for a security-rule screen: progress and loading toggles, rule detail display, success
 * and failure responses, error and timeout notices, and a saved image file.
 */
package unnamed;

import com.dorrelix.location.bean.SecurityGuardRuleDetailInfo;
import com.lk.baselibrary.base.BaseResponse;

import java.io.File;

public interface SecurityRuleView2 extends BaseView {
   void showProgress();

   void hideProgress();

   void onRuleFailed(BaseResponse result);

   void showRuleDetail(SecurityGuardRuleDetailInfo rule);

   void onRuleResponse(BaseResponse rule);

   void onError();

   void hideLoading();

   void showTimeout();

   void onFileSaved(File image);
}
