package unnamed;

/**
 * Marks a holder of the static provide methods that the generated components call.
 */
public interface Factory {
}
