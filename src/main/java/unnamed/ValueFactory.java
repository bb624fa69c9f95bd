package unnamed;

/**
 * Marks the generated classes that hand out one module value.
 */
public interface ValueFactory {
}
