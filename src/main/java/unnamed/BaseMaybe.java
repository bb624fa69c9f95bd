/*
 * Base for maybe-style sources: the final subscribe checks the observer, lets the plugin hook
 * replace it, and then hands it to subscribeActual, the only method a subclass supplies.
 */
package unnamed;

import java.util.Objects;

public abstract class BaseMaybe<T> implements MaybeSource<T> {

    @Override
    public final void subscribe(ResultObserver2<? super T> observer) {
        Objects.requireNonNull(observer, "observer is null");

        observer = RxPlugins.onMaybeSubscribe(this, observer);
        Objects.requireNonNull(observer, "The RxJavaPlugins.onSubscribe hook returned a null MaybeObserver. Please check the handler provided to RxJavaPlugins.setOnMaybeSubscribe for invalid null returns. Further reading: https://github.com/ReactiveX/RxJava/wiki/Plugins");

        try {
            // A NullPointerException passes through unchanged. Fatal errors are rethrown by
            // throwIfFatal, and any other throwable leaves as a NullPointerException with it as
            // the cause.
            subscribeActual(observer);
        } catch (NullPointerException ex) {
            throw ex;
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            final NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(ex);
            throw npe;
        }
    }

    protected abstract void subscribeActual(ResultObserver2<? super T> observer);
}
