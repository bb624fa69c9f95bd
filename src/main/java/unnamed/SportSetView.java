package unnamed;

import com.lk.baselibrary.base.BaseResponse;

/**
 * What SportSetPresenter asks of the step-target screen.
 */
public interface SportSetView {
    void showLoading();

    void onRetry();

    void showStepCount(int stepCount);

    void showStepsDialog(int stepCount);

    void showErrorDialog(BaseResponse baseResponse);
}
