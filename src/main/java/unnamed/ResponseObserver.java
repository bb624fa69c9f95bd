/*
 * Routes each result reaching onNext by its code: a non-null response with code 0 goes to the
 * subclass's onSuccess, and anything else, null included, goes to showError. showError runs on the
 * UI thread of ActivityStack.top() and toasts the message, or a generic retry text for null. Code
 * 1002 also deletes the stored user and device records, clears the cached user and logs out.
 */
package unnamed;

import cn.dradaria.care.R;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;

public abstract class ResponseObserver<T extends BaseResponse> extends BaseObserver<T> {
	private boolean isSuccess(BaseResponse baseResponse) {
		if (baseResponse != null) {
			if (baseResponse.getCode() == 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void onNext(T result) {
		if (isSuccess(result)) {
			onSuccess(result);
		} else {
			showError(result);
		}
	}

	public void showError(T result) {
		ActivityStack.top().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (result != null) {
					ToastUtils.showMessage(result.getMsg());
					if (result.getCode() == 1002) {
						// 判断登陆过期
						clearUserData();
						AppHelper.logout();
					}
				} else {
					ToastUtils.showMessage(R.string.error_try_again_later);
				}
			}
		});
	}

	private void clearUserData() {
		MyApplication.getAppComponent().getDaoSession().getUserInfoDao().deleteAll();
		MyApplication.getAppComponent().getDaoSession().getDeviceInfoDao().deleteAll();
		MyApplication.getAppComponent().getUserCache().setCurrentUser(null);
	}

	public abstract void onSuccess(T result);
}
