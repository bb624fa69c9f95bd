/*
 * Checks a holiday guard rule field by field and sends it to the save or update endpoint. The
 * check methods only read the rule and return true or false. Nothing here calls them, so the
 * caller must run them before addRule or updateRule. Both send paths share one pipeline: the io
 * scheduler, a 10 second timeout, and main-thread callbacks to the RequestCallback from
 * attachView, which are skipped while no view is attached.
 */
package unnamed;

import android.text.TextUtils;

import com.dorrelix.location.bean.Address;
import com.dorrelix.location.bean.SecurityGuardRuleDetailInfo;
import com.dorrelix.location.bean.TimeRule;
import com.lk.baselibrary.base.BaseResponse;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** Checks and saves one holiday rule (Wi-Fi, name, enter and leave time, weekdays). */
public class EditHolidayGuardPresenter {
    private final LocationApi api;
    private RequestCallback view;

    public EditHolidayGuardPresenter(LocationApi api) {
        this.api = api;
    }

    public void attachView(RequestCallback view) {
        this.view = view;
    }

    public boolean checkRuleName(SecurityGuardRuleDetailInfo rule) {
        return !TextUtils.isEmpty(rule.getRuleName());
    }

    public boolean checkAddress(SecurityGuardRuleDetailInfo rule) {
        List<Address> addr = rule.getAddr();
        // Only the first address is checked. A null or empty list fails, and so does a first
        // address whose SSID is null or empty.
        return addr != null && !addr.isEmpty() && !TextUtils.isEmpty(addr.get(0).getWifiSsid());
    }

    public boolean checkEnterTime(SecurityGuardRuleDetailInfo rule) {
        TimeRule t = firstTimeRule(rule);
        return t != null && !TextUtils.isEmpty(t.getEnterTime());
    }

    public boolean checkLeaveTime(SecurityGuardRuleDetailInfo rule) {
        TimeRule t = firstTimeRule(rule);
        return t != null && !TextUtils.isEmpty(t.getLeaveTime());
    }

    public boolean checkTimePeriod(SecurityGuardRuleDetailInfo rule) {
        TimeRule t = firstTimeRule(rule);
        // Passes if the period string holds a '1' anywhere: "0010000" passes, while "0000000" and
        // null fail.
        return t != null && t.getTimePeriod() != null && t.getTimePeriod().contains("1");
    }

    private static TimeRule firstTimeRule(SecurityGuardRuleDetailInfo rule) {
        List<TimeRule> list = rule.getTimeRule();
        // Returning null for a null or empty list lets each time check fail with one test instead
        // of throwing.
        return list != null && !list.isEmpty() ? list.get(0) : null;
    }

    public void addRule(SecurityGuardRuleDetailInfo rule) {
        send(api.saveGuardRule(rule));
    }

    public void updateRule(SecurityGuardRuleDetailInfo rule) {
        send(api.updateGuardRule(rule));
    }

    private void send(Observable<BaseResponse> request) {
        request.subscribeOn(Schedulers.io())
                .timeout(10, TimeUnit.SECONDS)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new BaseResponseSubscriber<BaseResponse>() {
                    @Override
                    protected void onStart() {
                        if (view != null) view.onRequestStart();
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (view != null) {
                            view.onSuccess(response);
                            // onFinish is called only after a success. Errors end with onError
                            // alone, and this subscriber has no onFailure override, so a failed
                            // response gets only the base subscriber's own handling.
                            view.onFinish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view != null) view.onError();
                    }
                });
    }
}
