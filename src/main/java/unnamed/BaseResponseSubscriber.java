package unnamed;

import com.lk.baselibrary.base.BaseResponse;

import io.reactivex.rxjava3.disposables.Disposable;

/** A ResponseSubscriber2 that is told through onStart when its request begins. */
public abstract class BaseResponseSubscriber<T extends BaseResponse> extends ResponseSubscriber2<T> {
    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
        onStart();
    }

    protected void onStart() {
    }
}
