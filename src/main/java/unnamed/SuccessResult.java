package unnamed;

/**
 * A Single that signals success with a specific value.
 *
 * @param <T> the value type
 */
public final class SuccessResult<T> extends io.reactivex.rxjava3.core.Single<T> {

    final T value;

    public SuccessResult(T value) {
        this.value = value;
    }

    @Override
    protected void subscribeActual(io.reactivex.rxjava3.core.SingleObserver<? super T> o) {
        // onSubscribe and then onSuccess are called synchronously with the stored value, every
        // time an observer subscribes.
        o.onSubscribe(io.reactivex.rxjava3.disposables.Disposable.disposed());
        o.onSuccess(value);
    }
}
