/*
 * An RxJava Predicate whose single test method may throw any Throwable.
 */
package unnamed;

@FunctionalInterface
public interface ThrowingPredicate<T> extends io.reactivex.rxjava3.functions.Predicate<T> {

    @Override
    boolean test(T t) throws Throwable;

}
