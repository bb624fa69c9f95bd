/*
 * RxJava consumer for BaseResponse results. When ResponseValidator accepts a result, it goes to
 * the subclass's onSuccess on the calling thread. Otherwise the failure is shown as a toast on the
 * UI thread of ActivityStack's top activity.
 */
package cn.dradaria.care.base;

import com.lk.baselibrary.base.BaseResponse;

import io.reactivex.rxjava3.functions.Consumer;

import unnamed.ActivityStack;
import unnamed.AppHelper;
import unnamed.ResponseValidator;
import unnamed.ToastUtils;

public abstract class BaseResponseConsumer<R extends BaseResponse> implements Consumer<R> {

    @Override
    public void accept(R result) throws Exception {
        if (ResponseValidator.isSuccess(result)) {
            onSuccess(result);
        } else {
            ActivityStack.top().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A null result gets the default error string, since there is no message to
                    // show.
                    if (result != null) {
                        ToastUtils.show(result.getMsg());
                        // A failed response with code 1002 is also passed to AppHelper.logout
                        // after its message is shown.
                        if (result.getCode() == 1002) {
                            AppHelper.logout();
                        }
                    } else {
                        ToastUtils.showResId(cn.dradaria.care.R.string.error_default);
                    }
                }
            });
        }
    }

    public abstract void onSuccess(R result);
}
