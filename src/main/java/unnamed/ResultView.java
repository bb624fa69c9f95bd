/*
 * Callbacks a view receives during a request: start, success with the response, error, and
 * completion.
 */
package unnamed;

import com.lk.baselibrary.base.BaseResponse;

public interface ResultView {
    /**
     * 开始
     */
    void onRequestStart();

    /**
     * 成功
     */
    void onSuccess(BaseResponse response);

    /**
     * 失败
     */
    void onError();

    /**
     * 完成
     */
    void onComplete();

}
