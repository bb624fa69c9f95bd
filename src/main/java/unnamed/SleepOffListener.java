package unnamed;

import com.lk.baselibrary.base.BaseResponse;

/**
 * What SleepOffPresenter reports to the sleep/power-off window screen while it saves a rule.
 */
public interface SleepOffListener {
    void onRequestStarted();

    void onRequestFinished();

    void onSleepOffRuleSaved(int switchState, String startTime, String endTime);

    void onSuccess(BaseResponse data);

    void onCancelled();

    void onError();
}
