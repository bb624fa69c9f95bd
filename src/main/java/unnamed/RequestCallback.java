/*
 * Callbacks for the stages of a request: start, error, success with the response, and finish.
 */
package unnamed;

import com.lk.baselibrary.base.BaseResponse;

public interface RequestCallback {
    void onRequestStart();
    void onError();
    void onSuccess(BaseResponse rsp);
    void onFinish();
}
