/*
 * Stand-in for androidx.datastore:datastore-rxjava3 (RxDataStore), which no registry here serves.
 * It hands on to the served androidx.datastore DataStore, with only the members the app calls:
 * data() emits the value stored now, and updateDataAsync() runs the update to its end before it
 * returns the new value.
 */
package androidx.datastore.rxjava3;

import androidx.datastore.core.DataStore;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

public final class RxDataStore<T> {
    private final DataStore<T> delegate;

    public RxDataStore(DataStore<T> delegate) {
        this.delegate = delegate;
    }

    public Flowable<T> data() {
        return Flowable.fromCallable(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.first(delegate.getData(), continuation)));
    }

    public Single<T> updateDataAsync(Function<T, Single<T>> transform) {
        try {
            T updated = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> delegate.updateData(
                            (current, inner) -> {
                                try {
                                    return transform.apply(current).blockingGet();
                                } catch (Throwable e) {
                                    throw new RuntimeException(e);
                                }
                            }, continuation));
            return Single.just(updated);
        } catch (Exception e) {
            return Single.error(e);
        }
    }
}
