package unnamed;

import com.trello.rxlifecycle4.LifecycleProvider;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Binds requests to a screen's lifecycle: with no end event the request ends with the lifecycle
 * (rxlifecycle's bindToLifecycle), otherwise when that event arrives.
 */
public class LifecycleSubject2<E> {
    private final E endEvent;

    public LifecycleSubject2() {
        this(null);
    }

    private LifecycleSubject2(E endEvent) {
        this.endEvent = endEvent;
    }

    /**
     * A helper that ends the bound requests at the given event.
     */
    public LifecycleSubject2<E> untilEvent(E event) {
        return new LifecycleSubject2<>(event);
    }

    public LifecycleSubject2<E> bindUntilEvent(E event) {
        return untilEvent(event);
    }

    public LifecycleSubject2<E> takeUntilEvent(E event) {
        return untilEvent(event);
    }

    public <T> Observable<T> bind(Observable<T> source, LifecycleProvider<E> lifecycle) {
        if (endEvent == null) {
            return source.compose(lifecycle.<T>bindToLifecycle());
        }
        return source.compose(lifecycle.<T>bindUntilEvent(endEvent));
    }

    public <T> Observable<T> bindToLifecycle(Observable<T> source, LifecycleProvider<E> lifecycle) {
        return bind(source, lifecycle);
    }

    public <T> Observable<T> bindLifecycle(Observable<T> source, LifecycleProvider<E> lifecycle) {
        return bind(source, lifecycle);
    }

    public <T> Observable<T> bindUntilEvent(Observable<T> source, LifecycleProvider<E> lifecycle) {
        return bind(source, lifecycle);
    }

    public <T> Observable<T> bindUntil(Observable<T> source, LifecycleProvider<E> lifecycle) {
        return bind(source, lifecycle);
    }

    public <T> Observable<T> apply(Observable<T> source, LifecycleProvider<E> lifecycle) {
        return bind(source, lifecycle);
    }

    public LifecycleSubject2<E> takeUntil(E event) {
        return untilEvent(event);
    }

    public <T> Observable<T> request(Observable<T> source, LifecycleProvider<E> lifecycle) {
        return bind(source, lifecycle);
    }

    /**
     * Requests run on the io scheduler and report on the main thread.
     */
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> ObservableTransformer<T, T> transformer() {
        return applySchedulers();
    }

    public static <T> ObservableTransformer<T, T> schedulers() {
        return applySchedulers();
    }

    /**
     * For callers without a screen lifecycle: the request runs on the io scheduler.
     */
    public static <T> ObservableTransformer<T, T> bindLifecycle() {
        return upstream -> upstream.subscribeOn(Schedulers.io());
    }
}
