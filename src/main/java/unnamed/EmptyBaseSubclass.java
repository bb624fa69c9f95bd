package unnamed;

/**
 * Concrete subclass that inherits all of BaseObject's behaviour unchanged.
 */
public class EmptyBaseSubclass extends BaseObject {
    // Intentionally empty
}
