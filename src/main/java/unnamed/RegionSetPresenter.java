/*
 * Holds a location API and an optional view. getRegionRules queries the regions of one guard;
 * deleteRegionRule sends status -1 for one region and then queries again. Both requests run on the
 * io scheduler, time out after 10 seconds and report on the main thread through Loading. Loading
 * shows the spinner on subscribe and hides it on failure or error. Every callback checks the view
 * first, so after detachView all results are dropped without notice.
 */
package unnamed;

import com.dorrelix.location.bean.SecurityGuardRuleDetailInfo;
import com.dorrelix.location.retrofit.request.QueryGuardRuleRuquest;
import com.dorrelix.location.retrofit.request.SetGuardRuleStatusRuquest;
import com.dorrelix.location.retrofit.response.SecurityGuardRuleDetilResponse;
import com.lk.baselibrary.base.BaseResponse;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Loads the drawn regions of a safe (type 3) or no-go (type 4) guard and deletes one (status -1),
 * reporting to the region list.
 */
public class RegionSetPresenter {
    /** The status that asks the server to remove a region. */
    public static final int STATUS_DELETED = -1;
    private final LocationApi api;
    /**
     * Set by attachView and cleared by detachView. It must be attached before a request starts, or
     * the loading indicator and the results are skipped.
     */
    private RegionRuleView view;

    public RegionSetPresenter(LocationApi api) {
        this.api = api;
    }

    public void attachView(RegionRuleView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    /**
     * The query carries only the guard's imei, security-guard id and type.
     */
    public void getRegionRules(SecurityGuardRuleDetailInfo guard) {
        QueryGuardRuleRuquest request = new QueryGuardRuleRuquest();
        request.setImei(guard.getImei());
        request.setSecurityGuardId(guard.getSecurityGuardId());
        request.setType(guard.getType());
        api.queryGuardRule(request)
                .subscribeOn(Schedulers.io())
                .timeout(10, TimeUnit.SECONDS)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new Loading<SecurityGuardRuleDetilResponse>() {
                    @Override
                    public void onSuccess(SecurityGuardRuleDetilResponse response) {
                        if (view == null) return;
                        view.hideLoading();
                        // The view receives the whole response before the extracted rule list.
                        view.onGetRuleDetailSuccess(response);
                        ArrayList<SecurityGuardRuleDetailInfo> rules = response.getData();
                        // An empty or null list calls onEmpty and still calls
                        // onGetRegionRulesSuccess. Example: data null leads to onEmpty, then an
                        // empty ArrayList, so the list can be cleared.
                        if (rules == null || rules.isEmpty()) {
                            view.onEmpty();
                        }
                        view.onGetRegionRulesSuccess(rules != null ? rules : new ArrayList<>());
                    }
                });
    }

    public void deleteRegionRule(final SecurityGuardRuleDetailInfo rule) {
        SetGuardRuleStatusRuquest request = new SetGuardRuleStatusRuquest();
        request.setImei(rule.getImei());
        request.setSecurityGuardId(rule.getSecurityGuardId());
        request.setType(rule.getType());
        // STATUS_DELETED, -1, asks the server to remove this region.
        request.setStatus(STATUS_DELETED);
        api.changeGuardRuleStatus(request)
                .subscribeOn(Schedulers.io())
                .timeout(10, TimeUnit.SECONDS)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new Loading<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (view == null) return;
                        view.hideLoading();
                        view.onRequestSuccess(response);
                        // The local rule is marked deleted only after the server accepts, and only
                        // then is the view told about it.
                        rule.setStatus(STATUS_DELETED);
                        view.onRegionRuleUpdated(rule);
                        // A fresh query reloads the list, reusing the deleted rule's imei, guard
                        // id and type as the guard to query.
                        getRegionRules(rule);
                    }
                });
    }

    /** Shows the loading while a request runs and hides it when the answer is a failure or an error. */
    private abstract class Loading<T extends BaseResponse> extends ResponseSubscriber2<T> {
        @Override
        public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
            if (view != null) view.showLoading();
        }

        @Override
        public void onFailure(T response) {
            // The base failure handling runs first, then the spinner is hidden; no onError is sent
            // for a failure response.
            super.onFailure(response);
            if (view != null) view.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            // Unlike onFailure, a thrown error also calls the view's onError after hiding the
            // spinner.
            super.onError(e);
            if (view != null) {
                view.hideLoading();
                view.onError();
            }
        }
    }
}
