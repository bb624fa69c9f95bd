package unnamed;

import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Observer of a list of responses: onSuccess when every response has code 0, otherwise
 * onFailure with the first one that has not.
 */
public abstract class SimpleObserver<T extends BaseResponse> implements Observer<List<T>> {
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(List<T> list) {
        for (T response : list) {
            if (response == null || response.getCode() != 0) {
                onFailure(response);
                return;
            }
        }
        onSuccess(list);
    }

    public abstract void onSuccess(List<T> list);

    public void onFailure(T response) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
