/*
 * View contract for screens that show a response: callbacks for success and error, loading and
 * progress indicators, an empty state and the returned data.
 */
package unnamed;

import com.lk.baselibrary.base.BaseResponse;

public interface ResponseView extends BaseView {
    void onResponse(BaseResponse response);

    void onError();

    void showLoading();

    void hideLoading();

    void showProgress();

    void hideProgress();

    void showEmpty();

    void showData(BaseResponse data);
}
