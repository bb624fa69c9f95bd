package unnamed;

import com.lk.baselibrary.base.BaseResponse;

/**
 * Observer of a server answer: code 0 goes to onSuccess, any other answer to onHandleError, which
 * by default shows the server's message (and logs out on 1002).
 */
public abstract class ResponseSubscriber<T extends BaseResponse> extends BaseObserver2<T> {
    @Override
    public void handleError(T response) {
        onHandleError(response);
    }

    public void onHandleError(T response) {
        super.handleError(response);
    }
}
