package unnamed;

import io.reactivex.rxjava3.operators.SimpleQueue;

/**
 * A SimpleQueue that adds requestFusion, which takes a fusion mode and returns an int.
 */
public interface FuseableQueue<T> extends SimpleQueue<T> {
    int requestFusion(int mode);
}
