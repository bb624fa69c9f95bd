package unnamed;

/**
 * The callback of a subscription; the same as RxJava's Consumer.
 */
public interface Consumer<T> extends io.reactivex.rxjava3.functions.Consumer<T> {
}
