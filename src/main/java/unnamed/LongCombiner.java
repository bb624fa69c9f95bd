/*
 * Function that merges two long values into a single long result.
 */
package unnamed;

public interface LongCombiner {
    long combine(long first, long second);
}
