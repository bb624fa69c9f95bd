/*
 * Computes the value at a fraction between a start and end value.
 */
package unnamed;

public interface ValueEvaluator<T> {
    T evaluate(float fraction, T startValue, T endValue);
}
