package unnamed;

/**
 * Supplies instances of T to the generated components.
 */
public interface Provider<T> {
    T get();
}
