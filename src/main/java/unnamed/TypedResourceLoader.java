/*
 * A second name for RxJava's Emitter of T (onNext, onError, onComplete), adding nothing.
 */
package unnamed;

public interface TypedResourceLoader<T> extends io.reactivex.rxjava3.core.Emitter<T> { }
