package unnamed;

/**
 * Callback that receives a LoadResult through its single method.
 */
public interface ResultListener4 {
    void onResult(LoadResult result);
}
