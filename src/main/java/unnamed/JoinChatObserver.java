package unnamed;

import com.lk.baselibrary.base.BaseResponse;

/**
 * A ResponseObserver2 that also calls onFinish once the call is over, after success, failure or a
 * network error.
 */
public abstract class JoinChatObserver<T extends BaseResponse> extends ResponseObserver2<T> {

    @Override
    public void onComplete() {
        onFinish();
    }

    protected void onFinish() {
    }
}
