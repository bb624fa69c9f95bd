/*
 * Talks to the location API about one guard's holiday time rules. loadRules queries the rules;
 * updateRuleStatus and deleteRule both go through changeStatus, which sends a new status for the
 * first time rule of the given entry. In loadRules every outcome calls showLoading first, which
 * the view treats as the end of the request, and no callback reaches a detached view.
 */
package unnamed;

import com.dorrelix.location.bean.SecurityGuardRuleDetailInfo;
import com.dorrelix.location.bean.TimeRule;
import com.dorrelix.location.retrofit.request.QueryGuardRuleRuquest;
import com.dorrelix.location.retrofit.request.SetGuardRuleStatusRuquest;
import com.dorrelix.location.retrofit.response.SecurityGuardRuleDetilResponse;
import com.lk.baselibrary.base.BaseResponse;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Loads the holiday rules of a guard, switches one on (ruleStatus 1) or off (2) and deletes one
 * (ruleStatus -1), reporting to the holiday-guard list.
 */
public class HolidayGuardPresenter {
    /** The rule status that asks the server to remove a time rule. */
    public static final int STATUS_DELETED = -1;
    private final LocationApi api;
    private HolidayGuardView view;

    public HolidayGuardPresenter(LocationApi api) {
        this.api = api;
    }

    public void attachView(HolidayGuardView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    /**
     * The guard's IMEI, guard id and type identify which rule set to query.
     */
    public void loadRules(SecurityGuardRuleDetailInfo guard) {
        QueryGuardRuleRuquest request = new QueryGuardRuleRuquest();
        request.setImei(guard.getImei());
        request.setSecurityGuardId(guard.getSecurityGuardId());
        request.setType(guard.getType());
        api.queryGuardRule(request)
                .subscribeOn(Schedulers.io())
                .timeout(10, TimeUnit.SECONDS)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ResponseSubscriber2<SecurityGuardRuleDetilResponse>() {
                    @Override
                    public void onSuccess(SecurityGuardRuleDetilResponse response) {
                        // Per the view's contract showLoading marks the request as ended; it comes
                        // first on success, failure and error alike.
                        if (view != null) {
                            view.showLoading();
                            view.onRuleDetailLoaded(response);
                            view.showRules(response.getData());
                        }
                    }

                    @Override
                    public void onFailure(SecurityGuardRuleDetilResponse response) {
                        super.onFailure(response);
                        if (view != null) {
                            view.showLoading();
                            view.onFailure(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view != null) {
                            view.showLoading();
                            view.onError();
                        }
                    }
                });
    }

    public void updateRuleStatus(final SecurityGuardRuleDetailInfo rule, final int ruleStatus) {
        changeStatus(rule, ruleStatus, false);
    }

    public void deleteRule(SecurityGuardRuleDetailInfo rule) {
        changeStatus(rule, STATUS_DELETED, true);
    }

    /**
     * Only the first entry of getTimeRule() is changed; an empty list throws
     * IndexOutOfBoundsException before any request is sent.
     */
    private void changeStatus(final SecurityGuardRuleDetailInfo rule, final int ruleStatus, final boolean delete) {
        final TimeRule timeRule = rule.getTimeRule().get(0);
        SetGuardRuleStatusRuquest request = new SetGuardRuleStatusRuquest();
        request.setImei(rule.getImei());
        request.setSecurityGuardId(rule.getSecurityGuardId());
        request.setType(rule.getType());
        request.setRuleId(timeRule.getRuleId());
        // For deleteRule this is STATUS_DELETED (-1); otherwise it is the caller's value, e.g. 2
        // to switch off.
        request.setRuleStatus(ruleStatus);
        api.changeGuardRuleStatus(request)
                .subscribeOn(Schedulers.io())
                .timeout(10, TimeUnit.SECONDS)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ResponseSubscriber2<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // When the screen has detached, this returns before the local rule is
                        // updated, so the in-memory status keeps its old value.
                        if (view == null) {
                            return;
                        }
                        view.onSuccess(response);
                        // A deleted rule is not patched locally; the view's onRetry is called
                        // instead.
                        if (delete) {
                            view.onRetry();
                        } else {
                            // The local copy changes only after the server accepts:
                            // updateRuleStatus(rule, 2) leaves the first time rule at its old
                            // status until this line sets it to 2, and onRuleButtonChanged then
                            // sees 2.
                            timeRule.setRuleStatus(ruleStatus);
                            view.onRuleButtonChanged(rule);
                        }
                    }

                    @Override
                    public void onFailure(BaseResponse response) {
                        // On failure or error the local status is not touched, so the rule keeps
                        // its last accepted status.
                        super.onFailure(response);
                        if (view != null) {
                            view.onFailure(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view != null) {
                            view.onError();
                        }
                    }
                });
    }
}
