package unnamed;

/**
 * A predicate whose test may throw any Throwable, checked ones included.
 */
@FunctionalInterface
public interface ThrowingPredicate<T> {

    boolean test(T t) throws Throwable;

}
