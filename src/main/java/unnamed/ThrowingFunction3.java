/*
 * A three-argument function whose apply may throw any Throwable, checked or not.
 */
package unnamed;

@FunctionalInterface
public interface ThrowingFunction3<T1,T2,T3, R> {
	R apply(T1 t1, T2 t2, T3 t3) throws Throwable;
}
