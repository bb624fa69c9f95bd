/*
 * Adapts a SubscribableSource into a StreamSource; each subscriber is passed straight to the
 * wrapped source unchanged.
 */
package unnamed;

public final class SourceObservable<T> extends StreamSource<T> {

    final SubscribableSource<? extends T> source;

    public SourceObservable(SubscribableSource<? extends T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(StreamSubscriber<? super T> observer) {
        source.subscribe(observer);
    }

}
