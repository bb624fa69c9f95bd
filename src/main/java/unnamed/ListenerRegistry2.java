package unnamed;

/**
 * Lookup, add and remove operations over s0 items.
 */
public interface ListenerRegistry2 {

    s0 findItem(s0.a paramListener);

    void addItem(s0 newItem);

    void removeItem(s0 item);
}
